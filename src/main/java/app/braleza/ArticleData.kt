/*
 * Holds one article's URL, title, HTML body and base URL string.
 */
package app.braleza

import android.net.Uri

data class ArticleData(
    val htmlUrl: Uri,
    val title: String,
    val htmlBody: String,
    val baseUrl: String
)
