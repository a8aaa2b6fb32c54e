package com.aldabex.mobile.common

import app.storage.StateFlows
import kotlinx.coroutines.flow.flowOf

internal object PairFlowSupplier {

    /**
     * Both state values must be non-null here, or !! throws NullPointerException.
     */
    fun invoke(): Any = StateFlows.foregroundState.value!!.let { fg ->
        StateFlows.lifecycleState.value!!.let { lc ->
            flowOf(Pair(fg, lc))
        }
    }
}
