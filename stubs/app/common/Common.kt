// Stand-in for ExoPlayer's listener set and network-type callback under the shrunk names
// DeferredAction's other kinds use (names only; no job runs them).
package app.common

import java.lang.ref.WeakReference

class ListenerGroup {
    fun queueEvent(eventId: Int, callback: app.analyticsevents.ListenerCallback) {}

    fun release() {}
}

class NetworkCallbackRunner(
    @JvmField val listenerRef: WeakReference<app.bandwidth.BandwidthListener>,
    @JvmField val observer: NetworkObserver,
) {
    fun interface NetworkObserver {
        fun networkType(): Int
    }
}
