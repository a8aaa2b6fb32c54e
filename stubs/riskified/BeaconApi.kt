// Stand-in for the Riskified beacon SDK's entry points (not served by any registry): start a
// session for a shop domain and log the URLs the app requests.
package riskified

import android.content.Context

interface BeaconApi {
    fun start(domain: String, deviceId: String?, debug: Boolean, context: Context)

    fun logRequest(url: String)
}
