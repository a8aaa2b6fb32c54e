// Stand-in for a shrunk Play services task-completion source: failed with an exception.
package tasks

interface TaskResultCallback {
    fun setException(e: Exception)
}
