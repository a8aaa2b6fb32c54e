/*
 * Builds a query URL from the client's attest endpoint plus the label and serial number, queues it
 * through the client's networkHelper, suspends until the request's callback resumes the coroutine,
 * and wraps the network response in a StringResponse.
 */
package com.aldabex.mobile.auth

import android.net.Uri
import attestation.AttestationClient
import attestation.StringResponse
import core.ContinuationCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import network.NetworkResponse
import request.QueryRequest

class AttestRequestLambda2(private val label: String,
                           private val serialNumber: String,
                           private val owner: AttestationClient) {

    suspend fun invoke(): StringResponse {
        val endpoint = owner.endpoint("https://cdn.example/attest")

        // Each entry becomes a query parameter, so label "a" and serial "7" append ?u=a&sn=7, with
        // values encoded by the Uri builder.
        val params = mapOf("u" to label, "sn" to serialNumber)
        val headers = emptyMap<String, String>()

        // Queues the request and suspends until its callback resumes the continuation
        val response = suspendCancellableCoroutine<NetworkResponse> { continuation ->
            val uriBuilder = Uri.parse(endpoint).buildUpon()
            for ((key, value) in params) {
                uriBuilder.appendQueryParameter(key, value)
            }
            // The continuation goes to the request's callback, and nothing else here resumes it.
            val request = QueryRequest(uriBuilder.build().toString(), ContinuationCallback(continuation, 0))
            request.headers.putAll(headers)
            owner.networkHelper.E(request)
        }
        return StringResponse(response)
    }
}
