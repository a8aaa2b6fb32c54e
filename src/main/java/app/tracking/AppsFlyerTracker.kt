package app.tracking

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.plugins.DeepLinkPlugin
import attribution.ClickIdAttribution
import attribution.DeepLinkAttribution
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

    /**
     * Attribution keys (setAttributionArgs) and click ids (submitApplication) waiting for Dart:
     * [flush] sends them on [sender], the w2a-attribution channel, on the main thread.
     */
    class AttributionStore {
        val attributions = mutableListOf<DeepLinkAttribution>()
        val clickIds = mutableListOf<ClickIdAttribution>()
        var active = true
        var sender: WebAttributionChannel? = null

        fun flush() {
            val channel = sender ?: return
            val main = Handler(Looper.getMainLooper())
            attributions.forEach { main.post(AttributionRunnable(it.attrKey, it.channel, it.campaign, channel, 0)) }
            clickIds.forEach { main.post(AttributionRunnable(it.clickId, it.channel, it.campaign, channel, 1)) }
            attributions.clear()
            clickIds.clear()
        }
    }

    companion object {
        @JvmStatic
        val instance: AppsFlyerTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppsFlyerTracker() }

        private val store = AttributionStore()

        @JvmName("tracker")
        fun getInstance(): AppsFlyerTracker = instance

        @JvmStatic
        fun getAttributionStore(): AttributionStore = store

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
