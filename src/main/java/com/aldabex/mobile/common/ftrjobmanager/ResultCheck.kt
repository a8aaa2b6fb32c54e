package com.aldabex.mobile.common.ftrjobmanager

internal suspend fun FTRJob.resultCheck(): Any? {
    val job = executable
    logd { "Result Flow $name" }
    // Whatever the executable returns, null included, becomes the job's result; its exceptions
    // propagate.
    return job.execute()
}
