/*
 * Supplies coroutine scopes whose SupervisorJob keeps one failing child from cancelling the rest
 * and whose LoggingExceptionHandler reports uncaught errors.
 */
package app.storage

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

object CoroutineScopes {
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + LoggingExceptionHandler())

    /**
     * Each call makes a new single-thread executor, so work in the returned scope runs serially on
     * one named thread.
     */
    fun createScope(debugLabel: String, supervisorJob: Job): CoroutineScope {
        return CoroutineScope(
            Executors.newSingleThreadExecutor(NamedThreadFactory(debugLabel))
                .asCoroutineDispatcher() + supervisorJob + LoggingExceptionHandler()
        )
    }
}

/** The scope the SDK's background authentication runs in. */
object BackgroundScope {
    val instance = CoroutineScopes.createScope("AldabexBackground", SupervisorJob())
}
