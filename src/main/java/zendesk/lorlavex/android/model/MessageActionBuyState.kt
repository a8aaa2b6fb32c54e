package zendesk.lorlavex.android.model

import kotlinx.serialization.Serializable

/**
 * Represents the states of a [MessageAction] of type [MessageAction.Buy]
 */
@Serializable
enum class MessageActionBuyState {
    /**
     * Buy offered
     */
    OFFERED,

    /**
     * Buy paid
     */
    PAID,
}
