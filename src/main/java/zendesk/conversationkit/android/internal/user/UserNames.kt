package zendesk.conversationkit.android.internal.user

import kotlinx.coroutines.awaitCancellation

/** The JWT payload class, kept beside the conversation kit's lorlavex part. */
internal typealias UserData = zendesk.lorlavex.android.internal.user.UserData

/** The host's answer when the user's JWT has expired or was refused: a fresh JWT. */
fun interface JwtRefreshCallback {
    suspend fun newJwt(cause: Exception): String
}

/** Where the host registers its JwtRefreshCallback. */
object JwtRefresh {
    @Volatile
    var callback: JwtRefreshCallback? = null
}

/** Asks the host for a fresh JWT; without a callback it waits until the retry policy's timeout ends the wait. */
internal suspend fun newJwt(cause: Exception): String = JwtRefresh.callback?.newJwt(cause) ?: awaitCancellation()
