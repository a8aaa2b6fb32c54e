package com.aldabex.mobile.auth

/** A failure of the SDK's mobile authentication (attestation challenge, certificate signing, auth token). */
open class FTRMobileAuthenticationError(override val message: String) : Exception(message) {
    /** The "eventAuth" section is off, so no attestation runs. */
    object AttestationDisabled : FTRMobileAuthenticationError("Attestation is disabled")
}

/** The device cannot attest keys (before Android 7). */
object AttestationNotSupportedError : FTRMobileAuthenticationError("Attestation is not supported on this device")

/** The auth server refused the stored certificate (HTTP 401 or 403): the attempt fails and its keys go. */
object FatalAuthTokenError : FTRMobileAuthenticationError("The auth server refused the certificate")
