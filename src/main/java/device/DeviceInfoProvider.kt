package device

import android.content.Context
import android.util.Base64
import android.util.Log
import app.attestation.AttestationManager
import app.callbacks.ResultListener
import app.events.DeviceInfoSignal
import app.events.SdkEvent
import app.events.SendingStatusHandler
import app.network.JsonRequest
import app.network.Request
import com.google.firebase.messaging.s_2
import org.json.JSONObject

/**
 * The SDK's device side: it sends the SDK's requests through the network helper (general analytics
 * hits; EventTask's events as JSON POSTs under the base API URL). ClientInitTask publishes the configuration's base and error-reporting API URLs here
 * once the configuration is valid.
 */
class DeviceInfoProvider(val context: Context?, val kind: Int) {
    val network = s_2()

    val callback = ResultListener { result, request -> Log.d("DeviceInfoProvider", "${request?.url} -> ${result.status}") }

    fun send(request: Request) = network.E(request)

    /** What an event is sent as: its type, data and time. */
    fun toJson(event: SdkEvent): JSONObject = event.toJSON()

    /** POSTs an event's JSON to the SDK's base API URL plus [relativeUrl], with its signature when there is one. */
    fun post(relativeUrl: String, data: JSONObject, body: String, signature: String?) {
        val base = baseApiUrl ?: return
        val request = JsonRequest(base + relativeUrl, data, SendingStatusHandler(0))
        if (signature != null) request.extras["X-Signature"] = signature
        network.E(request)
    }

    /** The attestation key's signature of [text] (Base64), or null without a key. */
    fun sign(text: String): String? = runCatching {
        val signer = AttestationManager.instance?.getSigner() ?: return null
        signer.update(text.toByteArray())
        Base64.encodeToString(signer.sign(), Base64.NO_WRAP)
    }.getOrNull()

    /** A device-info signal goes to the data path, signed like the other events. */
    fun sendSignal(signal: DeviceInfoSignal) {
        val data = toJson(signal)
        post("$basePath/data", data, data.toString(), sign(data.toString()))
    }

    companion object {
        @JvmStatic
        var baseApiUrl: String? = null

        @JvmStatic
        var errorReportingApiUrl: String? = null

        /** The API paths under the base URL: signed events go to basePath + "/data". */
        @JvmField
        var basePath = "/api"

        @JvmField
        var directPath = "/api/direct"
    }
}
