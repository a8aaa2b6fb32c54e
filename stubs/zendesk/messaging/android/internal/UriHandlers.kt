// Stand-ins for the messaging SDK's link handlers (not served): where a tapped file, image or
// action-button link is handed.
package zendesk.messaging.android.internal

import zendesk.lorlavex.android.model.MessageActionSize
import zendesk.lorlavex.android.model.MessageSourceType

fun interface UriHandler {
    fun onUriClicked(uri: String)
}

fun interface WebViewUriHandler {
    fun onWebViewUriClicked(url: String, size: MessageActionSize, actionId: String, source: MessageSourceType)
}
