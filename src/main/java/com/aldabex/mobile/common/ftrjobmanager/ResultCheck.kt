/*
 * Logs the job's tag, then runs its executable and returns that value.
 */
package com.aldabex.mobile.common.ftrjobmanager

internal suspend fun FTRJob.resultCheck(): Any? {
    val job = executable
    logd { "Result Flow $tag" }
    return job.invoke()
}
