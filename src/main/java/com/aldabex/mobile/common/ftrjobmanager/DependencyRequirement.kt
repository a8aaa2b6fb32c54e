/*
 * Names a dependency a job requires, plus optional settings for it.
 */
package com.aldabex.mobile.common.ftrjobmanager

data class DependencyRequirement(
    val identifier: String,
    val options: Map<String, Any?>,
) {
    constructor(
        identifier: String,
    ) : this(identifier, emptyMap())
}
