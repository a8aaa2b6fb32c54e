// Stand-in for the shrunk lambda class that builds an image loader's parts from a context:
// kind 4 the memory cache and kind 5 the disk cache (ImageLoaderProvider), any other kind the cache
// directory (coil's image sources, DispatchFunction0 kind 1).
package coil.decode

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache

class y<T>(@JvmField val a: Context, @JvmField val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        4 -> MemoryCache.Builder(a).build()
        5 -> DiskCache.Builder().directory(a.cacheDir.resolve("image_cache")).build()
        else -> a.cacheDir.apply { mkdirs() }
    } as T
}
