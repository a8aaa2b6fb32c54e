// Stand-in for WorkManager's internal logger under its shrunk name (WorkManager is not in the build):
// h() gives the logger, d(tag, message) logs at debug level.
package androidx.work

import android.util.Log

class o_2 private constructor() {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val logger = o_2()

        @JvmStatic
        fun h(): o_2 = logger
    }
}
