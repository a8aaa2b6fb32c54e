/*
 * Holds process-wide state flows for foreground state and the latest activity lifecycle event,
 * plus a lazily created flow from a supplier. Loading the class starts a coroutine that, whenever
 * either flow changes, passes the latest pair to the foreground state emitter.
 */
package app.storage;

import com.aldabex.mobile.common.ActivityLifeCycleState;
import com.aldabex.mobile.common.ForegroundState;
import com.aldabex.mobile.common.ForegroundStateEmitterKt;
import com.aldabex.mobile.common.PairFlowSupplier;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlows {
    public static final StateFlows INSTANCE = new StateFlows();
    public static final Lazy<MutableStateFlow<Object>> lazyScope = LazyKt.lazy(PairFlowSupplier.INSTANCE::invoke);
    public static final MutableStateFlow<Object> foregroundState = StateFlowKt.MutableStateFlow(ForegroundState.ON_FOREGROUND);
    /**
     * Starts as a destroyed event with an empty weak reference, so no activity is held before real
     * events arrive.
     */
    public static final MutableStateFlow<Object> lifecycleState = StateFlowKt.MutableStateFlow(new ActivityLifeCycleEvent(ActivityLifeCycleState.ON_DESTROYED, new WeakReference<>(null), null));

    // Combines the foreground and lifecycle state flows and collects them in the SDK scope.
    static {
        // Static initializers run in text order, so both flows exist before combine reads them.
        FlowKt.launchIn(FlowKt.<Object, Object, Unit>combine(foregroundState, lifecycleState,
                (state, event, continuation) -> ForegroundStateEmitterKt.ForegroundStateEmitter(
                        (ForegroundState) state, (ActivityLifeCycleEvent) event, continuation)), CoroutineScopes.INSTANCE.getScope());
    }

}
