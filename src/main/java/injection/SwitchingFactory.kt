package injection

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import model.AnalyticsSettings
import zendesk.analyticskit.android.internal.data.AnalyticsApi
import zendesk.analyticskit.android.internal.data.AnalyticsRepository
import zendesk.analyticskit.android.internal.storage.EventStorage

/** Builds a kit's repository from five providers, by kind (18: the analytics repository). */
internal class SwitchingFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val fifth: Provider<*>,
    private val kind: Int,
) : dagger.internal.Factory<Any> {
    override fun get(): Any = when (kind) {
        18 -> AnalyticsRepository(
            first.get() as AnalyticsSettings,
            second.get() as AnalyticsApi,
            third.get() as EventStorage,
            fourth.get() as CoroutineScope,
            fifth.get() as CoroutineDispatcher,
        )
        else -> throw IllegalArgumentException("No factory $kind")
    }
}
