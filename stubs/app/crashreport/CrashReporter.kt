// Stand-in for the Facebook SDK's crash-shield (name only, DeferredAction kinds 3, 11, 21).
package app.crashreport

object CrashReporter {
    @JvmStatic
    fun isDisabled(owner: Class<*>): Boolean = false

    @JvmStatic
    fun handleThrowable(t: Throwable, owner: Class<*>) {}
}
