/*
 * Lets Flutter turn screenshot blocking on and off for the host activity's window through a method
 * channel. openScreenShot clears FLAG_SECURE, which allows screenshots and screen recording, and
 * closeScreenShot sets it to block them. Each call reports whether the flag change went through as
 * a boolean.
 */
package com.teltalio.halara.channel.method

import android.app.Activity
import android.view.WindowManager
import androidx.compose.ui.platform.t1_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall

/**
 * 截屏开关通道
 */
class ScreenShotMethodHandler(val activity: Activity) : t1_2(5, false) {
    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            INSTANCE_CHANNEL
        )
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "openScreenShot" -> {
                try {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    result.success(true)
                }catch (e:Exception){
                    // Failures are reported as false rather than as a channel error, so the Dart
                    // side only sees success or failure.
                    result.success(false)
                }
            }
            "closeScreenShot" -> {
                try{
                    // With FLAG_SECURE set, the window's content is kept out of screenshots and
                    // recordings until the flag is cleared again.
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    result.success(true)
                }catch (e:Exception){
                    result.success(false)
                }
            }
            else -> result.notImplemented()
        }
    }

    companion object {
        private const val INSTANCE_CHANNEL = "method_channel.dfs.halara/screen_shot"

    }
}
