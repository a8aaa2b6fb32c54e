// Stand-in for the messaging SDK's realtime (Faye) message type, which this slice does not hold:
// only its serializer, which ServiceFactory kind 5 builds. Its constants are not in this slice.
package zendesk.conversationkit.android.internal.faye

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
enum class WsFayeMessageType {
    ;

    companion object {
        /** The enum's serializer. */
        fun a(): KSerializer<WsFayeMessageType> = serializer()
    }
}
