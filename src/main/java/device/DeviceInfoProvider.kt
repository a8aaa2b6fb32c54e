package device

import android.content.Context
import android.util.Log
import app.callbacks.ResultListener
import app.network.Request
import com.google.firebase.messaging.s_2

/**
 * The SDK's device side: it sends the SDK's plain requests (general analytics hits) through the
 * network helper. ClientInitTask publishes the configuration's base and error-reporting API URLs here
 * once the configuration is valid.
 */
class DeviceInfoProvider(val context: Context?, val kind: Int) {
    val network = s_2()

    val callback = ResultListener { result, request -> Log.d("DeviceInfoProvider", "${request?.url} -> ${result.status}") }

    fun send(request: Request) = network.E(request)

    companion object {
        @JvmStatic
        var baseApiUrl: String? = null

        @JvmStatic
        var errorReportingApiUrl: String? = null
    }
}
