// Stand-in for Play services' TaskCompletionSource under a shrunk name: b sets the task's result, a
// its exception.
package uc

import com.google.android.gms.tasks.TaskCompletionSource

class f_2 : TaskCompletionSource<Any?>() {
    fun b(result: Any?) = setResult(result)

    fun a(exception: Exception) = setException(exception)
}
