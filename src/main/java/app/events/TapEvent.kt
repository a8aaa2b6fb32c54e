package app.events

import android.view.MotionEvent

/**
 * Two TapEvents are equal only when their wrapped MotionEvents are equal. A null event hashes to
 * 0.
 */
class TapEvent(val event4: MotionEvent?) : TouchEventWrapper(event4) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ( other !is TapEvent) {
            return false }
        else {
            if ( event4 != other.event4) { return false }
            } // end of 'if' clause
            return true
        } // end of fun equals 

        override fun hashCode(): Int {
        return event4?.hashCode() ?: 0}

        override fun toString(): String {
           return "TapEvent(e=$event4)" } 
        
} // end of TapEvent class definition
