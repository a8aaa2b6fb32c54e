package app.attachmentcarousel

/** The attachments a carousel lists ([state]) and what a tap on one runs ([onItemClicked]). */
class AttachmentCarouselRendering(builder: Builder = Builder()) {
    val onItemClicked: (AttachmentItem) -> Any? = builder.b
    val state: AttachmentCarouselState = builder.c

    class Builder {
        var b: (AttachmentItem) -> Any? = {}
        var c: AttachmentCarouselState = AttachmentCarouselState()
    }
}
