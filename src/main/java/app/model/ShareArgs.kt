package app.model

/**
 * What Dart asks to share: [text] is its `content`, [imagePath] its `imageUrl` (a local file),
 * [url] its `contentUrl`, [hashtag] its `tag` and [shareType] its `facebookShareType`.
 */
data class ShareArgs(
    val title: String?,
    val desc: String?,
    val text: String?,
    val imagePath: String?,
    val url: String?,
    val hashtag: String?,
    val shareType: Int?,
)
