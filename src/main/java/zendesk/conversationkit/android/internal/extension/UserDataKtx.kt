package zendesk.conversationkit.android.internal.extension

import zendesk.lorlavex.android.internal.user.UserData

/** Whether the JWT's exp (seconds since the epoch) has passed; a JWT without exp never expires. */
internal fun UserData.isExpired(now: Long = System.currentTimeMillis() / 1000): Boolean = expiresAt?.let { it <= now } ?: false
