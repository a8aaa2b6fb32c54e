/*
 * Implements two SDK callbacks in one class, casting host to the type each callback needs, so a
 * callback called with the wrong host throws ClassCastException. getDynamicSuperProperties reads
 * the stored app id from Flutter's shared preferences and returns it as a JSON property, or null
 * on failure. onComplete takes the push token from a finished task and passes it to the Flutter
 * push channel, PushTokenManager and Zendesk messaging.
 */
package app.push

import android.content.Context
import com.teltalio.halara.HalaraApplication
import com.teltalio.halara.MainActivity
import com.teltalio.halara.channel.method.PushNotificationMethodHandler
import com.teltalio.halara.utils.DeviceIdProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import pushtoken.PushTokenManager
import zendesk.messaging.android.push.PushNotifications

/**
 * Shared callback implementation for several listener interfaces; [host] is the
 * object the callbacks act on (HalaraApplication for Sensors, MainActivity for the FCM token).
 */
class PushCallbacks(val host: Any, val kind: Int) : SensorsDataDynamicSuperProperties, OnCompleteListener<Any> {

    override fun getDynamicSuperProperties(): JSONObject? {
        val outer: Context = host as HalaraApplication
        HalaraApplication.instance
        var obj2: JSONObject?
        try {
            val appId = outer
                .getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .getLong("flutter.dfs_app_Id", 10L)
            obj2 = JSONObject().put("dfs_app_Id", appId)
        } catch (e: Exception) {
            e.printStackTrace()
            obj2 = null
        }
        return obj2
    }

    override fun onComplete(task: Task<Any>) {
        val flags = MainActivity.DEFAULT_FLAGS
        val challengeId = task.isSuccessful
        val outer = host as MainActivity
        // When the task failed, AppsFlyer receives an empty token and nothing is forwarded elsewhere.
        if (!challengeId) {
            DeviceIdProvider.builder()
            PushTokenManager.getInstance().updateToken(outer, "")
            return
        }
        val token = task.result as String?
        val pushMethodHandler = outer.pushChannel.value as PushNotificationMethodHandler
        // A null token from a successful task reaches every receiver as an empty string.
        val str = token ?: ""
        try {
            // The channel is read when the token arrives, so if it is not set yet, the Flutter
            // side misses this update.
            val rVar = pushMethodHandler.b as MethodChannel?
            if (rVar != null) {
                rVar.invokeMethod("updatePushToken", str, null)
            }
        } catch (e: Exception) {
            // Failures while forwarding the token are ignored.
        }
        DeviceIdProvider.builder()
        PushTokenManager.getInstance().updateToken(outer, token ?: "")
        PushNotifications.updatePushNotificationToken(token ?: "")
    }
}
