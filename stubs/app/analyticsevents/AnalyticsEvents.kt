// Stand-in for ExoPlayer's analytics collector internals under the shrunk names DeferredAction's
// other kinds use (names only; no job runs them).
package app.analyticsevents

class PlayerEventCallback(@JvmField val kind: Int)

class ListenerCallback(@JvmField val kind: Int)

class EventCollector {
    @JvmField val listeners = app.common.ListenerGroup()

    fun currentEventTime(): Long = android.os.SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventId: Int, event: PlayerEventCallback) {}
}
