/*
 * Describes a screen opened on one conversation by its id, with an exit action that defaults to
 * ReturnToConversationList; ConversationSerializer reads this companion's default and serializer
 * table.
 */
package zendesk.android.messaging

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import zendesk.android.messaging.MessagingScreen.ExitAction

@Serializable(with = ConversationSerializer::class)
data class Conversation(
    val id: String,
    val onExit: ExitAction = DEFAULT_ON_EXIT,
) : MessagingScreen() {
    companion object {
        val DEFAULT_ON_EXIT = ExitAction.ReturnToConversationList
        /**
         * Indexed like the serializer's elements: slot 0 stays null because id uses the String
         * serializer, and slot 1 lazily builds the ExitAction serializer.
         */
        internal val serializers =
            arrayOf<Lazy<KSerializer<ExitAction>>?>(
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) {
                    serializer<ExitAction>()
                },
            )
    }
}
