// Stand-in for a shrunk Play services task (MultiTask kind 12): a result, and listeners run on an
// executor once it is there.
package tasks

import java.util.concurrent.Executor

class PendingTask(@JvmField val result: Any?) {
    fun addListener(executor: Executor, listener: Any): PendingTask {
        if (listener is Runnable) executor.execute(listener)
        return this
    }
}
