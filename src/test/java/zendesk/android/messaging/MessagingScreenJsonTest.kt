package zendesk.android.messaging

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import messaging.screen.UrlSourceParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The messaging screen targets as JSON navigation arguments. */
class MessagingScreenJsonTest {
    @Test
    fun screensRoundTripAndParseUrlSources() {
        val conversation = Conversation("c1", MessagingScreen.ExitAction.Close)
        val text = Json.encodeToString(Conversation.serializer(), conversation)
        assertEquals("""{"id":"c1","onExit":"Close"}""", text)
        assertEquals(conversation, Json.decodeFromString(Conversation.serializer(), text))
        assertEquals(Conversation("c2"), Json.decodeFromString(Conversation.serializer(), """{"id":"c2"}"""))
        assertEquals("{}", Json.encodeToString(NewConversation.serializer(), NewConversation()))
        val recent = MostRecentActiveConversation(MessagingScreen.ExitAction.Close)
        assertEquals(recent, Json.decodeFromString(MostRecentActiveConversation.serializer(), Json.encodeToString(MostRecentActiveConversation.serializer(), recent)))
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(Conversation.serializer(), "{}") }

        assertEquals(UrlSource.WEBVIEW_MESSAGE_ACTION, UrlSourceParser.parse("WEBVIEW_MESSAGE_ACTION"))
        assertNull(UrlSourceParser.parse("text"))
    }
}
