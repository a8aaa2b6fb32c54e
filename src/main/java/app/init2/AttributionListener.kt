/*
 * Receives AppsFlyer conversion callbacks and forwards successful conversion data to the tracker's
 * plugin, but only on a first launch and only while the tracker is enabled. The other three
 * callbacks ignore their input.
 */
package app.init2

import android.content.Context
import android.content.SharedPreferences
import app.tracking.AppsFlyerTracker
import com.appsflyer.AppsFlyerConversionListener
import com.teltalio.halara.HalaraApplication
import com.teltalio.halara.utils.LazyFlagHolder

internal class AttributionListener(private val application: HalaraApplication) :
    AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // Null conversion data ends the call before any flag or preference is read.
        data?.let {
            val flags = (LazyFlagHolder.lazyInstance as Lazy<*>).value as LazyFlagHolder
            val context: Context = application
            val cachedFirstLaunch = flags.cachedFlag
            // A cached flag wins over the stored preference; without it, the preference is read
            // and a missing key counts as a first launch.
            val isFirstLaunch = if (cachedFirstLaunch != null) {
                cachedFirstLaunch
            } else {
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("first_launch_preferences", 0)
                sharedPreferences.getBoolean("is_first_launch", true)
            }
            if (isFirstLaunch) {
                val tracker = AppsFlyerTracker.instance
                if (tracker.enabled) {
                    tracker.plugin?.sendContent(it)
                }
            }
        }
    }

    override fun onConversionDataFail(error: String?) {}
    override fun onAppOpenAttribution(attribution: MutableMap<String, String>?) {}
    override fun onAttributionFailure(error: String?) {}
}
