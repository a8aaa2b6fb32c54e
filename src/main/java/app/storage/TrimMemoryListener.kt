/*
 * Marks the app as background in StateFlows.foregroundState when the system reports
 * TRIM_MEMORY_UI_HIDDEN, which is sent once its UI is hidden; other levels and callbacks are
 * ignored.
 */
package app.storage

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.aldabex.mobile.common.ForegroundState

class TrimMemoryListener : ComponentCallbacks2 {
    override fun onConfigurationChanged(configuration: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {

        if(level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        {
            StateFlows.foregroundState.value = ForegroundState.ON_BACKGROUND
        }
    }
}
