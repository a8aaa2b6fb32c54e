// Stand-in for media3's shrunk media-source event dispatcher (DispatchRunnable kind 11).
package androidx.media3.exoplayer.source

open class t0_2 {
    open fun E(event: chunk.MediaChunkEvent) {}
}
