// Stand-ins for shrunk library names that com.google.android.material.internal.y's other roles use
// (names only): a segment pool and its recycler.
package pools

object BufferPool {
    @JvmStatic
    fun obtain(size: Int): String = "x".repeat(size)
}

object Recycler {
    @JvmStatic
    fun recycle(buffer: Any?) {}
}
