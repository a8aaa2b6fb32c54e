/*
 * Wraps three attestation network calls, each run as a job on the given coroutine scope. Each
 * method builds a job with its own id, a connectivity dependency bounded by TIMEOUT_MILLIS, no
 * retries and an executable that performs the request. It then waits for the job's result and
 * casts it to the expected response type. The shared baseUrl, when set, lets endpoint() move
 * request URLs onto that base while keeping their paths.
 */
package attestation

import android.net.Uri
import com.aldabex.mobile.auth.AttestRequestLambda2
import com.aldabex.mobile.auth.AuthRequestLambda
import com.aldabex.mobile.auth.attestRequestLambda
import com.aldabex.mobile.common.ftrjobmanager.FTRJobBuilder
import com.aldabex.mobile.common.ftrjobmanager.Suspendable
import com.aldabex.mobile.common.ftrjobmanager.addConnectivityDependency
import com.aldabex.mobile.common.ftrjobmanager.asyncJob
import com.google.firebase.messaging.s_2
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class AttestationClient(val networkHelper: s_2,
                        private val coroutineScope: CoroutineScope) {

    companion object {
        /**
         * Five seconds, i.e. 5000 ms, handed to each job's connectivity dependency.
         */
        val TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(5)

        /** The attestation server setting: when set, requests go to it with the code's paths. */
        @Volatile
        var baseUrl: String? = null
    }

    /**
     * Trailing slashes are trimmed from the base and the parsed path of url is appended, so a base
     * of 'x/' and a url with path '/v1/a' yield 'x/v1/a'; the url's own host and query are
     * dropped. With no base set, url is returned unchanged.
     */
    fun endpoint(url: String): String = baseUrl?.let { it.trimEnd('/') + Uri.parse(url).path } ?: url


    suspend fun fetchAuthToken(
            sdkToken: String,
            siteId: String,
            certificate: X509Certificate
    ): TokenResponse? = FTRJobBuilder()
            .apply {
                setId("getAuthToken")
                addConnectivityDependency(TIMEOUT_MILLIS)
                retryCount = 0
                // this@AttestationClient is needed because plain this inside apply is the builder,
                // and the lambda must get the client itself.
                setExecutable(Suspendable(AuthRequestLambda(this@AttestationClient, siteId, sdkToken, certificate)::invoke))
                setDispatcher(coroutineScope)
            }
            .build()
            .asyncJob()
            .getOrThrow() as TokenResponse?

    suspend fun fetchAttestationChallenge(
            sdkToken: String,
            siteId: String
    ): StringResponse = FTRJobBuilder()
            .apply {
                setId("getAttestationChallenge")
                addConnectivityDependency(TIMEOUT_MILLIS)
                retryCount = 0
                setExecutable(Suspendable(AttestRequestLambda2(sdkToken, siteId, this@AttestationClient)::invoke))
                setDispatcher(coroutineScope)
            }
            .build()
            .asyncJob()
            .getOrThrow() as StringResponse

    /**
     * Unlike fetchAuthToken, whose cast allows null, this method and fetchAttestationChallenge
     * cast to a non-null type, so a null job result fails the cast.
     */
    suspend fun dispatchAttestation(
            sdkToken: String,
            siteId: String,
            authToken: AuthToken,
            chain: CertificateChain?
    ): CertificateResponse = FTRJobBuilder()
            .apply {
                setId("dispatchAttestation")
                setDispatcher(coroutineScope)
                addConnectivityDependency(TIMEOUT_MILLIS)
                retryCount = 0
                setExecutable(Suspendable(suspend { attestRequestLambda(siteId, sdkToken, authToken, chain) }))
            }
            .build()
            .asyncJob()
            .getOrThrow() as CertificateResponse
}
