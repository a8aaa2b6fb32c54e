/*
 * Screen value carrying only an exit action that defaults to ReturnToConversationList, encoded by
 * NewConversationSerializer through this companion's default and its lazily built ExitAction
 * serializer.
 */
package zendesk.android.messaging

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import zendesk.android.messaging.MessagingScreen.ExitAction

@Serializable(with = NewConversationSerializer::class)
data class NewConversation(
    val onExit: ExitAction = DEFAULT_ON_EXIT,
) : MessagingScreen() {
    companion object {
        val DEFAULT_ON_EXIT = ExitAction.ReturnToConversationList
        internal val serializers =
            arrayOf(
                lazy(LazyThreadSafetyMode.PUBLICATION) {
                    serializer<ExitAction>()
                },
            )
    }
}
