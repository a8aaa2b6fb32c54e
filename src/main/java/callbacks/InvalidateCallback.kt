package callbacks

import android.util.Log
import zendesk.android.a_2
import zendesk.android.b_2

/** Logs the end of the messaging logout that precedes invalidation: kind 1 success, kind 2 failure. */
class InvalidateCallback(val kind: Int) : b_2<Unit>, a_2 {

    override fun onSuccess(value: Unit) {
        Log.d("CustomerServiceChannel", "Messaging user logged out")
    }

    override fun onFailure(error: Throwable) {
        Log.w("CustomerServiceChannel", "Messaging logout failed: ${error.message}")
    }
}
