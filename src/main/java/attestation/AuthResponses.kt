package attestation

import app.callbacks.RequestResult
import com.aldabex.mobile.auth.AuthTokenError
import com.aldabex.mobile.auth.FTRMobileAuthenticationError
import com.aldabex.mobile.auth.FatalAuthTokenError
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.json.JSONObject

/** The attestation challenge: the body of a successful answer, else empty. */
class StringResponse(response: RequestResult) {
    val responseBody: String = if (response.isSuccessful()) response.body.orEmpty() else ""
}

/** The auth server's answer {"token": ...}; a refusal (401, 403) is fatal, other failures are not. */
class TokenResponse(response: Any) {
    val token: String

    init {
        val result = response as RequestResult
        if (result.status == 401 || result.status == 403) throw FatalAuthTokenError
        if (!result.isSuccessful()) throw AuthTokenError("HTTP ${result.status} ${result.body.orEmpty()}")
        token = JSONObject(result.body.orEmpty()).getString("token")
    }
}

/** The attestation server's answer {"certificate": PEM, "token": ...}: the certificate it issued. */
class CertificateResponse(response: Any) {
    val certificate: X509Certificate
    val token: String?

    init {
        val result = response as RequestResult
        if (!result.isSuccessful()) {
            throw FTRMobileAuthenticationError("Attestation failed: HTTP ${result.status} ${result.body.orEmpty()}")
        }
        val json = JSONObject(result.body.orEmpty())
        certificate = CertificateFactory.getInstance("X.509")
            .generateCertificate(json.getString("certificate").byteInputStream()) as X509Certificate
        token = json.optString("token").ifEmpty { null }
    }
}
