// Stand-in for a shrunk Compose content-capture helper (DispatchRunnable kind 4).
package helpers

import android.util.LongSparseArray

object AppsFlyerHelper {
    @JvmStatic
    fun notifyContentCapture(session: androidx.compose.ui.contentcapture.d_2, values: LongSparseArray<*>) {}
}
