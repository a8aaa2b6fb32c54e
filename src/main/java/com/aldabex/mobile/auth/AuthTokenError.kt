package com.aldabex.mobile.auth

/**
 * An error that is thrown when an auth token cannot be retrieved.
 */
internal data class AuthTokenError(
    private val errorMessage: String
) : FTRMobileAuthenticationError(
    "Unable to retrieve auth token: $errorMessage"
) {
    /**
     * Shows the raw errorMessage, without the prefix that message carries.
     */
    override fun toString(): String = "UnableToRetrieveAuthToken(errorMessage=$errorMessage)"
}
