/*
 * A serializable message action of type REPLY, written under the name reply. It carries display
 * text, an optional icon URL, a payload and free-form metadata, and equality, hashing and toString
 * cover all five properties.
 */
package app.lorlavex.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.MessageActionType

/**
 * Metadata values are typed Any and marked Contextual, so serializing them depends on a contextual
 * serializer provided by the format's serializers module. Metadata defaults to an empty map.
 */
@Serializable
@SerialName("reply")
class Reply(
    override val id: String,
    val metadata: Map<String, @Contextual Any> = mapOf(),
    val text: String,
    val iconUrl: String?,
    val payload: String
) : MessageAction(MessageActionType.REPLY) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reply) return false
        if (id != other.id) return false
        if (metadata != other.metadata) return false
        if (text != other.text) return false
        if (iconUrl != other.iconUrl) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "Reply(id=$id, metadata=$metadata, text=$text, iconUrl=$iconUrl, payload=$payload)"
    }
}
