package app.tracking2

import app.events.ActionInvoker
import app.events.AldabexManager
import app.events.CoroutineScopes
import app.events.SdkEvent
import com.aldabex.mobile.common.ftrjobmanager.j_2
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

    fun setAccountId(type: AldabexAccountIDType, accountId: String) {
        val job = j_2()
        job.d("setAccountId")
        job.c(ActionInvoker(AldabexManager.INSTANCE, 0, type, accountId))
        AldabexManager.INSTANCE.jobManager.b(job.b())
    }

    fun start() {
        events.onEach { AldabexManager.INSTANCE.sendEvent(it) }.launchIn(CoroutineScopes.defaultScope)
    }
}
