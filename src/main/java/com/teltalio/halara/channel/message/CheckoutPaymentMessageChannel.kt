/*
 * Bridges a Flutter JSON message channel to native checkout flows: drop-in card payments through
 * the Adyen Checkout library, and Google Pay through a PaymentsClient. onMessage dispatches each
 * Dart message by its "method" field. It either starts a drop-in, relays drop-in results and
 * status to other components by local broadcast, opens the Google Pay sheet, or answers whether
 * Google Pay is ready. onCreate must run before any Google Pay message, because it creates the
 * payments client and registers the activity-result callback that posts a token back to Dart.
 */
package com.teltalio.halara.channel.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInConfiguration
import com.teltalio.halara.HalaraApplication
import com.teltalio.halara.MainActivity
import com.teltalio.halara.ui.payment.adyen.DFSDropInService
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec

import messaging.BaseMessageChannel

import org.json.JSONObject

import java.util.Locale

import payments.PaymentsUtil

/**
 * The activity passed in must be a MainActivity, because onMessage casts it before handling any
 * message.
 */
open class CheckoutPaymentMessageChannel(val activity:Activity, private val owner: LifecycleOwner, private val registry: ActivityResultRegistry) : BaseMessageChannel<Any?>(), DefaultLifecycleObserver {

    /**
     * Assigned only in onCreate; isReadyToPay and requestPayment throw if they run before that.
     */
    private lateinit var paymentsClient: PaymentsClient
    /**
     * Holds the launcher registered under the "requestCheckoutPaymentToken" key, whose results go
     * to resultCallback.
     */
    private var paymentLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Starts empty and is overwritten by each "adyen" message that carries an "adyenResult".
     */
    open var orderNo: String = ""

    @Override
    override fun createChannel(flutterEngine: FlutterEngine): BasicMessageChannel<Any?> {
        // The channel name must match the one the Dart side opens; with JSONMessageCodec, JSON
        // maps arrive as JSONObject, which onMessage checks for.
        return BasicMessageChannel(flutterEngine.dartExecutor.binaryMessenger,
            "basic-message-channel.dfs.halara/checkout", JSONMessageCodec.INSTANCE)
    }

    /**
     * Builds an [IsReadyToPayRequest] from [message] and asks Google Pay whether the user can pay.
     *
     * @return a [Task] with a boolean indicating a user ability to pay, or null when no request can be built.
     */
    private fun isReadyToPay(message: JSONObject): Task<Boolean>? {
        // A null from PaymentsUtil makes this return null, which the caller turns into a false
        // reply.
        val isReadyToPayJson = PaymentsUtil.isReadyToPayRequest(message) ?: return null
        val request: IsReadyToPayRequest = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        // The task completes asynchronously; the caller attaches the listener that replies to
        // Dart.
        return paymentsClient.isReadyToPay(request)
    }

    /**
     * Opens the Google Pay payment sheet for the request built from [message];
     * replies with an error when no request can be built.
     */
    private fun requestPayment(activity: MainActivity, message: JSONObject, channelReply: BasicMessageChannel.Reply<Any?>) {
        val paymentDataRequestJson = PaymentsUtil.paymentDataRequest(message)
        if (paymentDataRequestJson == null) {
            // The reply text names the step, then the reason, separated by a comma.
            channelReply.reply("RequestPayment,Can't fetch payment data request")
            return
        }
        val request: PaymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        // No channel reply is sent on this path; resolveTask shows the sheet and delivers its
        // outcome to the activity's onActivityResult under request code 991, so it must be handled
        // there.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, 991)
    }

