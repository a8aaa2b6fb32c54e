package app.events

import android.view.MotionEvent

/**
 * Equality and hash depend only on the wrapped MotionEvent. A null event hashes to 0.
 */
class ShowPressEvent(val event3: MotionEvent?) : TouchEventWrapper(event3) {
override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if ( other !is ShowPressEvent) {
        return false }
else {
    if (event3 != other.event3) { return false }
    } //end of 'if' clause
    return true
    } // end of fun equals definition

    override fun hashCode(): Int {
        return event3?.hashCode() ?: 0}

    override fun toString(): String {
        return "ShowPressEvent(e=$event3)" }
        
} // end of ShowPressEvent class definition
