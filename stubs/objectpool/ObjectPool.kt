// Stand-in for Glide's object pool (Glide is not in the build).
package objectpool

interface ObjectPool {
    fun acquire(): Any
    fun release(instance: Any): Boolean
}
