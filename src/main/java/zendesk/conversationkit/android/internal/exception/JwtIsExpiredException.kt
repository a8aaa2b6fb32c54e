package zendesk.conversationkit.android.internal.exception

/** The stored JWT is past its exp. */
class JwtIsExpiredException : Exception("The JWT has expired")
