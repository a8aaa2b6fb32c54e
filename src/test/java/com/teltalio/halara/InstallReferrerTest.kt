package com.teltalio.halara

import android.os.Bundle
import api.ApiClient
import app.tracking2.InstallReferrerHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** The install referrer: reported to the app's API on the first launch only. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {
    private val server = MockWebServer()
    private val defaultFactory = InstallReferrerHolder.clientFactory

    /** Plays the Play Store's referrer service: connects at once and answers with one referrer. */
    private class PlayReferrer : InstallReferrerClient() {
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) =
            listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        override fun endConnection() {}
        override fun getInstallReferrer() =
            ReferrerDetails(Bundle().apply { putString("install_referrer", "utm_source=test_campaign") })
    }

    @After
    fun tearDown() {
        InstallReferrerHolder.clientFactory = defaultFactory
        server.shutdown()
    }

    @Test
    fun firstLaunchReportsTheReferrerOnceAndALaterLaunchDoesNot() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":true}"""))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        ApiClient.baseUrl = server.url("/").toString()
        InstallReferrerHolder.clientFactory = { PlayReferrer() }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val report = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", report.method)
        assertEquals("/api/google/install/referrer/save", report.path)
        val body = JSONObject(report.body.readUtf8())
        assertEquals("utm_source=test_campaign", body.getString("installReferrer"))
        assertTrue(body.getString("deviceId").isNotEmpty())

        // A later launch: the application starts again and reads the stored first-launch flag.
        RuntimeEnvironment.getApplication().onCreate()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
        assertEquals(1, server.requestCount)
    }
}
