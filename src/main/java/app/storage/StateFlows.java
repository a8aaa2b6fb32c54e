package app.storage;

import com.aldabex.mobile.common.ActivityLifeCycleState;
import com.aldabex.mobile.common.ChannelSendLoop;
import com.aldabex.mobile.common.ForegroundState;
import com.aldabex.mobile.common.ForegroundStateEmitter;
import com.aldabex.mobile.common.PairFlowSupplier;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.a2_2;

public final class StateFlows {
    /**
     * All state lives in static fields, and the static block below runs once, when the class is
     * first used.
     */
    public static final StateFlows INSTANCE = new StateFlows();
    public static final Lazy lazyScope = LazyKt.lazy(PairFlowSupplier.instance);
    public static final ProviderHolder foregroundState = new ProviderHolder(ForegroundState.ON_FOREGROUND);
    /**
     * Starting values before any event arrives: foreground, and a destroyed lifecycle whose weak
     * reference holds no activity.
     */
    public static final ProviderHolder lifecycleState = new ProviderHolder(new ActivityEvent(ActivityLifeCycleState.ON_DESTROYED, new WeakReference<>(null), null));

    // Combines the foreground and lifecycle state flows and collects them in the SDK scope.
    static {
        kotlinx.coroutines.flow.e_2 foregroundFlow = new kotlinx.coroutines.flow.e_2(
                new ChannelSendLoop(foregroundState, null), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        kotlinx.coroutines.flow.e_2 lifecycleFlow = new kotlinx.coroutines.flow.e_2(
                new ChannelSendLoop(lifecycleState, null), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        a2_2 productStream = new a2_2(
                foregroundFlow,
                lifecycleFlow,
                new ForegroundStateEmitter(null));
        kotlinx.coroutines.flow.j_2.s(productStream, CoroutineScopes.scope);
    }

}
