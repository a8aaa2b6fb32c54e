/*
 * Reduces a URL string to its scheme and host, or returns an empty string when it can't be parsed.
 */
package zendesk.core.android.internal

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException

@InternalZendeskApi
fun String.parseUrl(): String {
    return try {
        val uri = URI(this)
        val protocol = uri.scheme
        val host = uri.host
        if (protocol == null || host == null) return ""
        "$protocol://$host"
    } catch (ex: MalformedURLException) {
        ""
    } catch (ex: URISyntaxException) {
        ""
    }
}
