package zendesk.conversationkit.android.internal.attachments

/** The downloader beside the receiver in the lorlavex part of the kit. */
internal typealias AttachmentDownloader = zendesk.lorlavex.android.internal.attachments.AttachmentDownloader
