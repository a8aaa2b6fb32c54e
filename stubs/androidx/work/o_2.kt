// Stand-in for WorkManager's internal logger under its shrunk name (WorkManager is not in the build):
// h() gives the logger, d(tag, message) logs at debug level, g at error and l at info level.
package androidx.work

import android.util.Log

class o_2 private constructor() {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun g(tag: String, message: String) { Log.e(tag, message) }

    fun g(tag: String, message: String, error: Throwable) { Log.e(tag, message, error) }

    fun l(tag: String, message: String, error: Throwable) { Log.i(tag, message, error) }

    companion object {
        private val logger = o_2()

        @JvmStatic
        fun h(): o_2 = logger
    }
}
