package zendesk.conversationkit.android.internal

import attachment.DownloadOutcome
import zendesk.lorlavex.android.internal.attachments.AttachmentDownloadChannelEvent

/** A DownloadManager result for an attachment, as a download event. */
data class AttachmentDownloadResult(val result: DownloadOutcome) : AttachmentDownloadChannelEvent()
