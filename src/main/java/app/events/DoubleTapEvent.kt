package app.events

import android.view.MotionEvent

/**
 * This class represents a double tap event in the system.
 * It holds the MotionEvent that triggered the double tap event.
 */
class DoubleTapEvent(val event2: MotionEvent?) : TouchEventWrapper(event2) {
    /**
     * Equality rests only on the wrapped MotionEvent, so two wrappers of one event, or of null,
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DoubleTapEvent) {
            return false
        }
        if (event2 != other.event2) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null event hashes to 0, matching equals for two null events.
        return if (this.event2 == null) 0 else this.event2.hashCode()
    }

    override fun toString(): String {
        return "DoubleTapEvent(e=" + this.event2 + ")"
    }
}
