// Stand-ins for Compose lazy-layout's shrunk names that TaggedWrapper's pool and bounds tags read
// (names only): r0_2 an item map (b its size, c and d its parts, r an entry), o_2 an item.
package androidx.compose.foundation.lazy.layout

class o_2

class r0_2 {
    @JvmField
    var b: Int = 0

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    val entries = ArrayList<Entry>()

    class Entry(@JvmField val c: o_2)

    fun r(index: Int): Entry = entries[index]
}
