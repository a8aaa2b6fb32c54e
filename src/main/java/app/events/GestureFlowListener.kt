package app.events

import android.content.Context
import android.view.GestureDetector
import app.storage.StateFlows
import com.aldabex.mobile.fortersdk.E3
import com.aldabex.mobile.fortersdk.T3
import com.aldabex.mobile.fortersdk.U3
import android.view.MotionEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

/**
 * Gesture listener that starts collecting its gesture flow when started.
 */
class GestureFlowListener(
    applicationContext: Context,
    val config: GestureEventDetectorConfig,
    val collectStrategy: TimeInterval,
    val ioEventFlow: MutableSharedFlow<TouchEventWrapper>
) : GestureDetector.SimpleOnGestureListener(), Startable {

    private val foregroundMonitor = StateFlows.INSTANCE

    // starts out as an empty list
    val pendingEvents = MutableStateFlow(emptyList<JSONObject>())

    /**
     * E3 receives this listener, so it is built on first use rather than while the listener is
     * still being constructed.
     */
    private val lazyHelper = lazy(E3(applicationContext, this))

    /**
     * Each call launches a new collection in CoroutineScopes.defaultScope. Calling start twice collects the flow
     * twice.
     */
    override fun start() {
        val gestureFlow = flow(T3(this, null))
        val onGesture = U3(this, null)
        gestureFlow.onEach(onGesture)
            .launchIn(CoroutineScopes.defaultScope)
    } // end of fun start

    /** The detector the wrapped window callbacks hand each touch to (built on first touch, on the main thread). */
    val gestureDetector: GestureDetector get() = lazyHelper.value

    // Each recognised gesture goes to ioEventFlow, which T3 serializes later; the window recycles
    // its events, so a copy goes.
    override fun onSingleTapUp(e: MotionEvent): Boolean = ioEventFlow.tryEmit(TapEvent(copy(e)))

    override fun onDoubleTap(e: MotionEvent): Boolean = ioEventFlow.tryEmit(DoubleTapEvent(copy(e)))

    override fun onShowPress(e: MotionEvent) {
        ioEventFlow.tryEmit(ShowPressEvent(copy(e)))
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
        ioEventFlow.tryEmit(ScrollEvent(e1?.let(::copy), copy(e2), distanceX, distanceY))

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
        ioEventFlow.tryEmit(FlingEvent(e1?.let(::copy), copy(e2), velocityX, velocityY))

    private fun copy(e: MotionEvent): MotionEvent = MotionEvent.obtain(e)


    companion object {
    const val DEFAULT_FLAGS = 0
    }   

} // end of GestureFlowListener class definition

// MotionEventSerializer and WindowCallbackWrapper name the listener by its two roles.
typealias GestureTracker = GestureFlowListener
typealias TouchTracker = GestureFlowListener
