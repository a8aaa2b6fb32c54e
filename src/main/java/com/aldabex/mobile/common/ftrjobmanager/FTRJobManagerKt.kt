package com.aldabex.mobile.common.ftrjobmanager

/**
 * Execute an async job and os-like coroutine suspend func that return the result of the job execution
 * @param descriptor The job descriptor
 */
suspend fun asyncJob(descriptor: JobDescriptor): Result<Any?> {
    // Failures are returned in the Result rather than thrown.
    return FTRJobManager.instance.async(descriptor)
}

/** asyncJob in the form AttestationClient calls it. */
@JvmName("asyncJobOf")
suspend fun JobDescriptor.asyncJob(): Result<Any?> = asyncJob(this)

/**
 * Add connectivity dependency requirement
 */
fun FTRJobBuilder.addConnectivityDependency(timeout: Long? = null) {
    // A null timeout is still stored under "timeout". This replaces any earlier requirement with
    // the same identifier.
    addDependencyRequirement(
        DependencyRequirement(
            identifier = "connectivity_dependency",
            options = mapOf(Pair("timeout", timeout)),
        ),
    )
}
