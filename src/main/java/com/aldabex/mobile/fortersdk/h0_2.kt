package com.aldabex.mobile.fortersdk

import app.events.EventManager
import app.events.SdkEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The block AldabexManager.dispatchEvent launches on the event scope: the event manager collects
 * the event's data and buffers it for the next send.
 */
fun h0_2(sink: EventManager, event: SdkEvent, unused: Any?): suspend CoroutineScope.() -> Unit = {
    sink.eventBufferCompat.dispatch(event)
}
