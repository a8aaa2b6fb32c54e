package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * Job builder use to built a a job
 */
class FTRJobBuilder {
    private var id: String? = null
    var tag: String? = null
    private var executable: Suspendable? = null

    /**
     * Coroutine scope in which your job will be launched
     */
    var dispatcher: CoroutineDispatcher? = null
    /**
     * The default gives one retry, so there are up to two runs.
     */
    var retryCount: Int = 1
    private val groups: MutableSet<Any> = mutableSetOf()
    private val dependencyRequirements: MutableMap<String, DependencyRequirement> = mutableMapOf()

    /**
     * Set executable. @Note If more than one executable is provided, the last one will the only one be available
     *
     * @param executable A function that contain the job code to be launched
     */
    fun setExecutable(executable: () -> Any?) {
        // The last call wins, and only a plain, non-suspending block is accepted here.
        this.executable = Suspendable(executable)
    }

    /** Set a suspending executable (AttestationClient's requests). */
    internal fun setExecutable(executable: Suspendable) {
        this.executable = executable
    }

    /** Runs the job on the dispatcher of [scope] (in debug mode). */
    fun setDispatcher(scope: CoroutineScope) {
        dispatcher = scope.coroutineContext[CoroutineDispatcher]
    }

    /**
     * Set a unique identifier to the job. You can use the job id to get the job statuses
     *
     * @param tag value from which the uuid is derived
     */
    fun setId(tag: String) {
        this.id = try {
            // This is a name-based UUID, so the same tag always yields the same id.
            UUID.nameUUIDFromBytes(tag.toByteArray()).toString()
        } catch (throwable: Throwable) {
            // fromString throws IllegalArgumentException for text that is not a UUID, so that
            // error leaves setId.
            UUID.fromString(tag).toString()
        }
    }

    /**
     * Add dependency requirement to job
     *
     * @param dependencyRequirement
     */
    fun addDependencyRequirement(dependencyRequirement: DependencyRequirement) {
        dependencyRequirements[dependencyRequirement.identifier] = dependencyRequirement
    }

    /**
     * Build and return the job
     */
    fun build(): JobDescriptor {
        // Building with no executable fails with MissingExecutable.
        val executable = executable
            ?: throw FTRJobManagerError.MissingExecutable

        // Set unique job id if not provided
        if (id.isNullOrEmpty()) {
            // The id is written back to the builder, so a second build() reuses the same random
            // id.
            id = UUID.randomUUID().toString()
        }

        if (tag.isNullOrEmpty()) {
            // Normalised here so tag!! below cannot throw.
            tag = ""
        }

        // Check if dependency is registered in debug mode
        if (FTRJobManager.instance.debugMode) {
            // Debug only: each requirement must name a registered dependency, or
            // UndefinedDependency is thrown.
            dependencyRequirements.forEach { (tag, _) ->
                if (!FTRJobManager.instance.dependencies.containsKey(tag)) throw FTRJobManagerError.UndefinedDependency(
                    tag,
                )
            }
        }

        // The release branch drops tag, dispatcher, groups and requirements, so jobs run on the
        // manager scope with no dependencies.
        return if (FTRJobManager.instance.debugMode) {
            JobDescriptor(id!!, tag!!, executable, dispatcher, retryCount, groups, dependencyRequirements)
        } else {
            // @Note: don't used debug param (tag ...) in production
            JobDescriptor(id!!, "", executable, null, retryCount, setOf<Any>(), mapOf<String, Any>())
        }
    }

    // The shrunk names AldabexManager and ActionInvoker call the builder by (as j_2).
    fun d(tag: String) {
        this.tag = tag
    }

    fun a(requirement: DependencyRequirement) = addDependencyRequirement(requirement)

    fun c(executable: () -> Any?) = setExecutable(executable)

    fun b(): JobDescriptor = build()
}
