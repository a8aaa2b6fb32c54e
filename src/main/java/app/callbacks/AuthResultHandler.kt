package app.callbacks

import android.util.Log

/** The outcome handlers of the background authentication: kind 24 the certificate, 23 the error. */
class AuthResultHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        if (kind == 23) Log.w("AldabexAuth", "authentication failed: " + (result as? Throwable)?.message)
        return Unit
    }
}
