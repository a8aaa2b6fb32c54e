/*
 * Handles incoming Firebase data messages and new push tokens. Pushes claimed by the Zendesk
 * messaging SDK are handed to it. Other messages are parsed into a PushNotification, reported as a
 * push_received event, announced by local broadcast when the app seems to be in the foreground,
 * and then posted as a system notification. An image, when one is given, is loaded through Glide
 * first. The notification permission is checked both on entry and again in showNotification,
 * because showNotification can also run later from the image-load callback.
 */
package com.teltalio.halara.push.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.teltalio.halara.MainActivity
import com.teltalio.halara.R
import com.teltalio.halara.api.model.PushEventReq
import com.teltalio.halara.push.model.PushNotification
import com.teltalio.halara.utils.DeviceIdProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Executors
import pushtoken.PushTokenManager
import tracker.BitmapTarget
import tracker.StepDataTracker
import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

class HalaraFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // 检查通知权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // check Zendesk message type
        val decision = PushNotifications.shouldBeDisplayed(message.data)
        // Only NOT_FROM_MESSAGING falls through to the custom parsing below; both other outcomes
        // end handling here.
        when (decision) {
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                // Zendesk message: let the Zendesk SDK display it
                PushNotifications.displayNotification(this, message.data)
                return
            }
            PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY -> {
                // Zendesk message that should not be displayed
                return
            }
            PushResponsibility.NOT_FROM_MESSAGING -> {
                // Not a Zendesk message, carry on with custom logic
            }
        }
        // The run block yields null for an empty data map, or when title and alert are both
        // missing or empty (a message carrying only subTitle is dropped), and the elvis return
        // then stops all further work.
        val pushNotification: PushNotification = message.run {
            if (data.isEmpty()) return@run null
            val title = data["title"]
            val subTitle = data["subTitle"]
            val alert = data["alert"]
            if (title.isNullOrEmpty() && alert.isNullOrEmpty()) return@run null
            // 解析 custom 字段中的 JSON 数据
            val customData: Map<String, Any>? = data["custom"]?.let {
                try {
                    Gson().fromJson<Map<String, Any>>(it, object : TypeToken<Map<String, Any>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
            // The nested "a" object keeps only its String keys, so the lookups below can use plain
            // string keys.
            val extraData: Map<String, Any?>? = try {
                (customData?.get("a") as? Map<*, *>)
                    ?.filterKeys { it is String }
                    ?.mapKeys { it.key as String }
            } catch (e: Exception) {
                null
            }
            val imageUrl = data["bicon"]
            val appUrl = extraData?.get("appUrl") as? String
            // Gson maps untyped JSON numbers to Double, so they are read as Number and truncated,
            // e.g. 3.0 becomes 3.
            val onId = (extraData?.get("onid") as? Number)?.toInt()
            val gt = (extraData?.get("gt") as? Number)?.toInt()
            val id = customData?.get("id") as? String
            val deviceId = customData?.get("di") as? String
            val oneSignalId = customData?.get("i") as? String
            // The notification id is "id" if present, otherwise "i". The oneSignal flag is true
            // whenever "i" exists, even if "id" was also given.
            PushNotification(
                deviceId,
                messageId,
                title,
                subTitle,
                alert,
                id ?: oneSignalId,
                appUrl,
                imageUrl,
                oneSignalId != null,
                onId,
                gt
            )
        } ?: return
        // Messages flagged oneSignal end here, before tracking, broadcast or display.
        if (pushNotification.oneSignal) return
        // push_received analytce
        val tracker = StepDataTracker.instance
        val deviceId = pushNotification.deviceId
        val notificationId = pushNotification.notificationId
        // The event is sent only when both deviceId and notificationId are non-empty.
        if (!deviceId.isNullOrEmpty() && !notificationId.isNullOrEmpty()) {
            tracker.reportEvent(
                PushEventReq("push_received", deviceId, pushNotification.appUrl, notificationId),
                Executors.newScheduledThreadPool(1),
                0
            )
        }

        // 判断应用是否在前台
        val isAppInForeground = try {
            // The app counts as foreground when any listed process named like this package has
            // IMPORTANCE_FOREGROUND; a null list or any exception gives false.
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            val runningProcesses = activityManager.runningAppProcesses
            if (runningProcesses != null) {
                runningProcesses.any { process ->
                    process.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.processName == packageName
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
        // The task-based check runs only when the process check said false, and it compares the
        // top activity's package with this package.
        val isAppInForegroundFallback = if (!isAppInForeground) {
            try {
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
                @Suppress("DEPRECATION")
                val topTask = activityManager.getRunningTasks(1)
                topTask.isNotEmpty() && topTask[0].topActivity?.packageName == packageName
            } catch (ex: Exception) {
                false
            }
        } else {
            isAppInForeground
        }

        // In-app listeners receive the notification as JSON; the system notification is still
        // posted afterwards either way.
        if (isAppInForegroundFallback) {
            try {
                // 应用在前台时发送本地广播
                val willShowIntent = android.content.Intent("com.halara.push.NOTIFICATION_WILL_SHOW_IN_FOREGROUND")
                willShowIntent.putExtra("push_notification_data", Gson().toJson(pushNotification))
                LocalBroadcastManager.getInstance(this).sendBroadcast(willShowIntent)

            } catch (e: Exception) {
            }
        }

        // 下载并显示图片通知
        pushNotification.imageUrl?.let { imageUrl ->
            val onBitmapLoaded: (Bitmap?) -> Unit = { bitmap -> showNotification(pushNotification, bitmap) }
            // The callback given to BitmapTarget posts the notification with the loaded bitmap. If
            // starting the load throws, the notification is posted right away without an image.
            try {
                Glide.with(this)
                    .asBitmap()
                    .load(Uri.parse(imageUrl))
                    .into(BitmapTarget(onBitmapLoaded))
            } catch (e: Exception) {
                onBitmapLoaded(null)
            }
        } ?: showNotification(pushNotification, null)
    }

    /**
     * A new token goes to PushTokenManager and to the Zendesk SDK so both keep sending to this
     * device.
     */
    override fun onNewToken(token: String) {
        DeviceIdProvider.builder()
        PushTokenManager.getInstance().updateToken(this, token)
        PushNotifications.updatePushNotificationToken(token)
    }

    /**
     * Builds and posts one notification whose tap opens MainActivity carrying the notification as
     * JSON under "pushNotificationData".
     */
    fun showNotification(pushNotification: PushNotification, bitmap: Bitmap?) {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return // 权限未授予，不处理通知
        }

        // The same millisecond value serves as display time, PendingIntent request code and
        // notification id, so pushes arriving in different milliseconds do not replace each other.
        val notificationId = System.currentTimeMillis()
        val channelId = "${packageName}.default_channel"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_default)
            .setContentTitle(pushNotification.title)
            .setContentText(pushNotification.body)
            .setAutoCancel(true)
            .setWhen(notificationId)
            .setPriority(DEFAULT_FLAG)



        // 设置点击通知触发的意图
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // 存入通知数据到 intent extras
            try {
                putExtra("pushNotificationData", Gson().toJson(pushNotification))
            } catch (e: Exception) {
            }
        }
        // toInt keeps only the low 32 bits of the millisecond value, so the code can be negative;
        // that is accepted as a request code.
        val notificationIntentId = notificationId.toInt()
        // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE stops other apps from
        // changing its extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationIntentId,
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.setContentIntent(pendingIntent)

        // 设置富图片
        bitmap?.let {
            // On Android 12 and later the picture also shows while the notification is collapsed.
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(it).also { style ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        style.showBigPictureWhenCollapsed(true)
                    }
                }
            notificationBuilder.setStyle(bigPictureStyle)
        }

        // 显示通知
        val notificationManager =
            NotificationManagerCompat.from(this)

        // 从 Android O 开始需要设置 Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Halara Default Channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Creating a channel that already exists with this id does not add a second one, so
            // running this for every notification leaves a single default channel.
            val channel = NotificationChannel(
                channelId,
                channelName,
                importance
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId.toInt(), notificationBuilder.build())
    }

    companion object {
        /**
         * 0 is the value of NotificationCompat.PRIORITY_DEFAULT, which applies on devices older
         * than Android O where channels do not set importance.
         */
        private const val DEFAULT_FLAG = 0

    }
}
