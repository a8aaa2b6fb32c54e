package zendesk.conversationkit.android.internal

import java.util.Base64
import kotlinx.serialization.json.Json
import zendesk.conversationkit.android.AuthenticationError
import zendesk.conversationkit.android.internal.user.JwtSerializer
import zendesk.lorlavex.android.internal.user.UserData

/** What a call made under authentication-error handling gives. */
internal abstract class AuthResult

internal data class AuthErrorResult(val error: AuthenticationError) : AuthResult()

internal data class AuthTokenResult(val jwt: String) : AuthResult()

/** Reads a JWT's payload: its external_id and exp. */
internal class JwtDecoder {
    private val json = Json { ignoreUnknownKeys = true }

    fun decode(jwt: String): Result<UserData> = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(jwt.split(".")[1].trimEnd('=')))
        json.decodeFromString(JwtSerializer, payload)
    }
}
