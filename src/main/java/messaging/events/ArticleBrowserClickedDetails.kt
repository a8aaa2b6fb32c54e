/*
 * Holds a single URL as the payload of an article browser click.
 */
package messaging.events

public data class ArticleBrowserClickedDetails(
    val url: String
)
