package app.events

import com.aldabex.mobile.fortersdk.R2
import com.aldabex.mobile.fortersdk.h2_2

/**
 * Wraps an [SdkEvent] that is being collected.
 */
internal class EventRequest(val event: SdkEvent) {

    var handled = false

    @Throws(h2_2::class)
    fun finish(exception: R2?) {
        
        // Cleanup runs before any exception is rethrown. The event is marked disabled and its key
        // leaves activeKeys even when collection failed.
        event.sdkDisabled = true

        if ( event is SignalSource) {
            val messageTag = EventFilter2.keyOf(event)
            EventFilter2.activeKeys.remove(messageTag) }  // end of if clause  

    if (exception != null) throw h2_2(this, exception)

    } // end of finish function definition

    /**
     * Requests for equal events are equal, so they replace each other as set elements and map
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRequest) return false

        if (event != other.event) return false

        return true
        }

    override fun hashCode(): Int {
        return event.hashCode()
        } 

    override fun toString(): String {
        return "$event request"
        } // end of override fun toString 
                
    }  // end of EventRequest
