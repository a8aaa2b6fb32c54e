package attestation

import android.content.Context
import com.aldabex.mobile.auth.FTRMobileAuthenticationError
import com.aldabex.mobile.common.ftrjobmanager.FTRDependency
import java.security.Signature
import java.security.cert.X509Certificate

/** Whose events the authenticator signs for: the merchant's site id and this device's user id. */
data class AuthenticationParams(val siteId: String?, val userId: String?)

/**
 * The SDK's event authenticator, set up by ActionInvoker from the "eventAuth" section: it gets an
 * attestation certificate from the attestation server (serverUrl, a setting; none is set by
 * default) and says whether the event requests carry the session token.
 */
class FtrMobileAuthenticator(val context: Context, val factory: Any?, val authBytes: ByteArray?) {
    val interceptors = Interceptors()
    var eventAuthTTL: Long = 0L
    var timeoutRetryCount = 3
    var addSessionToken = false
    var addTokenForErrors = false
    var reportErrors = false
    var serverUrl: String? = null

    /** The interceptors added to the SDK's requests. */
    class Interceptors {
        val registered = ArrayList<Any>()

        fun register(interceptor: Any) {
            registered.add(interceptor)
        }
    }

    suspend fun authenticate(params: AuthenticationParams): Result<X509Certificate> =
        Result.failure(FTRMobileAuthenticationError("No attestation server for site ${params.siteId}"))
}

/** The certificate job dependency (CertificateUtils.DEPENDENCY): satisfied once authentication succeeds. */
class CertificateCheckJob(
    val authenticator: FtrMobileAuthenticator,
    val params: AuthenticationParams,
    val signer: Signature?
) : FTRDependency<Boolean> {
    override val identifier: String = CertificateUtils.DEPENDENCY

    override suspend fun execute(dependencies: Map<String, Any?>): Boolean = authenticator.authenticate(params).isSuccess
}
