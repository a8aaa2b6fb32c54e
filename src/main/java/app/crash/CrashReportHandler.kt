/*
 * Installed as an uncaught-exception handler, it scans the exception and its causes for a stack
 * frame accepted by CrashFilter, logs and reports the outer exception on the first match, then
 * passes the exception to the wrapped handler, if any.
 */
package app.crash

import app.crashfilter.CrashFilter
import app.crashlog.CrashLogger
import app.instrument.CrashReporter
import com.facebook.internal.instrument.InstrumentData
import com.google.android.material.internal.y

class CrashReportHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e != null) {
            // Report once if any frame in the cause chain matches the filter
            var cause: Throwable? = e
            var seen: Throwable? = null
            // Stops at the chain's end or when a cause repeats the one just checked; break@outer
            // ends the scan so a crash is reported at most once.
            outer@ while (cause != null && cause != seen) {
                for (element in cause.stackTrace) {
                    if (CrashFilter.matches(element)) {
                        CrashLogger.log(e)
                        CrashReporter.create(e, InstrumentData.Type.CrashReport).b()
                        break@outer
                    }
                }
                seen = cause
                cause = cause.cause
            }
        }
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val lock = y(22)

        @JvmField
        var current: CrashReportHandler? = null
    }
}
