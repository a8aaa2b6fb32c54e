/*
 * Pairs a trigger type with an optional duration that defaults to null, serialized through
 * TriggerSerializer.
 */
package app.proactive

import zendesk.android.internal.proactivemessaging.model.TriggerType

@kotlinx.serialization.Serializable(with = TriggerSerializer::class)
data class Trigger(
    val type: TriggerType,
    val duration: Int? = null
)
