/*
 * Runs authenticate and turns its Result into callbacks. A successful result still goes to
 * onFailure if the certificate is not valid now. In every outcome onFinally runs once, after the
 * success or failure callback.
 */
package com.aldabex.mobile.auth

import attestation.AuthenticationParams
import attestation.FTRMobileAuthenticator
import attestation.isValidNow
import attestation.toFormattedString
import java.security.cert.X509Certificate

internal suspend fun FTRMobileAuthenticator.authResultCallbackLambda(
    authenticationParams: AuthenticationParams,
    onSuccess: (X509Certificate) -> Unit,
    onFailure: (Throwable) -> Unit,
    onFinally: () -> Unit
) {
    val certResult: Result<X509Certificate> = authenticate(authenticationParams)
    if (certResult.isSuccess) {
        val x509Certificate = certResult.getOrThrow()
        if (x509Certificate.isValidNow()) {
            onSuccess(x509Certificate)
        } else {
            onFailure(
                Throwable(
                    "Authentication failure because server returned certificate" +
                        " which is invalid, certificate: ${x509Certificate.toFormattedString()}"
                )
            )
        }
        onFinally()
    }

    // A successful Result carries no exception, so this block runs only on failure and onFinally
    // is never called twice.
    certResult.exceptionOrNull()?.let {
        onFailure(it)
        onFinally()
    }
}
