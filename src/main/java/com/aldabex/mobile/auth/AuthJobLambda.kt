/*
 * Shares one authentication job among callers. A new retryAuthLambda job starts only when there is
 * none or the previous job was cancelled, and each call awaits the current job.
 */
package com.aldabex.mobile.auth

import attestation.AuthenticationParams
import attestation.FTRMobileAuthenticator
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun FTRMobileAuthenticator.authJobLambda(
    scope: CoroutineScope,
    authenticationParams: AuthenticationParams
): Result<X509Certificate> {
    if (job == null || job?.isCancelled == true) {
        job = scope.async {
            retryAuthLambda(authenticationParams)
        }
    }
    return job!!.await()
}
