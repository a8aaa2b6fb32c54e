/*
 * Passes a push notification to Flutter while the app is in the foreground. The receiver keeps the
 * shared PushNotificationComponent and builds one Gson instance for itself. For the
 * notification-will-show broadcast, it parses the JSON extra into a PushNotification. It then
 * invokes the Flutter method with that notification as a map.
 */
package com.teltalio.halara.ui.common.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics.PushNotificationComponent
import com.teltalio.halara.channel.method.PushNotificationMethodHandler.Companion.toMap
import com.teltalio.halara.push.model.PushNotification
import com.google.gson.Gson
import io.flutter.plugin.common.MethodChannel
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class PushNotificationComponentBroadcastReceiver(
    val state: PushNotificationComponent
) : BroadcastReceiver() {
    private val gson = Gson()
    override fun onReceive(context: Context?, intent: Intent?) {
        // This runs for every broadcast, before the action check.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent?.action == "com.halara.push.NOTIFICATION_WILL_SHOW_IN_FOREGROUND") {
            // A missing extra does nothing.
            intent?.getStringExtra("push_notification_data")?.let {
                try {
                    // Any exception in this block is swallowed, so the notification is dropped
                    // without an error. This covers bad JSON, a failed MethodChannel cast and a
                    // throwing toMap. If the cast yields null, nothing is invoked either.
                    val pushNotification = gson.fromJson(it, PushNotification::class.java)

                    (state.pushNotificationMethodChannel.b as MethodChannel?)?.invokeMethod(
                        "onNotificationWillShowInForeground",
                        pushNotification.toMap(),
                        null
                    )
                } catch (ignore: Exception) {
                }
            }
        }
    }
}
