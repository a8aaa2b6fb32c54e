/*
 * Provides an AnalyticsRepository by wiring a private dependency graph by hand instead of through
 * the enclosing component. The caller's context, base URL, analytics settings and coroutine scope
 * are wrapped as fixed-instance factories. These are then chained into memoized providers:
 * settings, locale, context and JSON feed a client, a retrofit provider and a service, while
 * settings, a serializer and context feed storage and a store. A final factory combines service,
 * store, scope and an IO dispatcher, and is resolved once per call.
 */
package zendesk.messaging.android.internal.di

import android.content.Context
import zendesk.analyticskit.android.internal.data.AnalyticsRepository
import config.AnalyticsSettings
import dagger.Module
import dagger.Provides
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import factories.IndexedFactory
import injection.SwitchingFactory
import kotlinx.coroutines.CoroutineScope
import modules.IndexedModule
import serialization.JsonSerializerFactory
import settings.AnalyticsService
import zendesk.analyticskit.android.internal.di.AnalyticsKitClientFactory
import zendesk.analyticskit.android.internal.di.AnalyticsKitNetworkModule
import zendesk.analyticskit.android.internal.di.AnalyticsKitProvidersFactory
import zendesk.analyticskit.android.internal.di.AnalyticsKitRetrofitFactory
import zendesk.analyticskit.android.internal.di.AnalyticsKitServiceFactory
import zendesk.core.android.internal.di.CoroutineDispatchersModule
import zendesk.core.android.internal.di.CoroutineDispatchersModule_IoDispatcherFactory
import zendesk.core.android.internal.di.CoroutineDispatchersModule_PersistenceDispatcherFactory
import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory

@Module
internal class AnalyticsKitModule {

    /**
     * The binding has no scope annotation, so every injection of AnalyticsRepository reruns this
     * method and builds a fresh graph. Repositories are therefore never shared between injection
     * sites.
     */
    @Provides
    fun providesAnalyticsKit(
        context: Context,
        baseUrl: String,
        messagingSettings: AnalyticsService,
        coroutineScope: CoroutineScope,
    ): AnalyticsRepository {
        // The base URL and the settings held by the analytics service are merged into one settings
        // object, which feeds both the network chain and storage.
        val analyticsSettings = AnalyticsSettings(baseUrl, messagingSettings.settings)

        // Builds the analytics kit dependency graph by hand
        val baseModule = IndexedModule(26)
        val networkModule = AnalyticsKitNetworkModule()
        val dispatchersModule = CoroutineDispatchersModule()
        val settingsFactory = InstanceFactory.create(analyticsSettings)
        // DoubleCheck memoizes each wrapped factory. Within one call, every consumer of a given
        // provider receives the same instance.
        val settingsProvider = DoubleCheck.provider(AnalyticsKitProvidersFactory(baseModule, settingsFactory, 0))
        val baseNetworkProvider = DoubleCheck.provider(AnalyticsKitServiceFactory(networkModule))
        val contextFactory = InstanceFactory.create(context)
        val localeProviderFactory = LocaleProvider_Factory.create(contextFactory)
        val localeProvider = DoubleCheck.provider(AnalyticsKitServiceFactory(networkModule, localeProviderFactory, 0))
        val contextProvider = DoubleCheck.provider(AnalyticsKitProvidersFactory(networkModule, contextFactory, 1))
        // The client takes the three providers declared just above, so they must be built first.
        // The same ordering holds for every later constructor that takes providers.
        val clientProvider = DoubleCheck.provider(
            AnalyticsKitClientFactory(networkModule, baseNetworkProvider, localeProvider, contextProvider, 0)
        )
        val jsonFactory = KotlinxSerializationModule_ProvideJsonFactory.create()
        val jsonProvider = DoubleCheck.provider(AnalyticsKitServiceFactory(networkModule, jsonFactory, 2))
        val retrofitProvider = DoubleCheck.provider(
            AnalyticsKitRetrofitFactory(networkModule, settingsProvider, clientProvider, jsonProvider, 0)
        )
        val serviceProvider = DoubleCheck.provider(AnalyticsKitServiceFactory(networkModule, retrofitProvider, 3))
        // Storage gets its own JSON factory instead of reusing jsonFactory, which is wired only
        // into the network chain. The repository store gets another one at the next creation.
        val storageJsonFactory = KotlinxSerializationModule_ProvideJsonFactory.create()
        val serializerFactory = JsonSerializerFactory(storageJsonFactory, 27)
        val serializerProvider = DoubleCheck.provider(AnalyticsKitServiceFactory(baseModule, serializerFactory, 1))
        val storageProvider = DoubleCheck.provider(
            IndexedFactory(baseModule, settingsFactory, serializerProvider, contextFactory, 3)
        )
        val persistenceDispatcherFactory = CoroutineDispatchersModule_PersistenceDispatcherFactory.create(dispatchersModule)
        val repositoryJsonFactory = KotlinxSerializationModule_ProvideJsonFactory.create()
        // The store reads from storageProvider and is given the persistence dispatcher. The
        // repository below receives the IO dispatcher instead.
        val storeFactory = IndexedFactory(storageProvider, 4, persistenceDispatcherFactory, repositoryJsonFactory)
        val scopeFactory = InstanceFactory.create(coroutineScope)
        val ioDispatcherFactory = CoroutineDispatchersModule_IoDispatcherFactory.create(dispatchersModule)
        val repositoryFactory = SwitchingFactory(
            settingsFactory,
            serviceProvider,
            storeFactory,
            scopeFactory,
            ioDispatcherFactory,
            18
        )
        // The new DoubleCheck is resolved immediately, so its memoization does not outlive this
        // call. The cast throws ClassCastException if the factory yields any other type.
        return DoubleCheck.provider(repositoryFactory).get() as AnalyticsRepository
    }
}
