// Stand-ins for Firebase's shrunk executor pieces: a_2 a thread factory's settings (DispatchRunnable
// kind 22: priority c, StrictMode policy d), h a scheduled future's completer (kind 23).
package com.google.firebase.concurrent

import android.os.StrictMode

open class a_2(@JvmField val c: Int, @JvmField val d: StrictMode.ThreadPolicy?)

interface h {
    fun j(value: Any?)
    fun k(e: Exception)
}
