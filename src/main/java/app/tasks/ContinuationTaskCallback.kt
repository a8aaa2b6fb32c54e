/*
 * Bridges two callback APIs into one suspended coroutine: a Retrofit Callback and a Play services
 * Task listener both resume the same CancellableContinuation. A Task is checked for an exception
 * first, then cancellation, then resumes with its result. Only one completion should reach an
 * instance, as a continuation resumes once.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ContinuationTaskCallback<T : Any>(
  private val continuation: CancellableContinuation<T?>,
) :
  OnCompleteListener<T>,
  Callback<T> {

  override fun onFailure(call: Call<T>, t: Throwable) {
    continuation.resumeWithException(t)
  }

  override fun onResponse(call: Call<T>, response: Response<T>) {
    // Success is judged on the raw response, so a successful call with no body resumes with null;
    // any other status resumes with HttpException.
    if (response.raw().isSuccessful) {
      continuation.resume(response.body())
    } else {
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onComplete(task: Task<T>) {
    val exception = task.exception
    if (exception != null) {
      continuation.resumeWithException(exception)
    } else if (task.isCanceled) {
      continuation.cancel()
    } else {
      continuation.resume(task.result)
    }
  }
}
