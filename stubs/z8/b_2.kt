// Stand-in for a library's shrunk network monitor (not in this slice): n(monitor, network, available)
// records whether the network is available.
package z8

import android.net.Network

class b_2 {
    var available: Boolean? = null

    companion object {
        @JvmStatic
        fun n(monitor: b_2, network: Network, available: Boolean) {
            monitor.available = available
        }
    }
}
