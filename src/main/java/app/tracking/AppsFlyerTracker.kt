package app.tracking

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.plugins.DeepLinkPlugin
import com.teltalio.halara.channel.method.AttributionRunnable
import com.teltalio.halara.channel.method.WebAttributionChannel

/**
 * The app's one attribution helper: it holds the deeplink channel that deep links and conversion
 * data go to, and the w2a-attribution channel that attribution keys go to.
 */
class AppsFlyerTracker {
    var enabled: Boolean = true
    var plugin: DeepLinkPlugin? = null
    var attributionChannel: WebAttributionChannel? = null

    /** Hands {url = referrer, link, sourceType} to Dart on the deeplink channel. */
    fun trackDeepLink(referrer: String?, link: String, sourceType: String) {
        plugin?.sendDeepLink(referrer, link, sourceType)
    }

    companion object {
        @JvmStatic
        val instance: AppsFlyerTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppsFlyerTracker() }

        /** A deep link found by [method] (the SDK callback that saw it). */
        @JvmStatic
        fun trackAttribution(context: Context, referrer: String, link: String, method: String, sourceType: String) {
            instance.trackDeepLink(referrer, link, sourceType)
        }

        /** Sends an attribution key to Dart (setAttributionArgs) on the main thread. */
        @JvmStatic
        fun write(context: Context, attrKey: String, mediaSource: String) {
            val channel = instance.attributionChannel ?: return
            Handler(Looper.getMainLooper()).post(AttributionRunnable(attrKey, mediaSource, "", channel, 0))
        }
    }
}
