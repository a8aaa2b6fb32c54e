package zendesk.conversationkit.android.internal.user

import app.lorlavex.model.Conversation
import app.lorlavex.model.RealtimeSettings
import app.lorlavex.model.TypingSettings
import app.lorlavex.model.User
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import model.RetryPolicy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.SunCoStorage
import retrofit2.HttpException
import retrofit2.Response
import zendesk.conversationkit.android.internal.AuthResult
import zendesk.conversationkit.android.internal.AuthTokenResult
import zendesk.conversationkit.android.internal.faye.SunCoFayeClient
import zendesk.conversationkit.android.internal.user.data.UserActionProcessorRepository

/** JWT refresh and 401/403 handling around a REST call, and the user storage it reads. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationErrorHandlerTest {
    private val storage = SunCoStorage(RuntimeEnvironment.getApplication().getSharedPreferences("suncotest", 0))
    private var disconnects = 0
    private val refreshCauses = mutableListOf<Exception>()

    private fun jwt(exp: Long) = "h." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"external_id":"ext","exp":$exp}""".toByteArray()) + ".s"

    private fun handler(storedJwt: String): AuthenticationErrorHandler {
        storage.saveUser(User("u", "ext", null, null, null, null, null, emptyList(), RealtimeSettings(true, "wss://127.0.0.1", 1, 1, 1), TypingSettings(false), jwt = storedJwt))
        JwtRefresh.callback = JwtRefreshCallback { cause -> refreshCauses += cause; jwt(4_000_000_000) }
        val faye = object : SunCoFayeClient { override fun disconnect() { disconnects++ } }
        return AuthenticationErrorHandler(UserActionProcessorRepository(storage), faye, RetryPolicy(3, 5, TimeUnit.SECONDS))
    }

    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @After
    fun reset() { JwtRefresh.callback = null }

    @Test
    fun expiredJwtIsRefreshedBeforeTheCall() = runBlocking {
        val handler = handler(jwt(1_000))
        val result = handler.executeWithAuthErrorHandling { AuthTokenResult(storage.getUser().jwt!!) }
        assertEquals(AuthTokenResult(jwt(4_000_000_000)), result)
        assertEquals(1, refreshCauses.size)
    }

    @Test
    fun a401RetriesOnceAndAgainAfterAnEarlierSuccess() = runBlocking {
        val handler = handler(jwt(4_000_000_000))
        repeat(2) {
            var calls = 0
            val result = handler.executeWithAuthErrorHandling {
                calls++
                if (calls == 1) throw http(401) else AuthTokenResult("ok") as AuthResult
            }
            assertEquals(AuthTokenResult("ok"), result)
            assertEquals(2, calls)
        }
        // A 403 re-authenticates once (dropping the realtime connection), then gives an error.
        assertEquals(AuthTokenResult(jwt(4_000_000_000)), handler.executeWithAuthErrorHandling { throw http(403) })
        assert(handler.executeWithAuthErrorHandling { throw http(403) } is zendesk.conversationkit.android.internal.AuthErrorResult)
        assertEquals(2, disconnects)
    }

    @Test
    fun userStorageSavesAndClearsConversations() = runBlocking {
        val users = UserStorage(storage)
        users.saveConversation(Conversation("c1", displayName = "Support"))
        assertEquals("Support", users.getConversation("c1")!!.displayName)
        users.clear()
        assertNull(users.getConversation("c1"))
    }
}
