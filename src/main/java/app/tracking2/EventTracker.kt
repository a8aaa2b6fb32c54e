package app.tracking2

import app.events.AldabexManager
import app.events.CoroutineScopes
import app.events.SdkEvent
import app.events.SdkStateReporter
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The app's way into the aldabex SDK (AldabexMethodChannel): events emitted here are sent by the
 * SDK once it started (ApplicationHolder starts the forwarding); account ids go on its job queue.
 */
object EventTracker {
    val events = MutableSharedFlow<SdkEvent>(replay = 0, extraBufferCapacity = 64)

    /** Queued by the SDK's reporter, to run once the SDK state allows it. */
    fun setAccountId(type: AldabexAccountIDType, accountId: String) =
        SdkStateReporter.reportAccountId(type, accountId)

    fun start() {
        events.onEach { AldabexManager.INSTANCE.sendEvent(it) }.launchIn(CoroutineScopes.defaultScope)
    }
}
