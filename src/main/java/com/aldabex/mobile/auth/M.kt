package com.aldabex.mobile.auth

import attestation.AuthenticationParams
import attestation.FtrMobileAuthenticator
import kotlinx.coroutines.CoroutineScope

/**
 * The background authentication ClientInitTask launches: one of onSuccess (the certificate) or
 * onFailure (the error) runs, then onFinally.
 */
fun M(
    authenticator: FtrMobileAuthenticator,
    params: AuthenticationParams,
    onSuccess: (Any?) -> Any?,
    onFailure: (Any?) -> Any?,
    onFinally: () -> Any?,
    unused: Any?
): suspend CoroutineScope.() -> Unit = {
    authenticator.authResultCallbackLambda(params, { onSuccess(it) }, { onFailure(it) }, { onFinally() })
}
