package com.aldabex.mobile.auth

/**
 * An error that is thrown when an attestation challenge cannot be retrieved.
 */
internal data class AttestationChallengeError(
    override val message: String
) : FTRMobileAuthenticationError(
    message
) {
    /**
     * Reports a fixed error-kind name plus the message, not the class name.
     */
    override fun toString(): String = "UnableToRetrieveAttestationChallenge(message=$message)"
}
