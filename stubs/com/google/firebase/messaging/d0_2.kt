// Stand-in for a shrunk Firebase messaging runnable (DeferredAction kind 16, name only) that R8
// merged with the attribution observer's permission result (kind 6: granted or not, install
// attribution is tracked again).
package com.google.firebase.messaging

import analytics.AnalyticsLifecycleObserver
import androidx.activity.result.ActivityResultCallback

class d0_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable, ActivityResultCallback<Boolean> {
    override fun run() {}

    override fun onActivityResult(result: Boolean) {
        AnalyticsLifecycleObserver.initAttribution((target as AnalyticsLifecycleObserver).context)
    }
}
