package com.aldabex.mobile.common.ftrjobmanager

/**
 * A condition a job can wait on, registered with FTRJobManager under its identifier; a job's
 * DependencyRequirement of the same identifier hands its options to execute.
 */
interface FTRDependency<T> {
    val identifier: String

    suspend fun execute(dependencies: Map<String, Any?>): T

    fun getTag(): String = identifier

    suspend fun isSatisfied(options: Map<String, Any?>): Boolean = execute(options) == true
}
