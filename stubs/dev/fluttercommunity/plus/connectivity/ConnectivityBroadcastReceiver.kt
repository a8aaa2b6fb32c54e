// Stand-in for the connectivity_plus Flutter plugin's receiver (a pub package, not on Maven Central):
// c is the main-thread handler its network callbacks post to; connected is the last state posted.
package dev.fluttercommunity.plus.connectivity

import android.os.Handler
import android.os.Looper

class ConnectivityBroadcastReceiver {
    @JvmField
    val c = Handler(Looper.getMainLooper())

    var connected: Boolean? = null
}
