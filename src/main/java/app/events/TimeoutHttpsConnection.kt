/*
 * Adjusts the HTTPS connections that the base class creates. E applies a connect timeout taken
 * from SdkManager's config snapshot when this object is built, plus a fixed read timeout of 20000
 * ms. G marks the request body as gzip, with chunked streaming, whenever the current snapshot
 * enables gzip.
 */
package app.events

import app.config.TimeoutConfig
import com.aldabex.mobile.fortersdk.Z2
import java.io.IOException
import java.util.HashMap
import javax.net.ssl.HttpsURLConnection

class TimeoutHttpsConnection : androidx.compose.ui.platform.t1_2(3) {

    val requestTimeout: Int

    init {
        val c: TimeoutConfig?
        synchronized(SdkManager) { c = SdkManager.configSnapshot }
        // With no snapshot yet, the timeout defaults to 15000 ms. The value is kept for this
        // object's lifetime, so later config changes don't reach it.
        this.requestTimeout = if (c != null) c.settings.intValue(Z2.NETWORK_INITIAL_SOCKET_TIMEOUT) else 15000
    }

    @Throws(IOException::class)
    override fun E(url: String): HttpsURLConnection {
        val connection = super.E(url)
        connection.connectTimeout = requestTimeout
        connection.readTimeout = 20000
        return connection
    }

    @Throws(IOException::class)
    override fun G(url: String, headers: HashMap<String, String>?): HttpsURLConnection {
        val connection = super.G(url, headers)
        val c: TimeoutConfig?
        synchronized(SdkManager) { c = SdkManager.configSnapshot }
        if (c != null && c.settings.booleanValue(Z2.GZIP_ENABLED)) {
            connection.setRequestProperty("Content-Encoding", "gzip")
            // 0 asks for the default chunk length, so the body is streamed without a known
            // Content-Length.
            connection.setChunkedStreamingMode(0)
        }
        return connection
    }

}
