package app.attachmentcarousel

/** The attachments a carousel lists and its colours. */
data class AttachmentCarouselState(
    val attachmentList: List<AttachmentItem> = emptyList(),
    val attachmentListTextColor: Int = 0,
    val navigationButtonBackgroundColor: Int = 0,
    val focusedStateBorderColor: Int = 0
)
