package app.crash

import com.facebook.internal.instrument.InstrumentUtility
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportHandlerTest {
    private fun crash(className: String) = IllegalStateException("boom").apply {
        stackTrace = arrayOf(StackTraceElement("app.Main", "run", "Main.kt", 1))
        initCause(RuntimeException().apply { stackTrace = arrayOf(StackTraceElement(className, "go", "X.kt", 2)) })
    }

    private fun reports() = InstrumentUtility.listExceptionReportFiles().size

    @Test
    fun onlyACrashThroughTheSdksFramesIsSavedAndTheDefaultHandlerAlwaysRuns() {
        val handled = mutableListOf<Throwable>()
        val handler = CrashReportHandler { _, e -> handled += e }

        handler.uncaughtException(Thread.currentThread(), crash("app.Other"))
        assertEquals(0, reports())

        val sdkCrash = crash("com.facebook.appevents.AppEventsLogger")
        handler.uncaughtException(Thread.currentThread(), sdkCrash)
        assertEquals(1, reports())
        assertEquals(2, handled.size)
        assertEquals(sdkCrash, handled[1])
    }
}
