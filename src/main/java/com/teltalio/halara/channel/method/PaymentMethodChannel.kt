/*
 * Opens a payment page in a Custom Tab and completes the Dart call later, from a redirect intent.
 * startChromePayment stores its Result in pendingResult instead of replying, so the Dart future
 * stays open until handlePaymentRedirect or finishPayment runs. Only one payment can be pending at
 * a time, and a second start overwrites the stored result.
 */
package com.teltalio.halara.channel.method

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.t1_2
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.embedding.engine.FlutterEngine

class PaymentMethodChannel(private val context: Context) : t1_2(5, false) {

    /**
     * Non-null only between launching a payment and finishing it; handlePaymentRedirect ignores
     * intents while it is null.
     */
    private var pendingResult: MethodChannel.Result? = null

    override fun C(flutterEngine: FlutterEngine): MethodChannel {
        return MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "method-channel.dfs.halara/payment"
        )
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when {
            call.method == "startChromePayment" -> {
                val paymentUrl = call.argument<String>("paymentUrl")
                if (paymentUrl.isNullOrBlank()) {
                    result.error("1000", "paymentUrl cannot been null.", null)
                } else {
                    // The URL bar hides while scrolling, and the share menu item is turned off.
                    val customTabsIntent = CustomTabsIntent.Builder().apply {
                        setUrlBarHidingEnabled(true)
                        setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    }.build()
                    // The result is stored only after launchUrl returns, so a launch that throws
                    // leaves nothing pending.
                    customTabsIntent.launchUrl(context, Uri.parse(paymentUrl))
                    pendingResult = result
                }
            }

            call.method == "isSupportWebAuthenticationPayment" -> {
                // A null package name means no Custom Tabs provider was found, which answers
                // false.
                result.success(CustomTabsClient.getPackageName(context, emptyList<String>()) != null)
            }

            else -> {
                result.notImplemented()
            }
        }
    }

    // Result codes sent back to Flutter: 0 = success, 1 = cancelled
    fun handlePaymentRedirect(intent: Intent?): Boolean {
        if (pendingResult == null) {
            return false
        }
        if (intent == null) {
            finishPayment(1)
            return true
        }
        val data = intent.data
        if (intent.action == Intent.ACTION_VIEW && data != null) {
            // The scheme is lowercased, so "HALARA" also matches, and the path test is a substring
            // match anywhere in the path.
            if (data.scheme?.lowercase() == "halara"
                && data.path?.contains("/me/payorder/") == true
            ) {
                finishPayment(0)
                return true
            }
            if (data.scheme?.lowercase() == "https"
                && data.path?.contains("/me/payorder/") == true
            ) {
                if (data.path?.contains("success") == true) {
                    finishPayment(0)
                } else if (data.path?.contains("cancel") == true) {
                    finishPayment(1)
                }
                return true
            }
        }
        return false
    }

    /**
     * Clears pendingResult after replying so a second redirect cannot answer the same Result
     * twice; if success throws, the exception is swallowed and pendingResult stays set.
     */
    fun finishPayment(code: Int) {
        try {
            pendingResult?.success(mapOf("code" to code))
            pendingResult = null
        } catch (_: Exception) {
        }
    }
}
