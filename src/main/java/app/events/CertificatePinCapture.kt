/*
 * Hashes the public key of the first X509 server certificate on an HTTPS connection and stores the
 * result in the ConfigFetcher it was built with.
 */
package app.events

import app.storage.AppUtils
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import kotlin.collections.firstOrNull

class CertificatePinCapture(private val holder: ConfigFetcher) :
    com.facebook.appevents.internal.e_2() {
    override fun R(connection: HttpsURLConnection) {
        // Any exception, such as reading serverCertificates before the connection is established,
        // becomes null; a chain with no X509Certificate or no encoded key also yields null, and
        // configUrl is overwritten either way.
        val result = kotlin.runCatching {
            connection.serverCertificates
                .filterIsInstance<X509Certificate>()
                .firstOrNull()
                ?.publicKey
                ?.encoded
                ?.let(AppUtils::sha256Hex)
        }
        holder.configUrl = result.getOrNull()
    }
}
