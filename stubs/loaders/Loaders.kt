// Stand-ins for shrunk library names that com.google.android.material.internal.y's other roles use
// (names only): a component registry's provider factory.
package loaders

interface Provider

class Qualifier

class ProviderImpl(val source: Any?, val kind: Int) : Provider

class ProviderRegistry {
    fun <T> resolve(qualifier: Class<Qualifier>, type: Class<T>): Any? = null
}

interface ProviderFactory {
    fun createProvider(registry: ProviderRegistry): Provider
}
