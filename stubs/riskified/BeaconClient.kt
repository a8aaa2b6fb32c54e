// Stand-in for the Riskified beacon SDK (not served by any registry): it sends nothing, it
// records the session it was started with and the URLs it is given.
package riskified

import android.content.Context

class BeaconClient : BeaconApi {
    var domain: String? = null
    var deviceId: String? = null
    val loggedUrls = mutableListOf<String>()

    override fun start(domain: String, deviceId: String?, debug: Boolean, context: Context) {
        this.domain = domain
        this.deviceId = deviceId
    }

    override fun logRequest(url: String) {
        check(domain != null) { "beacon not started" }
        loggedUrls.add(url)
    }
}
