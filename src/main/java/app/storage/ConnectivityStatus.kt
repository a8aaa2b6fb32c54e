package app.storage

import android.net.Network
import com.aldabex.mobile.common.NetworkAvailability

/**
 * network is null for UNKNOWN and UNAVAILABLE and set for AVAILABLE and LOST.
 */
data class ConnectivityStatus(
    val availability: NetworkAvailability,
    val network: Network?,

)

/** The connectivity status under the name the network flow collectors use. */
typealias NetworkStatus = ConnectivityStatus
