package zendesk.lorlavex.android.internal.attachments

/** Download events the attachment downloader reports. */
abstract class AttachmentDownloadChannelEvent

/** A download finished; the conversation can show the file. */
data class VisibleAttachmentDownloaded(val conversationId: String) : AttachmentDownloadChannelEvent()

/** A download failed. */
data class FailedAttachmentDownloaded(val displayName: String, val messageId: String, val conversationId: String) :
    AttachmentDownloadChannelEvent()

/** The receiver beside the downloader in the conversation kit. */
internal typealias AttachmentsDownloadReceiver = zendesk.conversationkit.android.internal.attachments.AttachmentsDownloadReceiver
