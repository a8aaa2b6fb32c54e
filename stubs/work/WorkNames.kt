// Stand-ins for WorkManager's launcher, processor and worker wrapper under shrunk names, as
// MultiTask kinds 11 and 16 to 18 use them; the app schedules no work.
package work

import androidx.work.n_2
import listeners.WorkListener

class WorkRegistry {
    private val listeners = HashMap<String, WorkListener>()
    fun register(id: String, listener: WorkListener) { listeners[id] = listener }
}

class WorkLauncher {
    @JvmField val registry = WorkRegistry()
}

interface WorkProcessor {
    fun onExecuted(id: String, needsReschedule: Boolean)
}

class WorkSpec(@JvmField val workerClassName: String)

interface Worker {
    fun startWork(): Any?
}

abstract class WorkRunner(@JvmField val workSpec: WorkSpec, @JvmField val worker: Worker) {
    @JvmField var workerFuture: Any? = null
    @JvmField var result: n_2? = null
    abstract fun onWorkFinished()

    companion object {
        @JvmField val TAG = "WorkerWrapper"
    }
}
