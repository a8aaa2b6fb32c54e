/*
 * Bridges a Flutter method channel to Android notification features: checking and requesting
 * notification permission, handing over a push notification saved at launch, and returning the
 * cached push token. On Android 13 and later, a permission request goes through an
 * ActivityResultLauncher registered in init. The call's result is parked in pendingResult and
 * answered by the launcher callback, and a second request made before that callback replaces the
 * parked result. The handler also observes the activity lifecycle; on destroy it unregisters the
 * launcher and drops any parked result.
 */
package com.teltalio.halara.channel.method

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.t1_2
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.teltalio.halara.push.model.PushNotification
import com.google.gson.Gson
import io.flutter.embedding.engine.FlutterEngine
import logging.AppLogger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall
import app.tracking2.PushIntentParser
import com.teltalio.halara.utils.DeviceIdProvider

/**
 * 推送通知相关的MethodChannel处理器
 */
class PushNotificationMethodHandler(
    val activity: Activity
) : t1_2(5, false), LifecycleEventObserver {

    /**
     * Holds the Dart caller's result while the system permission dialog is open; the launcher
     * callback answers it once and clears it, so a late callback with no parked result answers
     * nobody.
     */
    var pendingResult: MethodChannel.Result? = null
    
    // 使用ActivityResultContract API管理权限请求
    var permissionLauncher: ActivityResultLauncher<String>? = null

    init {
        // 初始化权限请求launcher
        try {
            if (activity is ActivityResultRegistryOwner) {
                // This register overload takes a plain key and no LifecycleOwner, so the
                // registration stays alive until unregister() is called, which onStateChanged does
                // on ON_DESTROY.
                permissionLauncher = activity.activityResultRegistry.register(
                    "permission_request",
                    ActivityResultContracts.RequestPermission(),
                    { isGranted ->
                        pendingResult?.success(isGranted)
                        // Cleared so that a repeated callback cannot call success twice on the
                        // same Result, which Flutter rejects.
                        pendingResult = null
                    }
                )
                AppLogger.instance.log("成功初始化权限请求launcher", 3)
            } else {
                AppLogger.error("Activity不是ActivityResultRegistryOwner类型，无法注册权限请求")
            }
        } catch (e: Exception) {
            AppLogger.error("初始化权限请求launcher失败: ${e.message}")
        }
        
        // 监听生命周期
        if (activity is LifecycleOwner) {
            // Needed so that onStateChanged receives ON_DESTROY; without it the launcher
            // registration would outlive the activity.
            activity.lifecycle.addObserver(this)
        }
    }

    /**
     * Opens this handler's channel on the engine's binary messenger under INSTANCE_CHANNEL; the
     * Dart side must use the same name.
     */
    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            INSTANCE_CHANNEL
        )
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "requestPushNotificationPermission" -> {
                try {
                    // When notifications can already be shown, the call answers true at once and
                    // no dialog is launched.
                    val canShow = canShowNotifications(activity)
                    if (canShow) {
                        result.success(true)
                        return
                    }
                    
                    // Android 13+需要请求运行时权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Parked before launch because the launcher callback reads pendingResult
                        // to deliver the grant result.
                        pendingResult = result
                        // launch returns Unit, so the elvis branch runs only when
                        // permissionLauncher is null, such as when init failed or the activity was
                        // destroyed.
                        permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                            ?: run {
                                AppLogger.error("权限请求launcher未初始化")
                                result.success(false)
                            }
                    } else {
                        // Android 12及以下，权限在安装时已授予
                        result.success(false)
                    }
                } catch (e: Exception) {
                    AppLogger.error("请求通知权限失败: ${e.message}")
                    result.error("-1", e.message, null)
                    pendingResult = null
                }
            }
            
            "getLaunchOptionRemoteNotification" -> {
                // Reading .value forces PushIntentParser's lazy value to be created before the
                // saved notification is read.
                PushIntentParser.lazyParser.value
                // 读取启动时保存的推送通知，读取后即清除
                val sharedPreferences = activity.getSharedPreferences("push_notification_prefs", Context.MODE_PRIVATE)
                // Gson returns null for a null string, so a missing key yields null and the call
                // answers null.
                val notification = try {
                    Gson().fromJson(
                        sharedPreferences.getString("push_notification", null),
                        PushNotification::class.java
                    ) as PushNotification?
                } catch (e: Exception) {
                    null
                } finally {
                    // Runs whether parsing succeeded or threw, so the entry is read at most once:
                    // a second call, or a call after malformed JSON, returns null.
                    sharedPreferences.edit().remove("push_notification").apply()
                }
                if (notification != null) {
                    result.success(notification.toMap())
                } else {
                    result.success(null)
                }
            }
            
            "getPushToken" -> {
                try {
                    val provider = DeviceIdProvider.builder()
                    // 优先使用内存缓存，否则从本地存储读取
                    var pushToken = provider.pushToken
                    if (pushToken == null) {
                        pushToken = activity.getSharedPreferences("device_id_preferences", Context.MODE_PRIVATE)
                            .getString("cached_push_token", null)
                        provider.pushToken = pushToken
                    }
                    // The result can still be null when neither the provider nor the preferences
                    // hold a token.
                    result.success(pushToken)
                } catch (e: Exception) {
                    result.error("-1", e.message, null)
                }
            }
            
            "getAppReleaseModel" -> {
                val releaseModel = 3
                result.success(releaseModel)
            }

            "registerPushNotificationObserver" -> {
                // Answers with null and registers nothing.
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    /**
     * 监听Activity生命周期，在销毁时清理资源
     */
    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            // 清理资源
            permissionLauncher?.unregister()
            permissionLauncher = null
            // Any parked result is dropped without an answer, so a Dart call still waiting on the
            // permission dialog never completes.
            pendingResult = null
            
            // 移除监听
            if (activity is LifecycleOwner) {
                activity.lifecycle.removeObserver(this)
            }
        }
    }

    companion object {
        private const val INSTANCE_CHANNEL = "basic-method-channel.dfs.halara/push-notification"

        /**
         * 检查通知权限是否被允许
         */
        @SuppressLint("MissingPermission")
        fun canShowNotifications(context: Context): Boolean {
            // runCatching is inline, so the return false inside the lambda returns from
            // canShowNotifications itself; any exception thrown in the block yields true through
            // getOrDefault.
            return runCatching {
                val notificationManager = NotificationManagerCompat.from(context)
                val areEnabled = notificationManager.areNotificationsEnabled()
                if (!areEnabled) return false

                // Before Android O there are no notification channels, so the app-level switch is
                // the only check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true

                // Only one channel is checked, for example "com.example.app.default_channel" for a
                // package named com.example.app; a channel that does not exist yet counts as
                // allowed, and only IMPORTANCE_NONE (the user turned the channel off) gives false.
                val channelId = context.packageName + ".default_channel"
                val systemManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = systemManager.getNotificationChannel(channelId)
                channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
            }.getOrDefault(true)
        }

        /**
         * 转换PushNotification为Map
         */
        fun PushNotification.toMap(): Map<String, Any?> {
            // Field names here are the keys the Dart side receives; null fields stay in the map as
            // null values rather than being left out.
            return mapOf(
                "title" to title,
                "subTitle" to subTitle,
                "body" to body,
                "notificationId" to notificationId,
                "deviceId" to deviceId,
                "appUrl" to appUrl,
                "imageUrl" to imageUrl,
                "oneSignal" to oneSignal,
                "orderNotificationId" to orderNotificationId,
                "groupType" to groupType
            )
        }
    }
}
