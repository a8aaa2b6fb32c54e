package attestation

import android.util.Base64
import app.attestation.AttestationManager
import com.aldabex.mobile.auth.FatalAuthTokenError
import com.aldabex.mobile.auth.M
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The background authentication ClientInitTask launches (M) with the authenticator ActionInvoker
 * builds, against an attestation server on 127.0.0.1. The host has no Android keystore, so keys
 * and certificate take AttestationManager's file fallback.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private var delayedChallenges = 0
    private var authStatus = 200

    // ClientInitTask's order: the configuration's instance (user) id, then its client (site) id.
    private val params = AuthenticationParams("uid-1", "site-1")

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return when (request.requestUrl!!.encodedPath) {
                    "/attest" -> MockResponse().setBody("challenge-1")
                        .setHeadersDelay(if (delayedChallenges-- > 0) 1500L else 0L, TimeUnit.MILLISECONDS)
                    // The server issues the requested certificate as it stands.
                    "/attest/android" -> {
                        val certReq = JSONObject(request.body.readUtf8()).getJSONObject("data").getString("certReq")
                        val pem = CertificateUtils.toPem(parse(certReq))
                        MockResponse().setBody(JSONObject().put("certificate", pem).put("token", "tok-1").toString())
                    }
                    else -> MockResponse().setResponseCode(authStatus).setBody("{\"token\":\"tok-2\"}")
                }
            }
        }
        server.start()
        AttestationClient.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        AttestationManager.instance?.deleteKeys()
        AttestationManager.instance = null
        AttestationClient.baseUrl = null
        server.shutdown()
    }

    private fun parse(base64: String) = CertificateFactory.getInstance("X.509")
        .generateCertificate(ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT))) as X509Certificate

    /** An authenticator as ActionInvoker sets it up with "eventAuth" and its "sessionToken" key on. */
    private fun authenticator() = FtrMobileAuthenticator(RuntimeEnvironment.getApplication(), null, null).apply {
        addSessionToken = true
        addTokenForErrors = true
    }

    private fun runBackgroundAuth(authenticator: FtrMobileAuthenticator): List<Any?> {
        val outcome = CopyOnWriteArrayList<Any?>()
        runBlocking {
            M(authenticator, params, { outcome.add(it) }, { outcome.add(it) }, { outcome.add("finally") }, null).invoke(this)
        }
        return outcome
    }

    @Test
    fun attestsASignedRequestAndKeepsTheIssuedCertificateInTheFileStore() {
        val authenticator = authenticator()
        val outcome = runBackgroundAuth(authenticator)

        val certificate = outcome[0] as X509Certificate
        assertEquals("finally", outcome[1])
        assertEquals(listOf("/attest", "/attest/android"), requests.map { it.requestUrl!!.encodedPath })
        assertEquals("uid-1", requests[0].requestUrl!!.queryParameter("u"))
        assertEquals("site-1", requests[0].requestUrl!!.queryParameter("sn"))
        val attest = requests[1]
        assertEquals("site-1", attest.getHeader("x-aldabex-siteid"))
        assertEquals("3.0.4(5)", attest.getHeader("x-aldabex-nativeapp"))
        // The request is signed with the key pair it carries, for the user's id.
        certificate.verify(certificate.publicKey)
        assertEquals(3, certificate.version)
        assertEquals("CN=uid-1", certificate.subjectX500Principal.name)
        assertEquals("tok-1", authenticator.tokenCache.value)

        // The keystore gave no key: the fallback pair signed it and the certificate went to the file.
        val store = AttestationManager.instance!!
        assertTrue(store.usingFallback)
        assertTrue(store.fileKeyStore.certificateFile().exists())
        assertEquals(certificate, store.loadCertificate())
    }

    @Test
    fun aTimedOutAttemptIsRetriedWhileRetriesRemain() {
        // The first challenge comes after the attempt's time limit.
        delayedChallenges = 1
        val once = authenticator().apply { timeoutMillis = 1000; timeoutRetryCount = 1 }
        assertEquals("Authentication failed", (runBackgroundAuth(once)[0] as Throwable).message)
        assertNull(AttestationManager.instance!!.loadCertificate())

        delayedChallenges = 1
        requests.clear()
        val retried = authenticator().apply { timeoutMillis = 1000 }
        assertTrue(runBackgroundAuth(retried)[0] is X509Certificate)
        assertEquals(listOf("/attest", "/attest", "/attest/android"), requests.map { it.requestUrl!!.encodedPath })
    }

    @Test
    fun aStoredCertificateIsReusedUntilTheAuthServerRefusesIt() {
        val certificate = runBackgroundAuth(authenticator())[0] as X509Certificate

        // A new authenticator has no token yet: only the token is asked for, with the stored certificate.
        val second = authenticator()
        assertEquals(certificate, runBackgroundAuth(second)[0])
        assertEquals("/auth", requests.last().requestUrl!!.encodedPath)
        assertEquals(CertificateUtils.toPem(certificate), JSONObject(requests.last().body.readUtf8()).getString("cert"))
        assertEquals("tok-2", second.tokenCache.value)

        authStatus = 401
        assertSame(FatalAuthTokenError, runBackgroundAuth(authenticator())[0])
        assertNull(AttestationManager.instance!!.loadCertificate())
    }
}
