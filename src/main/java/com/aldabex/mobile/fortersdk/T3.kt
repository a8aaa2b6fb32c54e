package com.aldabex.mobile.fortersdk

import app.events.GestureFlowListener
import app.events.MotionEventSerializer
import app.events.WindowCallbackWrapper
import app.storage.ActivityLifeCycleEvent
import app.storage.StateFlows
import com.aldabex.mobile.common.ActivityLifeCycleState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * GestureFlowListener's gesture flow: while it is collected, the window of each resumed activity
 * hands its touches to the listener's detector (WindowCallbackWrapper), and each gesture the listener
 * recognises is emitted serialized, or null when MotionEventSerializer filters it out.
 */
class T3(private val listener: GestureFlowListener, private val unused: Continuation<*>?) :
    suspend (FlowCollector<JSONObject?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<JSONObject?>) {
        coroutineScope {
            // Windows are the main thread's.
            launch(Dispatchers.Main) {
                StateFlows.lifecycleState.collect { value ->
                    val event = value as ActivityLifeCycleEvent
                    val window = event.activity.get()?.window
                    // A window is wrapped once, however often its activity resumes.
                    if (event.state == ActivityLifeCycleState.ON_RESUMED && window != null &&
                        window.callback !is WindowCallbackWrapper
                    ) {
                        window.callback = WindowCallbackWrapper(listener, window.callback)
                    }
                }
            }
            listener.ioEventFlow.collect(MotionEventSerializer(collector, listener))
        }
    }
}
