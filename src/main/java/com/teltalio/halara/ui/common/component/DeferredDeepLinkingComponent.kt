/*
 * Forwards a deferred deep link, written into a shared-preferences file, to the deep-link event
 * channel. The preferences are opened in onCreate, and the change listener is attached in onStart
 * and detached in onStop, so only writes made while the owner is started are forwarded. Each
 * change to the "deeplink" key sends one DeepLinkData tagged "DeferredDeepLinking" with the source
 * label "deferred applink".
 */
package com.teltalio.halara.ui.common.component

import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.plugins.DeepLinkPlugin as DeepLinkEventChannel
import v4.DeepLinkData

class DeferredDeepLinkingComponent(
    private val context: Activity,
    deepLinkEventChannel: DeepLinkEventChannel
) : DefaultLifecycleObserver {

    /**
     * Stays null until onCreate; the ?. calls in onStart and onStop then do nothing.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Runs for every key written to the file, but only "deeplink" is forwarded; a removed or
     * absent value is sent as an empty string.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if ("deeplink" == key && prefs != null) {
                deepLinkEventChannel.send(
                    context,
                    DeepLinkData(
                        prefs.getString(key, null) ?: "",
                        "DeferredDeepLinking",
                        null,
                        null
                    ),
                    "",
                    "deferred applink"
                )
            }
        }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Mode 0 equals Context.MODE_PRIVATE.
        preferences =
            context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Balanced by the unregister in onStop, so each start and stop cycle adds and removes the
        // same listener instance.
        preferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
