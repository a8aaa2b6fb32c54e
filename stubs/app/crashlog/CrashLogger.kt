// Stands in for the Facebook SDK's shrunk exception logger: hands on to the served ExceptionAnalyzer.
package app.crashlog

import com.facebook.internal.instrument.ExceptionAnalyzer

object CrashLogger {
    fun log(e: Throwable) = ExceptionAnalyzer.execute(e)
}
