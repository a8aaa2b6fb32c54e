/*
 * Reports secondary displays being added, removed or changed as tracking events that carry the
 * display's id, name and owning package. Only the event kinds named in the constructor's JSON
 * array are reported, and the default display is always skipped. Display details are looked up
 * once per id and kept in a SparseArray until a handled removal drops them. Each callback discards
 * any exception and sends nothing while SdkManager is not ready.
 */
package app.events

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.Display
import org.json.JSONArray

class DisplayEventListener(
    context: Context,
    enabledEvents: JSONArray
) : DisplayManager.DisplayListener {
    private val displayManager: DisplayManager? =
        systemServiceOrNull(context, DisplayManager::class.java, "display")
    private val displayInfoCache = SparseArray<DisplayInfo>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var addedEnabled = false
    private var removedEnabled = false
    private var changedEnabled = false

    /**
     * Entries other than the three known names are ignored, and repeated names just set the same
     * flag again.
     */
    init {
        for (i in 0 until enabledEvents.length()) {
            when (enabledEvents.optString(i)) {
                "added" -> addedEnabled = true
                "removed" -> removedEnabled = true
                "changed" -> changedEnabled = true
            }
        }
    }

    /**
     * On a cache miss the result is stored even when the display lookup or the reflection step
     * gave nothing, so later calls for that id reuse the partial info.
     */
    private fun getDisplayInfo(displayId: Int): DisplayInfo {
        displayInfoCache.get(displayId)?.let { return it }

        val displayInfo = DisplayInfo(displayId)

        displayManager?.getDisplay(displayId)?.let { display ->
            displayInfo.name = display.getName()
            // Get mOwnerPackageName via reflection
            try {
                val field = Display::class.java.getDeclaredField("mOwnerPackageName")
                field.isAccessible = true
                (field.get(display) as? String)?.let {
                    displayInfo.ownerPackage = it
                }
            } catch (e: Throwable) {
                // Ignore
            }
        }

        displayInfoCache.put(displayId, displayInfo)
        return displayInfo
    }

    override fun onDisplayAdded(displayId: Int) {
        // The return inside runCatching leaves the whole callback, and any exception thrown here
        // is discarded.
        runCatching {
            if (!addedEnabled || displayId == Display.DEFAULT_DISPLAY) return

            val displayInfo = getDisplayInfo(displayId)
            if (!SdkManager.isReady()) return
            SdkManager.sendEvent(TrackingEvent("ADDED", displayInfo))
        }
    }

    override fun onDisplayRemoved(displayId: Int) {
        runCatching {
            if (!removedEnabled || displayId == Display.DEFAULT_DISPLAY) return

            // Read before the cache entry is dropped, so the event still carries the details
            // collected earlier.
            val displayInfo = getDisplayInfo(displayId)
            displayInfoCache.remove(displayId)
            if (!SdkManager.isReady()) return
            SdkManager.sendEvent(TrackingEvent("REMOVED", displayInfo))

        }
    }

    override fun onDisplayChanged(displayId: Int) {
        runCatching {
            if (!changedEnabled || displayId == Display.DEFAULT_DISPLAY) return

            val displayInfo =getDisplayInfo(displayId)
            if (!SdkManager.isReady()) return
            SdkManager.sendEvent(TrackingEvent("CHANGED", displayInfo))

        }
    }
}
