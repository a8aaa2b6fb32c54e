package com.teltalio.halara

import android.content.Intent
import android.os.Bundle
import analytics.PushNotificationComponent
import app.push.PushCallbacks
import app.tracking2.PushIntentParser
import androidx.compose.ui.platform.t1_2
import app.social.SocialSharePlugin
import com.teltalio.halara.channel.method.CustomerServiceChannel
import com.teltalio.halara.channel.method.PushNotificationMethodHandler
import com.teltalio.halara.channel.method.TikTokLoginMethodHandler
import com.teltalio.halara.channel.method.ScreenShotMethodHandler
import com.teltalio.halara.channel.method.WebAttributionChannel
import com.teltalio.halara.utils.BootTimeTracker
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine

/** The launcher: the Flutter host, whose native side is the channel handlers it registers. */
class MainActivity : FlutterFragmentActivity() {

    /** The push channel: PushCallbacks sends it the FCM token, PushNotificationComponent foreground pushes. */
    val pushChannel = lazy { PushNotificationMethodHandler(this) }

    /** The TikTok login channel, answered when TikTok's redirect brings the app back. */
    val tiktokChannel = lazy { TikTokLoginMethodHandler(this, applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        val now = System.currentTimeMillis()
        BootTimeTracker.bootTime = now
        BootTimeTracker.timestamps[BootTimeTracker.ACTIVITY_BOOT_TIME_KEY] = now
        PushIntentParser.launchIntent = intent
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(PushNotificationComponent(this, pushChannel.value))
        // FCM needs the google-services configuration, which initializes the default FirebaseApp.
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            (FirebaseMessaging.getInstance().token as Task<Any>).addOnCompleteListener(PushCallbacks(this, 1))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        PushIntentParser.launchIntent = intent
        if (tiktokChannel.isInitialized()) tiktokChannel.value.handleAuthResult(intent)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val handlers = listOf<t1_2>(
            ScreenShotMethodHandler(this),
            WebAttributionChannel(5, false),
            pushChannel.value,
            CustomerServiceChannel(this),
            tiktokChannel.value,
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
