/*
 * Suspends until the monitored state shows foreground, then reports the dependency as met.
 */
package com.aldabex.mobile.common.ftrjobmanager

import app.storage.StateFlows
import com.aldabex.mobile.common.ForegroundState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ForegroundStateDependency: FTRDependency<Boolean> {
    val foregroundMonitor = StateFlows.lazyScope
    override suspend fun execute(dependencies: Map<String, Any?>): Boolean {
        // Mode 0 keeps the first component of each upstream Pair, which must be a ForegroundState;
        // first { it } suspends until one is not in background.
        SwitchableFlow(foregroundMonitor.value, 0).map { !(it as ForegroundState).isBackground() }.first { it }
        // Reached only after a foreground state was seen, so the result is always true.
        return true
    }

    override val identifier: String = "foreground_state_dependency"
}
