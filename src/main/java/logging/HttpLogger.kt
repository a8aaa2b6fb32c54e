package logging

import okhttp3.logging.HttpLoggingInterceptor
import zendesk.logger.Logger

/** Sends OkHttp's log lines to the SDK's logger; kind names the kit (26: the analytics kit). */
class HttpLogger(val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) = Logger.v("HttpLogger", message)
}
