package com.teltalio.halara

import android.os.Bundle
import androidx.compose.ui.platform.t1_2
import app.plugins.AldabexPlugin
import app.plugins.DeepLinkPlugin
import app.plugins.TrackingServicePlugin
import app.tracking.AppsFlyerTracker
import com.teltalio.halara.channel.method.AppConfigChannel
import com.teltalio.halara.channel.method.GoogleAnalyticsChannel
import com.teltalio.halara.channel.method.HardwareIdsMethodChannel
import com.teltalio.halara.channel.method.HttpDnsMethodChannel
import com.teltalio.halara.channel.method.MonitorMethodChannel
import com.teltalio.halara.channel.method.ScreenShotMethodHandler
import com.teltalio.halara.channel.method.WebAttributionChannel
import com.teltalio.halara.ui.common.component.DeferredDeepLinkingComponent
import com.teltalio.halara.ui.common.component.EventTrackingComponent
import com.teltalio.halara.utils.BootTimeTracker
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine

/** The launcher: the Flutter host, whose native side is the channel handlers it registers. */
class MainActivity : FlutterFragmentActivity() {

    /** The deeplink channel that the attribution components hand deep links to. */
    val deepLinkPlugin = DeepLinkPlugin(2, false)
    val webAttributionChannel = WebAttributionChannel(5, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        val now = System.currentTimeMillis()
        BootTimeTracker.bootTime = now
        BootTimeTracker.timestamps[BootTimeTracker.ACTIVITY_BOOT_TIME_KEY] = now
        AppsFlyerTracker.instance.plugin = deepLinkPlugin
        AppsFlyerTracker.instance.attributionChannel = webAttributionChannel
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventTrackingComponent(this, activityResultRegistry))
        lifecycle.addObserver(DeferredDeepLinkingComponent(this, deepLinkPlugin))
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val handlers = listOf<t1_2>(
            ScreenShotMethodHandler(this),
            webAttributionChannel,
            HardwareIdsMethodChannel(this),
            MonitorMethodChannel(this),
            AppConfigChannel(this),
            HttpDnsMethodChannel(5, false),
            GoogleAnalyticsChannel(5, false),
            TrackingServicePlugin(this),
            deepLinkPlugin,
            AldabexPlugin(2, false),
        )
        handlers.forEach { it.attach(flutterEngine) }
    }

    companion object {
        @JvmField
        val stateCode = 0

        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
