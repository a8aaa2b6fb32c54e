/*
 * A hand-written serializer for Share under the name share, with three elements: the inherited
 * messageActionType, a required id and optional metadata. Writing first lets
 * MessageAction.encodeSelf emit the inherited part, then writes id and, when needed, metadata.
 * Reading accepts elements in any order, tracks them in a bit mask, and passes the mask and the
 * raw values to Share's decoding constructor.
 */
package app.lorlavex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import zendesk.lorlavex.android.model.MessageActionType

@OptIn(InternalSerializationApi::class)
object ShareSerializer : GeneratedSerializer<Share> {
    /**
     * Every method below uses the same indexes: 0 for messageActionType, 1 for id and 2 for
     * metadata. The child serializers come from slots 0 and 2 of Share.serializers, while id uses
     * the plain String serializer.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("share") {
        element("messageActionType", Share.serializers[0].value.descriptor)
        element<String>("id")
        element("metadata", Share.serializers[2].value.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Share.serializers[0].value, String.serializer(), Share.serializers[2].value)
    }

    override fun serialize(encoder: Encoder, value: Share) {
        encoder.encodeStructure(descriptor) {
            MessageAction.encodeSelf(value, this, descriptor)
            encodeStringElement(descriptor, index = 1, value = value.id)

            // Metadata is skipped when it is an empty map, unless the format asks for defaults. An
            // empty map is left out, while a map with one entry is written at index 2.
            if (shouldEncodeElementDefault(descriptor, index = 2) || value.metadata != emptyMap<String, Any>()) {
                encodeSerializableElement(
                    descriptor,
                    index = 2,
                    serializer = Share.serializers[2].value as KSerializer<Map<String, Any>>,
                    value = value.metadata
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): Share {
        return decoder.decodeStructure(descriptor) {
            var messageActionType: MessageActionType? = null
            var id: String? = null
            var metadata: Map<String, Any>? = null
            // Bit mask of the elements that were read
            var seenFields = 0

            // Bit 1 marks messageActionType, bit 2 marks id and bit 4 marks metadata. Input with
            // all three elements ends with a mask of 7, and input without metadata ends with a
            // mask of 3.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        messageActionType = decodeSerializableElement(
                            descriptor,
                            index,
                            Share.serializers[0].value as KSerializer<MessageActionType>,
                            messageActionType
                        )
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        id = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        // The metadata read earlier is passed in as the previous value, so the
                        // element serializer receives it if the same index appears twice.
                        metadata = decodeSerializableElement(
                            descriptor,
                            index,
                            Share.serializers[2].value as KSerializer<Map<String, Any>>,
                            metadata
                        )
                        seenFields = seenFields or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Any element missing from the input stays null. For Share's decoding constructor, the
            // mask comes first, ahead of the values.
            Share(seenFields, messageActionType, id, metadata)
        }
    }
}
