package com.teltalio.halara

import android.os.Looper
import app.events.AldabexManager
import app.events.ConfigFetcher
import app.events.EventManager
import app.events.SdkStateHolder
import app.tracking2.AppState
import com.aldabex.mobile.fortersdk.SdkState
import configuration.Config
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The aldabex SDK end to end against an HTTPS server on this machine: the configuration fetch
 * (the aldabex_config_url setting) and the event posts (the configuration's BASE_API_URL,
 * events.aldabex.com, which the tests' hosts file maps to 127.0.0.1).
 */
@RunWith(RobolectricTestRunner::class)
class AldabexLoopbackTest {

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // Robolectric's clock moves on too: the event flush is posted a submit interval ahead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aPageViewFromDartReachesTheEventServer() {
        val certificate = HeldCertificate.Builder()
            .addSubjectAlternativeName("localhost").addSubjectAlternativeName("events.aldabex.com").build()
        val server = MockWebServer()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/mob/")) MockResponse().setBody(
                    """[{"name":"globalConfiguration","priority":"1","keysOverride":{
                       "BASE_API_URL":"https://events.aldabex.com:${server.port}",
                       "ERROR_REPORTING_API_URL":"https://events.aldabex.com:${server.port}",
                       "NETWORK_SUBMIT_INTERVAL_SECONDS":"1"}},
                       {"name":"app/navigation/product","priority":"1000"}]"""
                ) else MockResponse()
        }
        server.start()
        val savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(
                HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
            )
            // The app's own start (no account id set here) first gives up on its configuration.
            waitUntil { SdkStateHolder.state.value != SdkState.STARTING }
            // A test before may have set the SDK up in this JVM: start it as in a fresh process.
            EventManager.instance = null
            AldabexManager.INSTANCE.initTimestamp = -1L
            ConfigFetcher.urlTemplate = "https://localhost:${server.port}/mob/v3/#SID#/prop.json?u=#UID#&r=#RT#"
            AldabexManager.INSTANCE.start(HalaraApplication.instance!!, Config("site1", AppState.currentValue))
            val fetch = server.takeRequest(30, TimeUnit.SECONDS)!!
            assertTrue(fetch.path, fetch.path!!.startsWith("/mob/v3/site1/prop.json"))
            waitUntil { SdkStateHolder.state.value == SdkState.ACTIVE }
            assertEquals(SdkState.ACTIVE, SdkStateHolder.state.value)

            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // This device's id: the source digit and 40 hex digits, the same on each call, sent with the fetch.
            val uid = activity.callFromDart("method_channel.dfs.halara/aldabex", "getDeviceUID", null).value as String
            assertTrue(uid, uid.matches(Regex("[1249][0-9a-f]{40}")))
            assertEquals(uid, activity.callFromDart("method_channel.dfs.halara/aldabex", "getDeviceUID", null).value)
            assertTrue(fetch.path, fetch.path!!.contains("u=$uid&"))
            val page = mapOf("type" to "FTRSDKNavigationTypeProduct", "pageId" to "p1", "screenName" to "Dress")
            activity.callFromDart("method_channel.dfs.halara/aldabex", "trackANavigation", page)
            val posts = mutableListOf<RecordedRequest>()
            waitUntil {
                server.takeRequest(20, TimeUnit.MILLISECONDS)?.let { posts += it }
                posts.any { it.path == "/api/data" }
            }
            val event = JSONObject(posts.first { it.path == "/api/data" }.body.readUtf8())
            assertEquals("app/navigation/product", event.getString("type"))
            assertEquals("p1", event.getJSONObject("data").getString("pageID"))
            assertEquals("Dress", event.getJSONObject("data").getString("pageTitle"))
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory)
            ConfigFetcher.urlTemplate = null
            server.shutdown()
        }
    }
}
