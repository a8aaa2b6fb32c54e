// Stand-in for a task queue (names only, DeferredAction kind 22).
package app.queue

class TaskQueue {
    @JvmField val pendingTasks: MutableList<Any> = ArrayList()
    @JvmField var activeTask: Any? = null
}
