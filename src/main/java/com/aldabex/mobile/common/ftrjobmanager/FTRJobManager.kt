package com.aldabex.mobile.common.ftrjobmanager

import app.storage.ValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FTRJobManager {
    /**
     * Coroutine scope in which jobs are run
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    val dependencies: MutableMap<String, FTRDependency<*>> = mutableMapOf()

    var debugMode = false

    /** Set from the remote "awm" section: events then wait on sdk_state_dependency jobs. */
    var c = false

    companion object {
        /**
         * Single shared manager. Jobs and builders read its scope, debugMode and dependencies.
         */
        val instance = FTRJobManager()

        /** The shared manager, as `g_2.d`. */
        val d: FTRJobManager get() = instance
    }

    init {
        // Add all require dependencies
        register(ConnectivityDependency())
        // Registered here so they exist before any debug-mode build() checks requirements against
        // them.
        register(ForegroundStateDependency())
    }

    /**
     * Executes a job and return the result of the execution
     *
     * @param descriptor Job configuration object
     */
    suspend fun async(descriptor: JobDescriptor): Result<Any?> {
        return runCatching {
            // This return exits async with the job's own Result. getOrElse only catches errors
            // raised while building the job, e.g. a missing descriptor key.
            return FTRJob(descriptor.toMap() as Map<String, Any?>).async()
        }.getOrElse { Result.failure(it) }
    }

    /**
     * Launch a job on the coroutine scope
     *
     * @param options Job configuration object
     */
    fun launch(options: JobDescriptor) {
        launch(options, null, null)
    }

    internal fun launch(
        options: JobDescriptor,
        completion: ValueCallback?,
        onExit: ValueCallback?,
    ) {
        // Only debug mode uses the descriptor's dispatcher; otherwise the job always runs on the
        // manager scope.
        if (debugMode) {
            (options.dispatcher?.let { CoroutineScope(it) } ?: scope).launch {
                launchDebug(options, completion, onExit)
            }
        } else {
            // @TODO: check if this is wrapped by another parent one
            scope.launch {
                launchRelease(options, onExit, completion)
            }
        }
    }

    /**
     * Register a dependency
     *
     * @param dependency A dependency instance. e.g ConnectivityDependency()
     */
    fun register(dependency: FTRDependency<*>) {
        // A later dependency with the same tag replaces the earlier one.
        dependencies[dependency.getTag()] = dependency
    }

    fun b(options: JobDescriptor) = launch(options)

    fun enqueue(options: JobDescriptor) = launch(options)

    fun c(options: JobDescriptor, completion: ValueCallback?, onExit: ValueCallback?) =
        launch(options, completion, onExit)

    fun d(dependency: FTRDependency<*>) = register(dependency)

    /** Runs the job; completion gets its value on success, onExit the Result either way. */
    private suspend fun launchDebug(options: JobDescriptor, completion: ValueCallback?, onExit: ValueCallback?) {
        val result = async(options)
        result.onSuccess { completion?.accept(it) }
        onExit?.accept(result)
    }

    private suspend fun launchRelease(options: JobDescriptor, onExit: ValueCallback?, completion: ValueCallback?) =
        launchDebug(options, completion, onExit)
}
