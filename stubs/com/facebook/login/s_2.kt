// Stand-in for the Facebook login SDK's shrunk login logger (DispatchRunnable kind 18): b the
// app-events logger.
package com.facebook.login

import android.os.Bundle

open class s_2(@JvmField val b: Logger) {
    fun interface Logger {
        fun s(parameters: Bundle?, eventName: String)
    }
}
