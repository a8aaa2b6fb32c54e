package messaging.screen

import zendesk.android.messaging.UrlSource

// Maps a UrlSource name back to its constant, or null when the name is unknown
object UrlSourceParser {
    /**
     * Matching is exact and case-sensitive, so "text" or " TEXT" returns null.
     */
    fun parse(value: String): UrlSource? {
        return when (value) {
            "TEXT" -> UrlSource.TEXT
            "FILE" -> UrlSource.FILE
            "IMAGE" -> UrlSource.IMAGE
            "CAROUSEL" -> UrlSource.CAROUSEL
            "WEBVIEW_MESSAGE_ACTION" -> UrlSource.WEBVIEW_MESSAGE_ACTION
            "LINK_MESSAGE_ACTION" -> UrlSource.LINK_MESSAGE_ACTION
            else -> null
        }
    }
}
