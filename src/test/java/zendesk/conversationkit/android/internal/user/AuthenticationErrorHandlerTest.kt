package zendesk.conversationkit.android.internal.user

import app.lorlavex.model.Conversation
import app.lorlavex.model.LinkMessageAction
import app.lorlavex.model.MessageAction
import app.lorlavex.model.MessageList
import app.lorlavex.model.TextMessage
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
import zendesk.core.android.internal.di.KotlinxSerializationModule_ProvideJsonFactory
import zendesk.lorlavex.android.model.MessageSourceType
import zendesk.conversationkit.android.internal.AuthResult
import zendesk.conversationkit.android.internal.AuthTokenResult
import zendesk.conversationkit.android.internal.faye.SunCoFayeClient
import zendesk.conversationkit.android.internal.user.data.UserActionProcessorRepository

/** JWT refresh and 401/403 handling around a REST call, and the user storage it reads (action metadata included). */
@RunWith(RobolectricTestRunner::class)
class AuthenticationErrorHandlerTest {
    private val storage = SunCoStorage(RuntimeEnvironment.getApplication().getSharedPreferences("suncotest", 0))
    private var disconnects = 0
    private val refreshCauses = mutableListOf<Exception>()

    private fun jwt(exp: Long) = "h." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"external_id":"ext","exp":$exp}""".toByteArray()) + ".s"

    private fun handler(storedJwt: String): AuthenticationErrorHandler {
        storage.saveUser(User("u", "ext", null, null, null, null, null, emptyList(), RealtimeSettings(true, "wss://127.0.0.1", 1, 1, 1), TypingSettings(false), jwt = storedJwt))
        // Each refresh hands out a new token.
        JwtRefresh.callback = JwtRefreshCallback { cause -> refreshCauses += cause; jwt(4_000_000_000L + refreshCauses.size) }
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
        assertEquals(AuthTokenResult(jwt(4_000_000_001)), result)
        assertEquals(1, refreshCauses.size)
        // Expired again after that success: refreshed again before the call.
        UserActionProcessorRepository(storage).updateJwt(jwt(1_000))
        assertEquals(AuthTokenResult(jwt(4_000_000_002)), handler.executeWithAuthErrorHandling { AuthTokenResult(storage.getUser().jwt!!) })
    }

    @Test
    fun a401RefreshesAndRetriesOnceAndAgainAfterAnEarlierSuccess() = runBlocking {
        val handler = handler(jwt(4_000_000_000))
        for (round in 1..2) {
            var calls = 0
            val result = handler.executeWithAuthErrorHandling {
                calls++
                if (calls == 1) throw http(401) else AuthTokenResult(storage.getUser().jwt!!) as AuthResult
            }
            // The retry carries the refreshed token.
            assertEquals(AuthTokenResult(jwt(4_000_000_000L + round)), result)
            assertEquals(2, calls)
            assertEquals(round, refreshCauses.size)
        }
        // A 403 re-authenticates once (dropping the realtime connection), then gives an error.
        assertEquals(AuthTokenResult(jwt(4_000_000_002)), handler.executeWithAuthErrorHandling { throw http(403) })
        assert(handler.executeWithAuthErrorHandling { throw http(403) } is zendesk.conversationkit.android.internal.AuthErrorResult)
        assertEquals(2, disconnects)
    }

    @Test
    fun a401OnEveryCallEndsAfterMaxRetriesRefreshes() = runBlocking {
        val handler = handler(jwt(4_000_000_000))
        var calls = 0
        val error = runCatching { handler.executeWithAuthErrorHandling { calls++; throw http(401) } }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
        assertEquals(3, refreshCauses.size)
        assertEquals(4, calls)
        // The spent budget does not carry over: a later 401 is refreshed and retried again.
        calls = 0
        val later = handler.executeWithAuthErrorHandling { calls++; if (calls == 1) throw http(401) else AuthTokenResult(storage.getUser().jwt!!) as AuthResult }
        assertEquals(AuthTokenResult(jwt(4_000_000_004)), later)
    }

    @Test
    fun userStorageSavesAndClearsConversations() = runBlocking {
        // A link action's free-form metadata goes through the SDK's Json and the storage's.
        val link: MessageAction = LinkMessageAction("l", mapOf("campaign" to "spring", "n" to 7L), "Open", "https://x", true, MessageSourceType.BOT)
        val sdkJson = KotlinxSerializationModule_ProvideJsonFactory.create().get()
        assertEquals(link, sdkJson.decodeFromString(MessageAction.serializer(), sdkJson.encodeToString(MessageAction.serializer(), link)))
        val users = UserStorage(storage)
        val messages = listOf(MessageList(listOf(TextMessage("hi", listOf(link))), null, null))
        users.saveConversation(Conversation("c1", displayName = "Support", messages = messages))
        assertEquals(messages, users.getConversation("c1")!!.messages)
        assertEquals("Support", users.getConversation("c1")!!.displayName)
        users.clear()
        assertNull(users.getConversation("c1"))
    }
}
