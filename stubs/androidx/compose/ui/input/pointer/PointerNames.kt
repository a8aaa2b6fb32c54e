// Stand-ins for Compose's shrunk pointer-input data that TaggedWrapper's event conversion reads
// (names only): q_2 a pointer's last press (a uptime, b position, c down), r_2 a pointer of an event,
// p_2 a pointer change.
package androidx.compose.ui.input.pointer

class q_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)

class r_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Boolean,
    @JvmField val f: Float,
    @JvmField val g: Int,
    @JvmField val i: List<*>,
    @JvmField val j: Long,
    @JvmField val k: Long
)

class p_2(
    val id: Long, val uptime: Long, val position: Long, val pressed: Boolean, val pressure: Float,
    val previousUptime: Long, val previousPosition: Long, val previousPressed: Boolean, val type: Int,
    val historical: List<*>, val scrollDelta: Long, val originalEventPosition: Long
)
