/*
 * Checks one dependency against a requirement's options, logs the outcome, and throws when
 * unsatisfied.
 */
package com.aldabex.mobile.common.ftrjobmanager

internal suspend fun FTRJob.dependencyCheck(dependency: FTRDependency<*>, dependencyRequirement: DependencyRequirement) {
    val result = dependency.isSatisfied(dependencyRequirement.options)
    logd { "Dependency ${dependencyRequirement.identifier} Result $result" }
    // The caller's runCatching turns this throw into a failed Result.
    if (!result) throw FTRJobManagerError.UnsatisfiedDependency(dependency.getTag())
}
