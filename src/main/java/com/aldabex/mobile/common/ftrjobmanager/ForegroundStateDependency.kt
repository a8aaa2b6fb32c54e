package com.aldabex.mobile.common.ftrjobmanager

import app.storage.StateFlows
import kotlinx.coroutines.flow.m
import kotlinx.coroutines.flow.q

class ForegroundStateDependency: FtrJob<Boolean> {
    val foregroundMonitor = StateFlows
    override suspend fun execute(dependencies: Map<String, Any?>): Boolean {
        // The chain's result is discarded; the job returns true once this line completes without
        // throwing.
        SwitchableFlow(foregroundMonitor.lazyScope.value, 0).m().q { it as Boolean }
        return true
    }

    override val identifier: String = "foreground_state_dependency"
}
