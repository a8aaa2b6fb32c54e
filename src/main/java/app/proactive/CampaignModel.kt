package app.proactive

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import zendesk.android.internal.proactivemessaging.model.ConditionFunction
import zendesk.android.internal.proactivemessaging.model.ConditionType
import zendesk.android.internal.proactivemessaging.model.ExpressionFunction
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget
import zendesk.android.internal.proactivemessaging.model.ExpressionType
import zendesk.android.internal.proactivemessaging.model.Frequency
import zendesk.android.internal.proactivemessaging.model.TriggerType

/** How often a campaign is shown. */
@Serializable(with = ScheduleSerializer::class)
internal data class Schedule(val frequency: Frequency)

/** An arg of a condition or an expression: a nested expression or a boolean value. */
sealed class Expression

@Serializable(with = BoolValueSerializer::class)
data class BoolValue(val value: Boolean) : Expression()

/**
 * The args of a Condition and of an ExpressionClass, read by their JSON shape: an object with
 * "value" is a BoolValue, any other object an ExpressionClass; a plain value is taken as text.
 */
internal object ExpressionArgSerializer : JsonContentPolymorphicSerializer<Any>(Any::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out Any> = when {
        element is JsonObject && "value" in element -> BoolValueSerializer
        element is JsonObject -> ExpressionClassSerializer
        else -> String.serializer()
    }
}

// The enums' own serializers, under the names the campaign serializers use.
internal val TriggerTypeSerializer: KSerializer<TriggerType> = TriggerType.serializer()
internal val FrequencySerializer: KSerializer<Frequency> = Frequency.serializer()
internal val ConditionTypeSerializer: KSerializer<ConditionType> = ConditionType.serializer()
internal val ConditionFunctionSerializer: KSerializer<ConditionFunction> = ConditionFunction.serializer()
internal val ExpressionTypeSerializer: KSerializer<ExpressionType> = ExpressionType.serializer()
internal val ExpressionFunctionSerializer: KSerializer<ExpressionFunction> = ExpressionFunction.serializer()
internal val ExpressionTargetSerializer: KSerializer<ExpressionTarget> = ExpressionTarget.serializer()
