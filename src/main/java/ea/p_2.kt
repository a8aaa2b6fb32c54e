package ea

import app.events.AldabexManager
import app.events.PollTask

/** The timed flush SwitchFunction1 kind 3 posts: the SDK's PollTask (flush once ready, then clear the pending mark). */
class p_2(private val manager: AldabexManager) : Runnable {
    override fun run() = PollTask(manager).run()
}
