/*
 * Maps two serialized strings to Intent constants for kotlinx.serialization encoding and decoding.
 */
package zendesk.lorlavex.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class Intent {
    @SerialName("conversation:start")
    CONVERSATION_START,
    @SerialName("solsaVel")
    PROACTIVE
}
