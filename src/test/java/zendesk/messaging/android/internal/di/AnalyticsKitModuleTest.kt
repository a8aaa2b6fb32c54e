package zendesk.messaging.android.internal.di

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.AnalyticsEvent
import model.Article
import model.EventHeader
import model.EventPayload
import model.ShowMessaging
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AnalyticsConfig
import settings.AnalyticsService
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** The analytics kit as AnalyticsKitModule builds it, sending to a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsKitModuleTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    private fun event(n: Int, action: model.AnalyticsAction = ShowMessaging("m$n")) = AnalyticsEvent(
        "e$n", "frontend", "sdk", 1_700_000_000L + n, "u", "app", "dev",
        EventHeader("h$n", "messaging", "open", EventPayload(action, "open", "sdk", true, true, true, "conversation", "host", "")),
    )

    @Test
    fun fullBatchesAreSentAndProcessAllSendsTheRest() {
        repeat(3) { server.enqueue(MockResponse().setResponseCode(200)) }
        val repository = AnalyticsKitModule().providesAnalyticsKit(
            RuntimeEnvironment.getApplication(), server.url("/").toString(),
            AnalyticsService(AnalyticsConfig(batchSendSize = 2)), CoroutineScope(Dispatchers.IO),
        )
        runBlocking {
            repository.process(event(1))
            assertEquals(0, server.requestCount)
            repository.process(event(2, Article("a1")))
        }
        val batch = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", batch.method)
        assertEquals("/frontendevents/dl", batch.requestUrl!!.encodedPath)
        assertTrue(batch.requestUrl!!.queryParameter("client")!!.isNotEmpty())
        assertEquals("application/json", batch.getHeader("Accept"))
        val events = Json.parseToJsonElement(batch.body.readUtf8()).jsonObject["events"]!!.jsonArray
        assertEquals(listOf("e1", "e2"), events.map { it.jsonObject["id"]!!.jsonPrimitive.content })
        assertEquals("Article", events[1].jsonObject["data"]!!.jsonObject["details"]!!.jsonObject["actionType"]!!.jsonPrimitive.content)

        // The sent events are gone: the next one alone is not a full batch; processAll sends it.
        runBlocking { repository.process(event(3)) }
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        repository.processAllAnalyticsEvents()
        val rest = Json.parseToJsonElement(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).jsonObject["events"]!!.jsonArray
        assertEquals(listOf("e3"), rest.map { it.jsonObject["id"]!!.jsonPrimitive.content })
    }
}
