package app.tracking2

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

/** The answer to an AppsFlyer logEvent call: only logged. */
class AppsFlyerListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.d("AppsFlyerListener", "event sent")
    }

    override fun onError(code: Int, message: String) {
        Log.d("AppsFlyerListener", "event failed: $code $message")
    }
}
