package logging

import android.util.Log

/** The SDK's log level (an android.util.Log priority); the SDK logs nothing below it. */
object LogConfig {
    var level: Int = Log.ERROR
}
