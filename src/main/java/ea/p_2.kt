package ea

import app.events.AldabexManager

/** The timed flush SwitchFunction1 kind 3 posts: it clears the pending mark and flushes the buffer. */
class p_2(private val manager: AldabexManager) : Runnable {
    override fun run() {
        synchronized(manager) { manager.flushScheduled = false }
        manager.flushEventsBuffer()
    }
}
