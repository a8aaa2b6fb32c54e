/*
 * Represents the sent status, tagged "sent" for polymorphic serialization, with an id that
 * defaults to "SENT". Equality and hashing use only the id, so any two instances built with the
 * default id compare equal.
 */
package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.lorlavex.model.MessageStatus.StatusType

/**
 * [MessageStatus] with status type [StatusType.SENT].
 */
@Serializable
@SerialName("sent")
internal class SentMessageStatus(override val id: String = "SENT") :
        MessageStatus(type = StatusType.SENT) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SentMessageStatus) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Sent(id=$id)"
    }
}
