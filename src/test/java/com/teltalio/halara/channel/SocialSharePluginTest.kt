package com.teltalio.halara.channel

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.teltalio.halara.MainActivity
import com.teltalio.halara.callFromDart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The social_share plugin that MainActivity registers, played from Dart. */
@RunWith(RobolectricTestRunner::class)
class SocialSharePluginTest {
    private val channel = "social_share"
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun install(packageName: String) {
        val launcher = ComponentName(packageName, "$packageName.Main")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Test
    fun installedAppsAreFoundAndGetTheShareIntent() {
        assertEquals(false, activity.callFromDart(channel, "checkInstalledApps", mapOf("platform" to "whatsApp")).value)
        install("com.whatsapp")
        install("com.twitter.android")
        assertEquals(true, activity.callFromDart(channel, "checkInstalledApps", mapOf("platform" to "whatsApp")).value)

        assertEquals(1, activity.callFromDart(channel, "shareWhatsapp", mapOf("content" to "hi")).value)
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.whatsapp", send.`package`)
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT))

        assertEquals(1, activity.callFromDart(channel, "shareTwitter", mapOf("content" to "a b&c")).value)
        val tweet = shadowOf(activity).nextStartedActivity
        assertEquals("https://twitter.com/intent/tweet?text=a+b%26c", tweet.dataString)
        assertEquals("a b&c", tweet.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun unknownPlatformsAndMissingAppsAreRefused() {
        assertEquals(false, activity.callFromDart(channel, "checkInstalledApps", mapOf("platform" to "Facebook")).value)
        assertEquals(false, activity.callFromDart(channel, "checkInstalledApps").value)
        assertEquals(2, activity.callFromDart(channel, "shareInstagram", mapOf("imageUrl" to "/tmp/a.png")).value)
        assertEquals("notImplemented", activity.callFromDart(channel, "shareTikTok").value)
    }
}
