/*
 * Builds one of three objects on each get() call, chosen by switchId: an OkHttpClient with logging
 * and header interceptors and a disk cache (0), an AnalyticsEventsReporter (1), or a Retrofit
 * instance (any other value). The three providers are untyped, so each branch casts their results
 * to the types it needs, and a wrongly wired provider fails with ClassCastException when get()
 * runs. Nothing is cached, so every call builds a new object. The module argument is neither
 * stored nor used.
 */
package zendesk.analyticskit.android.internal.di

import component.ComponentConfig
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import zendesk.android.internal.frontendevents.FrontendEventsClient
import zendesk.android.internal.frontendevents.analyticsevents.AnalyticsEventsReporter
import zendesk.conversationkit.android.ConversationKit
import zendesk.okhttp.HeaderInterceptor

/**
 * The provider names fit branch 0 only. In branch 1 the same fields supply FrontendEventsClient,
 * CoroutineScope and ConversationKit. In the else branch they supply ComponentConfig, OkHttpClient and Converter.Factory.
 */
class AnalyticsKitClientFactory(
    module: Any?,
    @JvmField val loggingInterceptorProvider: Provider<*>,
    @JvmField val headerInterceptorProvider: Provider<*>,
    @JvmField val cacheDirProvider: Provider<*>,
    @JvmField val switchId: Int,
) : Factory<Any> {
    override fun `get`(): Any {
        when (this.switchId) {
            0 -> {
                val instance = loggingInterceptorProvider.get() as HttpLoggingInterceptor
                val instance_1 = headerInterceptorProvider.get() as HeaderInterceptor
                // OkHttp runs application interceptors in the order they are added, so the logging
                // interceptor sees each request before HeaderInterceptor adds its headers.
                val instance_2 = cacheDirProvider.get() as File
                // 20 MiB response cache
                val client = OkHttpClient.Builder()
                    .addInterceptor(instance)
                    .addInterceptor(instance_1)
                    .cache(Cache(instance_2, 20971520L))
                    .build()
                // Throws NullPointerException with this message if the builder yielded null, which
                // keeps the non-null provider contract.
                Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method")
                return client
            }
            1 -> {
                val instance = loggingInterceptorProvider.get() as FrontendEventsClient
                val instance_1 = headerInterceptorProvider.get() as CoroutineScope
                val instance_2 = cacheDirProvider.get() as ConversationKit
                return AnalyticsEventsReporter(instance, instance_1, instance_2)
            }
            else -> {
                val instance = loggingInterceptorProvider.get() as ComponentConfig
                val instance_1 = headerInterceptorProvider.get() as OkHttpClient
                val instance_2 = cacheDirProvider.get() as Converter.Factory
                val builder = Retrofit.Builder()
                // Retrofit throws IllegalArgumentException here if the base URL is not a valid
                // HTTP(S) URL, or if its path does not end in '/', so ComponentConfig.baseUrl must
                // have that form.
                builder.baseUrl(instance.baseUrl)
                builder.client(instance_1)
                builder.addConverterFactory(instance_2)
                val retrofit: Retrofit = builder.build()
                return retrofit
            }
        }
    }

    /**
     * Fixes switchId at 1, so a factory built this way only ever returns an
     * AnalyticsEventsReporter.
     */
    constructor(
        loggingInterceptorProvider: Provider<*>,
        headerInterceptorProvider: Provider<*>,
        cacheDirProvider: Provider<*>,
    ) : this(
        null,
        loggingInterceptorProvider,
        headerInterceptorProvider,
        cacheDirProvider,
        1,
    )
}
