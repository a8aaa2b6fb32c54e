package com.teltalio.halara

import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: builds MainActivity as Android would and prints the channels its engine then has.
 * Run alone by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsMainActivityAndRegistersItsChannels() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val executor = activity.flutterEngine!!.dartExecutor
        println("MainActivity started; channels registered on the Flutter engine:")
        executor.channelNames.forEach { println("  $it") }

        assertTrue(executor.channelNames.contains("method_channel.dfs.halara/screen_shot"))
        var reply: Any? = null
        MethodChannel(executor.dartSide, "method_channel.dfs.halara/screen_shot")
            .invokeMethod("openScreenShot", null, object : MethodChannel.Result {
                override fun success(result: Any?) { reply = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = errorCode }
                override fun notImplemented() { reply = "notImplemented" }
            })
        assertEquals(true, reply)
    }
}
