// Stand-in for the messaging SDK's push helper (not served): it tells the SDK's pushes from the
// app's own by the conversation they name, shows them as a plain notification, and keeps the
// device token it is given. No push server is rebuilt.
package zendesk.messaging.android.push

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

enum class PushResponsibility { MESSAGING_SHOULD_DISPLAY, MESSAGING_SHOULD_NOT_DISPLAY, NOT_FROM_MESSAGING }

object PushNotifications {
    /** The device token the SDK registers for its pushes. */
    @JvmStatic
    var pushNotificationToken: String? = null
        private set

    @JvmStatic
    fun shouldBeDisplayed(data: Map<String, String>): PushResponsibility = when {
        data["conversationId"].isNullOrEmpty() -> PushResponsibility.NOT_FROM_MESSAGING
        data["message"].isNullOrEmpty() -> PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY
        else -> PushResponsibility.MESSAGING_SHOULD_DISPLAY
    }

    @JvmStatic
    fun displayNotification(context: Context, data: Map<String, String>) {
        val channelId = "${context.packageName}.messaging"
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            androidx.core.app.NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Messaging").build()
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(data["name"])
            .setContentText(data["message"])
            .setAutoCancel(true)
            .build()
        manager.notify(data["conversationId"].hashCode(), notification)
    }

    @JvmStatic
    fun updatePushNotificationToken(token: String) {
        pushNotificationToken = token
    }
}
