package com.teltalio.halara

import android.os.Bundle
import androidx.compose.ui.platform.t1_2
import com.teltalio.halara.channel.method.ScreenShotMethodHandler
import com.teltalio.halara.channel.method.WebAttributionChannel
import com.teltalio.halara.utils.BootTimeTracker
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine

/** The launcher: the Flutter host, whose native side is the channel handlers it registers. */
class MainActivity : FlutterFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val now = System.currentTimeMillis()
        BootTimeTracker.bootTime = now
        BootTimeTracker.timestamps[BootTimeTracker.ACTIVITY_BOOT_TIME_KEY] = now
        super.onCreate(savedInstanceState)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val handlers = listOf<t1_2>(
            ScreenShotMethodHandler(this),
            WebAttributionChannel(5, false),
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
