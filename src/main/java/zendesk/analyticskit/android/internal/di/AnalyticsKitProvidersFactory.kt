package zendesk.analyticskit.android.internal.di

import android.content.Context
import config.AnalyticsKitSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File

class AnalyticsKitProvidersFactory(
    module: Any?,
    @JvmField val delegateFactory: Factory<*>,
    @JvmField val switchId: Int,
) : Factory<Any> {
    /**
     * switchId picks what get() returns. 0 gives the settings' base URL, and any other value gives
     * the cache directory. delegateFactory.get() must give the type that branch casts to.
     */
    override fun `get`(): Any {
        when (this.switchId) {
            0 -> {
                val settings = delegateFactory.get() as AnalyticsKitSettings
                val baseUrl = settings.baseUrl
                Preconditions.checkNotNull(baseUrl, "Cannot return null from a non-@Nullable @Provides method")
                return baseUrl
            }
            else -> {
                val context = delegateFactory.get() as Context
                // The cache uses a fixed subfolder of the app cache directory, so the system may
                // clear it.
                return File(context.cacheDir, "zendesk.analyticskit.android")
            }
        }
    }
}
