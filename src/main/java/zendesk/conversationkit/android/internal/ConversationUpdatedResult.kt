package zendesk.conversationkit.android.internal

import zendesk.conversationkit.android.AuthenticationError

/**
 * Result from updating a conversation
 * */
internal data class ConversationUpdatedResult(val result: AuthenticationError) : AuthResult()
