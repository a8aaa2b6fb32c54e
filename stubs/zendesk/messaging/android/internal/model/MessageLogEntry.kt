// Stand-in for the messaging SDK's message-log entries (DelegateCallback kinds 8 to 13, names
// only).
package zendesk.messaging.android.internal.model

sealed class MessageLogEntry {
    class FileMessageContainer : MessageLogEntry()

    class LoadMore : MessageLogEntry()

    class QuickReply : MessageLogEntry()

    class TextMessageContainer : MessageLogEntry()
}
