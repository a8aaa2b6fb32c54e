/*
 * Reads and writes SendMessageResponseDto as a one-element structure. Its messages list uses the
 * serializer held at index 0 of SendMessageResponseDto.typeSerializers. Decoding loops until the
 * structure ends and builds the DTO only if messages appeared.
 */
package rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SendMessageResponseDtoSerializer : GeneratedSerializer<SendMessageResponseDto> {
    /**
     * The single element is non-optional, so decoding input without messages fails.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.lorlavex.android.internal.rest.model.SendMessageResponseDto", this, 1
    ).apply {
        addElement("messages", false)
    }

    /**
     * This uses the same table entry as serialize and deserialize, which keeps element 0 and its
     * child serializer in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SendMessageResponseDto.typeSerializers[0].value)

    override fun serialize(encoder: Encoder, value: SendMessageResponseDto) {
        val composite = encoder.beginStructure(descriptor)
        val typeSerializers = SendMessageResponseDto.typeSerializers
        composite.encodeSerializableElement(descriptor, 0, typeSerializers[0].value, value.messages)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SendMessageResponseDto {
        val dec = decoder.beginStructure(descriptor)
        val typeSerializers = SendMessageResponseDto.typeSerializers
        var messages: List<SendMessageDto>? = null
        var bits = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // With only one element, the mask is set to 1 rather than combined with or. A
                // repeated messages key is decoded again with the list already read passed in as
                // the previous value.
                0 -> { messages = dec.decodeSerializableElement(descriptor, 0, typeSerializers[0].value, messages); bits = 1 }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // the single element is required
        if ((bits and 1) != 1) throwMissingFieldException(bits, 1, descriptor)
        // This is reached only when bits is 1, and by then messages holds the decoded list.
        return SendMessageResponseDto(messages = messages ?: error("missing messages"))
    }
}
