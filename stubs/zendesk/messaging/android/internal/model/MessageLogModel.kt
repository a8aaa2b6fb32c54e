// Stand-ins for the messaging SDK's message-log model (not served): the entries of the
// conversation list, a message's receipt label and the colours of the conversation screen.
package zendesk.messaging.android.internal.model

sealed class MessageLogEntry(val id: String) {
    class MessagesDivider(id: String, val text: String) : MessageLogEntry(id)
    class TextMessageContainer(id: String, val text: String) : MessageLogEntry(id)
    class ImageMessageContainer(id: String, val failed: Boolean = false) : MessageLogEntry(id)
    class FileMessageContainer(id: String, val failed: Boolean = false) : MessageLogEntry(id)
    class FormMessageContainer(id: String) : MessageLogEntry(id)
    class LoadMore(id: String) : MessageLogEntry(id)
    class QuickReply(id: String) : MessageLogEntry(id)
}

data class MessageReceipt(val label: String)

data class MessagingTheme(val inboundMessageColor: Int, val onBackgroundColor: Int)
