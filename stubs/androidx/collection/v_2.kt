// Stand-in for androidx.collection's LongSparseArray under its shrunk name (TaggedWrapper): b get,
// f put, g remove.
package androidx.collection

class v_2(capacity: Int) {
    constructor(unused: Any?) : this(10)

    private val map = HashMap<Long, Any?>(capacity)

    fun b(key: Long): Any? = map[key]

    fun f(key: Long, value: Any?) {
        map[key] = value
    }

    fun g(key: Long) {
        map.remove(key)
    }
}
