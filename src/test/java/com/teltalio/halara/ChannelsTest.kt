package com.teltalio.halara

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.view.WindowManager
import com.teltalio.halara.service.RiskifiedBeaconService
import com.teltalio.halara.utils.BootTimeTracker
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import riskified.BeaconClient

/** The method channels, called from the Dart side of the engine MainActivity sets up. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = activity.flutterEngine!!.dartExecutor.dartSide

    /** Calls [method] as Dart does and waits (up to 5 s) for the answer. */
    private fun call(channel: String, method: String, args: Any? = null): Any? {
        var reply: Any? = NONE
        MethodChannel(dart, "method_channel.dfs.halara/$channel").invokeMethod(method, args, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode" }
            override fun notImplemented() { reply = "notImplemented" }
        })
        val end = System.currentTimeMillis() + 5000
        while (reply === NONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return reply
    }

    @Test
    fun hardwareIdsAnswerEachId() {
        assertEquals("", call("hardware-ids", "getIdfa"))
        // Without Play services the ad id lookup fails, and the failure is answered as "".
        assertEquals("", call("hardware-ids", "getGaid"))
        val customerId = call("hardware-ids", "getAfCustomerId") as String
        assertTrue(customerId.isNotEmpty())
        assertEquals(customerId, call("hardware-ids", "getAfCustomerId"))
    }

    @Test
    fun monitorAnswersLaunchTimeMemoryAndSensorsIds() {
        assertEquals(BootTimeTracker.bootTime, call("monitor", "getLaunchAt"))
        assertNotEquals(0L, BootTimeTracker.bootTime)
        val memory = call("monitor", "currentMemory") as Map<*, *>
        assertTrue((memory["totalMemory"] as Double) >= (memory["freeMemory"] as Double))
        // The app's start started Sensors: its ids come from this device, and a login names the user.
        val ids = call("monitor", "getDistinctId") as Map<*, *>
        assertEquals("a1b2c3d4e5f60718", ids["deviceId"])
        assertEquals("a1b2c3d4e5f60718", ids["distinctId"])
        assertEquals(null, call("monitor", "sensorsUserLogin", mapOf("userId" to "u42")))
        assertEquals("u42", (call("monitor", "getDistinctId") as Map<*, *>)["distinctId"])
        // The Riskified beacon was started with Sensors' device id.
        val beacon = RiskifiedBeaconService::class.java.getDeclaredField("beacon").apply { isAccessible = true }
        assertEquals("a1b2c3d4e5f60718", (beacon.get(RiskifiedBeaconService.getInstance()) as BeaconClient).deviceId)
        // AppsFlyer was started: it recorded the launch in its own store (the SDK keeps one for the JVM,
        // from the first app start; the served 6.13.0 names its getter AFInAppEventParameterName).
        val appsFlyerData = com.appsflyer.internal.AFb1vSDK.AFInAppEventParameterName(activity)
        val end = System.currentTimeMillis() + 5000
        while (!appsFlyerData.contains("first_launch")) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun screenShotSetsAndClearsFlagSecure() {
        assertEquals(true, call("screen_shot", "closeScreenShot"))
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertEquals(true, call("screen_shot", "openScreenShot"))
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun replaceAppIconEnablesOnlyThatAlias() {
        val pm = activity.packageManager
        val newAlias = ComponentName(activity, "com.teltalio.halara.BrandingNewActivity")
        val oldAlias = ComponentName(activity, "com.teltalio.halara.BrandingOldActivity")
        assertEquals(true, call("appConfig", "replaceAppIcon", "brandingNew"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(newAlias))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(oldAlias))
        assertEquals(false, call("appConfig", "replaceAppIcon", "unknown"))
        assertEquals("notImplemented", call("appConfig", "other"))
    }

    @Test
    fun httpDnsResolvesWithTheMachinesResolver() {
        val result = call("http/dns", "resolveHostSyncNonBlocking", mapOf("hostname" to "localhost", "ipType" to "v4")) as Map<*, *>
        assertTrue((result["ipv4"] as List<*>).contains("127.0.0.1"))
        assertEquals(emptyList<String>(), result["ipv6"])
        assertEquals(mapOf("ipv4" to emptyList<String>(), "ipv6" to emptyList<String>()),
            call("http/dns", "resolveHostSyncNonBlocking", mapOf("hostname" to " ")))
    }

    @Test
    fun googleAnalyticsSetsConsent() {
        assertEquals(true, call("google/analytics", "googleAnalytics"))
        assertEquals(true, call("google/analytics", "setContentModel",
            mapOf("adPersonalizationConsentGranted" to true, "adUserDataConsentGranted" to false)))
    }

    @Test
    fun trackingServiceLogsCommerceEventsToAppsFlyer() {
        ShadowLog.clear()
        com.appsflyer.AppsFlyerLib.getInstance().setDebugLog(true)
        val event = JSONObject()
            .put("eventType", "AddToCart")
            .put("properties", JSONObject().put("goods", "1"))
            .put("paramString", """{"event_name":"AddToCart","properties":{"currency":"USD","value":"9.5","contents":[{"id":"1","quantity":2}]}}""")
        BasicMessageChannel(dart, "basic-message-channel.dfs.halara/tracking-service", JSONMessageCodec.INSTANCE).send(event)
        shadowOf(Looper.getMainLooper()).idle()
        // AppsFlyer's own log (written off the main thread) names the event it was handed.
        val end = System.currentTimeMillis() + 5000
        while (ShadowLog.getLogs().none { it.msg.contains("sendTrackingWithEvent: af_add_to_cart") }) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private companion object {
        val NONE = Any()
    }
}
