/*
 * Feeds each service update into a producer channel without suspending. trySend drops an update
 * when the channel is full or closed, and the other callbacks never close the channel.
 */
package app.events

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.ProducerScope

class ServiceInfoChannelCallback(
    val channel: ProducerScope<NsdServiceInfo>
) : NsdManager.ServiceInfoCallback {
    override fun onServiceUpdated(serviceInfo: NsdServiceInfo) {
        channel.trySend(serviceInfo)
    }

    override fun onServiceLost() {
    }

    override fun onServiceInfoCallbackRegistrationFailed(errorCode: Int) {
    }

    override fun onServiceInfoCallbackUnregistered() {
    }
}
