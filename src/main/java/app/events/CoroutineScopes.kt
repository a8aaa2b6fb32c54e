package app.events

import app.dispatch.IoDispatcher
import app.storage.LoggingExceptionHandler
import app.storage.CoroutineScopes as StorageCoroutineScopes

object CoroutineScopes {
    @JvmField
    var mainJob: kotlinx.coroutines.w1_2 = kotlinx.coroutines.e0_2.d()
    private val defaultCoroutineExceptionHandler = LoggingExceptionHandler()

    /**
     * Scopes built while mainJob is unchanged share that job, so cancelling it stops all of them
     * together.
     */
    @JvmField
    val defaultScope = kotlinx.coroutines.e0_2.b(kotlinx.coroutines.m0_2.a + activeJob() + defaultCoroutineExceptionHandler)

    @JvmField
    val ioScope = kotlinx.coroutines.e0_2.b(IoDispatcher.instance + activeJob() + defaultCoroutineExceptionHandler)

    init {
        // Built on the same job, but not kept
        kotlinx.coroutines.e0_2.b(kotlinx.coroutines.internal.m_2.a + activeJob() + defaultCoroutineExceptionHandler)
    }

    /**
     * Declared after the init block, so it gets whatever job activeJob returns at that point.
     */
    @JvmField
    val singleScope = StorageCoroutineScopes.createScope("ftr_sdk_single_scope", activeJob())

    // Replaces the shared job before it is handed out when x() reports it
    private fun activeJob(): kotlinx.coroutines.w1_2 {
        if (mainJob.x()) {
            mainJob = kotlinx.coroutines.e0_2.d()
        }
        return mainJob
    }
}
