/*
 * Produces the outcome of one authentication attempt. It returns the stored certificate if that
 * certificate is still valid. Otherwise it runs an attestation round trip to obtain and store a
 * new certificate. Every failure deletes the keys, and a timeout returns null while attempts
 * remain, which makes retryAuthLambda loop again.
 */
package com.aldabex.mobile.auth

import attestation.AuthenticationParams
import attestation.CertExtension
import attestation.FTRMobileAuthenticator
import attestation.isValidNow
import certificate.CertificateRequestBuilder
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import app.storage.reportError

internal suspend fun FTRMobileAuthenticator.attemptAuthLambda(
    authenticationParams: AuthenticationParams,
    attempts: Ref.IntRef
): Result<X509Certificate>? {
    try {
        if (!attestationEnabled) {
            throw FTRMobileAuthenticationError.AttestationDisabled
        }
        if (!attestationSupported) {
            throw AttestationNotSupportedError
        }
        val storedCert = keysStore.loadCertificate()
        // A stored certificate is reused only if it exists and is valid at this moment; otherwise
        // control falls through to a fresh attestation.
        if (storedCert != null && storedCert.isValidNow()) {
            if (validateToken) {
                val storedToken = tokenCache.value
                // A null token and an empty token both count as missing, so the server is asked
                // for a token only in that case.
                if (storedToken == null || storedToken.isEmpty()) {
                    val tokenResponse = runCatching {
                        authServerClient.fetchAuthToken(
                            authenticationParams.siteId,
                            authenticationParams.userId,
                            storedCert
                        )
                    }
                    tokenResponse.exceptionOrNull()?.let {
                        // Only this error fails the attempt; other token failures keep the stored certificate
                        if (it == FatalAuthTokenError) {
                            throw it
                        }
                        reportError(it, true)
                        return Result.success(storedCert)
                    }
                    tokenResponse.getOrNull()?.let {
                        tokenCache.store(it.token)
                    }
                }
            }
            return Result.success(storedCert)
        }

        val attestationChallengeResponse =
            authServerClient.fetchAttestationChallenge(authenticationParams.siteId, authenticationParams.userId)
        if (attestationChallengeResponse.responseBody.isEmpty()) {
            throw AttestationChallengeError("Unable to retrieve attestation challenge")
        }
        // The challenge body is encoded as UTF-8 bytes and passed into key generation.
        val keypair = keysStore.generateKeyPair(attestationChallengeResponse.responseBody.toByteArray(Charsets.UTF_8))

        val certificateChain = keysStore.loadCertificateChain()

        val certificateRequest = CertificateRequestBuilder().apply {
            setVersion(3)
            setSubject { authenticationParams.siteId }
            setKeyPair(keypair)
            setExtensions(
                listOf(
                    CertExtension(1),
                    CertExtension(0),
                    CertExtension(2)
                )
            )
        }.build()

        val certificateResponse = authServerClient.dispatchAttestation(
            authenticationParams.siteId,
            authenticationParams.userId,
            certificateRequest, certificateChain
        )

        // The new certificate is persisted so that a later attempt can take the reuse path at the
        // top.
        keysStore.storeCertificate(certificateResponse.certificate)

        if (validateToken) {
            tokenCache.store(certificateResponse.token)
        }
        return Result.success(certificateResponse.certificate)
    } catch (e: TimeoutCancellationException) {
        // Keys are deleted on a timeout, just as on any other failure.
        keysStore.deleteKeys()
        // A timed-out attempt yields null so the caller retries while attempts remain
        if (attempts.element < retryCount) {
            return null
        }
        // Once attempts reach retryCount, the timeout becomes the failure result. For example,
        // with retryCount 3 the third attempt has attempts.element equal to 3, and 3 < 3 is false.
        return Result.failure(e)
    } catch (e: Throwable) {
        keysStore.deleteKeys()
        return Result.failure(e)
    }
}
