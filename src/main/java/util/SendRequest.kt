package util

import app.storage.AppUtils
import com.google.firebase.messaging.s_2
import org.json.JSONObject

/** AppUtils.sendRequest in the form the attest request calls it: POSTs requestData, headers as request headers. */
suspend fun s_2.sendRequest(url: String, requestData: JSONObject, headers: Map<String, String>): Any =
    AppUtils.sendRequest(this, url, requestData, headers)
