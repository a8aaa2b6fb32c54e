package app.lorlavex.model

import java.util.Date
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import rest.model.AnySerializer
import zendesk.lorlavex.android.model.ConversationType
import zendesk.lorlavex.android.model.MessageActionBuyState
import zendesk.lorlavex.android.model.MessageActionSize
import zendesk.lorlavex.android.model.MessageSourceType

/** The domain message model through its own serializers, under its serial names. */
class MessageModelJsonTest {
    private val json = Json { serializersModule = SerializersModule { contextual(AnySerializer) } }

    @Test
    fun messagesActionsFieldsAndStatusesRoundTrip() {
        val actions = listOf(
            BuyMessageAction("b", text = "Buy", uri = "u", amount = 5, currency = "usd", state = MessageActionBuyState.OFFERED),
            LinkMessageAction("l", mapOf("k" to "v"), "Open", "https://x", true, MessageSourceType.BOT),
            Reply("r", text = "Yes", iconUrl = null, payload = "p"),
            WebViewAction("w", text = "W", uri = "u", fallback = "f", default = false, openOnReceive = true, size = MessageActionSize.TALL, sourceType = MessageSourceType.BOT),
            LocationRequest("lr", text = "Where?"),
            Share("s", mapOf("n" to 1L)),
        )
        val messages: List<Message> = listOf(
            TextMessage("hi", actions),
            FileMessage("t", "alt", "https://m", "image/png", 12, null),
            Carousel(listOf(CarouselItem("c", actions = listOf(Share("s2"))))),
            Form("f", listOf(EmailField("e", "mail", "Mail", "you@x", "a@b.c"), Text("t", "n", "L", "p", 1, 9, "txt"))),
            FormResponse("q", listOf(EmailField("e", "mail", "Mail", "you@x", "a@b.c"))),
        )
        val text = json.encodeToString(ListSerializer(Message.serializer()), messages)
        assertEquals(messages, json.decodeFromString(ListSerializer(Message.serializer()), text))
        val first = json.parseToJsonElement(text).let { (it as kotlinx.serialization.json.JsonArray)[0].jsonObject }
        assertEquals("\"text\"", first["type"].toString())
        assertEquals("\"buy\"", (first["actions"] as kotlinx.serialization.json.JsonArray)[0].jsonObject["messageActionType"].toString().lowercase())

        val statuses = listOf(SentMessageStatus(), MessageStatusFailed(MessageStatus.Failure.NETWORK), Downloading(), DownloadFailed())
        val statusText = json.encodeToString(ListSerializer(MessageStatus.serializer()), statuses)
        assertEquals(statuses, json.decodeFromString(ListSerializer(MessageStatus.serializer()), statusText))
    }

    @Test
    fun userAndParticipantRoundTrip() {
        val participant = Participant("p", "u", 2, Date(1_700_000_000_000))
        val user = User(
            "id", "ext", null, null, null, "en", null,
            listOf(Conversation("c", type = ConversationType.GROUP, participants = listOf(participant))),
            RealtimeSettings(true, "wss://127.0.0.1", 5, 3, 1), TypingSettings(true), jwt = "j",
        )
        val text = json.encodeToString(User.serializer(), user)
        assertEquals(user, json.decodeFromString(User.serializer(), text))
        assertEquals(
            MessageList(listOf(TextMessage("a")), hasPrevious = false, hasNext = null),
            json.decodeFromString(MessageList.serializer(), json.encodeToString(MessageList.serializer(), MessageList(listOf(TextMessage("a")), false, null))),
        )
    }

    @Test
    fun unknownKeyAndMissingFieldFail() {
        assertThrows(SerializationException::class.java) {
            json.decodeFromString(Participant.serializer(), """{"id":"p","userId":"u","unreadCount":1,"lastRead":null,"extra":1}""")
        }
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(Participant.serializer(), """{"id":"p","unreadCount":1,"lastRead":null}""")
        }
    }
}
