/*
 * Chat message model for a file attachment, serialized under the name "file" by
 * FileMessageSerializer. Its mask-taking constructor fills defaults for elements the decoder did
 * not supply. For example, seen0 = 0x3F leaves blockChatInput false because bit 7 (0x80) is clear,
 * while 0xBF passes the decoded value through, even a null one. A null sourceType becomes BOT
 * whatever the mask says.
 */
package app.lorlavex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.MessageSourceType
import zendesk.lorlavex.android.model.MessageType

@Serializable(with = FileMessageSerializer::class)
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
     * Replaces the generated data-class text so the output starts with "File(" rather than the
     * class name.
     */
    override fun toString(): String =
        "File(text=$text, altText=$altText, mediaUrl=$mediaUrl, mediaType=$mediaType, mediaSize=$mediaSize" +
            ", attachmentId=$attachmentId, sourceType=$sourceType, blockChatInput=$blockChatInput)"

    /** FileMessageSerializer's decoding constructor: bits 0-5 are required. */
    internal constructor(
        seen0: Int, text: String?, altText: String?, mediaUrl: String?, mediaType: String?, mediaSize: Long,
        attachmentId: String?, sourceType: MessageSourceType?, blockChatInput: Boolean?,
    ) : this(
        text.seen(seen0, 0x3F, FileMessageSerializer.descriptor)!!, altText!!, mediaUrl!!, mediaType!!, mediaSize, attachmentId,
        sourceType ?: MessageSourceType.BOT, if (seen0 and 0x80 != 0) blockChatInput else false,
    )

    /**
     * All eight lazy slots build the same serializer, and each is created only on its first
     * access.
     */
    companion object {
        /** Only slot 6, sourceType's, is read. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = Array(8) { lazy { MessageSourceType.serializer() } }
    }
}
