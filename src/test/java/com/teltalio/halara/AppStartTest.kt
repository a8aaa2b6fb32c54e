package com.teltalio.halara

import org.junit.Assert.assertEquals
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

        assertEquals(
            setOf(
                "basic-message-channel.dfs.halara/aldabex", "basic-message-channel.dfs.halara/checkout",
                "basic-message-channel.dfs.halara/deeplink", "basic-message-channel.dfs.halara/tracking-service",
                "basic-method-channel.dfs.halara/push-notification", "method-channel.dfs.halara/payment",
                "method-channel.dfs.halara/tiktok-login", "method_channel.dfs.halara/aldabex",
                "method_channel.dfs.halara/appConfig", "method_channel.dfs.halara/google/analytics",
                "method_channel.dfs.halara/hardware-ids", "method_channel.dfs.halara/http/dns",
                "method_channel.dfs.halara/monitor", "method_channel.dfs.halara/screen_shot",
                "method_channel.dfs.halara/w2a-attribution", "method_channel.dfs.halara/zendesk-support",
                "social_share",
            ),
            executor.channelNames,
        )
        val reply = activity.callFromDart("method_channel.dfs.halara/screen_shot", "openScreenShot")
        assertEquals(true, reply.value)
    }
}
