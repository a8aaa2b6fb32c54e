/*
 * Serves an analytics-consent method channel. "googleAnalytics" just replies true.
 * "setContentModel" turns two consent booleans from Dart into AppsFlyer GDPR consent data. The
 * type and flag values are passed straight to t1_2.
 */
package com.teltalio.halara.channel.method

import androidx.compose.ui.platform.t1_2
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class GoogleAnalyticsChannel(
    type: Int,
    flag: Boolean
): t1_2(type, flag) {
    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "method_channel.dfs.halara/google/analytics"
        )
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "googleAnalytics" -> {
                result.success(true)
            }

            "setContentModel" -> {
                try {
                    // A missing key counts as not granted, so an empty map sets both consents to
                    // false. forGDPRUser takes data usage first and personalization second, which
                    // is the reverse of the order read here.
                    val p = call.argument<Boolean>("adPersonalizationConsentGranted") ?: false
                    val u = call.argument<Boolean>("adUserDataConsentGranted") ?: false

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
