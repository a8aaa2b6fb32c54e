/*
 * Converts UnsubscribeRequest to and from its wire structure by hand, using element indices 0 to 4
 * in the same order in the descriptor, the decode loop and the encoder. Decoding gathers each
 * field as its index arrives, in whatever order the format yields them, then builds the request,
 * failing if any of the three required strings never appeared. Encoding always writes the three
 * strings, then the two nullable fields according to the format's default-encoding rule.
 */
package faye

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonObject

// "ext" and "id" are optional and only written when set or when defaults are encoded.
internal object UnsubscribeRequestSerializer : KSerializer<UnsubscribeRequest> {
    /**
     * The element order declared here fixes the indices used in deserialize and serialize, so
     * reordering or inserting an element means changing all three places together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "zendesk.faye.internal.UnsubscribeRequest"
    ) {
        element<String>("channel")
        element<String>("clientId")
        element<String>("subscription")
        element<JsonObject?>("ext", isOptional = true)
        element<String?>("id", isOptional = true)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): UnsubscribeRequest {
        return decoder.decodeStructure(descriptor) {
            var channel: String? = null
            var clientId: String? = null
            var subscription: String? = null
            var ext: JsonObject? = null
            var id: String? = null

            // Loops because a format may deliver elements in any order or leave optional ones out
            // entirely; the loop ends only on DECODE_DONE.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> channel = decodeStringElement(descriptor, index)
                    1 -> clientId = decodeStringElement(descriptor, index)
                    2 -> subscription = decodeStringElement(descriptor, index)
                    3 -> ext = decodeNullableSerializableElement(
                        descriptor, index, JsonObject.serializer().nullable
                    )
                    4 -> id = decodeNullableSerializableElement(
                        descriptor, index, String.serializer().nullable
                    )
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            // An absent ext or id stays null, while an absent channel, clientId or subscription
            // throws MissingFieldException naming that field and the serial name.
            return@decodeStructure UnsubscribeRequest(
                channel = channel ?: throw MissingFieldException("channel", descriptor.serialName),
                clientId = clientId ?: throw MissingFieldException("clientId", descriptor.serialName),
                subscription = subscription ?: throw MissingFieldException("subscription", descriptor.serialName),
                ext = ext,
                id = id
            )
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: UnsubscribeRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.channel)
            encodeStringElement(descriptor, 1, value.clientId)
            encodeStringElement(descriptor, 2, value.subscription)
            // With ext null and an encoder that skips defaults, the key is left out; otherwise it
            // is written, possibly as an explicit null.
            if (shouldEncodeElementDefault(descriptor, 3) || value.ext != null) {
                encodeNullableSerializableElement(
                    descriptor, 3, JsonObject.serializer(), value.ext
                )
            }
            // Same rule for id: a non-null id is always written, and a null id only when defaults
            // are encoded.
            if (shouldEncodeElementDefault(descriptor, 4) || value.id != null) {
                encodeNullableSerializableElement(
                    descriptor, 4, String.serializer(), value.id
                )
            }
        }
    }
}
