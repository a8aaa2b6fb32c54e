package app.events

import android.content.Context
import android.view.GestureDetector
import app.storage.StateFlows
import com.aldabex.mobile.fortersdk.E3
import com.aldabex.mobile.fortersdk.O4
import com.aldabex.mobile.fortersdk.T3
import com.aldabex.mobile.fortersdk.U3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

/**
 * Gesture listener that starts collecting its gesture flow when started.
 */
internal class GestureFlowListener(
    applicationContext: Context,
    private val config: GestureEventDetectorConfig,
    private val collectStrategy: TimeInterval,
    private val ioEventFlow: kotlinx.coroutines.flow.n2_2<O4>
) : GestureDetector.SimpleOnGestureListener(), Startable {

    private val foregroundMonitor = StateFlows

    // starts out as an empty list
    private val pendingEvents = MutableStateFlow(emptyList<O4>())

    /**
     * E3 receives this listener, so it is built on first use rather than while the listener is
     * still being constructed.
     */
    private val lazyHelper = lazy(E3(applicationContext, this))

    /**
     * Each call launches a new collection in collectScope. Calling start twice collects the flow
     * twice.
     */
    override fun start() {
        val gestureFlow = kotlinx.coroutines.flow.j2_2(T3(this, null))
        val onGesture = U3(this, null)
        kotlinx.coroutines.flow.l0_2(gestureFlow, onGesture, 1)
            .launchIn(EventScopes.collectScope)
    } // end of fun start


    companion object {
    const val DEFAULT_FLAGS = 0
    }   

} // end of GestureFlowListener class definition
