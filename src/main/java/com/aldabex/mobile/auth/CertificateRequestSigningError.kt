package com.aldabex.mobile.auth

/**
 * An error that is thrown when a certificate request cannot be signed.
 */
internal data class CertificateRequestSigningError(
    override val message: String
) : FTRMobileAuthenticationError(
    message
) {
    /**
     * Reports a fixed error-kind name plus the message.
     */
    override fun toString(): String = "UnableToSignCertificateRequest(message=$message)"
}
