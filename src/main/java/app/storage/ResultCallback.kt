/*
 * Every resultType value takes the same path. The empty lambda is resume's onCancellation handler,
 * so a result that arrives after cancellation is simply dropped.
 */
package app.storage

import app.callbacks.RequestResult
import app.callbacks.ResultListener
import app.network.Request
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the request's result.
class ResultCallback(
    private val continuation: CancellableContinuation<in RequestResult>,
    private val resultType: Int
) : ResultListener {

    override fun onResult(
        result: RequestResult,
        request: Request?
    ) {
        when (resultType) {
            0 ->
                continuation.resume(result) { }

            else ->
                continuation.resume(result) { }
        }
    }
}
