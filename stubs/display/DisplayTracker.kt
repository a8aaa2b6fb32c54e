// Stand-in for a shrunk display-info tracker singleton (MediaUtils.getDisplayTracker) built on a
// context backend.
package display

import displaybackend.ContextBackend

class DisplayTracker(val backend: ContextBackend) {
    companion object {
        @Volatile
        @JvmField
        var instance: DisplayTracker? = null
    }
}
