// Stand-in for ExoPlayer's audio-becoming-noisy receiver under the shrunk names DeferredAction's
// kinds 8 and 9 use (names only; no job runs them).
package app.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DeviceStatusMonitor(@JvmField val manager: Manager, @JvmField val listener: Listener) : BroadcastReceiver() {
    class Manager {
        @JvmField var registered = false
    }

    class Listener(@JvmField val player: Player)

    class Player {
        fun updateState(state: Int, playWhenReady: Boolean) {}
    }

    override fun onReceive(context: Context?, intent: Intent?) {}
}
