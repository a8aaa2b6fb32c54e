// Stand-in for the messaging SDK's URI handler (DelegateCallback kinds 9 and 13, name only).
package zendesk.messaging.android.internal

fun interface UriHandler {
    fun onUriClicked(uri: String)
}
