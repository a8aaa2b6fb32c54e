package zendesk.android.messaging

import kotlinx.serialization.Serializable

/**
 * Sealed, so its subclasses must be declared in this package and module.
 */
public sealed class MessagingScreen {

    /** The list of the user's conversations. */
    public object ConversationsList : MessagingScreen()

    /** Action taken when leaving the messaging screen */
    @Serializable
    public enum class ExitAction {
        /** Closes the screen */
        Close,

        /** Returns to the conversation list */
        ReturnToConversationList
    }
}
