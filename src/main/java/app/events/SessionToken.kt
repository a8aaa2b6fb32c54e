/*
 * Immutable pair of user id and auth token, with an exception status for each context.
 */
package app.events

import com.aldabex.mobile.fortersdk.ExceptionContext
import com.aldabex.mobile.fortersdk.ExceptionStatus

data class SessionToken(
    val userId: String?,
    val authToken: String?,
    val exceptionCodes: Map<ExceptionContext, ExceptionStatus>
) {
    /**
     * Returns a new token; a status already stored for that context is replaced.
     */
    fun withExceptionCode(context: ExceptionContext, status: ExceptionStatus): SessionToken =
        copy(exceptionCodes = exceptionCodes + (context to status))
}
