package http

import java.io.Closeable
import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

/** The answer of a fetch (TaggedWrapper.fetchResponse): the connection and the body stream. */
class HttpResult(
    val connection: HttpsURLConnection,
    val stream: InputStream?,
    val error: Throwable?,
    val kind: Int
) : Closeable {
    override fun close() {
        try {
            stream?.close()
        } finally {
            connection.disconnect()
        }
    }
}
