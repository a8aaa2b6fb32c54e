// Stand-ins for media3 HLS's shrunk internals (DispatchRunnable kind 9): q_2 the playlist tracker
// callback, k_2 the stream wrapper with its sample queues by reference, j_2 a playlist reference.
package androidx.media3.exoplayer.hls

open class q_2(@JvmField val c: Holder) {
    class Holder(@JvmField val delegate: Any?)
}

open class k_2(@JvmField val b: Queues) {
    class Queues(@JvmField val d: MutableMap<Any?, Any?>)
}

class j_2(@JvmField val m: Any?)
