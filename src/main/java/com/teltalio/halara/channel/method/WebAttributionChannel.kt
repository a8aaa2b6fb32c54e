/*
 * Opens the "w2a-attribution" method channel, whose handler replies notImplemented to every call;
 * type and flag pass to t1_2 unchanged.
 */
package com.teltalio.halara.channel.method

import androidx.compose.ui.platform.t1_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class WebAttributionChannel(
    type: Int,
    flag: Boolean
): t1_2(type, flag) {

    override fun C(flutterEngine: FlutterEngine)
            = MethodChannel(
        flutterEngine.dartExecutor.binaryMessenger,
        "method_channel.dfs.halara/w2a-attribution"
    )

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.notImplemented()
    }



}
