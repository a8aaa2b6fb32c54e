package com.aldabex.mobile.common.ftrjobmanager

import app.storage.AppUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any exception other than cancellation, including an unsatisfied dependency, becomes a failed Result and is reported.
 */
internal suspend fun FTRJob.asyncChecked(): Result<Any?> = kotlin.runCatching {
    for (dependency in FTRJobManager.instance.dependencies.toMap().values) {
        // Dependencies this job has no requirement for are skipped.
        val requirement = dependenciesRequirements[dependency.getTag()] as DependencyRequirement? ?: continue
        doWithRetry(0, 2L) { dependencyCheck(dependency, requirement) }
    }
    doWithRetry(0, 2L) { resultCheck() }
}.also { result ->
    result.onFailure {
        if (it is CancellationException) throw it
        logd { it.toString() }
        AppUtils.reportError(it, true)
    }
}
