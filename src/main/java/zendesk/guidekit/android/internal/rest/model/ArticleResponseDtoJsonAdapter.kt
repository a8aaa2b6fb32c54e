/*
 * Moshi adapter for the response envelope whose single article key wraps an ArticleDto, delegating
 * the nested object to the ArticleDto adapter that Moshi resolves. Reading requires article: a
 * JSON null value or an absent key both throw, while any other keys are skipped.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponseDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("article")

  private val articleDtoAdapter: JsonAdapter<ArticleDto?> = moshi.adapter(ArticleDto::class.java,
      emptySet(), "article")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ArticleResponseDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ArticleResponseDto {
    var article: ArticleDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull; an absent key instead fails with
        // missingProperty when the result is built.
        0 -> {
          article = articleDtoAdapter.fromJson(reader)
          if (article == null) {
            throw Util.unexpectedNull("article", "article", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleResponseDto(article = article
        ?: throw Util.missingProperty("article", "article", reader))
  }

  /**
   * A null response throws rather than writing JSON null; only the article key is emitted.
   */
  override fun toJson(writer: JsonWriter, value: ArticleResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleDtoAdapter.toJson(writer, value.article)
    writer.endObject()
  }
}
