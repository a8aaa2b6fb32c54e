// Stand-in for ExoPlayer's bandwidth meter under the shrunk names DeferredAction's other kinds use
// (names only; no job runs them).
package app.bandwidth

import android.content.Context

class BandwidthListener(@JvmField val meter: Meter) {
    class SlidingWindow {
        @JvmField val samples: MutableList<Any> = ArrayList()
        @JvmField var sortOrder = -1
        @JvmField var nextIndex = 0
        @JvmField var totalWeight = 0
    }

    class Meter(@JvmField val context: Context?) {
        @JvmField var networkType = 0
        @JvmField var resetOnNetworkTypeChange = false
        @JvmField var countryCode: String? = null
        @JvmField var bitrateEstimate = 0L
        @JvmField var streamCount = 0
        @JvmField var sampleStartTimeMs = 0L
        @JvmField var sampleBytesTransferred = 0L
        @JvmField var totalBytes = 0L
        @JvmField var totalElapsedMs = 0L
        @JvmField val slidingWindow = SlidingWindow()

        fun initialBitrateEstimate(networkType: Int): Long = 1_000_000L

        fun maybeNotifyBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {}
    }
}
