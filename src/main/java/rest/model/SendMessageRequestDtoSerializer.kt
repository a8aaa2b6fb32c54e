/*
 * Serializer for SendMessageRequestDto, which pairs an author with a message. The author uses
 * AuthorSerializer. The message serializer is fetched from entry 1 of
 * SendMessageRequestDto.sendMessageRequestDtoSerializers and cast to KSerializer<MessageDto>, the
 * same way in childSerializers, deserialize and serialize. Decoding tracks present elements in a
 * bit mask, and encoding always writes both elements.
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

/**
 * Needed for the casts of the fetched serializer to KSerializer<MessageDto>, which cannot be
 * checked at run time.
 */
@Suppress("UNCHECKED_CAST")
internal object SendMessageRequestDtoSerializer : GeneratedSerializer<SendMessageRequestDto> {

    /**
     * The !! throws NullPointerException if entry 1 is null, so this array cannot be built without
     * it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AuthorSerializer,
        SendMessageRequestDto.sendMessageRequestDtoSerializers[1]!!.value
    )

    override fun deserialize(decoder: Decoder): SendMessageRequestDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once per decode and reused for every message element.
        val messageSerializer =
            SendMessageRequestDto.sendMessageRequestDtoSerializers[1]!!.value as KSerializer<MessageDto>
        var seenMask = 0

        var loop = true
        var index: Int

        var author: Author? = null
        var message: MessageDto? = null
        while (loop) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The current author, null the first time, is passed as the previous value for
                    // this element.
                    author = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        AuthorSerializer,
                        author
                    )
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    message = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        messageSerializer,
                        message
                    )
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // author or message stays null when its element was absent, and bits 0x1 and 0x2 of the
        // mask record which ones were read.
        return SendMessageRequestDto(seenMask, author, message)
    }

    override fun serialize(encoder: Encoder, value: SendMessageRequestDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            AuthorSerializer,
            value.author
        )
        // The stored serializer is looked up and cast again here rather than reused from
        // deserialize.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            1,
            SendMessageRequestDto.sendMessageRequestDtoSerializers[1]!!.value as KSerializer<MessageDto>,
            value.message
        )

        compositeEncoder.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.lorlavex.android.internal.rest.model.SendMessageRequestDto",
            this,
            2
        ).apply {
            // Both elements are required.
            addElement("author", false)
            addElement("message", false)
        }
}
