/*
 * Sends the attestation request and wraps the reply in a CertificateResponse. The body nests the
 * certificate request value and the certificate chain under "data", next to the mobile UID and the
 * site id. The headers carry the site id and a native-app tag.
 */
package com.aldabex.mobile.auth

import attestation.AttestationClient
import attestation.AuthToken
import attestation.CertificateChain
import attestation.CertificateResponse
import org.json.JSONArray
import org.json.JSONObject
import util.sendRequest
import java.util.Locale

internal suspend fun AttestationClient.attestRequestLambda(
    siteId: String,
    mobileUID: String,
    certRequest: AuthToken,
    certificateChain: CertificateChain?
): CertificateResponse {
    return this.networkHelper.sendRequest(
        url = endpoint("https://cdn.vendor.example/attest/android"),
        requestData = JSONObject().apply {
            put("mobileUID", mobileUID)
            put("siteId", siteId)

            val data = JSONObject()
            data.put("certReq", certRequest.value)

            val jsonChain = JSONArray()
            // If the chain or its certificate list is null, an empty JSON array is still sent.
            certificateChain?.certificates?.forEach {
                jsonChain.put(it)
            }
            data.put("certificateChain", jsonChain)
            put("data", data)
        },
        headers = mapOf(
            "x-aldabex-siteid" to siteId,
            "x-aldabex-nativeapp" to String.format(
                Locale.ENGLISH,
                "%s(%d)",
                *arrayOf<Any>("3.0.4", 5)
            )
        )
    ).let {
        CertificateResponse(it)
    }
}
