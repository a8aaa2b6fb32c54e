package zendesk.guidekit.android.internal.rest

import com.squareup.moshi.JsonDataException
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import zendesk.guidekit.android.internal.rest.model.ArticleResponseDto

/** Guide article JSON through the guide kit's Moshi and its adapters. */
class GuideArticleJsonTest {
    private val adapter = GuideKitMoshi.moshi.adapter(ArticleResponseDto::class.java)

    @Test
    fun articleResponseRoundTripsAndNeedsIdAndLocale() {
        val response = adapter.fromJson(
            """{"article":{"id":5,"locale":"en","created_at":"2024-01-02T03:04:05","label_names":["a"],"vote_sum":3,"title":"T","extra":1}}""",
        )!!
        assertEquals(5L, response.article.id)
        assertEquals(LocalDateTime.of(2024, 1, 2, 3, 4, 5), response.article.createdAt)
        assertEquals(listOf("a"), response.article.labelNames)
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"article":{"locale":"en"}}""") }
    }
}
