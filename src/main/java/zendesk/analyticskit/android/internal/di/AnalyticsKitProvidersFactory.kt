package zendesk.analyticskit.android.internal.di

import android.content.Context
import config.AnalyticsKitSettings
import dagger.internal.b_2
import dagger.internal.c_2
import gf.AppsFlyerHelper
import java.io.File

class AnalyticsKitProvidersFactory(
    module: Any?,
    @JvmField val delegateFactory: c_2,
    @JvmField val switchId: Int,
) : b_2 {
    /**
     * switchId picks what get() returns. 0 gives the settings' base URL, and any other value gives
     * the cache directory. delegateFactory.b must hold the type that branch casts to.
     */
    override fun `get`(): Any {
        when (this.switchId) {
            0 -> {
                val settings = delegateFactory.b as AnalyticsKitSettings
                val baseUrl = settings.baseUrl
                AppsFlyerHelper.checkNotNull(baseUrl)
                return baseUrl
            }
            else -> {
                val context = delegateFactory.b as Context
                // The cache uses a fixed subfolder of the app cache directory, so the system may
                // clear it.
                return File(context.cacheDir, "zendesk.analyticskit.android")
            }
        }
    }
}
