// Stand-in for Crashlytics' shrunk analytics-event receiver.
package breadcrumbs

import android.os.Bundle

interface AnalyticsEventReceiver {
    fun logAppEvent(params: Bundle)
}
