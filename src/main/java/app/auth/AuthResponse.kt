package app.auth

import android.os.Bundle

/**
 * Holds the result of an authorization. The nullable fields may be absent from a response.
 */
data class AuthResponse(
    val authCode: String,
    val state: String?,
    val grantedPermissions: String,
    val errorCode: Int,
    val errorMsg: String?,
    val extras: Bundle?,
    val authError: String?,
    val authErrorDescription: String?
)
