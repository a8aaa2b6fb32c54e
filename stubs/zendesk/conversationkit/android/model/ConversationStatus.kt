// Stand-in for the messaging SDK's conversation status, which this slice does not hold: only its
// serializer, which ServiceFactory kind 3 builds. Its constants are not in this slice.
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
enum class ConversationStatus
