package com.aldabex.mobile.fortersdk

import app.events.AldabexManager
import app.events.DeviceInfoEvent
import app.events.GestureFlowListener
import kotlin.coroutines.Continuation
import org.json.JSONObject

/**
 * What GestureFlowListener does with each serialized gesture: it joins the listener's pending
 * events, which go out as one motion gesture event once they hold emitThresholdMaxItemsSize
 * gestures or the first of them is emitThresholdMaxDurationSeconds old.
 */
class U3(private val listener: GestureFlowListener, private val unused: Continuation<*>?) :
    suspend (JSONObject?) -> Unit {
    private var batchStartMillis = 0L

    override suspend fun invoke(gesture: JSONObject?) {
        if (gesture == null) return
        val now = System.currentTimeMillis()
        val pending = listener.pendingEvents.value
        if (pending.isEmpty()) batchStartMillis = now
        val batch = pending + gesture
        val config = listener.config
        if (batch.size >= config.emitThresholdMaxItemsSize ||
            now - batchStartMillis >= config.emitThresholdMaxDurationSeconds * 1000
        ) {
            listener.pendingEvents.value = emptyList()
            AldabexManager.INSTANCE.sendEvent(DeviceInfoEvent(1, batch))
        } else {
            listener.pendingEvents.value = batch
        }
    }
}
