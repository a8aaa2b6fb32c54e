/*
 * Reads and writes MessageFieldOptionDto as a two-element structure of strings, with name at index
 * 0 and label at index 1. Serialization writes both in that order. Deserialization accepts them in
 * any order, tracks which ones arrived in a two-bit mask, and builds the DTO only when both did.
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
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object MessageFieldOptionDtoSerializer : GeneratedSerializer<MessageFieldOptionDto> {
    /**
     * Both elements are non-optional, and the order of the addElement calls sets the indices that
     * the numbered calls below depend on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.lorlavex.android.internal.rest.model.MessageFieldOptionDto", this, 2
    ).apply {
        addElement("name", false)
        addElement("label", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: MessageFieldOptionDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeStringElement(descriptor, 1, value.label)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MessageFieldOptionDto {
        val dec = decoder.beginStructure(descriptor)
        var name: String? = null
        var label: String? = null
        var bits = 0
        // Name sets 0b01 and label sets 0b10, so input with only name ends with bits 0b01 and
        // fails the check below. A repeated key overwrites the earlier string.
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { name = dec.decodeStringElement(descriptor, 0); bits = bits or 0b01 }
                1 -> { label = dec.decodeStringElement(descriptor, 1); bits = bits or 0b10 }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // both elements are required
        if ((bits and 0b11) != 0b11) throwMissingFieldException(bits, 0b11, descriptor)
        // The mask check guarantees that both locals were assigned, so these fallbacks only narrow
        // their types.
        return MessageFieldOptionDto(
            name = name ?: error("missing name"),
            label = label ?: error("missing label"),
        )
    }
}
