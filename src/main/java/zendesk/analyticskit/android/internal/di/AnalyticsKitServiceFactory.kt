/*
 * Supplies the networking and storage pieces that the other factories combine: a HeaderInterceptor
 * (0), a SerializedStore (1), a JSON Converter.Factory (2), an AnalyticsApi created from a
 * Retrofit (3), and an HttpLoggingInterceptor (any other value). delegateFactory is held as Any
 * and cast per branch to the delegate that branch needs. A constructor call must therefore pair
 * the switchId with the matching delegate, or get() throws ClassCastException. The module
 * constructor fixes switchId at 4, so a factory made that way takes the logging branch.
 */
package zendesk.analyticskit.android.internal.di

import android.os.Build
import component.StorageSerializerProvider
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import logging.HttpLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.logging.HttpLoggingInterceptor
import persistence.SerializedStore
import retrofit2.Retrofit
import kotlinx.serialization.json.Json
import zendesk.analyticskit.android.internal.data.AnalyticsApi
import zendesk.analyticskit.android.internal.storage.AnalyticsStorageSerializer
import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory
import zendesk.core.ui.android.internal.local.LocaleProvider
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory
import zendesk.okhttp.HeaderInterceptor

class AnalyticsKitServiceFactory : Factory<Any> {
    @JvmField val switchId: Int
    /**
     * Typed Any because the secondary constructor stores an AnalyticsKitNetworkModule here rather
     * than a Provider.
     */
    @JvmField val delegateFactory: Any

    constructor(module: Any?, delegateFactory: Provider<*>, switchId: Int) {
        this.switchId = switchId
        this.delegateFactory = delegateFactory
    }

    override fun `get`(): Any {
        when (this.switchId) {
            0 -> {
                val instance = delegateFactory as LocaleProvider_Factory
                val localeProvider = instance.get() as LocaleProvider
                // Header values are evaluated lazily on every request
                val headers = setOf(
                    "Accept" to suspend { "application/json" },
                    "Content-Type" to suspend { "application/json" },
                    "Accept-Language" to suspend { localeProvider.getLocale().toLanguageTag() },
                    "User-Agent" to suspend {
                        // Fills the two %s slots with the SDK version string and
                        // Build.VERSION.RELEASE; on an Android release of "14" this yields
                        // "Zendesk-SDK/1.15.0 Android/14 Variant/Messaging".
                        String.format(
                            "Zendesk-SDK/%s Android/%s Variant/Messaging",
                            "1.15.0",
                            Build.VERSION.RELEASE,
                        )
                    },
                    "X-Zendesk-Client" to suspend { "mobile/android/sdk/messaging" },
                    "X-Zendesk-Client-Version" to suspend { "1.15.0" },
                )
                return HeaderInterceptor(headers)
            }
            1 -> {
                val instance = delegateFactory as StorageSerializerProvider
                val analyticsStorageSerializer = instance.get() as AnalyticsStorageSerializer
                return SerializedStore(analyticsStorageSerializer)
            }
            2 -> {
                val instance = delegateFactory as KotlinxSerializationModule_ProvideJsonFactory
                val json = instance.get() as Json
                // The media type sets the Content-Type of request bodies this converter writes;
                // toMediaType throws IllegalArgumentException on a malformed type string.
                return json.asConverterFactory("application/json".toMediaType())
            }
            3 -> {
                val instance = delegateFactory as Provider<*>
                val retrofit = instance.get() as Retrofit
                // create returns a dynamic proxy that implements AnalyticsApi; it throws
                // IllegalArgumentException if the class passed is not an interface.
                val analyticsApi = retrofit.create(AnalyticsApi::class.java) as AnalyticsApi
                Preconditions.checkNotNull(analyticsApi, "Cannot return null from a non-@Nullable @Provides method")
                return analyticsApi
            }
            else -> {
                delegateFactory as AnalyticsKitNetworkModule
                val interceptor = HttpLoggingInterceptor(HttpLogger(26))
                // Level NONE logs nothing until the level is raised; once logging is on, the value
                // of the Authorization header is masked in the output.
                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
                interceptor.redactHeader("Authorization")
                return interceptor
            }
        }
    }

    constructor(module: AnalyticsKitNetworkModule) {
        switchId = 4
        delegateFactory = module
    }
}
