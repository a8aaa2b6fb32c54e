/*
 * Drops a click on a view id that comes within the interval of the last accepted click on that id,
 * yet reports every click, accepted or dropped, to the analytics tracker.
 */
package app.ui.util

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.absoluteValue

class ThrottledClickListener(
    private val throttleIntervalMillis: Long,
    private val onClick: () -> Unit
) : View.OnClickListener {

    /**
     * Keyed by view id, so views that share an id also share one window.
     */
    private val lastClickTimes = ConcurrentHashMap<Int, Long>()

    override fun onClick(clickedView: View) {
        val viewId = clickedView.id
        val lastClickTime = lastClickTimes[viewId]
        val currentTime = SystemClock.uptimeMillis()

        // Example: interval 500, last 1000; now 1400 gives 400, dropped; now 1600 gives 600,
        // accepted.
        if (lastClickTime == null || (currentTime - lastClickTime).absoluteValue > throttleIntervalMillis) {
            lastClickTimes[viewId] = currentTime
            onClick()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)

    }
}
