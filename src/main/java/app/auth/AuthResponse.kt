/*
 * Holds the outcome of a TikTok authorization, filled from the redirect URI by fromRedirect.
 */
package app.auth

import android.net.Uri
import android.os.Bundle

data class AuthResponse(
    val authCode: String,
    val state: String?,
    val grantedPermissions: String,
    val errorCode: Int,
    val errorMsg: String?,
    val extras: Bundle?,
    val authError: String?,
    val authErrorDescription: String?
) {
    companion object {
        /** Reads the redirect TikTok sends back: `code`, `state` and `scopes`, or `error` and `error_description`. */
        @JvmStatic
        fun fromRedirect(uri: Uri): AuthResponse {
            // A missing code becomes "" and sets errorCode to -1, otherwise 0. For example,
            // ?error=access_denied&error_description=x gives authCode "", errorCode -1, authError
            // "access_denied", and "x" in both errorMsg and authErrorDescription. extras is always
            // null.
            val authCode = uri.getQueryParameter("code").orEmpty()
            return AuthResponse(
                authCode = authCode,
                state = uri.getQueryParameter("state"),
                grantedPermissions = uri.getQueryParameter("scopes").orEmpty(),
                errorCode = if (authCode.isEmpty()) -1 else 0,
                errorMsg = uri.getQueryParameter("error_description"),
                extras = null,
                authError = uri.getQueryParameter("error"),
                authErrorDescription = uri.getQueryParameter("error_description"),
            )
        }
    }
}
