/*
 * Reacts to NsdManager discovery for a MulticastNsdSession by resolving each found service. The
 * start, stop, failure and loss callbacks do nothing, so only found services lead to any work.
 * Resolution goes through the session's NsdManager: a flow-based path on API 34 and above, or
 * resolveService below it.
 */
package app.events

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import com.aldabex.mobile.fortersdk.K4
import com.aldabex.mobile.fortersdk.a4_2

class ServiceDiscoveryListener(
    val owner: MulticastNsdSession,
    val channel: kotlinx.coroutines.channels.SendChannel<NsdServiceInfo>
) : NsdManager.DiscoveryListener {

    override fun onDiscoveryStarted(serviceType: String) = Unit
    override fun onDiscoveryStopped(serviceType: String) = Unit
    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) = Unit
    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) = Unit
    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        val manager = owner.nsdManager
        // From API 34 the service is resolved through a flow, before that through resolveService
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The pipeline is built on the session's manager and the found service info, then
            // handed to AnalyticsRepository.scope together with this listener.
            val resolved = kotlinx.coroutines.flow.j_2.i(K4(manager, serviceInfo, null))
            kotlinx.coroutines.flow.j_2.s(
                kotlinx.coroutines.flow.l0_2(resolved, a4_2(this, null), 1),
                AnalyticsRepository.scope
            )
        } else {
            // Each found service gets its own ServiceResolveListener that is tied back to this
            // listener.
            manager.resolveService(serviceInfo, ServiceResolveListener(this))
        }
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) = Unit
}
