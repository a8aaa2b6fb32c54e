package zendesk.ui.compose.android

import app.waittime.AboutMinute
import app.waittime.HourlyRange
import app.waittime.WithinDays
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WaitTimeLabelsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun labelsShowTheirCounts() {
        assertEquals("Typically replies in about a minute", AboutMinute().text(context))
        assertEquals("Typically replies within 2 days", WithinDays(2).let { it.text(context, it.upperDays) })
        assertEquals("Typically replies in 1 to 3 hours", HourlyRange(1, 3).let { it.text(context, it.lowerHours, it.upperHours) })
    }
}
