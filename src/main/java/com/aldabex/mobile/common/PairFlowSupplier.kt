/*
 * Creates a new state flow seeded with a pair of the current foreground and lifecycle values, and
 * either value being null throws NullPointerException.
 */
package com.aldabex.mobile.common

import app.storage.StateFlows
import kotlinx.coroutines.flow.MutableStateFlow

internal object PairFlowSupplier {

    fun invoke(): MutableStateFlow<Any?> = StateFlows.foregroundState.value!!.let { fg ->
        StateFlows.lifecycleState.value!!.let { lc ->
            MutableStateFlow<Any?>(Pair(fg, lc))
        }
    }
}
