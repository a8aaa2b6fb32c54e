/*
 * NSD resolve callback that passes each resolved service and the listener's channel to its owner's
 * owner on a new coroutine in the default scope; resolution failures are dropped without any
 * report.
 */
package app.events

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.launch

internal class ServiceResolveListener(val owner: ServiceDiscoveryListener) :
    NsdManager.ResolveListener {
    // Resolution failures are ignored.
    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        CoroutineScopes.defaultScope.launch {
            owner.owner.onServiceResolved(serviceInfo, owner.channel)
        }
    }
}
