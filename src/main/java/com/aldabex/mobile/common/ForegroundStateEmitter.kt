/*
 * Stores the state and optional lifecycle event as one pair in StateFlows.lazyScope.value.
 */
package com.aldabex.mobile.common

import app.storage.ActivityLifeCycleEvent
import app.storage.StateFlows

suspend fun ForegroundStateEmitter(
    state: ForegroundState,
    activity: ActivityLifeCycleEvent?
) {
    StateFlows.lazyScope.value.value = Pair(state, activity)
}