    /**
     * Only an OK result with a non-empty "payment-token" extra is forwarded to Dart; any other
     * result is dropped silently.
     */
    private val resultCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data
            val stringResult = data!!.getStringExtra("payment-token")
            if (stringResult != null && stringResult.isNotEmpty()) {
                val payload = JSONObject()
                payload.put("method", "checkout")
                // The token must be JSON text; otherwise JSONObject throws JSONException inside
                // this callback.
                payload.put("checkout", JSONObject(stringResult))
                // Nothing is sent if the channel has not been created yet.
                channel?.send(payload)
            }
        }
    }

    /**
     * Builds a drop-in configuration from the reqMap JSON (clientKey, currency, amount) and starts
     * the drop-in UI over activity; nothing starts when the parsed payment methods are null.
     */
    private fun startDropInPayment(paymentMethodsApiResponse: PaymentMethodsApiResponse?,paymentMethodsApi:JSONObject) {

        val pref = HalaraApplication.applicationContext()
            ?.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

        // The Flutter shared_preferences plugin stores keys with a "flutter." prefix, so this
        // reads the Dart-side "dfs_env" value.
        val env: String? = pref?.getString("flutter.dfs_env",null)
        // Only "qa" or "dev" select the test environment; a missing preference or application
        // context falls through to the live US environment.
        val environment: Environment = if (env == "qa" || env == "dev") {
            Environment.TEST
        } else {
            Environment.UNITED_STATES
        }
        // getString throws JSONException if any of these keys is absent, before any UI is shown.
        val clientKey: String = paymentMethodsApi.getString("clientKey")
        val currency: String = paymentMethodsApi.getString("currency")
        val amountStr: String = paymentMethodsApi.getString("amount")

        val locale = Locale.getDefault()
        val cardConfiguration = CardConfiguration.Builder(activity,clientKey).setShopperLocale(locale).setShowStorePaymentField(true).setHolderNameRequired(true).setEnvironment(environment).build()

        // Passed to DropIn.startPayment as the intent to return to; FLAG_ACTIVITY_CLEAR_TOP reuses
        // an existing instance of the target activity and finishes the activities above it.
        val intent = Intent("halara.intent.action_action_app_view")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        // The configuration takes the service's class, not the instance; the companion instance
        // only supplies that class.
        val dropInConfigurationBuilder: DropInConfiguration.Builder = DropInConfiguration.Builder(activity,  dropInService.javaClass,clientKey).setEnvironment(environment).setShopperLocale(locale).setSkipListWhenSinglePaymentMethod(true).addCardConfiguration(cardConfiguration)

        val amount  = Amount();
        amount.currency = currency
        // The amount string must be an integer: "1999" becomes 1999, while "19.99" or an empty
        // string throws NumberFormatException.
        amount.value = amountStr.toInt()

        try {
            // A CheckoutException here is only logged, so the drop-in still starts without the
            // amount set.
            dropInConfigurationBuilder.setAmount(amount)
        }catch (e:CheckoutException){
            Log.e("error",e.toString())
        }

        if(paymentMethodsApiResponse != null){
            DropIn.startPayment(
                activity,
                paymentMethodsApiResponse,
                dropInConfigurationBuilder.build(),
                intent
            )
        }
    }

    @Override
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Registration has to happen here, because ActivityResultRegistry.register with a
        // LifecycleOwner throws once the owner is STARTED.
        paymentLauncher = registry.register("requestCheckoutPaymentToken", owner, ActivityResultContracts.StartActivityForResult(), resultCallback)

        paymentsClient = PaymentsUtil.createPaymentsClient(activity)
    }

    override fun onMessage(message: Any?, channelReply: BasicMessageChannel.Reply<Any?>) {
        // The bare cast throws ClassCastException for any other activity and smart-casts activity
        // to MainActivity for the rest of the method.
        activity as MainActivity
        // Non-object messages, unknown methods and both adyen methods send no reply on
        // channelReply.
        if (message is JSONObject) {
            when (message["method"]) {
                "adyen" -> {
                    // With "adyenResult" the message carries a payments call result back to native
                    // code; without it, a new drop-in is started.
                    if(message.has("adyenResult")){
                        val adyenResult = message.getJSONObject("adyenResult");
                        orderNo = message.getString("orderNo");
                        val intent = Intent("com.halara.adyen.PAY_RESULT_CALL")
                        intent.putExtra("payments_api_call_result", adyenResult.toString())
                        // Delivered only to receivers registered locally for this action; nothing
                        // is sent when localBroadcastManager is null.
                        activity.localBroadcastManager?.sendBroadcast(intent);
                    }else {
                        val paymentMethodsApi =
                            message.getJSONObject("data").getJSONObject("paymentMethod")
                        // reqMap arrives as a JSON string, not an object, so it is parsed before
                        // being passed on.
                        val reqMap: String = message.getString("reqMap")
                        val paymentMethodsApiResponse: PaymentMethodsApiResponse =
                            PaymentMethodsApiResponse.SERIALIZER.deserialize(paymentMethodsApi)
                        startDropInPayment(paymentMethodsApiResponse,JSONObject(reqMap))
                    }
                }
                "adyenState" -> {
                    val result = message.getString("result")
                    val intent = Intent("com.halara.adyen.PAY_STATUS_CALL")
                    intent.putExtra("payments_api_call_result", result)
                    activity.localBroadcastManager?.sendBroadcast(intent);
                }
                "googlePay" -> {
                    val data = message.getJSONObject("data")
                    // Only the failure path replies directly; success comes back through the
                    // payment sheet's activity result.
                    requestPayment(activity, data, channelReply)
                }
                "canUseGooglePay" -> {
                    val data = message.getJSONObject("data")
                    val task = isReadyToPay(data)
                    if (task != null) {
                        // The listener runs once the task finishes; an ApiException is mapped to a
                        // false reply, so Dart still gets a boolean in that case.
                        task.addOnCompleteListener { task ->
                            try {
                                val result = task.getResult(ApiException::class.java)
                                channelReply.reply(result)
                            } catch (exception: ApiException) {
                                channelReply.reply(false)
                            }
                        }
                    } else {
                        channelReply.reply(false)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * One service instance is shared by every channel instance and is used only for its class
         * in startDropInPayment.
         */
        @JvmStatic
        private val dropInService = DFSDropInService()
    }
}
