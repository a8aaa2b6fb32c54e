/*
 * Starts a session by handing a fixed set of device and integrity signal events to one sendEvents
 * call, then sending a general analytics event. It then watches foreground lifecycle events in
 * SdkScopes.scope. Each Start resets startTime, and each Stop sends another general analytics
 * event when at least TIMEOUT_MS has passed since the last Start or since construction.
 */
package app.events

import app.storage.ForegroundMonitor
import com.aldabex.mobile.fortersdk.EventType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID
import java.util.concurrent.TimeUnit

class SdkSession : Startable {
    var startTime: Long = System.currentTimeMillis()
    val sessionId: String = UUID.randomUUID().toString()

    companion object {
        const val mode: Int = 0
        // Ten seconds: a Start at 1000 ms and a Stop at 12000 ms give 11000, which is at least
        // 10000, so the event is sent; a Stop at 9000 ms sends nothing.
        val TIMEOUT_MS: Long = TimeUnit.SECONDS.toMillis(10L)
    }

    override fun start() {
        AldabexManager.sendEvents(
                DeviceInfoSignal(),
                EventUtils.createEvent(),
                DeviceInfoCollector(3),
                DeviceInfoCollector(0),
                SignalEvent(EventType.RINGTONES, 3),
                SignalEvent(EventType.SENSORS, 4),
                SignalEvent(EventType.NETWORK_CONF, 2),
                DeviceInfoCollector(2),
                DeviceInfoCollector(1),
                RuntimeIntegritySignal(),
                SignalEvent(),
                SystemIntegrityEvent()
        )
        AldabexManager.sendGeneralAnalyticsEvent()
        // distinctUntilChanged drops a Start equal to the one just before it, so only a changed
        // Start resets the timer.
        ForegroundMonitor.events.filterIsInstance<AppLifecycleEvent.Start>().distinctUntilChanged().onEach {
            startTime = System.currentTimeMillis()
        }.launchIn(SdkScopes.scope)
        ForegroundMonitor.events.filterIsInstance<AppLifecycleEvent.Stop>().distinctUntilChanged().onEach {
            if (System.currentTimeMillis() - startTime >= TIMEOUT_MS) {
                AldabexManager.sendGeneralAnalyticsEvent()
            }
        }.launchIn(SdkScopes.scope)
    }
}
