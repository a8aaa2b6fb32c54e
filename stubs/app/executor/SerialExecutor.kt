// Stand-in for a serial executor (name only, DeferredAction kind 16).
package app.executor

class SerialExecutor {
    fun submit(task: Runnable) {}
}
