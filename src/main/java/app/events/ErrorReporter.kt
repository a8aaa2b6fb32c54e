package app.events

import app.callbacks.ResultListener
import app.network.JsonRequest
import com.google.firebase.messaging.s_2
import device.DeviceInfoProvider
import org.json.JSONObject

/** Posts an error the SDK caught to the error-reporting API, once a configuration gave its URL. */
object ErrorReporter {
    private val network = s_2()

    fun logError(message: String, stackTrace: String) {
        val url = DeviceInfoProvider.errorReportingApiUrl ?: return
        val body = JSONObject().put("msg", message).put("data", stackTrace)
        network.E(JsonRequest(url, body, ResultListener { _, _ -> }))
    }
}
