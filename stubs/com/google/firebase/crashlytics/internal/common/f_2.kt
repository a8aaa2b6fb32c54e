// Stand-in for Crashlytics' shrunk CommonUtils (i: stream to string, b: close quietly).
package com.google.firebase.crashlytics.internal.common

import java.io.Closeable
import java.io.InputStream

object f_2 {
    @JvmStatic
    fun i(stream: InputStream): String = stream.bufferedReader().readText()

    @JvmStatic
    fun b(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            android.util.Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
