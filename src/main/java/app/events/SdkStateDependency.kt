package app.events

import com.aldabex.mobile.common.ftrjobmanager.FtrJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class SdkStateDependency(
    val sdkStateListener: SdkStateHolder
) : FtrJob {
    /**
     * Suspends until a callback reports true; false values are skipped, and first() closes the
     * flow, which unregisters the callback.
     */
    override suspend fun execute(
        params: Map<String, Any?>
    ): Boolean {
        val stateListener = sdkStateListener.stateListener
        // Suspends until the observed state reports readiness
        callbackFlow {
            val callback: (Boolean) -> Unit = { isReady -> trySend(isReady) }
            stateListener.addCallback(callback)
            awaitClose { stateListener.removeCallback(callback) }
        }.first { isReady -> isReady }
        // Always true; if readiness never comes, the job stays suspended.
        return true
    }

    override fun tag(): String = "sdk_state_dependency"
}
