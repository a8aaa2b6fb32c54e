/*
 * Follows the same switch-on-id pattern as AnalyticsKitClientFactory: get() builds a Retrofit from
 * a String base URL (0), a SettingsRepository (1), or an OkHttpClient with logging and header
 * interceptors and a disk cache (any other value). Provider results are cast per branch, so each
 * provider must yield the type that branch expects or get() throws ClassCastException. Each call
 * builds a fresh object.
 */
package zendesk.analyticskit.android.internal.di

import component.ComponentConfig
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import kotlinx.serialization.json.Json
import zendesk.android.settings.internal.SettingsApi
import zendesk.android.settings.internal.SettingsRepository
import zendesk.okhttp.HeaderInterceptor

/**
 * The provider names fit branch 0 only. Branch 1 reads SettingsApi, Json and ComponentConfig
 * from them. The else branch reads an HttpLoggingInterceptor, a HeaderInterceptor and a File.
 */
class AnalyticsKitRetrofitFactory(
    module: Any?,
    @JvmField val baseUrlProvider: Provider<*>,
    @JvmField val okHttpClientProvider: Provider<*>,
    @JvmField val converterFactoryProvider: Provider<*>,
    @JvmField val switchId: Int,
) : Factory<Any> {
    override fun `get`(): Any {
        when (this.switchId) {
            0 -> {
                // The String must be a valid HTTP(S) URL whose path ends in '/', or baseUrl below
                // throws IllegalArgumentException.
                val instance = baseUrlProvider.get() as String
                val instance_1 = okHttpClientProvider.get() as OkHttpClient
                val instance_2 = converterFactoryProvider.get() as Converter.Factory
                val builder = Retrofit.Builder()
                builder.baseUrl(instance)
                builder.client(instance_1)
                // Retrofit has built-in converters for raw types such as ResponseBody, but every
                // other request and response body type must be handled by this single factory.
                builder.addConverterFactory(instance_2)
                val retrofit: Retrofit = builder.build()
                return retrofit
            }
            1 -> {
                val instance = baseUrlProvider.get() as SettingsApi
                val instance_1 = okHttpClientProvider.get() as Json
                val instance_2 = converterFactoryProvider.get() as ComponentConfig
                return SettingsRepository(instance, instance_1, instance_2)
            }
            else -> {
                // Uses the same interceptor order as branch 0 of AnalyticsKitClientFactory, so
                // logging runs before the headers are added.
                val instance = baseUrlProvider.get() as HttpLoggingInterceptor
                val instance_1 = okHttpClientProvider.get() as HeaderInterceptor
                val instance_2 = converterFactoryProvider.get() as File
                // 20 MiB response cache
                val client = OkHttpClient.Builder()
                    .addInterceptor(instance)
                    .addInterceptor(instance_1)
                    .cache(Cache(instance_2, 20971520L))
                    .build()
                Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method")
                return client
            }
        }
    }

    /**
     * Defaults switchId to 1, so a factory made with this constructor only produces a
     * SettingsRepository.
     */
    constructor(
        baseUrlProvider: Provider<*>,
        okHttpClientProvider: Provider<*>,
        converterFactoryProvider: Provider<*>,
    ) : this(
        null,
        baseUrlProvider,
        okHttpClientProvider,
        converterFactoryProvider,
        1,
    )
}
