/*
 * Serializes SendFieldResponseDto, imported here under the alias MessageFieldDto. The descriptor
 * fixes five string elements in order, and deserialize, serialize and childSerializers all rely on
 * that same index order. Decoding reads elements in whatever order the format reports them and
 * records each one in a bit mask. Encoding writes all five in descriptor order.
 */
package rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import rest.model.SendFieldResponseDto as MessageFieldDto
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object MessageFieldDtoSerializer : GeneratedSerializer<MessageFieldDto> {
    /**
     * The serial name is "email", and the count 5 must equal the number of addElement calls below;
     * each element is marked non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("email", this, 5).apply {
        addElement("sendFieldResponseType", false)
        addElement("_id", false)
        addElement("name", false)
        addElement("label", false)
        addElement("email", false)
    }

    override fun deserialize(decoder: Decoder): MessageFieldDto {
        with(decoder.beginStructure(descriptor)) {
            var sendFieldResponseType: String? = null
            var index = 0
            var id: String? = null
            var name: String? = null
            var label: String? = null
            var email: String? = null
            var flag = true
            // Loops until decodeElementIndex returns -1, meaning no more elements. Each element
            // seen sets its own bit, so reading only _id and email leaves index at 0x02 or 0x10 =
            // 0x12.
            while (flag) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        sendFieldResponseType = decodeStringElement(descriptor, 0)
                        index = index or 0x01
                    }
                    1 -> {
                        id = decodeStringElement(descriptor, 1)
                        index = index or 0x02
                    }
                    2 -> {
                        name = decodeStringElement(descriptor, 2)
                        index = index or 0x04
                    }
                    3 -> {
                        label = decodeStringElement(descriptor, 3)
                        index = index or 0x08
                    }
                    4 -> {
                        email = decodeStringElement(descriptor, 4)
                        index = index or 0x10
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            endStructure(descriptor)

            // The seen-element mask goes in as the second constructor argument, ahead of the
            // decoded values, which stay null for elements never read.
            return MessageFieldDto(
                sendFieldResponseType,
                index,
                id,
                name,
                label,
                email
            )
        }
    }

    override fun serialize(encoder: Encoder, value: MessageFieldDto) {
        with(encoder.beginStructure(descriptor)) {
            encodeStringElement(descriptor, 0, value.sendFieldResponseType)
            encodeStringElement(descriptor, 1, value.id)
            encodeStringElement(descriptor, 2, value.name)
            encodeStringElement(descriptor, 3, value.label)
            encodeStringElement(descriptor, 4, value.email)

            endStructure(descriptor)
        }
    }

    /**
     * The order must match the descriptor elements; all five are plain non-null String
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }
}
