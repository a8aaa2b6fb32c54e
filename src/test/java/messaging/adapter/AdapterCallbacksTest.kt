package messaging.adapter

import app.lorlavex.model.MediaMessage
import callback.MessageActionCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import zendesk.lorlavex.android.model.MessageActionSize
import zendesk.lorlavex.android.model.MessageSourceType
import zendesk.messaging.android.internal.UriHandler
import zendesk.messaging.android.internal.model.MessageLogEntry

class AdapterCallbacksTest {
    private val calls = mutableListOf<List<Any?>>()

    @Test
    fun callbacksReachTheirDelegates() {
        val action = object : MessageActionCallback {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any { calls += listOf(p1, p2, p3, p4); return Unit }
        }
        ActionDelegateLambda(action, 1).invoke("https://a.b", MessageActionSize.TALL, "id1", MessageSourceType.AGENT)
        assertEquals(listOf("https://a.b", MessageActionSize.TALL, "id1", MessageSourceType.AGENT), calls.removeAt(0))

        // A tapped file opens its link.
        val opened = UriHandler { calls += listOf(it) }
        val onFailed: (Any) -> Unit = { calls += listOf(it) }
        val upload = MediaMessage("content://f", "f.pdf")
        FileEntryLambda(MessageLogEntry.FileMessageContainer("m1"), onFailed, opened, upload).invoke("https://f")
        assertEquals(listOf("https://f"), calls.removeAt(0))

        TextPairLambda({ a: String, b: String -> calls += listOf(a, b) }, 0).invoke("x", "y")
        assertEquals(listOf("x", "y"), calls.removeAt(0))
    }
}
