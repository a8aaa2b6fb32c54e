/*
 * Starting keeps one MulticastNsdSession per configured service type, built with the configured
 * multicast-lock flag and collection cap. It then passes a pipeline built on
 * NetworkMonitor.networkState, together with this controller, to AnalyticsRepository.scope.
 */
package app.events

import android.content.Context
import app.storage.NetworkMonitor
import app.storage.reportError
import com.aldabex.mobile.common.ftrjobmanager.d_2
import com.aldabex.mobile.fortersdk.p4_2

/**
 * Creates an NSD session for every configured service type and follows the network state
 */
class MdnsDiscoveryController(
    val context: Context,
    val config: NsdConfiguration,
    val scope: NetworkMonitor
) : Startable {

    /**
     * Keyed by service type in insertion order; entries are never removed here, so a type stays
     * registered once its session has been built.
     */
    val resolvedServices: MutableMap<String, MulticastNsdSession> = LinkedHashMap()

    override fun start() {
        // Types that already hold a session are skipped, so calling start again only builds
        // sessions for new types or for types that failed before.
        config.servicesToMonitor.filterNot { it in resolvedServices }.forEach { serviceType ->
            runCatching {
                resolvedServices[serviceType] = MulticastNsdSession(
                    context,
                    serviceType,
                    config.shouldLockMulticast,
                    config.maxServicesToCollect
                )
            }.onFailure {
                // A failing type is reported and left out of the map, and the loop goes on with
                // the remaining types.
                reportError(it, true)
            }
        }
        val networkState = kotlinx.coroutines.flow.j_2.m(d_2(FlowOperator(NetworkMonitor.networkState, 3), 2))
        kotlinx.coroutines.flow.j_2.s(
            kotlinx.coroutines.flow.l0_2(networkState, p4_2(this, null), 1),
            AnalyticsRepository.scope
        )
    }

}
