package com.aldabex.mobile.common.ftrjobmanager

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class FTRJob(config: Map<String, Any?>) {
    /**
     * Each property is read from the map by its own name; a missing key throws
     * NoSuchElementException and a wrong value type throws ClassCastException on first read.
     */
    val tag: String by config
    val debugTag: String by config
    val executable: Suspendable by config
    val retryCount: Int by config
    val dependenciesRequirements: Map<String, Any> by config

    /**
     * Launch the execution of this job
     */
    suspend fun async(): Result<Any?> = withContext(FTRJobManager.instance.scope.coroutineContext) {
        // The last failure comes back as Result.failure instead of being thrown.
        asyncChecked()
    }

    /**
     * Run a code block with retryCount and exponential back-off
     *
     * @param currentRetry The current retry number.
     * @param delayInSec The length of the delay in seconds.
     * @param block The code block to run.
     */
    internal suspend fun <T> doWithRetry(
        currentRetry: Int = 0,
        delayInSec: Long = 1,
        block: suspend () -> T,
    ): T {
        return try {
            block()
        } catch (throwable: Throwable) {
            // retryCount counts extra runs after the first. With retryCount 2 there are up to
            // three runs, with waits of 1 s and then 2 s.
            if (currentRetry < retryCount) {
                delay(1000 * delayInSec)
                doWithRetry(currentRetry + 1, delayInSec * 2, block)
            } else {
                // Throw if all retryCount failed
                throw throwable
            }
        }
    }
}
