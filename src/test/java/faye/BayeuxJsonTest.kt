package faye

import bayeux.BayeuxOptionalFields
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Faye/Bayeux frames. */
class BayeuxJsonTest {
    @Test
    fun encodesMetaFramesAndDecodesResponses() {
        assertEquals(
            """{"channel":"/meta/connect","clientId":"c1","connectionType":"websocket","ext":{"token":"t"},"id":"7"}""",
            BayeuxJson.encodeRequest("c1", BayeuxOptionalFields("""{"token":"t"}""", "7"), Json),
        )
        // ext text that is not JSON is left out.
        assertEquals(
            """{"channel":"/meta/connect","clientId":"c1","connectionType":"websocket"}""",
            BayeuxJson.encodeRequest("c1", BayeuxOptionalFields("token", null), Json),
        )
        val ext = buildJsonObject { put("a", JsonPrimitive(1)) }
        assertEquals(
            """{"channel":"/meta/subscribe","clientId":"c1","subscription":"/sdk/x","ext":{"a":1}}""",
            Json.encodeToString(SubscribeRequest.serializer(), SubscribeRequest("c1", "/sdk/x", ext)),
        )
        val unsubscribe = UnsubscribeRequest("c1", "/sdk/x", id = "8")
        val text = Json.encodeToString(UnsubscribeRequest.serializer(), unsubscribe)
        assertEquals(unsubscribe, Json.decodeFromString(UnsubscribeRequest.serializer(), text))

        val response = Json.decodeFromString(BayeuxResponse.serializer(), """{"channel":"/meta/handshake","successful":true,"clientId":"c1","data":{"x":1}}""")
        assertEquals(BayeuxResponse("/meta/handshake", true, "c1", null, buildJsonObject { put("x", JsonPrimitive(1)) }), response)
        assertEquals(BayeuxResponse(), Json.decodeFromString(BayeuxResponse.serializer(), "{}"))
    }
}
