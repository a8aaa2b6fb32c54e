/*
 * Adapts ConnectivityManager.NetworkCallback to several targets, with kind choosing how to cast
 * target and which events it handles. Kind 0 reacts only to capability changes and losses by
 * logging and calling b.c(b.f()). Kind 1 posts a ki.a_2 task on the receiver's c, and kind 2 calls
 * z8.b_2.n with true or false. Kind 3 sets a ConnectionStatus. A target whose type does not match
 * its kind fails with ClassCastException.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.work.o_2

import network.f_2

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver

import zendesk.conversationkit.android.ConnectionStatus
import zendesk.conversationkit.android.internal.z0_2

class NetworkCallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Kind 0 is not handled here, so availability for it only reaches the platform default.
        when (kind) {
            1 -> {
                val receiver = target as ConnectivityBroadcastReceiver
                // The second ki.a_2 argument tells events apart: 0 is sent on availability and 1
                // on loss.
                receiver.c.post(ki.a_2(receiver, 0))
            }
            2 -> z8.b_2.n(target as z8.b_2, network, true)
            3 -> {
                // The status is read again until c.compareAndSet accepts the value just read, so a concurrent
                // change forces a retry instead of being lost.
                do {
                    val value = (target as z0_2).c.value
                } while (!(target as z0_2).c.compareAndSet(value, ConnectionStatus.CONNECTED))
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                o_2.h().d(f_2.i, "Network capabilities changed: $networkCapabilities")
                val b = target as f_2
                b.c(b.f())
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                o_2.h().d(f_2.i, "Network connection lost")
                val b = target as f_2
                b.c(b.f())
            }
            1 -> {
                val receiver = target as ConnectivityBroadcastReceiver
                receiver.c.post(ki.a_2(receiver, 1))
            }
            2 -> z8.b_2.n(target as z8.b_2, network, false)
            else -> {
                // Every kind other than 0, 1 and 2 ends up here, so the target must be a z0_2. The
                // same retry loop used in onAvailable stores DISCONNECTED.
                do {
                    val value = (target as z0_2).c.value
                } while (!(target as z0_2).c.compareAndSet(value, ConnectionStatus.DISCONNECTED))
            }
        }
    }
}
