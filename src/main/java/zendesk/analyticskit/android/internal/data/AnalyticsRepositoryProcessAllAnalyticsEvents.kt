/*
 * Loads every stored analytics event and processes them while holding the repository's mutex, so
 * other users of that lock wait.
 */
package zendesk.analyticskit.android.internal.data

import kotlinx.coroutines.sync.withLock

internal class AnalyticsRepositoryProcessAllAnalyticsEvents(
    private val repository: AnalyticsRepository
) {
    suspend operator fun invoke() {
        repository.mutex.withLock {
            repository.processAnalyticsEvents(repository.eventStorage.loadEvents(), true)
        }
    }
}
