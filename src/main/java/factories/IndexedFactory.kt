package factories

import android.content.Context
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import persistence.SerializedStore
import zendesk.analyticskit.android.internal.storage.AnalyticsStorage
import zendesk.analyticskit.android.internal.storage.EventStorage

/**
 * The analytics kit's storage factories, by kind: 3 builds the kit's storage (its preferences and
 * store format), 4 the event storage on it, used on the persistence dispatcher.
 */
internal class IndexedFactory private constructor(private val kind: Int, private val providers: List<Provider<*>>) : dagger.internal.Factory<Any> {
    constructor(module: Any?, settings: Provider<*>, serializer: Provider<*>, context: Provider<*>, kind: Int) :
        this(kind, listOf(settings, serializer, context))

    constructor(storage: Provider<*>, kind: Int, dispatcher: Provider<*>, json: Provider<*>) : this(kind, listOf(storage, dispatcher, json))

    override fun get(): Any = when (kind) {
        3 -> AnalyticsStorage(
            (providers[2].get() as Context).getSharedPreferences("zendesk.analyticskit.android", Context.MODE_PRIVATE),
            providers[1].get() as SerializedStore,
        )
        4 -> EventStorage(providers[0].get() as AnalyticsStorage, providers[1].get() as CoroutineDispatcher)
        else -> throw IllegalArgumentException("No factory $kind")
    }
}
