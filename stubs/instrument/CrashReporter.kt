// Stand-in for the Facebook SDK's shrunk crash shield (DispatchRunnable kinds 18 and 20): blocks
// nothing and swallows what it is handed.
package instrument

object CrashReporter {
    @JvmStatic
    fun isBlocked(owner: Any): Boolean = false

    @JvmStatic
    fun handle(t: Throwable, owner: Any) {}
}
