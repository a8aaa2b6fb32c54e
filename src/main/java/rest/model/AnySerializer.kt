package rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Free-form JSON values (metadata, properties) as plain Kotlin values: text, numbers, booleans,
 * lists and maps. JSON only.
 */
object AnySerializer : KSerializer<Any> {
    override val descriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Any) {
        val json = encoder as? JsonEncoder ?: throw SerializationException("AnySerializer needs JSON")
        json.encodeJsonElement(toElement(value))
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Any {
        val json = decoder as? JsonDecoder ?: throw SerializationException("AnySerializer needs JSON")
        return fromElement(json.decodeJsonElement()) ?: throw SerializationException("null where a value is required")
    }

    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        else -> throw SerializationException("Cannot write ${value::class}")
    }

    private fun fromElement(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValues { fromElement(it.value) }
        is JsonArray -> element.map { fromElement(it) }
        is JsonPrimitive -> when {
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        }
    }
}
