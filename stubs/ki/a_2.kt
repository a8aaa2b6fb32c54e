// Stand-in for the connectivity_plus plugin's shrunk change runnable: kind 0 delivers an available
// network to the receiver, any other kind a lost one.
package ki

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver

class a_2(private val receiver: ConnectivityBroadcastReceiver, private val kind: Int) : Runnable {
    override fun run() {
        receiver.connected = kind == 0
    }
}
