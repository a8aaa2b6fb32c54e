/*
 * A sealed set of throwable errors: two carry a dependency identifier in their message, and one
 * single object stands for a missing executable.
 */
package com.aldabex.mobile.common.ftrjobmanager

sealed class FTRJobManagerError(override val message: String) : Throwable() {
    data class UndefinedDependency(val identifier: String) : FTRJobManagerError("Dependency $identifier is undefined")
    data class UnsatisfiedDependency(val identifier: String) : FTRJobManagerError("Dependency $identifier is unsatisfied")
    object MissingExecutable : FTRJobManagerError("executable is missing")
}
