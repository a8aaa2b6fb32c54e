/*
 * Pairs an article's numeric id with its title as click details.
 */
package messaging.events

public data class ArticleClickedDetails(
    val articleId: Long,
    val articleTitle: String
)
