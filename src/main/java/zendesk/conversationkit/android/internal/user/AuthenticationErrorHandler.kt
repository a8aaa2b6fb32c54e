/*
 * Runs a caller's authenticated request and recovers from authentication failures. Before the
 * request, if the stored JWT decodes as expired and retries remain, it refreshes the token and
 * retries. A 401 response leads into the same refresh-and-retry loop, a 403 leads to a one-time
 * re-authentication, and any other HTTP error goes back to the caller. The retryCount field is
 * shared across calls and limited by the retry policy. The mutex lets only one refresh run at a
 * time, and other callers wait for it. Every error result also disconnects the Faye client.
 */
package zendesk.conversationkit.android.internal.user

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import model.RetryPolicy
import retrofit2.HttpException
import zendesk.conversationkit.android.ExceptionError
import zendesk.conversationkit.android.UnknownAuthenticationError
import zendesk.conversationkit.android.internal.AuthErrorResult
import zendesk.conversationkit.android.internal.AuthResult
import zendesk.conversationkit.android.internal.AuthTokenResult
import zendesk.conversationkit.android.internal.JwtDecoder
import zendesk.conversationkit.android.internal.exception.JwtIsExpiredException
import zendesk.conversationkit.android.internal.extension.isExpired
import zendesk.conversationkit.android.internal.faye.SunCoFayeClient
import zendesk.conversationkit.android.internal.user.data.UserActionProcessorRepository

internal class AuthenticationErrorHandler(
    val userActionProcessorRepository: UserActionProcessorRepository,
    val sunCoFayeClient: SunCoFayeClient,
    val restRetryPolicy: RetryPolicy,
) {

    /**
     * Counts refresh attempts across all calls; retryInvalidAuthentication resets it to 0 when it
     * finishes, except when a cancellation propagates.
     */
    private var retryCount: Int = 0
    private val jwtDecoder: JwtDecoder = JwtDecoder()
    /**
     * Held only while a refresh runs, so a second caller waits on it instead of starting another
     * refresh.
     */
    private val mutex = Mutex()

    suspend fun executeWithAuthErrorHandling(
        block: suspend () -> AuthResult,
    ): AuthResult {
        return try {
            userActionProcessorRepository.storage.getUser().jwt?.let {
                val userData = jwtDecoder.decode(it).getOrNull()
                // Example: with maxRetries 3 and retryCount 0, an expired token is refreshed
                // before the block runs; with retryCount already at 3, the block runs with the
                // current token.
                if ((userData != null && userData.isExpired() && retryCount < restRetryPolicy.maxRetries)) {
                    retryInvalidAuthentication(JwtIsExpiredException()) {
                        block.invoke()
                    }
                } else {
                    block.invoke()
                }
            } ?: run {
                block.invoke()
            }
        } catch (e: HttpException) {
            // Only 401 and 403 are handled; any other status is rethrown.
            when (e.code()) {
                401 -> retryInvalidAuthentication(e) {
                    block.invoke()
                }
                403 -> reAuthenticateUser(e)
                else -> throw e
            }
        }
    }

    suspend fun reAuthenticateUser(e: HttpException): AuthResult {
        // The stored re-authenticated flag limits this to the first 403, which disconnects the
        // Faye client and returns the stored JWT as an AuthTokenResult, or an error if no JWT is
        // stored; later 403s return an error result straight away.
        return if (!userActionProcessorRepository.storage.isReAuthenticated()) {
            userActionProcessorRepository.storage.setReAuthenticated(true)
            sunCoFayeClient.disconnect()
            val userToken = userActionProcessorRepository.storage.getUser().jwt
            return if (userToken != null) AuthTokenResult(userToken) else createErrorResult(e)
        } else {
            createErrorResult(e)
        }
    }

    private suspend fun retrieveJWT(e: Exception) {
        // Refreshes once, then again while the stored JWT decodes as expired and refreshes remain.
        // A missing or undecodable JWT ends the loop.
        do {
            if (!mutex.isLocked) {
                mutex.withLock {
                    // Each attempt counts, so a server that keeps refusing ends after maxRetries.
                    retryCount++
                    try {
                        // When the policy's timeout, converted to milliseconds, runs out,
                        // withTimeout throws TimeoutCancellationException, which is a
                        // CancellationException, so it is rethrown below rather than swallowed.
                        val newJWT: String = withTimeout(restRetryPolicy.timeUnit.toMillis(restRetryPolicy.timeout)) {
                            newJwt(e)
                        }
                        // Stores the new token so the loop condition and the retried block both
                        // use it.
                        userActionProcessorRepository.updateJwt(newJWT)
                    } catch (th: Exception) {
                        // Other failures are swallowed and the expiry check runs again.
                        if (th is CancellationException) {
                            throw th
                        }
                    }
                }
            } else {
                // Another refresh is running; wait for it before checking the JWT again.
                mutex.withLock { }
            }
        } while (userActionProcessorRepository.storage.getUser().jwt?.let {
                val userData = jwtDecoder.decode(it).getOrNull()
                userData != null && userData.isExpired()
            } == true && retryCount < restRetryPolicy.maxRetries
        )
    }

    private suspend fun retryInvalidAuthentication(
        e: Exception,
        block: suspend () -> AuthResult,
    ): AuthResult {
        // obj is set only when the block returns normally; otherwise the error result built from e
        // is returned.
        var obj: AuthResult? = null
        var authenticated = false
        while (true) {
            // Stops once the retry budget is spent or the block has succeeded in this call.
            if (retryCount >= restRetryPolicy.maxRetries || authenticated) {
                retryCount = 0
                break
            }
            // Refreshes before every attempt, including the first, because the caller arrives with
            // an expired or rejected token.
            retrieveJWT(e)
            try {
                obj = block.invoke()
                authenticated = true
                retryCount = 0
                break
            } catch (th: Exception) {
                // A failed attempt loops back for another refresh only while the budget remains;
                // cancellation is always rethrown and leaves retryCount unchanged.
                if (th is CancellationException || retryCount >= restRetryPolicy.maxRetries) {
                    if (th !is CancellationException) retryCount = 0
                    throw th
                }
            }
        }

        // authenticated is false here only when the budget ran out before the block succeeded.
        return if (!authenticated || obj == null) {
            createErrorResult(e)
        } else {
            obj
        }
    }

    /**
     * A null cause becomes UnknownAuthenticationError; otherwise the cause is wrapped in
     * ExceptionError.
     */
    private fun createErrorResult(cause: Throwable?): AuthErrorResult {
        sunCoFayeClient.disconnect()
        return AuthErrorResult(
            cause?.let {
                ExceptionError(it)
            } ?: UnknownAuthenticationError(Unit)
        )
    }
}
