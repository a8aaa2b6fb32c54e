/*
 * Receives tracking messages from Dart on a JSON message channel and forwards them along two
 * paths. A message with a string eventType and object properties is tracked through the analytics
 * SDK, with a boot-time field added. For four named event types, a non-empty paramString is also
 * parsed into LogEventData and sent through the event logger, unless the stored CCPA privacy flag
 * is set. No reply is ever sent back to Dart.
 */
package app.plugins

import android.content.Context
import android.os.SystemClock
import androidx.compose.ui.platform.t1_2
import com.teltalio.halara.service.LogEventData
import com.google.gson.JsonSyntaxException
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.flutter.embedding.engine.FlutterEngine
import com.facebook.appevents.InternalAppEventsLogger
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import org.json.JSONException
import org.json.JSONObject
import app.tracking.AppsFlyerEventLogger

/**
 * Passes 2 and false to the t1_2 constructor; context is kept for the preferences read in
 * logEvent.
 */
class TrackingServicePlugin(val context: Context) : t1_2(2, false) {
    val tracker: AppsFlyerEventLogger

    init {
        // The logger is created once per plugin instance, so all logged events share it.
        tracker = AppsFlyerEventLogger(InternalAppEventsLogger(context, null), context)
    }

    /**
     * Messages use JSONMessageCodec, so they arrive as JSONObject or other JSON values.
     */
    override fun B(flutterEngine: FlutterEngine): BasicMessageChannel<Any?> {
        return BasicMessageChannel<Any?>(
            flutterEngine.dartExecutor.binaryMessenger,
            "basic-message-channel.dfs.halara/tracking-service",
            JSONMessageCodec.INSTANCE,
            null,
        )
    }

    /**
     * Messages that are not a JSONObject, and messages whose eventType is not a string, are
     * ignored.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        if (message is JSONObject) {
            // JSONObject.get throws JSONException for a missing key, and these reads sit outside
            // any try, so a message without eventType or properties throws out of onMessage.
            val eventType = message["eventType"]
            val properties = message["properties"]

            if (eventType is String) {
                try {
                    if (properties is JSONObject) {
                        // Adds wall-clock time minus time since boot, which is the epoch
                        // millisecond at which the device booted. For example, 5,000,000 minus
                        // 3,600,000 stores 1,400,000. properties is changed in place before
                        // tracking.
                        properties.put(
                            "dfs_systemStartTime",
                            System.currentTimeMillis() - SystemClock.elapsedRealtime()
                        )
                        SensorsDataAPI.sharedInstance().track(eventType, properties)
                    }
                } catch (ignored: JSONException) {
                }

                // Read even when properties is not an object, so the event logger path does not
                // depend on the tracking above succeeding.
                val paramString = message["paramString"]
                if (paramString is String && paramString.isNotEmpty()) {
                    // Only these four event types reach logEvent; a paramString sent with any
                    // other type is dropped.
                    when (eventType) {
                        "ViewContent" -> logEvent(paramString)
                        "PayResult" -> logEvent(paramString)
                        "CheckOut" -> logEvent(paramString)
                        "AddToCart" -> logEvent(paramString)
                    }
                }
            }
        }
    }

    fun logEvent(paramString: String) {
        val preference = context.getSharedPreferences(
            "FlutterSharedPreferences",
            Context.MODE_PRIVATE
        )
        // The flag is stored by the shared_preferences plugin, whose keys carry the flutter.
        // prefix. A missing flag reads as false, so events are logged until Dart stores true.
        val inPrivacyMode =
            preference.getBoolean("flutter.privacy-ccpa-status", false)
        if (inPrivacyMode) {
            return
        }

        try {
            // Malformed JSON is swallowed and nothing is logged.
            val logEvent = Gson().fromJson(paramString, LogEventData::class.java) as LogEventData?
            tracker.logEvent(logEvent!!)
        } catch (ignored: JsonSyntaxException) {
        }
    }
}
