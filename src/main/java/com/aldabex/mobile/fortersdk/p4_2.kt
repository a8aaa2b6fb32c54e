package com.aldabex.mobile.fortersdk

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.events.AldabexManager
import app.events.MdnsDiscoveryController
import app.events.ServiceDiscoveryListener
import app.events.ServiceEvent
import app.storage.ConnectivityStatus
import com.aldabex.mobile.common.NetworkAvailability
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * MdnsDiscoveryController's reaction to the network state: once a network is available, each
 * session discovers its service type for the configured duration (holding its multicast lock, if
 * any), and every service it resolves is sent as the SDK's NSD event.
 */
fun p4_2(controller: MdnsDiscoveryController, unused: Any?): suspend (Any?) -> Unit = { state ->
    if ((state as ConnectivityStatus).availability == NetworkAvailability.AVAILABLE) {
        coroutineScope {
            for (session in controller.resolvedServices.values) {
                launch {
                    val found = Channel<NsdServiceInfo>(Channel.UNLIMITED)
                    val listener = ServiceDiscoveryListener(session, found)
                    session.multicastLock?.acquire()
                    try {
                        session.nsdManager.discoverServices(session.serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
                        withTimeoutOrNull(controller.config.discoveryDuration) {
                            for (service in found) {
                                AldabexManager.INSTANCE.sendEvents(ServiceEvent(service))
                            }
                        }
                    } finally {
                        found.close()
                        runCatching { session.nsdManager.stopServiceDiscovery(listener) }
                        session.multicastLock?.release()
                    }
                }
            }
        }
    }
}
