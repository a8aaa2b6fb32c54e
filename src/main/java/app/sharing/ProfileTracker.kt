package app.sharing

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.Profile
import utility.ContextChecks

/**
 * Subclasses receive profile-changed broadcasts from construction until stopTracking. The SDK
 * initialization check runs first.
 */
abstract class ProfileTracker {

    val receiver: androidx.appcompat.app.g0_2
    val broadcastManager: LocalBroadcastManager
    var registered: Boolean = false

    init {
        ContextChecks.checkSdkInitialized()
        receiver =
            androidx.appcompat.app.g0_2(
                this, 4
            )
        val applContext = AppConfig.getApplicationContext()
        broadcastManager = LocalBroadcastManager.getInstance(applContext)
        // registered is always false at this point, so every instance registers its receiver.
        if (!registered) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            broadcastManager.registerReceiver(receiver, filter)
            registered = true
        }
    }

    /** Unregisters the receiver, so that the broadcast manager no longer holds this tracker. */
    fun stopTracking() {
        if (registered) {
            broadcastManager.unregisterReceiver(receiver)
            registered = false
        }
    }

    abstract fun onCurrentProfileChanged(newProfile: Profile)
}
