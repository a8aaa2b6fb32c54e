// Stand-in for the Facebook SDK's crash shield under a shrunk name (MultiTask's default kind);
// hands on to the served CrashShieldHandler.
package crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CrashReporter {
    @JvmStatic
    fun shouldSkip(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    @JvmStatic
    fun handle(error: Throwable, owner: Any) = CrashShieldHandler.handleThrowable(error, owner)
}
