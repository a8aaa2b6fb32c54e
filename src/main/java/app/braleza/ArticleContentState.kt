/*
 * Immutable snapshot of what the article view shows: the article (null when none is set), its
 * colors, the load status and the attachment carousel's contents.
 */
package app.braleza

import app.attachmentcarousel.AttachmentItem

data class ArticleContentState(
    val articleData: ArticleData?,
    val textColor: Int,
    val backgroundColor: Int,
    val indicatorColor: Int,
    val status: ArticleLoadingStatus,
    val attachmentList: List<AttachmentItem>,
    val attachmentListTextColor: Int,
    val navigationButtonBackgroundColor: Int,
    val focusedStateBorderColor: Int
) {
    /** Where the article's page load stands. */
    enum class ArticleLoadingStatus { LOADING, SUCCESS, FAILED }
}
