package com.teltalio.halara.channel.method

import androidx.compose.ui.platform.t1_2
import io.flutter.embedding.engine.FlutterEngine
import qi.o_2
import qi.q_2
import qi.r_2

class WebAttributionChannel(
    type: Int,
    flag: Boolean
): t1_2(type, flag) {

    override fun C(flutterEngine: FlutterEngine)
            = r_2(
        flutterEngine.dartExecutor.binaryMessenger,
        "method_channel.dfs.halara/w2a-attribution"
    )

    override fun onMethodCall(call: o_2, result: q_2) {
        result.notImplemented()
    }



}
