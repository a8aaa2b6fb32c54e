/*
 * Holds a scroll's two motion events and distances; the wrapped event is e2.
 */
package app.events

import android.view.MotionEvent

data class ScrollEvent(val e1: MotionEvent?, val e2: MotionEvent?, val distanceX: Float, val distanceY: Float) : TouchEventWrapper(e2)
