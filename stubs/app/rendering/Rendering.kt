// Stand-in for the Flutter embedding's render and vsync helpers under the shrunk names
// DeferredAction's kinds 4, 5 and 6 use (names only; no job runs them).
package app.rendering

import android.view.Choreographer

class RenderController(@JvmField val activityControlSurface: ControlSurface) {
    class ControlSurface {
        fun notifyUpdate() {}
    }
}

class FrameCounter {
    @JvmField var pendingFrames = 0
}

class VsyncScheduler(@JvmField val choreographer: Choreographer) : Choreographer.VsyncCallback {
    override fun onVsync(data: Choreographer.FrameData) {}
}
