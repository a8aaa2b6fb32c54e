/*
 * Turns Adyen drop-in calls into a local-broadcast round trip. requestPayment blocks its thread
 * and sends a PAY_CALL broadcast that carries the component JSON under the given key. It then
 * suspends on a continuation stored in pendingContinuation. onReceive resumes that continuation
 * when a PAY_RESULT_CALL or PAY_STATUS_CALL broadcast arrives, then clears it. One field holds the
 * parked call, so a single request at a time is expected.
 */
package com.teltalio.halara.ui.payment.adyen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.dropin.service.DropInServiceResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.json.JSONObject

class AdyenPaymentMiddleWare : BroadcastReceiver() {
    var pendingContinuation: Continuation<DropInServiceResult>? = null
    fun requestPayment(
        context: DFSDropInService,
        paymentComponentJson: JSONObject,
        key: String
    ): DropInServiceResult {
        // runBlocking is needed because the DropInService overrides must return a result
        // synchronously, not suspend.
        return runBlocking {
            return@runBlocking requestPaymentResult(context, paymentComponentJson, key)
        }
    }

    private suspend fun requestPaymentResult(
        context: Context,
        paymentComponentJson: JSONObject,
        key: String
    ): DropInServiceResult {
        // 发起支付请求
        val intent = Intent("com.halara.adyen.PAY_CALL")
        intent.putExtra(key, paymentComponentJson.toString())
        // The call is parked before the request goes out, so that an early result finds it.
        return suspendCoroutine { coroutine ->
            pendingContinuation = coroutine
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.halara.adyen.PAY_RESULT_CALL") {
            val resultProp = "payments_api_call_result"
            val resultJson = intent?.getStringExtra(resultProp)
            // A missing or blank result gives Finished("EMPTY"). Any other text is parsed as JSON
            // into an Adyen Action for the drop-in to handle.
            val result = if (resultJson != null && !resultJson.isBlank())
                DropInServiceResult.Action(
                    Action.SERIALIZER.deserialize(
                        JSONObject(resultJson)
                    )
                ) else DropInServiceResult.Finished("EMPTY")
            pendingContinuation?.resumeWith(Result.success(result))
            // Cleared so that a later broadcast cannot resume the same continuation a second time,
            // which would throw IllegalStateException.
            pendingContinuation = null
        } else if (intent?.action == "com.halara.adyen.PAY_STATUS_CALL") {
            val intent = intent ?: return
            // "error" gives Error() and "finish" gives Finished("finish"). Any other value, or
            // none, also gives Error().
            val result = if (intent.getStringExtra("payments_api_call_result") == "error")
                DropInServiceResult.Error() else if (intent.getStringExtra("payments_api_call_result") == "finish")
                DropInServiceResult.Finished(intent.getStringExtra("payments_api_call_result")
                    .toString()) else DropInServiceResult.Error()
            pendingContinuation?.resumeWith(Result.success(result))
            pendingContinuation = null
        }
    }

    companion object {
        /**
         * The instance is created lazily on first use and shared. DFSDropInService reaches the
         * middleware only through this, so its parked call lives on this one object.
         */
        val instance by lazy {
            AdyenPaymentMiddleWare()
        }
    }
}
