/*
 * Screen value carrying only an exit action that defaults to ReturnToConversationList, encoded by
 * MostRecentActiveConversationSerializer.
 */
package zendesk.android.messaging

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import zendesk.android.messaging.MessagingScreen.ExitAction

@Serializable(with = MostRecentActiveConversationSerializer::class)
data class MostRecentActiveConversation(
    val onExit: ExitAction = DEFAULT_ON_EXIT,
) : MessagingScreen() {
    companion object {
        val DEFAULT_ON_EXIT = ExitAction.ReturnToConversationList
        /**
         * Single non-null slot matching serializer element 0, the lazily built ExitAction
         * serializer; unlike Conversation, it has no null placeholder.
         */
        internal val serializers =
            arrayOf(
                lazy(LazyThreadSafetyMode.PUBLICATION) {
                    serializer<ExitAction>()
                },
            )
    }
}
