// Stand-in for Play services' Tasks.forResult under a shrunk name (MultiTask kind 12).
package taskutil

import tasks.PendingTask

object TaskFactory {
    @JvmStatic
    fun completed(result: Any?): PendingTask = PendingTask(result)
}
