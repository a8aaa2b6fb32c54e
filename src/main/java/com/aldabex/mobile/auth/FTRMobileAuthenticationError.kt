package com.aldabex.mobile.auth

/** A failure of the SDK's mobile authentication (attestation challenge, certificate signing, auth token). */
open class FTRMobileAuthenticationError(override val message: String) : Exception(message)
