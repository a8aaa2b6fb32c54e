package zendesk.conversationkit.android

/** Why authenticating the user failed. */
sealed class AuthenticationError

data class ExceptionError(val throwable: Throwable) : AuthenticationError()

data class UnknownAuthenticationError(val unit: Unit) : AuthenticationError()
