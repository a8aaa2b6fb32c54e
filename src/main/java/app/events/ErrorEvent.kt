/*
 * An ERROR-type event holding a message and optional data; collect writes each into the shared
 * json only when the rules config flags its key, and toJsonObject returns that json.
 */
package app.events

import android.content.Context
import com.aldabex.mobile.fortersdk.Y2
import org.json.JSONObject

class ErrorEvent(val message: String, val data: String?) : SdkEvent(Y2.ERROR) {

    override suspend fun collect(context: Context) {
        val state = rulesConfig.value
        if (state.flagged("msg")) {
            json.put("msg", message)
        }
        if (state.flagged("data")) {
            json.put("data", data)
        }
    }

    override fun toJsonObject(): JSONObject {
        return json
    }

    override val isSupportedVersion: Boolean
        get() = true

    override fun toString(): String {
        return eventType.a
    }
}
