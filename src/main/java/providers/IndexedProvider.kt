package providers

import app.proactive.ExpressionArgSerializer
import kotlinx.serialization.builtins.ListSerializer

/** Builds the lazily made element serializer the models' companions name by index (27: expression args). */
internal class IndexedProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        27 -> ListSerializer(ExpressionArgSerializer)
        else -> throw IllegalArgumentException("No serializer $index")
    }
}
