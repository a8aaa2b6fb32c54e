package com.teltalio.halara

import android.os.Looper
import app.events.PageViewEvent
import app.events.SdkEvent
import app.tracking2.EventTracker
import com.aldabex.mobile.fortersdk.models.NavigationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The aldabex channel MainActivity registers (ChannelFactory kind 1), called from the Dart side. */
@RunWith(RobolectricTestRunner::class)
class AldabexChannelTest {

    @Test
    fun aPageViewFromDartReachesTheEventTracker() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val events = mutableListOf<SdkEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { EventTracker.events.collect { events += it } }

        val page = mapOf("type" to "FTRSDKNavigationTypeProduct", "pageId" to "p1", "screenName" to "Dress",
            "pageCategory" to "tops", "otherInfo" to "sale")
        val reply = activity.callFromDart("method_channel.dfs.halara/aldabex", "trackANavigation", page)
        // A navigation name the SDK does not know is answered false and sends nothing.
        val unknown = activity.callFromDart("method_channel.dfs.halara/aldabex", "trackANavigation",
            mapOf("type" to "Product", "pageId" to "p2"))
        val end = System.currentTimeMillis() + 5000
        while ((events.isEmpty() || unknown.value == "unanswered") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        scope.cancel()

        assertEquals(true, reply.value)
        assertEquals(false, unknown.value)
        val pageView = events.single() as PageViewEvent
        assertEquals("p1", pageView.pageId)
        assertEquals("Dress", pageView.pageTitle)
        assertEquals(NavigationType.PRODUCT, pageView.navigationType)
        assertEquals("sale", pageView.otherData)
    }
}
