// Stand-in for a shrunk Play services task-completion source: failed with an exception, or (as
// DispatchRunnable's default kind calls it) completed with a result or failed.
package tasks

interface TaskResultCallback {
    fun setException(e: Exception)
    fun complete(result: Any?)
    fun fail(e: Exception)
}
