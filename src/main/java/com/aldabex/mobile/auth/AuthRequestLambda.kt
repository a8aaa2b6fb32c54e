/*
 * Sends the mobile UID and PEM-encoded certificate as JSON to the client's auth endpoint with site
 * and app-version headers, then wraps the reply in a TokenResponse.
 */
package com.aldabex.mobile.auth

import attestation.AttestationClient
import attestation.CertificateUtils
import attestation.TokenResponse
import app.storage.AppUtils
import org.json.JSONObject
import java.security.cert.X509Certificate
import java.util.Locale

class AuthRequestLambda(private val owner: AttestationClient,
                        private val siteId: String,
                        private val mobileUid: String,
                        private val certificate: X509Certificate) {

    suspend fun invoke(): TokenResponse {
        // run returns this, so requestBody is the filled JSONObject and not the result of the last
        // put.
        val requestBody = JSONObject().run {
            put("mobileUID", mobileUid)
            put("cert", CertificateUtils.toPem(certificate))
            this
        }

        // Yields "3.0.4(5)", and Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        val nativeApp = String.format(Locale.ENGLISH, "%s(%d)",
                "3.0.4", 5)

        val extraHeaders: Map<String, String> = mapOf(
                "x-aldabex-siteid" to siteId,
                "x-aldabex-nativeapp" to nativeApp)

        val endpoint = owner.endpoint("https://cdn.example/auth")
        val response = AppUtils.sendRequest(owner.networkHelper, endpoint, requestBody, extraHeaders)
        return TokenResponse(response)
    }
}
