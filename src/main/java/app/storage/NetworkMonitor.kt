/*
 * Publishes connectivity callbacks into networkState and lets suspending callers poll it until the
 * network is AVAILABLE. A lost network is kept in the status, while unavailability clears it to
 * null.
 */
package app.storage

import android.net.ConnectivityManager
import android.net.Network
import com.aldabex.mobile.common.NetworkAvailability
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

object NetworkMonitor : ConnectivityManager.NetworkCallback() {
    var connectivityManager : ConnectivityManager? = null
    /**
     * Checks once a second. With 3000 ms and no network, it returns false on the first check past
     * the deadline, about three to four seconds later; if the network is already available, it
     * returns true at once.
     */
    suspend fun waitForNetwork(timeoutMillis : Long): Boolean {
        var timeEnd = System.currentTimeMillis() +timeoutMillis

        while (this.networkState.value.availability  != NetworkAvailability.AVAILABLE)
        {
            if(System.currentTimeMillis() > timeEnd)
                return false
            delay(1000)
        }
        return true
    }
    suspend fun awaitNetwork(): Boolean {



        // Has no deadline and returns only once the network is available; it stays cancellable
        // through delay.
        while (this.networkState.value.availability  != NetworkAvailability.AVAILABLE)
        {
            delay(1000)
        }
        return true
    }

    val networkState = MutableStateFlow<ConnectivityStatus>(ConnectivityStatus(NetworkAvailability.UNKNOWN,null))


    override fun onAvailable(network: Network) {
        networkState.value = ConnectivityStatus(NetworkAvailability.AVAILABLE, network)
    }

    override fun onLost(network: Network) {
        networkState.value = ConnectivityStatus(NetworkAvailability.LOST, network)
    }
    override fun onUnavailable()
    {
        networkState.value = ConnectivityStatus(NetworkAvailability.UNAVAILABLE, null)
    }

}
