package app.attachmentcarousel

/** One attachment of a guide article, shown in the article's attachment carousel. */
data class AttachmentItem(val name: String, val url: String)
