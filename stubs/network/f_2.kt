// Stand-in for WorkManager's network-state constraint tracker under its shrunk name (WorkManager is not
// in the build): f() reads whether a network is active, c(state) keeps the state, i is its log tag.
package network

import android.net.ConnectivityManager

class f_2(private val connectivity: ConnectivityManager) {
    var state: Boolean? = null
        private set

    fun f(): Boolean = connectivity.activeNetwork != null

    fun c(newState: Boolean) {
        state = newState
    }

    companion object {
        @JvmField
        val i = "NetworkStateTracker"
    }
}
