package app.logging

import android.util.Log

/** The app's debug log. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLog", message)
    }
}
