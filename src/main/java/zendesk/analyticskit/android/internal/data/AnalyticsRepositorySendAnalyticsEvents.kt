/*
 * Sends one batch of events to the API under the configured site id. It returns that same batch
 * wrapped in Result.success, or the thrown exception as a failure.
 */
package zendesk.analyticskit.android.internal.data

import zendesk.analyticskit.android.internal.data.AnalyticsEventsDto
import java.util.concurrent.CancellationException

internal class AnalyticsRepositorySendAnalyticsEvents(
    private val repository: AnalyticsRepository,
    private val analyticsEventsDto: AnalyticsEventsDto
) {
    suspend operator fun invoke(): Result<AnalyticsEventsDto> {
        return try {
            repository.api.sendEvents(siteCode = repository.config.siteId, analyticsEventsDto)
            Result.success(analyticsEventsDto)
        } catch (ioException: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; every other exception
            // becomes a failure.
            if (ioException is CancellationException) throw ioException
            return Result.failure(ioException)
        }
    }
}
