package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.MessageSourceType
import zendesk.lorlavex.android.model.MessageType

/**
 * "file" is the serial name used for this subtype of Message.
 */
@Serializable
@SerialName("file")
data class FileMessage(
    val text: String,
    val altText: String,
    val mediaUrl: String,
    val mediaType: String,
    val mediaSize: Long,
    val attachmentId: String?,
    val sourceType: MessageSourceType = MessageSourceType.BOT,
    override val blockChatInput: Boolean? = false
) : Message(MessageType.FILE) {

    /**
     * The output starts with "File(", not the class name, and lists every field.
     */
    override fun toString(): String =
        "File(text=$text, altText=$altText, mediaUrl=$mediaUrl, mediaType=$mediaType, mediaSize=$mediaSize" +
            ", attachmentId=$attachmentId, sourceType=$sourceType, blockChatInput=$blockChatInput)"

    companion object
}
