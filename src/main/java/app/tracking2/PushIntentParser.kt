package app.tracking2

import android.content.Context
import android.content.Intent
import com.teltalio.halara.HalaraApplication

/**
 * Saves the push that opened the app (the `pushNotificationData` extra of the intent MainActivity
 * was started or brought back with) to `push_notification_prefs/push_notification`, where
 * getLaunchOptionRemoteNotification reads it. Each launch intent is saved once.
 */
object PushIntentParser {
    /** The intent MainActivity was last started or brought back with; cleared once saved. */
    @JvmStatic
    var launchIntent: Intent? = null

    /** Saves the launch intent's push when its value is read; the value is the saved JSON. */
    @JvmStatic
    val lazyParser: Lazy<String?>
        get() = lazy {
            val json = launchIntent?.getStringExtra("pushNotificationData")
            launchIntent = null
            if (json != null) {
                HalaraApplication.instance?.getSharedPreferences("push_notification_prefs", Context.MODE_PRIVATE)
                    ?.edit()?.putString("push_notification", json)?.commit()
            }
            json
        }
}
