package app.events

import com.aldabex.mobile.fortersdk.U2
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.models.NavigationType
import configuration.Config
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventBatchTest {

    @Test
    fun aBatchKeepsTheEnabledEventsDropsActiveSignalsAndFailsWhenNoneIsLeft() {
        val remote = RemoteConfig(
            """[{"name":"app/navigation/app","priority":"1000"},{"name":"app/cpu_info","priority":"1000"}]"""
        )
        ConfigRepository.current.value = SdkConfiguration(remote, Config("site", "user"))
        val store = FlagStore.defaultInstance()
        EventDispatcher(RuntimeEnvironment.getApplication(), store)
        val page = PageViewEvent("p1", "Home", navigationType = NavigationType.APP)
        val codecs = DeviceInfoEvent(0, emptyList<Any>())
        val active = DeviceInfoCollector(0).apply { collectionJob = Job() }

        val batch = EventBatch(Y2.NAVIGATION)
        batch.events = listOf(page, codecs, active)
        assertTrue(batch.isEnabled)
        // The page view is kept, the codecs signal has no section, the running signal is dropped.
        assertEquals(listOf<SdkEvent>(page), batch.events)
        assertEquals(DroppedEventWrapper(active), store.events.value)
        assertEquals(1, batch.toJsonObject().getJSONArray("events").length())

        batch.events = listOf(codecs)
        try {
            batch.isEnabled
            fail("a batch with no event left must not be sent")
        } catch (e: U2) {
        }
        ConfigRepository.current.value = null
    }
}
