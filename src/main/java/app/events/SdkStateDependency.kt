/*
 * Dependency that completes once the SDK state holder reports SdkState.ACTIVE, keeping a state
 * listener registered only while it waits.
 */
package app.events

import app.observers.Consumer
import com.aldabex.mobile.common.ftrjobmanager.FTRDependency
import com.aldabex.mobile.fortersdk.SdkState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class SdkStateDependency(
    val sdkStateListener: SdkStateHolder
) : FTRDependency<Boolean> {
    override suspend fun execute(
        params: Map<String, Any?>
    ): Boolean {
        val stateListener = sdkStateListener.state
        // Suspends until the observed state reports readiness
        callbackFlow {
            val callback = Consumer { state -> trySend(state == SdkState.ACTIVE) }
            stateListener.addListener(callback)
            awaitClose { stateListener.removeListener(callback) }
        }.first { isReady -> isReady }
        return true
    }

    override val identifier: String = "sdk_state_dependency"
}
