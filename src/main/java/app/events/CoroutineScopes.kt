/*
 * Process-wide scopes on the Default and IO dispatchers plus a named single scope, each built with
 * the shared SupervisorJob and a logging exception handler. One child's failure does not cancel
 * the others, while cancelling the job stops work in every scope that holds it.
 */
package app.events

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.storage.LoggingExceptionHandler
import app.storage.CoroutineScopes as StorageCoroutineScopes

object CoroutineScopes {
    @JvmField
    var mainJob: CompletableJob = SupervisorJob()
    private val defaultCoroutineExceptionHandler = LoggingExceptionHandler()

    @JvmField
    val defaultScope = CoroutineScope(Dispatchers.Default + activeJob() + defaultCoroutineExceptionHandler)

    @JvmField
    val ioScope = CoroutineScope(Dispatchers.IO + activeJob() + defaultCoroutineExceptionHandler)

    init {
        // Built on the same job, but not kept
        CoroutineScope(Dispatchers.Unconfined + activeJob() + defaultCoroutineExceptionHandler)
    }

    @JvmField
    val singleScope = StorageCoroutineScopes.createScope("ftr_sdk_single_scope", activeJob())

    // Replaces the shared job before it is handed out when x() reports it
    private fun activeJob(): CompletableJob {
        // Each scope keeps the job it was built with; a later replacement of mainJob reaches only
        // scopes built after it.
        if (!mainJob.isActive) {
            mainJob = SupervisorJob()
        }
        return mainJob
    }
}
