/*
 * Serves diagnostics to Flutter. It reports SensorsDataAPI identifiers and handles user login
 * state, and it also reports the display refresh rate, launch timing from BootTimeTracker and
 * current JVM heap figures. Every branch answers synchronously. Unknown method names answer null
 * instead of notImplemented, so Dart sees no missing-method error.
 */
package com.teltalio.halara.channel.method

import android.content.Context
import android.view.WindowManager
import androidx.compose.ui.platform.t1_2
import com.teltalio.halara.utils.BootTimeTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.embedding.engine.FlutterEngine
import mathutil.NumberRounder

class MonitorMethodChannel(private val context: Context) : t1_2(5, false) {
    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "method_channel.dfs.halara/monitor")
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getDistinctId" -> {
                val distinctId = SensorsDataAPI.sharedInstance().distinctId
                val presetProperties = SensorsDataAPI.sharedInstance().presetProperties
                // The "$" is escaped, so the key is the literal preset property name "$device_id".
                val deviceId = presetProperties.getString("\$device_id")
                result.success(mapOf("distinctId" to distinctId, "deviceId" to deviceId))
            }
            
            "getRefreshRate" -> {
                // Falls back to 60.0 when the window service lookup, the cast or the display read
                // throws.
                val refreshRate = try {
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay.refreshRate.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    60.0
                }
                result.success(refreshRate)

            }

            "getLaunchAt" -> {
                // Order matters: bootTime is sent before the two timestamps are cleared from the
                // shared map.
                result.success(BootTimeTracker.bootTime)
                // The boot timestamps are reported once, then discarded
                BootTimeTracker.timestamps.run {
                    remove(BootTimeTracker.ACTIVITY_BOOT_TIME_KEY)
                    remove(BootTimeTracker.APPLICATION_BOOT_TIME_KEY)
                }
            }

            "currentMemory" -> {
                // Both figures are bytes divided by 1024 * 1024, giving MiB; for example,
                // 268435456 bytes gives 256.0 before NumberRounder.round.
                val maxMemory = Runtime.getRuntime().totalMemory() * 1.0 / (1024f * 1024f)
                val availableMemory = Runtime.getRuntime().freeMemory() * 1.0 / (1024f * 1024f)
                result.success(
                    mapOf(
                        "totalMemory" to NumberRounder.round(maxMemory),
                        "freeMemory" to NumberRounder.round(availableMemory)
                    )
                )
            }

            "sensorsUserLogin" -> {
                (call.arguments as? Map<*, *>)?.let { map ->
                    SensorsDataAPI.sharedInstance().login(map["userId"] as String?)
                    // Arguments that are not a map skip login, and both paths answer null.
                    result.success(null)
                } ?: result.success(null)
            }

            "sensorsUserLogOut" -> {
                // logout takes no arguments and answers null, like login.
                SensorsDataAPI.sharedInstance().logout()
                result.success(null)
            }

            else -> result.success(null)
        }
    }
}
