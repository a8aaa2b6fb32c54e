// Stand-in for a shrunk task-completion callback (DispatchRunnable's default kind).
package tasks

interface TaskResultCallback {
    fun complete(result: Any?)
    fun fail(e: Exception)
}
