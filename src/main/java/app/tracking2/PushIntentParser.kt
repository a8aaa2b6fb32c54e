package app.tracking2

import android.content.Context
import android.content.Intent
import com.teltalio.halara.HalaraApplication

/**
 * Saves the push that opened the app (the `pushNotificationData` extra of MainActivity's launch
 * intent) to `push_notification_prefs/push_notification`, where getLaunchOptionRemoteNotification
 * reads it; once per process, on first use of [lazyParser].
 */
object PushIntentParser {
    /** The intent MainActivity was started with. */
    @JvmStatic
    var launchIntent: Intent? = null

    @JvmStatic
    val lazyParser: Lazy<String?> = lazy {
        val json = launchIntent?.getStringExtra("pushNotificationData")
        if (json != null) {
            HalaraApplication.instance?.getSharedPreferences("push_notification_prefs", Context.MODE_PRIVATE)
                ?.edit()?.putString("push_notification", json)?.commit()
        }
        json
    }
}
