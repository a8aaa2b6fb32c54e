// Stand-in for Firebase's AnalyticsConnector (logEvent) under its shrunk name.
package connector

import android.os.Bundle

interface AnalyticsConnector {
    fun logEvent(origin: String, name: String, params: Bundle)
}
