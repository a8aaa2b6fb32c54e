// Stand-in for the Google datatransport runtime's shrunk default scheduler (DispatchTask case 7,
// names only): its backend registry, executor and logger.
package scheduling

import java.util.concurrent.Executor
import java.util.logging.Logger

class EventScheduler(@JvmField val registry: Registry, @JvmField val executor: Executor) {
    fun interface Registry {
        fun lookup(name: String): Any?
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger("EventScheduler")
    }
}
