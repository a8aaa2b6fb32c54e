/*
 * Watches one shared preferences file with a single listener: onCreate opens the file, v registers
 * the listener and p removes it. Until onCreate runs, prefs is null, so calls to v or p do
 * nothing.
 */
package analytics

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.plugins.DeepLinkPlugin

import com.teltalio.halara.MainActivity

class DeferredDeepLinkObserver(
    private val context: MainActivity,
    deepLinkEventChannel: DeepLinkPlugin
) : DefaultLifecycleObserver {
    private val listener: OnSharedPreferenceChangeListener = OnSharedPreferenceChangeListener()
    private var prefs: SharedPreferences? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        prefs = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
    }

    override fun p(owner: LifecycleOwner) {
        prefs?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun v(owner: LifecycleOwner) {
        super.v(owner)

        prefs?.registerOnSharedPreferenceChangeListener(listener)
    }
}
