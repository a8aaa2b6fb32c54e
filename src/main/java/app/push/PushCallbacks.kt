package app.push

import android.content.Context
import androidx.media3.container.x_2
import app.attribution.AppsFlyerHelper
import app.bridge.MethodInvoker
import app.chunk.ChunkSource
import app.media.AnalyticsService
import app.media.MediaChunkOutput
import app.prefs.SharedPrefsStorage
import app.queue.PendingQueue
import com.teltalio.halara.HalaraApplication
import com.teltalio.halara.MainActivity
import com.teltalio.halara.channel.method.PushNotificationMethodHandler
import com.teltalio.halara.utils.DeviceIdProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import org.json.JSONObject
import zendesk.messaging.android.push.PushNotifications

/**
 * Shared callback implementation for several listener interfaces; [host] is the
 * object the callbacks act on and [kind] selects the behaviour of [a].
 */
class PushCallbacks(val host: Any, val kind: Int) : x_2, SensorsDataDynamicSuperProperties, OnCompleteListener<Any> {

    override fun a(size: Long, listener: PendingQueue) {
        // Kind 0 needs a SharedPrefsStorage host and any other kind a ChunkSource; a mismatched
        // host throws ClassCastException.
        when (kind) {
            0 -> AnalyticsService.consume(size, listener, (host as SharedPrefsStorage).source as Array<MediaChunkOutput>)
            else -> AnalyticsService.consumeQueued(size, listener, (host as ChunkSource).source as Array<MediaChunkOutput>)
        }
    }

    override fun getDynamicSuperProperties(): JSONObject? {
        val outer: Context = host as HalaraApplication
        HalaraApplication.instance
        var obj2: JSONObject?
        try {
            // Defaults to 10 when the key is absent. Any exception, including a stored value that
            // is not a Long, returns null instead of properties.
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
        val challengeId = task.m()
        val outer = host as MainActivity
        // When m() is false, AppsFlyer receives an empty token and nothing is forwarded elsewhere.
        if (!challengeId) {
            DeviceIdProvider.instance
            AppsFlyerHelper.getInstance().updatePushToken(outer, "")
            return
        }
        val token = task.i() as String?
        val pushMethodHandler = outer.pushChannel.value as PushNotificationMethodHandler
        val str = token ?: ""
        // Swallowing errors here lets the AppsFlyer and Zendesk updates below still run.
        try {
            val rVar = pushMethodHandler.b as MethodInvoker?
            if (rVar != null) {
                rVar.call("updatePushToken", str, null)
            }
        } catch (e: Exception) {
            // Failures while forwarding the token are ignored.
        }
        DeviceIdProvider.instance
        // A null token reaches every consumer as an empty string.
        AppsFlyerHelper.getInstance().updatePushToken(outer, token ?: "")
        PushNotifications.updatePushNotificationToken(token ?: "")
    }
}
