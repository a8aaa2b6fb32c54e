package zendesk.core.android.internal.di

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import rest.model.AnySerializer

/** The SDK's Json: lenient about keys it does not know, writing defaults, free-form metadata as plain values. */
class KotlinxSerializationModule_ProvideJsonFactory private constructor() : Provider<Json> {
    override fun get(): Json = json

    companion object {
        private val json = Json {
            ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false
            // Action metadata is `Map<String, @Contextual Any>`.
            serializersModule = SerializersModule { contextual(Any::class, AnySerializer) }
        }

        @JvmStatic
        fun create() = KotlinxSerializationModule_ProvideJsonFactory()
    }
}

/** The SDK's dispatchers: IO for network work, one IO thread at a time for persistence. */
class CoroutineDispatchersModule {
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun persistenceDispatcher(): CoroutineDispatcher = persistence

    private companion object {
        val persistence = Dispatchers.IO.limitedParallelism(1)
    }
}

class CoroutineDispatchersModule_IoDispatcherFactory(private val module: CoroutineDispatchersModule) : Provider<CoroutineDispatcher> {
    override fun get() = module.ioDispatcher()

    companion object {
        @JvmStatic
        fun create(module: CoroutineDispatchersModule) = CoroutineDispatchersModule_IoDispatcherFactory(module)
    }
}

class CoroutineDispatchersModule_PersistenceDispatcherFactory(private val module: CoroutineDispatchersModule) : Provider<CoroutineDispatcher> {
    override fun get() = module.persistenceDispatcher()

    companion object {
        @JvmStatic
        fun create(module: CoroutineDispatchersModule) = CoroutineDispatchersModule_PersistenceDispatcherFactory(module)
    }
}
