package com.teltalio.halara

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import analytics.AnalyticsLifecycleObserver
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.t1_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.init2.ServiceFactory
import app.init2.ChannelFactory
import app.plugins.AdyenPaymentHandler
import app.plugins.AldabexPlugin
import app.plugins.DeepLinkPlugin
import app.tracking.AppsFlyerTracker
import app.tracking2.InstallReferrerHolder
import com.teltalio.halara.channel.method.GoogleAnalyticsChannel
import com.teltalio.halara.channel.method.HttpDnsMethodChannel
import com.teltalio.halara.channel.method.PaymentMethodChannel
import analytics.PushNotificationComponent
import app.push.PushCallbacks
import app.tracking2.PushIntentParser
import app.social.SocialSharePlugin
import com.teltalio.halara.channel.method.PushNotificationMethodHandler
import com.teltalio.halara.channel.method.TikTokLoginMethodHandler
import com.teltalio.halara.channel.method.WebAttributionChannel
import com.teltalio.halara.ui.common.component.DeferredDeepLinkingComponent
import com.teltalio.halara.ui.payment.adyen.AdyenPaymentMiddleWare
import com.teltalio.halara.utils.BootTimeTracker
import com.teltalio.halara.utils.LazyFlagHolder
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import org.json.JSONObject

/** The launcher: the Flutter host, whose native side is the channel handlers it registers. */
class MainActivity : FlutterFragmentActivity() {

    /** The push channel: PushCallbacks sends it the FCM token, PushNotificationComponent foreground pushes. */
    val pushChannel = lazy { ChannelFactory(this, 7)() as PushNotificationMethodHandler }

    /** The TikTok login channel, answered when TikTok's redirect brings the app back. */
    val tiktokChannel = lazy { ChannelFactory(this, 9)() as TikTokLoginMethodHandler }

    /** Carries the Drop-in service's payment calls (PAY_CALL) and Dart's results (PAY_*_CALL). */
    var localBroadcastManager: LocalBroadcastManager? = null
    private lateinit var paymentChannel: PaymentMethodChannel
    private lateinit var checkoutChannel: AdyenPaymentHandler

    /** Hands a payment call of the Drop-in service to Dart on the checkout channel. */
    private val payCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val message = JSONObject().put("method", "adyen")
            intent.extras?.keySet()?.forEach { message.put(it, JSONObject(intent.getStringExtra(it)!!)) }
            checkoutChannel.channel?.send(message)
        }
    }

    /** The deeplink channel that the attribution components hand deep links to. */
    val deepLinkPlugin = DeepLinkPlugin(2, false)
    val webAttributionChannel = ServiceFactory(1)() as WebAttributionChannel

    override fun onCreate(savedInstanceState: Bundle?) {
        val now = System.currentTimeMillis()
        BootTimeTracker.bootTime = now
        BootTimeTracker.timestamps[BootTimeTracker.ACTIVITY_BOOT_TIME_KEY] = now
        PushIntentParser.launchIntent = intent
        localBroadcastManager = LocalBroadcastManager.getInstance(this).apply {
            val results = IntentFilter("com.halara.adyen.PAY_RESULT_CALL")
            results.addAction("com.halara.adyen.PAY_STATUS_CALL")
            registerReceiver(AdyenPaymentMiddleWare.instance, results)
            registerReceiver(payCallReceiver, IntentFilter("com.halara.adyen.PAY_CALL"))
        }
        AppsFlyerTracker.instance.plugin = deepLinkPlugin
        AppsFlyerTracker.instance.attributionChannel = webAttributionChannel
        AppsFlyerTracker.getAttributionStore().sender = webAttributionChannel
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(AnalyticsLifecycleObserver(this, activityResultRegistry))
        lifecycle.addObserver(DeferredDeepLinkingComponent(this, deepLinkPlugin))
        lifecycle.addObserver(PushNotificationComponent(this, pushChannel.value))
        // The install referrer is reported once, on the first launch.
        if (((LazyFlagHolder.lazyInstance as Lazy<*>).value as LazyFlagHolder).cachedFlag == true) {
            InstallReferrerHolder.start(this)
        }
        // FCM needs the google-services configuration, which initializes the default FirebaseApp.
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (FirebaseMessaging.getInstance().token as Task<Any>).addOnCompleteListener(PushCallbacks(this, 1))
        }
    }

    override fun onDestroy() {
        localBroadcastManager?.unregisterReceiver(AdyenPaymentMiddleWare.instance)
        localBroadcastManager?.unregisterReceiver(payCallReceiver)
        super.onDestroy()
    }

    /** Back to the app: a payment page's redirect answers startChromePayment, TikTok's onLogin; a tapped push brings its data. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        paymentChannel.handlePaymentRedirect(intent)
        setIntent(intent)
        PushIntentParser.launchIntent = intent
        if (tiktokChannel.isInitialized()) tiktokChannel.value.handleAuthResult(intent)
    }

    /** 991: the Google Pay sheet's result, handed to the checkout channel. */
    @Deprecated("Google Pay's AutoResolveHelper answers here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 991) checkoutChannel.resultLauncher.onActivityResult(ActivityResult(resultCode, data))
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        paymentChannel = ChannelFactory(this, 2)() as PaymentMethodChannel
        checkoutChannel = ChannelFactory(this, 0)() as AdyenPaymentHandler
        lifecycle.addObserver(checkoutChannel)
        // ChannelFactory's kinds 0..10, each built once: the members hold kinds 0, 2, 7 and 9.
        val held = mapOf(0 to checkoutChannel, 2 to paymentChannel, 7 to pushChannel.value, 9 to tiktokChannel.value)
        val handlers = (0..10).map { held[it] ?: ChannelFactory(this, it)() as t1_2 } + listOf<t1_2>(
            webAttributionChannel,
            ServiceFactory(0)() as HttpDnsMethodChannel,
            GoogleAnalyticsChannel(5, false),
            deepLinkPlugin,
            AldabexPlugin(2, false),
        )
        handlers.forEach { it.attach(flutterEngine) }
        flutterEngine.plugins.add(SocialSharePlugin())
    }

    companion object {
        @JvmField
        val stateCode = 0

        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
