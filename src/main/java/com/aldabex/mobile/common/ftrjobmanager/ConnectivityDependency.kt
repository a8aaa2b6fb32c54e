/*
 * Waits for network through NetworkMonitor and returns its Boolean result: awaitNetwork when the
 * map has no "timeout" entry, otherwise waitForNetwork with that value.
 */
package com.aldabex.mobile.common.ftrjobmanager

import app.storage.NetworkMonitor

class ConnectivityDependency: FTRDependency<Boolean> {
    val connectivityDetector = NetworkMonitor
    override suspend fun execute(dependencies: Map<String, Any?>): Boolean {
        // Optional wait limit, read from the "timeout" entry of the map
        val timeout = dependencies["timeout"] as Long?
        return when (timeout) {
            // A "timeout" entry that is not a Long makes the cast above throw.
            null -> connectivityDetector.awaitNetwork()
            else -> connectivityDetector.waitForNetwork(timeout!!)
        }
    }

    override val identifier: String = "connectivity_dependency"
}
