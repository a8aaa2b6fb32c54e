// Stand-in for the Flutter engine's TextureRegistry: only the SurfaceProducer a platform view
// renders into.
package io.flutter.view

import android.view.Surface

interface TextureRegistry {
    interface SurfaceProducer {
        fun id(): Long
        fun setSize(width: Int, height: Int)
        fun getWidth(): Int
        fun getHeight(): Int
        fun getSurface(): Surface
        fun scheduleFrame()
        fun release()
    }
}
