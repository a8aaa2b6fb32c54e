package zendesk.logger

import android.util.Log

/** The messaging SDK's logger: messages go to logcat under the SDK's tags. */
object Logger {
    enum class Priority { VERBOSE, DEBUG, INFO, WARN, ERROR }

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }
}
