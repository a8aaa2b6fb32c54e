/*
 * Serializer for ConversationsPaginationDto, a structure with one boolean element, hasMore.
 * Decoding opens the structure and loops over element indices until DECODE_DONE. It records each
 * field it reads as a bit in a mask, then closes the structure and builds the object from the mask
 * and the value. Encoding writes hasMore only when it is true or the format asks for defaults, and
 * the descriptor marks the element optional to match.
 */
package rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ConversationsPaginationDtoSerializer :
    GeneratedSerializer<ConversationsPaginationDto> {

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): ConversationsPaginationDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 is set once hasMore has been read, and the mask is passed to the constructor along
        // with the value.
        var seenMask = 0

        var loop = true
        var index: Int

        var hasMore = false

        while (loop) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    hasMore = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        return ConversationsPaginationDto(seenMask, hasMore)
    }

    override fun serialize(encoder: Encoder, value: ConversationsPaginationDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Example: with hasMore = false and a format that skips defaults, nothing is written,
        // leaving an empty structure.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.hasMore) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.hasMore)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.lorlavex.android.internal.rest.model.ConversationsPaginationDto",
            this,
            1
        ).apply {
            addElement("hasMore", true)
        }
}
