/*
 * Serializer for UploadFileResponseDto, whose single required element is the string messageId.
 * Decoding loops over element indices until DECODE_DONE, reading messageId at index 0 and setting
 * bit 0x1 of a mask. It then builds the object from the mask and the possibly null value. Encoding
 * always writes messageId.
 */
package rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object UploadFileResponseDtoSerializer : GeneratedSerializer<UploadFileResponseDto> {

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): UploadFileResponseDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0

        // Stays null if the input has no messageId element, and the mask is then 0.
        var messageId: String? = null
        var loop = true
        while (loop) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    messageId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure before building the result, matching the beginStructure call above.
        compositeDecoder.endStructure(descriptor)
        return UploadFileResponseDto(seenMask, messageId)
    }

    override fun serialize(encoder: Encoder, value: UploadFileResponseDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeStringElement(descriptor, 0, value.messageId)

        compositeEncoder.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.lorlavex.android.internal.rest.model.UploadFileResponseDto",
            this,
            1
        ).apply {
            // The false flag marks messageId as required in the descriptor.
            addElement("messageId", false)
        }
}
