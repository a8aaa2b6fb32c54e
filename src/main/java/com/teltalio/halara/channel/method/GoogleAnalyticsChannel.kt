package com.teltalio.halara.channel.method

import androidx.compose.ui.platform.t1_2
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import io.flutter.embedding.engine.FlutterEngine
import qi.o_2
import qi.q_2
import qi.r_2

class GoogleAnalyticsChannel(
    type: Int,
    flag: Boolean
): t1_2(type, flag) {
    override fun C(flutterEngine: FlutterEngine): r_2 {
        return r_2(
            flutterEngine.dartExecutor.binaryMessenger,
            "method_channel.dfs.halara/google/analytics"
        )
    }

    override fun onMethodCall(call: o_2, result: q_2) {
        when (call.a) {
            "googleAnalytics" -> {
                result.success(true)
            }

            "setContentModel" -> {
                try {
                    val p = call.a<Boolean>("adPersonalizationConsentGranted") ?: false
                    val u = call.a<Boolean>("adUserDataConsentGranted") ?: false

                    // Build consent data
                    val consentData = AppsFlyerConsent.forGDPRUser(u, p)

                    // Set consent data
                    AppsFlyerLib.getInstance().setConsentData(consentData)

                    result.success(true)
                } catch (e: Exception) {
                    result.error("-1", e.toString(), null)
                }
            }

            else -> {
                result.notImplemented()
            }
        }
    }
}
