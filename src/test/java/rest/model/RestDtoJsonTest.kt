package rest.model

import app.lorlavex.model.Author
import app.lorlavex.model.Participant
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import zendesk.lorlavex.android.model.ConversationRoutingStatus

/** The REST DTOs through their own serializers. */
class RestDtoJsonTest {
    private val json = Json

    private val appUser = AppUserDto("u1", "ext", "Ann", null, null, "en", null, listOf(AppUserClientDto("c1", "android")), emptyList(), mapOf("tier" to "gold"))

    @Test
    fun conversationsResponseRoundTripsWithIdKeys() {
        val conversation = ConversationDto(
            "c", "Support", null, null, "personal", true, listOf(AppMaker("m")), 1.0, 2.0,
            listOf(Participant("p", "u1", 0, null)), listOf(MessageDto(id = "m1", type = "text", text = "hi")), "active",
            mapOf("k" to "v"), ConversationRoutingStatus.ACTIVE, 3.0,
        )
        val response = ConversationsResponseDto(SettingsDto(), listOf(conversation), ConversationsPaginationDto(true), appUser, mapOf("u1" to appUser))
        val text = json.encodeToString(ConversationsResponseDto.serializer(), response)
        assertEquals(response, json.decodeFromString(ConversationsResponseDto.serializer(), text))
        val tree = json.parseToJsonElement(text).jsonObject
        assertEquals("\"u1\"", tree["appUser"]!!.jsonObject["_id"].toString())

        // An absent routingStatus is UNKNOWN, an unknown one too.
        val noRouting = text.replace(""","routingStatus":"active"""", "")
        assertEquals(ConversationRoutingStatus.UNKNOWN, json.decodeFromString(ConversationsResponseDto.serializer(), noRouting).conversations[0].routingStatus)
    }

    @Test
    fun sendMessageAndSmallDtosRoundTrip() {
        val message = MessageDto(
            type = "carousel", payload = "pb",
            items = listOf(MessageItemDto("t", null, listOf(mapOf("type" to "postback", "id" to "a")), "large", mapOf("n" to 1L), null, null)),
            fields = listOf(MessageFieldDto("f", "email", "Email", "email", null, null, null, null, null, "a@b.c", listOf(MessageFieldOptionDto("o", "O")), null, null)),
        )
        val request = SendMessageRequestDto(Author(userId = "u1"), message)
        assertEquals(request, json.decodeFromString(SendMessageRequestDto.serializer(), json.encodeToString(SendMessageRequestDto.serializer(), request)))
        val response = SendMessageResponseDto(listOf(message))
        assertEquals(response, json.decodeFromString(SendMessageResponseDto.serializer(), json.encodeToString(SendMessageResponseDto.serializer(), response)))
        val others = listOf(
            RealtimeSettingsDto(true, "wss://127.0.0.1", 5, 3, 1) to RealtimeSettingsDto.serializer(),
            UploadFileResponseDto("m") to UploadFileResponseDto.serializer(),
            PostbackDto("a") to PostbackDto.serializer(),
            UserMergeDataDto(appUser, "merge") to UserMergeDataDto.serializer(),
            SendFieldResponseDto("email", "f", "email", "Email", "a@b.c") to SendFieldResponseDto.serializer(),
            ProactiveMessageReferralDto("signed", Author(userId = "u1")) to ProactiveMessageReferralDto.serializer(),
            UpdateConversationRequestDto(ClientDto("c1"), mapOf("k" to listOf(1L))) to UpdateConversationRequestDto.serializer(),
        )
        @Suppress("UNCHECKED_CAST")
        for ((value, serializer) in others) {
            val s = serializer as kotlinx.serialization.KSerializer<Any>
            assertEquals(value, json.decodeFromString(s, json.encodeToString(s, value)))
        }
    }

    @Test
    fun unknownKeyAndMissingFieldFail() {
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(RealtimeSettingsDto.serializer(), """{"enabled":true,"retryInterval":1,"maxConnectionAttempts":1,"connectionDelay":1}""")
        }
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(PostbackDto.serializer(), "{}") }
        assertThrows(SerializationException::class.java) { json.decodeFromString(PostbackDto.serializer(), """{"actionId":"a","x":1}""") }
    }
}
