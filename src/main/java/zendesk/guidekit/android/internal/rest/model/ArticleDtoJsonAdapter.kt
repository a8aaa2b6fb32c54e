/*
 * Moshi adapter that maps an article JSON object with snake_case keys to ArticleDto and back.
 * Reading walks the object once, matches each key against the options table to pick a field and
 * its typed delegate adapter, and builds the DTO at the end; writing emits all twenty keys in a
 * fixed order. Delegate adapters are looked up once from the Moshi instance in the constructor and
 * shared across fields of the same type. Only id and locale are required; every other field may be
 * absent or null.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class ArticleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDto>() {

  /**
   * Position in this list is the index selectName returns, so the when branches below depend on
   * this exact order; reordering or inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author_id",
      "comments_disabled",
      "created_at", "html_url", "label_names", "section_id", "source_locale", "updated_at",
      "vote_count",
      "vote_sum", "body", "draft", "id", "locale", "name", "outdated", "position", "promoted",
      "title",
      "url")

  /**
   * Boxed Long adapter shared by authorId and sectionId, both optional.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "authorId")
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "commentsDisabled")
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(
      LocalDateTime::class.java, emptySet(), "createdAt")
  /**
   * Nullable String adapter reused for htmlUrl, sourceLocale, body, name, title and url.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "htmlUrl")
  private val labelNamesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labelNames")
  /**
   * Boxed Int adapter shared by voteCount, voteSum and position.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "voteCount")
  /**
   * Primitive long adapter for the required id; fromJson still checks its result for null below.
   */
  private val longAdapter1: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "id")
  /**
   * Non-null String type used only for the required locale.
   */
  private val localeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locale")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ArticleDto").append(')')
  }

  /**
   * Each field starts null so an absent key stays null; when a key repeats, the later value
   * overwrites the earlier one. For example, {"id": 7, "locale": "en", "extra": 1} yields an
   * ArticleDto with id 7, locale en and all other fields null, the extra key being skipped.
   */
  override fun fromJson(reader: JsonReader): ArticleDto {
    var authorId: kotlin.Long? = null
    var commentsDisabled: Boolean? = null
    var createdAt: LocalDateTime? = null
    var htmlUrl: String? = null
    var labelNames: List<String>? = null
    var sectionId: Long? = null
    var sourceLocale: String? = null
    var updatedAt: LocalDateTime? = null
    var voteCount: Int? = null
    var voteSum: Int? = null
    var body: String? = null
    var draft: Boolean? = null
    var id: Long? = null
    var locale: String? = null
    var name: String? = null
    var outdated: Boolean? = null
    var position: Int? = null
    var promoted: Boolean? = null
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authorId = longAdapter.fromJson(reader)
        1 -> commentsDisabled = booleanAdapter.fromJson(reader)
        2 -> createdAt = localDateTimeAdapter.fromJson(reader)
        3 -> htmlUrl = stringAdapter.fromJson(reader)
        4 -> labelNames = labelNamesAdapter.fromJson(reader)
        5 -> sectionId = longAdapter.fromJson(reader)
        6 -> sourceLocale = stringAdapter.fromJson(reader)
        7 -> updatedAt = localDateTimeAdapter.fromJson(reader)
        8 -> voteCount = nullableIntAdapter.fromJson(reader)
        9 -> voteSum = nullableIntAdapter.fromJson(reader)
        10 -> body = stringAdapter.fromJson(reader)
        11 -> draft = booleanAdapter.fromJson(reader)
        12 -> {
          id = longAdapter1.fromJson(reader)
          // An explicit JSON null for id fails here with unexpectedNull, distinct from the
          // missing-key error raised when building the result.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        13 -> {
          locale = localeAdapter.fromJson(reader)
          // Same rule as id: locale may not be JSON null.
          if (locale == null) {
            throw Util.unexpectedNull("locale", "locale", reader)
          }
        }
        14 -> name = stringAdapter.fromJson(reader)
        15 -> outdated = booleanAdapter.fromJson(reader)
        16 -> position = nullableIntAdapter.fromJson(reader)
        17 -> promoted = booleanAdapter.fromJson(reader)
        18 -> title = stringAdapter.fromJson(reader)
        19 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key id or locale never seen leaves its local null, which throws missingProperty here; for
    // example {"locale": "en"} alone fails on id.
    return ArticleDto(authorId = authorId,
        commentsDisabled = commentsDisabled,
        createdAt = createdAt,
        htmlUrl = htmlUrl,
        labelNames = labelNames,
        sectionId = sectionId,
        sourceLocale = sourceLocale,
        updatedAt = updatedAt,
        voteCount = voteCount,
        voteSum = voteSum,
        body = body,
        draft = draft,
        id = id
            ?: throw Util.missingProperty("id", "id", reader),
        locale = locale
            ?: throw Util.missingProperty("locale", "locale", reader),
        name = name,
        outdated = outdated,
        position = position,
        promoted = promoted,
        title = title,
        url = url)
  }

  /**
   * A null DTO is rejected rather than written as JSON null; callers needing that must wrap the
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: ArticleDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in this order even when its field is null; how a null is then rendered
    // is left to the delegate adapter and the writer.
    writer.beginObject()
    writer.name("author_id")
    longAdapter.toJson(writer, value.authorId)
    writer.name("comments_disabled")
    booleanAdapter.toJson(writer, value.commentsDisabled)
    writer.name("created_at")
    localDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("html_url")
    stringAdapter.toJson(writer, value.htmlUrl)
    writer.name("label_names")
    labelNamesAdapter.toJson(writer, value.labelNames)
    writer.name("section_id")
    longAdapter.toJson(writer, value.sectionId)
    writer.name("source_locale")
    stringAdapter.toJson(writer, value.sourceLocale)
    writer.name("updated_at")
    localDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.name("vote_count")
    nullableIntAdapter.toJson(writer, value.voteCount)
    writer.name("vote_sum")
    nullableIntAdapter.toJson(writer, value.voteSum)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("draft")
    booleanAdapter.toJson(writer, value.draft)
    writer.name("id")
    longAdapter1.toJson(writer, value.id)
    writer.name("locale")
    localeAdapter.toJson(writer, value.locale)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("outdated")
    booleanAdapter.toJson(writer, value.outdated)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value.position)
    writer.name("promoted")
    booleanAdapter.toJson(writer, value.promoted)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
