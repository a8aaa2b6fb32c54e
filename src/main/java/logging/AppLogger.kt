package logging

import android.util.Log

/** The app's log: [log] at an android.util.Log priority, [error] at ERROR. */
class AppLogger {

    fun log(message: String, priority: Int) {
        Log.println(priority, TAG, message)
    }

    companion object {
        private const val TAG = "Halara"

        @JvmField
        val instance = AppLogger()

        @JvmStatic
        fun error(message: String) {
            Log.e(TAG, message)
        }
    }
}
