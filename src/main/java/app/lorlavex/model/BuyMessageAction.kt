/*
 * Models a purchase action, registered under the serial name "buy", that carries display text, a
 * link, an amount with its currency, string metadata and a buy state. Equality, hashing and the
 * string form are written by hand over the same seven properties, so two instances with equal
 * values act as one value in sets and maps.
 */
package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.MessageActionBuyState
import zendesk.lorlavex.android.model.MessageActionType

/**
 * [MessageAction] with action type `buy`.
 *
 * @param state Buy action state
 */
@Serializable
@SerialName("buy")
internal class BuyMessageAction(
        override val id: String,
        val metadata: Map<String, String> = emptyMap(),
        val text: String,
        val uri: String,
        val amount: Long,
        val currency: String,
        val state: MessageActionBuyState
) : MessageAction(
        type = MessageActionType.BUY
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyMessageAction) return false
        return id == other.id &&
                metadata == other.metadata &&
                uri == other.uri &&
                text == other.text &&
                amount == other.amount &&
                currency == other.currency &&
                state == other.state
    }

    /**
     * Combines the same properties that equals compares, using the usual multiply-by-31 fold; a
     * property added to one must be added to the other, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "Buy(id=$id, metadata=$metadata, text=$text, uri=$uri, amount=$amount, " +
                "currency=$currency, state=$state)"
    }
}
