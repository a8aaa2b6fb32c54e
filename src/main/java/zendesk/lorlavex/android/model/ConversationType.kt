/*
 * Conversation kinds that serialize under the wire names personal and sdkGroup instead of their
 * constant names.
 */
package zendesk.lorlavex.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Conversation types.
 */
@Serializable
enum class ConversationType {
    @SerialName("personal") PERSONAL,

    @SerialName("sdkGroup") GROUP
}
