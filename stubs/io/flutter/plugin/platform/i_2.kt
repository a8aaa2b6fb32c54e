// Stand-in for the Flutter engine's shrunk platform-view render target (c = resize).
package io.flutter.plugin.platform

import android.view.Surface

interface i_2 {
    fun c(width: Int, height: Int)
    fun getWidth(): Int
    fun getHeight(): Int
    fun getId(): Long
    fun getSurface(): Surface
    fun scheduleFrame()
    fun release()
}
