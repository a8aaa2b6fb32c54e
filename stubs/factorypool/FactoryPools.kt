// Stand-in for Glide's FactoryPools (Glide is not in the build): a synchronized pool that makes
// new instances with its factory when empty.
package factorypool

import objectpool.ObjectPool

object FactoryPools {
    @JvmStatic
    fun threadSafe(size: Int, factory: () -> Any): ObjectPool = object : ObjectPool {
        private val pool = ArrayDeque<Any>()
        @Synchronized override fun acquire(): Any = pool.removeLastOrNull() ?: factory()
        @Synchronized override fun release(instance: Any): Boolean =
            (pool.size < size).also { if (it) pool.addLast(instance) }
    }
}
