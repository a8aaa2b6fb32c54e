// Stand-in for a playback session watchdog (names only, DeferredAction kind 18).
package app.playback

class PlaybackSession {
    @JvmField var timedOut = false
}

class PlaybackWatchdog(@JvmField val sessionHolder: Holder) {
    class Holder(@JvmField val session: Any?)

    @JvmField var elapsedMs = 0L
}
