package persistence

import android.content.SharedPreferences
import app.lorlavex.model.Conversation
import app.lorlavex.model.User
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import rest.model.AnySerializer

/** The conversation kit's storage: the user, the re-authentication flag and the conversations, as JSON in preferences. */
class SunCoStorage(private val preferences: SharedPreferences, private val json: Json = Json {
    ignoreUnknownKeys = true
    serializersModule = SerializersModule { contextual(Any::class, AnySerializer) }
}) {
    fun getUser(): User = preferences.getString(USER, null)?.let { json.decodeFromString(User.serializer(), it) }
        ?: throw IllegalStateException("No user is stored")

    fun saveUser(user: User) = preferences.edit().putString(USER, json.encodeToString(User.serializer(), user)).apply()

    fun isReAuthenticated(): Boolean = preferences.getBoolean(REAUTHENTICATED, false)

    fun setReAuthenticated(value: Boolean) = preferences.edit().putBoolean(REAUTHENTICATED, value).apply()

    fun saveConversation(conversation: Conversation) =
        preferences.edit().putString(CONVERSATION + conversation.id, json.encodeToString(Conversation.serializer(), conversation)).apply()

    fun getConversation(id: String): Conversation? =
        preferences.getString(CONVERSATION + id, null)?.let { json.decodeFromString(Conversation.serializer(), it) }

    fun clear() = preferences.edit().clear().apply()

    private companion object {
        const val USER = "user"
        const val REAUTHENTICATED = "reauthenticated"
        const val CONVERSATION = "conversation."
    }
}
