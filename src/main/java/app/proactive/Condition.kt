/*
 * Condition model whose serializer is supplied explicitly by ConditionSerializer; the expressions
 * property travels under the element name args.
 */
package app.proactive

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.LazyThreadSafetyMode
import zendesk.android.internal.proactivemessaging.model.ConditionFunction
import zendesk.android.internal.proactivemessaging.model.ConditionType

@Serializable(with = ConditionSerializer::class)
internal data class Condition(
    val type: ConditionType,
    val function: ConditionFunction,
    val expressions: List<Any>,
) {
    /**
     * Indexed by element position: slots 0 and 1 stay null, and ConditionSerializer uses its type
     * and function serializers directly; slot 2 lazily builds the list serializer it dereferences
     * with !!.
     */
    companion object {
        // Element serializers, created on first use.
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ExpressionArgSerializer) }
        )
    }
}
