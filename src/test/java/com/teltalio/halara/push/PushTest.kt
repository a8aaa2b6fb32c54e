package com.teltalio.halara.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import app.push.PushCallbacks
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.RemoteMessage
import com.teltalio.halara.MainActivity
import com.teltalio.halara.callFromDart
import com.teltalio.halara.callsToDart
import com.teltalio.halara.push.service.HalaraFirebaseMessagingService
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracker.StepDataTracker
import zendesk.messaging.android.push.PushNotifications

/** Pushes through HalaraFirebaseMessagingService, the foreground receiver and the push channel. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val channelName = "basic-method-channel.dfs.halara/push-notification"
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        server.start()
        StepDataTracker.instance.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun receive(data: Map<String, String>) {
        val bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        Robolectric.buildService(HalaraFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundle))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun appPushIsReportedShownSentToDartAndOpensTheAppWithItsData() {
        val picture = Buffer().apply {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, outputStream())
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/pic.png") MockResponse().setBody(picture.clone())
                else MockResponse().setBody("""{"code":0,"msg":null,"data":true}""")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val calls = activity.callsToDart(channelName)

        receive(mapOf(
            "title" to "Sale", "alert" to "50% off", "subTitle" to "today", "bicon" to server.url("/pic.png").toString(),
            "custom" to """{"id":"n1","di":"d1","a":{"appUrl":"halara://sale","onid":7,"gt":2}}""",
        ))

        // The picture is fetched through Glide, which calls back on the main thread.
        repeat(50) { if (notifications.isEmpty()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        val requests = List(2) { server.takeRequest(5, TimeUnit.SECONDS)!! }
        val report = requests.single { it.path != "/pic.png" }
        assertEquals("/mall-crm-rest/userPropertyPush/pushReport", report.path)
        val body = report.body.readUtf8()
        assertTrue(body, body.contains("\"eventName\":\"push_received\"") && body.contains("\"notificationId\":\"n1\""))

        val posted = notifications.single()
        assertTrue(posted.extras.containsKey(Notification.EXTRA_PICTURE) || posted.extras.containsKey("android.pictureIcon"))
        assertEquals("Sale", shadowOf(posted).contentTitle)
        assertEquals("50% off", shadowOf(posted).contentText)
        assertEquals("${app.packageName}.default_channel", posted.channelId)

        val (method, args) = calls.single()
        assertEquals("onNotificationWillShowInForeground", method)
        args as Map<*, *>
        assertEquals("n1", args["notificationId"])
        assertEquals(7, args["orderNotificationId"])
        assertEquals(2, args["groupType"])

        // A tap opens MainActivity with the push, which Dart then reads once.
        val tap = shadowOf(posted.contentIntent).savedIntent
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val launch = opened.callFromDart(channelName, "getLaunchOptionRemoteNotification").value as Map<*, *>
        assertEquals("Sale", launch["title"])
        assertEquals("halara://sale", launch["appUrl"])
        assertNull(opened.callFromDart(channelName, "getLaunchOptionRemoteNotification").value)
    }

    @Test
    fun pushesWithoutAppDataTakeTheirOwnPaths() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val calls = activity.callsToDart(channelName)

        // Broken custom JSON: shown and sent to Dart without ids, not reported.
        receive(mapOf("title" to "Hi", "alert" to "body", "custom" to "{not json"))
        assertEquals("Hi", shadowOf(notifications.single()).contentTitle)
        assertNull((calls.single().second as Map<*, *>)["notificationId"])
        // No title and no alert: nothing at all.
        receive(mapOf("custom" to """{"id":"n2","di":"d2"}"""))
        // The messaging SDK's push goes to its push helper.
        receive(mapOf("conversationId" to "c1", "name" to "Agent", "message" to "Hello"))

        assertEquals(0, server.requestCount)
        assertEquals(1, calls.size)
        assertEquals(setOf("Hi", "Agent"), notifications.map { shadowOf(it).contentTitle }.toSet())
    }

    @Test
    fun fcmTokenGoesToDartAndAppIdToSensors() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val calls = activity.callsToDart(channelName)
        PushCallbacks(activity, 1).onComplete(Tasks.forResult<Any>("tok-2"))
        assertEquals(listOf("updatePushToken" to "tok-2"), calls)
        assertEquals("tok-2", PushNotifications.pushNotificationToken)
        assertEquals(true, activity.callFromDart(channelName, "requestPushNotificationPermission").value)

        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putLong("flutter.dfs_app_Id", 42L).commit()
        assertEquals(42L, PushCallbacks(app, 0).dynamicSuperProperties!!.getLong("dfs_app_Id"))
    }

    @Test
    fun newTokenIsKeptForDartAndTheMessagingSdk() {
        Robolectric.buildService(HalaraFirebaseMessagingService::class.java).create().get().onNewToken("tok-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("tok-1", activity.callFromDart(channelName, "getPushToken").value)
        assertEquals("tok-1", PushNotifications.pushNotificationToken)
        assertEquals("tok-1", app.getSharedPreferences("device_id_preferences", Context.MODE_PRIVATE)
            .getString("cached_push_token", null))
    }
}
