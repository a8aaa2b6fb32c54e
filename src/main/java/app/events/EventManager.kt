package app.events

import androidx.compose.material3.internal.i0_2
import com.aldabex.mobile.fortersdk.SdkState
import com.google.common.collect.z8_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EventManager constructor(
    val eventBus: EventHub,
    val eventBufferCompat: EventDispatcher2,
    eventApiBenchmark: FlagStore,
    val eventSource: EventDispatcher,
    val batchEventSource: EventDispatcher3,
) {
    /**
     * Starts as UNKNOWN until something assigns a new state.
     */
    val state = MutableStateFlow(SdkState.UNKNOWN)

    /** The session's upload of the buffered events (AnalyticsTask mode 2). */
    val session = AnalyticsSession(eventBufferCompat.eventBuffer)

    /** The send side: resuming it flushes the buffered events. */
    val pipeline = Pipeline()

    class Pipeline {
        val uploader = Uploader()
    }

    class Uploader {
        fun resume() = AldabexManager.INSTANCE.flushEventsBuffer()
    }

    init {
        // Collected on the default scope for as long as that scope lives.
        i0_2(SdkConfigurationSource.configuration, this, 6)
            .onEach {
            }
            .launchIn(CoroutineScopes.defaultScope)
    }

    companion object {
        /** Held while the shared instance is made. */
        val lock = Any()

        /**
         * Volatile so a newly assigned instance is seen by other threads.
         */
        @Volatile
        var instance: EventManager? = null

        val sharedCache = z8_2(9)
    }

}
