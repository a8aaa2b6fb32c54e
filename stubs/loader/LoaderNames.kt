// Stand-ins for Glide's shrunk model loaders (not the served names): factories that build a
// loader from the registry (s), and fetcher factories for asset paths (d) and local URIs (b).
package loader

import android.content.res.AssetManager
import android.net.Uri
import fetcher.Fetcher

open class LoaderRegistry

interface DataLoader

interface LoaderFactory {
    fun s(registry: LoaderRegistry): DataLoader
}

interface AssetFetcherFactory {
    fun d(manager: AssetManager, path: String): Fetcher
}

interface UriFetcherFactory {
    fun b(uri: Uri): Fetcher
}

class AssetLoader(@JvmField val kind: Int, @JvmField val manager: AssetManager, @JvmField val factory: AssetFetcherFactory) :
    DataLoader

class LocalUriLoader(@JvmField val factory: UriFetcherFactory) : DataLoader
