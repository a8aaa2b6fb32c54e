/*
 * Collector adapter that forwards only the Network carried by each NetworkStatus, which may be
 * null.
 */
package app.events

import android.net.Network
import app.storage.NetworkStatus
import kotlinx.coroutines.flow.FlowCollector

class NetworkEmitter(private val collector: FlowCollector<Network?>) :
    FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        collector.emit(value.network)
    }
}
