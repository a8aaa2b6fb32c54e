// The Facebook SDK's crash shield under shrunk names (DispatchTask cases 8, 9 and the button
// tracker): the served CrashShieldHandler.
package reporting

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CrashReporter {
    @JvmStatic
    fun isDisabled(owner: Any?): Boolean = owner != null && CrashShieldHandler.isObjectCrashing(owner)

    @JvmStatic
    fun handleError(e: Throwable, owner: Any?) {
        if (owner != null) CrashShieldHandler.handleThrowable(e, owner)
    }
}
