/*
 * Holds one expression's type, function, target and argument list as a subtype of Expression,
 * encoded and decoded by ExpressionClassSerializer.
 */
package app.proactive

import kotlin.LazyThreadSafetyMode
import providers.IndexedProvider
import zendesk.android.internal.proactivemessaging.model.ExpressionFunction
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget
import zendesk.android.internal.proactivemessaging.model.ExpressionType

@kotlinx.serialization.SerialName("ExpressionClass")
@kotlinx.serialization.Serializable(with = ExpressionClassSerializer::class)
data class ExpressionClass(
    val type: ExpressionType,
    val function: ExpressionFunction,
    val target: ExpressionTarget,
    val args: List<Any>
) : Expression() {
    /**
     * Each array index matches an element index in ExpressionClassSerializer, which reads entry 3
     * with a non-null assertion.
     */
    companion object {
        // One entry per property; only args has a lazily created serializer.
        @JvmField
        val lazySerializers: Array<Lazy<Any?>?> =
            arrayOf(null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION, IndexedProvider(27)))
    }
}
