// Stand-ins for media3 ExoPlayer's shrunk internals that DispatchRunnable kinds 7 and 8 pass
// through: g0_2 the player, l0_2 a playback-info update, h1_2 the playback info, m1_2 the
// playlist timeline, d0_2 a media-source holder, k1_2 a player message.
package androidx.media3.exoplayer

open class g0_2 {
    class Period(@JvmField var e: Long = 0)

    @JvmField var Q = 0
    @JvmField var U = 0
    @JvmField var X = false
    @JvmField var B1 = h1_2(m1_2(), h1_2.Id(null), 0, 0)
    @JvmField var C1 = -1
    @JvmField var D1 = 0L
    @JvmField val q: MutableList<Any?> = mutableListOf()
    @JvmField val p = Period()

    open fun Y(): Int = 0

    open fun x0(info: h1_2, operations: Int, discontinuity: Boolean, reason: Int, positionMs: Long, discontinuityReason: Int) {
        B1 = info
    }
}

class l0_2(@JvmField val a: Int, @JvmField val c: Boolean, @JvmField val d: Int, @JvmField val e: Any?)

class h1_2(@JvmField val a: m1_2, @JvmField val b: Id, @JvmField val d: Long, @JvmField val s: Long) {
    data class Id(@JvmField val a: Any?) {
        fun b(): Boolean = false
    }
}

open class m1_2(@JvmField val h: Array<Any?> = emptyArray()) {
    open fun p(): Boolean = h.isEmpty()
    open fun g(uid: Any?, period: g0_2.Period): g0_2.Period = period
}

class d0_2 {
    @JvmField var b: Any? = null
}

open class k1_2(@JvmField val a: Target, @JvmField val c: Int, @JvmField val d: Any?) {
    fun interface Target {
        fun d(type: Int, payload: Any?)
    }

    open fun a(processed: Boolean) {}
}
