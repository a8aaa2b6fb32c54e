package com.teltalio.halara

import android.os.Looper
import analytics.AnalyticsLifecycleObserver
import app.init2.AttributionListener
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.material.navigation.i_2
import com.teltalio.halara.utils.LazyFlagHolder
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deep links and install attribution reach the Dart side of MainActivity's engine. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val dart = activity.flutterEngine!!.dartExecutor.dartSide
    private val deepLinkChannel = BasicMessageChannel(dart, "basic-message-channel.dfs.halara/deeplink", JSONMessageCodec.INSTANCE)
    private val received = mutableListOf<String>()

    init {
        deepLinkChannel.setMessageHandler { message, reply -> received += message.toString(); reply.reply(null) }
    }

    /** Dart says it is ready and gets the pending deep link in the reply. */
    private fun serviceReady(): Any? {
        var reply: Any? = null
        deepLinkChannel.send(JSONObject().put("event", "ServiceReady")) { reply = it }
        idle()
        return reply
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun appsFlyerDeepLinkReachesDartWithItsAttributionKey() {
        val attributions = mutableListOf<Any?>()
        MethodChannel(dart, "method_channel.dfs.halara/w2a-attribution").setMethodCallHandler { call, result ->
            attributions += call.method to call.arguments
            result.success(null)
        }
        assertEquals("{}", serviceReady().toString())
        val deepLink = DeepLink.AFInAppEventType(JSONObject()
            .put("deep_link_value", "home").put("link", "https://shopbrand-com.example/p/1")
            .put("media_source", "facebook").put("attr_key", "k1").put("fbclid", "f1").put("is_deferred", false))
        // As the SDK calls the listener that the component subscribed (i_2 kind 11).
        val handler = i_2(AnalyticsLifecycleObserver(activity, activity.activityResultRegistry), 11)
        handler.onDeepLinking(DeepLinkResult(deepLink, null))
        idle()
        assertEquals(listOf("""{"url":"home","link":"https:\/\/shopbrand-com.example\/p\/1","sourceType":"facebook"}"""), received)
        assertEquals(listOf(
            "setAttributionArgs" to mapOf("attr_key" to "k1", "mediaSource" to "facebook", "campaign" to ""),
            "submitApplication" to mapOf("attr_key" to "f1", "mediaSource" to "facebook", "campaign" to "")), attributions)

        // A link to a host outside the allowlist, with no referrer, is not the app's.
        handler.onDeepLinking(DeepLinkResult(DeepLink.AFInAppEventType(JSONObject().put("link", "https://other.example/x")), null))
        idle()
        assertEquals(1, received.size)
    }

    @Test
    fun conversionDataReachesDartOnFirstLaunchOnly() {
        val application = RuntimeEnvironment.getApplication() as HalaraApplication
        AttributionListener(application).onConversionDataSuccess(mutableMapOf("af_status" to "Non-organic"))
        idle()
        assertEquals(emptyList<String>(), received)
        serviceReady()
        assertEquals(listOf("""{"conversionData":{"af_status":"Non-organic"}}"""), received)
        // Dart ready again (after an engine restart, say): the data is not sent twice.
        serviceReady()
        assertEquals(1, received.size)

        received.clear()
        ((LazyFlagHolder.lazyInstance as Lazy<*>).value as LazyFlagHolder).cachedFlag = false
        AttributionListener(application).onConversionDataSuccess(mutableMapOf("af_status" to "Organic"))
        idle()
        assertEquals(emptyList<String>(), received)
    }

    @Test
    fun deferredAppLinkIsForwardedWhileStarted() {
        serviceReady()
        val prefs = activity.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
        prefs.edit().putString("deeplink", "https://shopbrand-com.example/d").commit()
        idle()
        assertEquals(listOf("""{"url":"","link":"https:\/\/shopbrand-com.example\/d","sourceType":"deferred applink"}"""), received)

        controller.pause().stop()
        prefs.edit().putString("deeplink", "https://shopbrand-com.example/e").commit()
        idle()
        assertEquals(1, received.size)
    }
}
