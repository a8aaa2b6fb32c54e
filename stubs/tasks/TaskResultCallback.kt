// Stand-in for Play services' shrunk TaskCompletionSource: a task completed with a result or failed
// with an exception (DispatchRunnable's default kind, DispatchTask cases 10 and 11); the served one.
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

open class TaskResultCallback {
    private val source = TaskCompletionSource<Any?>()

    val result: Task<Any?>
        get() = source.task

    open fun setException(e: Exception) = source.setException(e)

    open fun complete(result: Any?) = source.setResult(result)

    open fun succeed(result: Any?) = complete(result)

    open fun fail(e: Exception) = setException(e)
}
