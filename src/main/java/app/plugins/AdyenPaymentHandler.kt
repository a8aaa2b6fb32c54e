/*
 * Bridges JSON messages from Dart to Adyen Drop-in and Google Pay on Android. onMessage dispatches
 * on the "method" field: Adyen results and states are rebroadcast through the activity's local
 * broadcast manager, a fresh Adyen request builds card and Drop-in configuration and launches
 * Drop-in, and the Google Pay branches build request JSON from GooglePayRequestBuilder and call
 * paymentsClient. onCreate must run before any Google Pay message, because it initializes the
 * lateinit paymentsClient and registers resultLauncher. resultLauncher turns a returned payment
 * token into a "checkout" message sent back to Dart.
 */
package app.plugins

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.t1_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec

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
import com.teltalio.halara.utils.GooglePayRequestBuilder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletOptions

import io.flutter.embedding.engine.FlutterEngine

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * The activity must be a MainActivity, because onMessage casts it for every message;
 * lifecycleOwner is only a constructor parameter and is not kept as a property.
 */
class AdyenPaymentHandler(
    val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    val registry: ActivityResultRegistry
) : t1_2(
    2, false
), DefaultLifecycleObserver {

    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentsClient: PaymentsClient
    /**
     * Written only when an "adyenResult" message arrives, and each such message overwrites it; it
     * stays empty until then.
     */
    var orderNo: String = ""
    /**
     * The JSON codec makes Dart maps arrive as JSONObject, which is the only message type
     * onMessage handles; the channel name must match the one used on the Dart side.
     */
    override fun B(messenger: FlutterEngine): BasicMessageChannel<Any?> {
        return BasicMessageChannel(
            messenger.dartExecutor.binaryMessenger,
            "basic-message-channel.dfs.halara/checkout",
            JSONMessageCodec.INSTANCE,
            null
        )
    }

    /**
     * Messages that are not a JSONObject, and unknown methods, are dropped without any reply. The
     * "adyen" and "adyenState" branches never reply either, so Dart hears back only from the
     * Google Pay branches.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // The cast runs before the message type is checked, so a non-MainActivity activity fails
        // on every message.
        val mActivity = activity as MainActivity

        if (message is JSONObject) {
            when (message.get("method")) {
                "adyen" -> {
                    // A message carrying "adyenResult" is a follow-up that forwards a server
                    // response to listeners of the PAY_RESULT_CALL action; any other "adyen"
                    // message starts a new Drop-in session. If localBroadcastManager is null,
                    // nothing is sent.
                    if (message.has("adyenResult")) {
                        val result = message.getJSONObject("adyenResult")
                        orderNo = message.getString("orderNo")
                        val intent = Intent("com.halara.adyen.PAY_RESULT_CALL")
                        intent.putExtra("payments_api_call_result", result.toString())
                        mActivity.localBroadcastManager?.sendBroadcast(intent)
                    } else {
                        // Missing "data.paymentMethod" or "reqMap" throws an uncaught
                        // JSONException; "reqMap" is a JSON string and is parsed separately.
                        val paymentmethod = message.getJSONObject("data").getJSONObject("paymentMethod")
                        val reqMap = message.getString("reqMap")

                        val paymentMethods =
                            PaymentMethodsApiResponse.SERIALIZER.deserialize(paymentmethod)
                        val request = JSONObject(reqMap)

                        // shared_preferences on Flutter stores keys with a "flutter." prefix. A
                        // null application instance or a missing key yields null here.
                        val env = HalaraApplication.instance?.getSharedPreferences(
                            "FlutterSharedPreferences",
                            Context.MODE_PRIVATE
                        )?.getString("flutter.dfs_env", null)

                        // For example, "qa" or "dev" selects TEST, while "prod" or null selects
                        // UNITED_STATES.
                        val environment =
                            if (env == "qa" || env == "dev") {
                                Environment.TEST
                            } else {
                                Environment.UNITED_STATES
                            }

                        val clientKey: String = request.getString("clientKey")
                        val currencyCode: String = request.getString("currency")
                        val amountValue: String = request.getString("amount")
                        val shopperLocale = Locale.getDefault()

                        val cardConfiguration: CardConfiguration =
                            CardConfiguration.Builder(activity, clientKey)
                                .setShopperLocale(shopperLocale)
                                .setShowStorePaymentField(true)
                                .setHolderNameRequired(true)
                                .setEnvironment(environment)
                                .build()

                        // Handed to Drop-in together with the configuration; CLEAR_TOP means an
                        // existing instance of the target in the task is reused and the activities
                        // above it are cleared.
                        val intent = Intent("halara.intent.action_action_app_view")
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // Only the class of the shared companion instance is used, to name the
                        // service Drop-in runs.
                        val dropInConfiguration = DropInConfiguration.Builder(
                            mActivity,
                            dropInService::class.java,
                            clientKey
                        )
                            .setEnvironment(environment)
                            .setShopperLocale(shopperLocale)
                            .setSkipListWhenSinglePaymentMethod(true)
                            .addCardConfiguration(cardConfiguration).apply {
                                val amt = Amount()
                                amt.currency = currencyCode
                                // "1999" becomes 1999; a non-integer string throws
                                // NumberFormatException outside the try below.
                                val tempAmountValue = amountValue.toInt()
                                amt.value = tempAmountValue

                                // A CheckoutException from setAmount is only logged, and the
                                // configuration is still built.
                                try {
                                    setAmount(amt)
                                } catch (e: CheckoutException) {
                                    Log.e("error", e.toString())
                                }
                            }.build()

                        // If deserialization gives null, no Drop-in starts and Dart gets no reply.
                        if (paymentMethods != null)
                            DropIn.startPayment(mActivity, paymentMethods, dropInConfiguration, intent)
                    }
                }

                "adyenState" -> {
                    // Uses the same extra key as the "adyenResult" path but a different action,
                    // and passes the raw string instead of a JSON object.
                    val result = message.getString("result")
                    val intent = Intent("com.halara.adyen.PAY_STATUS_CALL")
                    intent.putExtra("payments_api_call_result", result)
                    mActivity.localBroadcastManager?.sendBroadcast(intent)
                }

                "googlePay" -> {
                    val paymentData = message.getJSONObject("data")
                    val paymentDataRequestJson: JSONObject? = try {
                        // optString returns "" for missing keys, so absent fields become empty
                        // strings; merchantName falls back to "Sample.Shop".
                        val totalPrice = paymentData.optString("totalPrice") ?: ""
                        val merchantName = paymentData.optString("merchantName", "Sample.Shop")
                        val totalPriceStatus = paymentData.optString("totalPriceStatus")
                        val currency = paymentData.optString("currency")
                        val countryCode = paymentData.optString("countryCode")
                        val transactionInfo = JSONObject()
                        transactionInfo.put("totalPrice", totalPrice)
                        transactionInfo.put("totalPriceStatus", totalPriceStatus)
                        transactionInfo.put("countryCode", countryCode)
                        transactionInfo.put("currencyCode", currency)
                        // Parsing the string form gives a new object, so the puts below change the
                        // copy and leave GooglePayRequestBuilder.baseConfig as it was.
                        val baseRequest = JSONObject(GooglePayRequestBuilder.baseConfig.toString())
                        baseRequest.put(
                            "allowedPaymentMethods",
                            JSONArray().put(GooglePayRequestBuilder.buildCardPaymentMethod(paymentData))
                        )
                        baseRequest.put("transactionInfo", transactionInfo)
                        baseRequest.put("merchantInfo", JSONObject().put("merchantName", merchantName))
                        baseRequest
                    } catch (e: JSONException) {
                        null
                    }
                    // On success nothing is replied here; resolveTask delivers the outcome to the
                    // activity's onActivityResult under request code 991.
                    if (paymentDataRequestJson == null) {
                        reply.reply("RequestPayment,Can't fetch payment data request")
                    } else {
                        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
                        AutoResolveHelper.resolveTask(
                            paymentsClient.loadPaymentData(request),
                            mActivity, 991
                        )
                    }
                }

                "canUseGooglePay" -> {
                    // Same base request as "googlePay", but with only allowedPaymentMethods set
                    // and no transaction or merchant info.
                    val paymentData = message.getJSONObject("data")
                    val isReadyToPayJson: JSONObject? = try {
                        val baseRequest = JSONObject(GooglePayRequestBuilder.baseConfig.toString())
                        baseRequest.put(
                            "allowedPaymentMethods",
                            JSONArray().put(GooglePayRequestBuilder.buildCardPaymentMethod(paymentData))
                        )
                        baseRequest
                    } catch (e: JSONException) {
                        null
                    }
                    // Asks Google Pay whether the user can pay
                    val task = isReadyToPayJson?.let {
                        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(it.toString()))
                    }
                    // If the readiness request could not be built, Dart receives false at once;
                    // otherwise the listener answers when the task completes (false on an
                    // ApiException).
                    task?.addOnCompleteListener {
                        try {
                            reply.reply(it.getResult(ApiException::class.java))
                        } catch (e: ApiException) {
                            reply.reply(false)
                        }
                    } ?: reply.reply(false)
                }
            }
        }
    }

    /**
     * Registers resultLauncher under the key "requestCheckoutPaymentToken" and ties it to the
     * owner's lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registry.register(
            "requestCheckoutPaymentToken",
            owner,
            ActivityResultContracts.StartActivityForResult(),
            resultLauncher
        )

        // Google Pay runs in production (1) unless an in-house build points at a non-prod backend (3)
        val isInHouse = activity.packageManager.getApplicationInfo(activity.packageName,
            PackageManager.GET_META_DATA).metaData?.getString("CHANNEL_NAME") == "InHouse"
        // This defaults to "prod" when the key is missing, unlike the Adyen read, which defaults
        // to null. For example, an InHouse build with "qa" gets 3, and a non-InHouse build gets 1
        // for any value.
        val isProdEnv = activity.getSharedPreferences("FlutterSharedPreferences", 0)
            .getString("flutter.dfs_env", "prod") == "prod"
        val walletOptions = WalletOptions.Builder()
            .setEnvironment(if (!isInHouse || isProdEnv) 1 else 3).build()
        paymentsClient = Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Only RESULT_OK with a non-empty "payment-token" extra is forwarded. The token must be a JSON
     * object string, or JSONObject throws; a null channel means nothing is sent.
     */
    val resultLauncher = ActivityResultCallback<ActivityResult> { result ->
        val stringResult = result.data?.getStringExtra("payment-token")
        if (result.resultCode == Activity.RESULT_OK && !stringResult.isNullOrEmpty()) {
            channel?.send(JSONObject().put("method", "checkout").put("checkout", JSONObject(stringResult)))
        }
    }

    companion object {
        /**
         * A single instance shared by all handlers.
         */
        val dropInService = DFSDropInService()
    }
}
