package attestation

import android.content.Context
import android.os.Build
import app.attestation.AttestationManager
import app.storage.BackgroundScope
import com.aldabex.mobile.auth.authJobLambda
import com.aldabex.mobile.common.ftrjobmanager.FTRDependency
import com.google.firebase.messaging.s_2
import java.security.Signature
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred

/**
 * Whom the authenticator attests for, as ActionInvoker and ClientInitTask pass them: the
 * configuration's instance id (the requests' mobile UID and the certificate's subject) and its
 * client id (the site id header); empty when the configuration has none.
 */
class AuthenticationParams(siteId: String?, userId: String?) {
    val siteId: String = siteId.orEmpty()
    val userId: String = userId.orEmpty()
}

// The auth lambdas' name for the authenticator.
typealias FTRMobileAuthenticator = FtrMobileAuthenticator

/**
 * The SDK's event authenticator, set up by ActionInvoker from the "eventAuth" section: it gets an
 * attestation certificate from the attestation server (AttestationClient.baseUrl, a setting) and
 * says whether the event requests carry the session token.
 */
class FtrMobileAuthenticator(val context: Context, val factory: Any?, val authBytes: ByteArray?) {
    val interceptors = Interceptors()
    var eventAuthTTL: Long = 0L
    var timeoutRetryCount = 3
    var addSessionToken = false
    var addTokenForErrors = false
    var reportErrors = false
    /** Each authentication attempt's time limit; a timed-out attempt is retried up to retryCount times. */
    var timeoutMillis: Long = TimeUnit.SECONDS.toMillis(30)
    /** The authentication that concurrent callers share (AuthJobLambda). */
    var job: Deferred<Result<X509Certificate>>? = null
    val retryCount get() = timeoutRetryCount
    /** Attestation runs when "eventAuth" is on; the token is kept when its "sessionToken" key is on. */
    val attestationEnabled get() = addSessionToken
    val validateToken get() = addTokenForErrors
    /** Key attestation needs Android 7 (API 24). */
    val attestationSupported get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    val tokenCache = TokenCache()
    val keysStore: AttestationManager by lazy {
        AttestationManager.instance ?: AttestationManager(EmbeddedCertificateStore(context.filesDir))
            .also { AttestationManager.instance = it }
    }
    val authServerClient by lazy { AttestationClient(s_2(), BackgroundScope.instance) }

    /** The interceptors added to the SDK's requests. */
    class Interceptors {
        val registered = ArrayList<Any>()

        fun register(interceptor: Any) {
            registered.add(interceptor)
        }
    }

    suspend fun authenticate(params: AuthenticationParams): Result<X509Certificate> =
        authJobLambda(BackgroundScope.instance, params)

    /** The session token the auth server gave last (kept when validateToken is on). */
    class TokenCache {
        @Volatile
        var value: String? = null
            private set

        fun store(token: String?) {
            value = token
        }
    }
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
