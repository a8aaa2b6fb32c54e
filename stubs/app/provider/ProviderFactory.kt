// Plain stand-ins for shrunk media-library internals (a renderer factory, its registry and the
// renderer it makes) that R8 merged into AppsFlyerEventLogger; nothing in the app calls them.
package app.provider

import android.content.Context

interface ProviderFactory {
    fun createRenderer(registry: ProviderRegistry): Provider2
}

interface Provider2

class ProviderRegistry

class RendererProvider(val context: Context, val kind: Int) : Provider2
