// Stand-ins for Glide's shrunk model-loader internals navigation/i_2's loader roles pass through.
package provider

import android.content.res.Resources
import android.net.Uri
import fetch.FetchResult

interface Provider

open class ProviderRegistry {
    open fun build(model: Class<*>, data: Class<*>): Provider = object : Provider {}
}

interface ProviderFactory {
    fun buildLoader(registry: ProviderRegistry): Provider
}

interface UriFetcherFactory {
    fun openUriFetcher(uri: Uri?): FetchResult
}

class ProviderCache(val size: Int)

class CachedProvider(val cache: ProviderCache, val kind: Int) : Provider

class ResourceProvider(val resources: Resources, val uriProvider: Provider) : Provider

class UriFetcherProvider(val factory: UriFetcherFactory) : Provider
