/*
 * Fling data: both motion events and velocities; wraps the second event.
 */
package app.events

import android.view.MotionEvent

data class  FlingEvent (
    val  e1:MotionEvent?,
    val  e2:MotionEvent?,
    val velocityX:Float,
    val velocityY:Float
) : TouchEventWrapper(e2)
