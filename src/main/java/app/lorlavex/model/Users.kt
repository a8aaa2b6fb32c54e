package app.lorlavex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import zendesk.lorlavex.android.model.ConversationType

/** One of the user's conversations. */
@Serializable
data class Conversation(
    val id: String,
    val displayName: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val type: ConversationType = ConversationType.PERSONAL,
    val isDefault: Boolean = false,
    val participants: List<Participant> = emptyList(),
    val messages: List<MessageList> = emptyList(),
)

/** A page of conversations. */
@Serializable(with = ConversationsPaginationSerializer::class)
data class ConversationsPagination(val conversations: List<Conversation>, val hasMore: Boolean) {
    companion object {
        /** Only slot 0, the conversations list, is read. */
        internal val childSerializers: Array<Lazy<KSerializer<List<Conversation>>>> = arrayOf(lazy { ListSerializer(Conversation.serializer()) })
    }
}

/** The signed-in messaging user, with its conversations and realtime/typing settings. */
@Serializable(with = UserSerializer::class)
data class User(
    val id: String,
    val externalId: String?,
    val givenName: String?,
    val surname: String?,
    val email: String?,
    val locale: String?,
    val signedUpAt: String?,
    val conversations: List<Conversation>,
    val realtimeSettings: RealtimeSettings,
    val typingSettings: TypingSettings,
    val sessionToken: String? = null,
    val jwt: String? = null,
    val hasMore: Boolean = false,
) {
    companion object {
        /** Only slot 7, the conversations list, is read. */
        internal val childSerializers: Array<Lazy<KSerializer<List<Conversation>>>> = Array(8) { ConversationsPagination.childSerializers[0] }
    }
}

/** Where and how the realtime (Faye) connection is made. */
@Serializable
data class RealtimeSettings(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Int,
    val maxConnectionAttempts: Int,
    val connectionDelay: Int,
)

/** Whether typing indicators are sent. */
@Serializable
data class TypingSettings(val enabled: Boolean)

internal val RealtimeSettingsSerializer: KSerializer<RealtimeSettings> = RealtimeSettings.serializer()
internal val TypingSettingsSerializer: KSerializer<TypingSettings> = TypingSettings.serializer()

/** Finer kinds of an author, e.g. an AI agent. */
@Serializable
enum class AuthorSubtype { AI }

/** A proactive message a campaign shows as a notification. */
data class ProactiveMessage(val id: Int, val title: String, val body: String, val campaignId: String, val campaignVersion: Int)

/** The wait time and queue position the business reports. */
@Serializable
data class WaitTimeData(val waitTime: Int? = null, val queuePosition: Int? = null)
