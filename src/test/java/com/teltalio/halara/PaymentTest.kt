package com.teltalio.halara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Looper
import androidx.browser.customtabs.CustomTabsService
import com.adyen.checkout.dropin.service.DropInServiceResult
import com.adyen.checkout.dropin.ui.DropInActivity
import com.teltalio.halara.ui.payment.adyen.DFSDropInService
import com.teltalio.halara.utils.GooglePayRequestBuilder
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment jobs, played from the Dart side of MainActivity's engine. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val dart = activity.flutterEngine!!.dartExecutor.dartSide
    private val checkout = BasicMessageChannel(dart, "basic-message-channel.dfs.halara/checkout", JSONMessageCodec.INSTANCE)

    @After
    fun destroy() {
        controller.pause().stop().destroy()
    }

    private fun startChromePayment(url: String?): () -> Any? {
        var reply: Any? = null
        MethodChannel(dart, "method-channel.dfs.halara/payment")
            .invokeMethod("startChromePayment", mapOf("paymentUrl" to url), object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode" }
                override fun notImplemented() { reply = "notImplemented" }
            })
        return { reply }
    }

    private fun adyenMessage(reqMap: String) = JSONObject()
        .put("method", "adyen")
        .put("data", JSONObject().put("paymentMethod", JSONObject(
            """{"paymentMethods":[{"type":"scheme","name":"Card","brands":["visa","mc"]}]}""")))
        .put("reqMap", reqMap)

    @Test
    fun chromePaymentOpensTheTabAndTheRedirectAnswers() {
        val reply = startChromePayment("https://pay.example/order/42")
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse("https://pay.example/order/42"), tab.data)
        assertEquals(true, tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertNull(reply())

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("halara://app/me/payorder/42")))
        assertEquals(mapOf("code" to 0), reply())
    }

    @Test
    fun httpsRedirectTellsSuccessFromCancel() {
        val cancelled = startChromePayment("https://pay.example/order/1")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/me/payorder/1/cancel")))
        assertEquals(mapOf("code" to 1), cancelled())

        val paid = startChromePayment("https://pay.example/order/2")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/me/payorder/2/pending")))
        assertNull(paid())
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/me/payorder/2/success")))
        assertEquals(mapOf("code" to 0), paid())
    }

    @Test
    fun blankPaymentUrlIsError1000() {
        assertEquals("error 1000", startChromePayment(" ")())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun webAuthenticationPaymentNeedsACustomTabsBrowser() {
        fun supported(): Any? {
            var reply: Any? = null
            MethodChannel(dart, "method-channel.dfs.halara/payment")
                .invokeMethod("isSupportWebAuthenticationPayment", null, object : MethodChannel.Result {
                    override fun success(result: Any?) { reply = result }
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
                    override fun notImplemented() {}
                })
            return reply
        }
        assertEquals(false, supported())

        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "Browser" }
            serviceInfo = ServiceInfo().apply { packageName = "org.browser"; name = "Tabs" }
        }
        val pm = shadowOf(activity.packageManager)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser)
        pm.addResolveInfoForIntent(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("org.browser"), browser)
        assertEquals(true, supported())
    }

    @Test
    fun canUseGooglePayAnswersFalseWithoutGooglePay() {
        var reply: Any? = "none"
        checkout.send(JSONObject().put("method", "canUseGooglePay").put("data", JSONObject())) { reply = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, reply)
    }

    @Test
    fun googlePayKeepsTheSharedBaseRequestAndItsResultReachesDart() {
        var sent: Any? = null
        checkout.setMessageHandler { message, _ -> sent = message }
        var reply: Any? = "none"
        val data = JSONObject().put("totalPrice", "19.99").put("currency", "USD").put("countryCode", "US")
        checkout.send(JSONObject().put("method", "googlePay").put("data", data)) { reply = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("none", reply)
        assertEquals("""{"apiVersion":2,"apiVersionMinor":0}""", GooglePayRequestBuilder.baseConfig.toString())

        shadowOf(activity).callOnActivityResult(991, Activity.RESULT_OK, Intent().putExtra("payment-token", """{"id":"tok"}"""))
        assertEquals("""{"method":"checkout","checkout":{"id":"tok"}}""", sent.toString())
    }

    @Test
    fun adyenMessageStartsDropIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            .edit().putString("flutter.dfs_env", "qa").commit()
        checkout.send(adyenMessage("""{"clientKey":"test_ABCDEFGHIJKLMNOPQRSTUVWXYZ012345","currency":"USD","amount":"1999"}"""))
        assertEquals(DropInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun malformedReqMapStartsNothing() {
        assertThrows(JSONException::class.java) { checkout.send(adyenMessage("{clientKey:")) }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Runs a Drop-in service call on its own thread while Dart answers it with [answer]. */
    private fun dropInCall(answer: JSONObject, call: (DFSDropInService) -> DropInServiceResult): Pair<Any?, DropInServiceResult> {
        var request: Any? = null
        checkout.setMessageHandler { message, _ ->
            request = message
            checkout.send(answer)
        }
        val service = Robolectric.buildService(DFSDropInService::class.java).create().get()
        val result = Executors.newSingleThreadExecutor().submit<DropInServiceResult> { call(service) }
        val deadline = System.currentTimeMillis() + 5000
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return request to result.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun dropInPaymentsCallGoesToDartAndItsResultCompletesIt() {
        val answer = JSONObject().put("method", "adyen").put("orderNo", "42").put("adyenResult",
            JSONObject("""{"type":"redirect","paymentMethodType":"scheme","url":"https://test.adyen.example/3ds"}"""))
        val (request, result) = dropInCall(answer) { it.makePaymentsCall(JSONObject().put("amount", 1999)) }
        assertEquals(1999, (request as JSONObject).getJSONObject("COMPONENTDATA").getInt("amount"))
        assertEquals("redirect", (result as DropInServiceResult.Action).action.type)
    }

    @Test
    fun dropInDetailsCallEndsWithDartsState() {
        val finish = JSONObject().put("method", "adyenState").put("result", "finish")
        val (request, finished) = dropInCall(finish) { it.makeDetailsCall(JSONObject().put("details", "3ds")) }
        assertEquals("3ds", (request as JSONObject).getJSONObject("ACTIONCOMPONENTDATA").getString("details"))
        assertEquals("finish", (finished as DropInServiceResult.Finished).result)

        val refused = JSONObject().put("method", "adyenState").put("result", "refused")
        assertTrue(dropInCall(refused) { it.makeDetailsCall(JSONObject()) }.second is DropInServiceResult.Error)
    }
}
