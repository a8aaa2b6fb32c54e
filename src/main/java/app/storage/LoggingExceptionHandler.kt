/*
 * Forwards exceptions left uncaught in a coroutine to AppUtils.reportError; key returns the
 * CoroutineExceptionHandler companion so contexts find it as their handler.
 */
package app.storage

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler : CoroutineExceptionHandler {
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        AppUtils.reportError(exception, true)

    }
}
