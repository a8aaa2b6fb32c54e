/*
 * Calls attemptAuthLambda up to retryCount times, each under timeoutMillis, and stops at the first
 * non-null result. The shared counter tells each attempt whether another try remains.
 */
package com.aldabex.mobile.auth

import attestation.AuthenticationParams
import attestation.FTRMobileAuthenticator
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun FTRMobileAuthenticator.retryAuthLambda(authenticationParams: AuthenticationParams): Result<X509Certificate> {
    val attempts = Ref.IntRef()
    var result: Result<X509Certificate>? = null
    while (attempts.element < retryCount && result == null) {
        attempts.element++
        result = withTimeoutOrNull(timeoutMillis) {
            attemptAuthLambda(authenticationParams, attempts)
        }
    }

    // If the result is still null after the loop, for example when every attempt timed out, it
    // becomes a generic failure.
    return result ?: Result.failure(Throwable("Authentication failed"))
}
