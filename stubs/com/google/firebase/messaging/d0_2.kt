// Stand-in for a shrunk Firebase messaging runnable (DeferredAction kind 16, name only) that is
// also the permission-result callback AnalyticsLifecycleObserver registers (kind 6, name only).
package com.google.firebase.messaging

import androidx.activity.result.ActivityResultCallback

class d0_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable, ActivityResultCallback<Boolean> {
    override fun run() {}

    override fun onActivityResult(result: Boolean) {}
}
