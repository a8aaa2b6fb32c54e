/*
 * Reads and writes a Carousel by hand under the serial name "carousel", with three elements: a
 * required items list, a source type that falls back to BOT and a nullable flag that falls back to
 * false. The descriptor fixes the element indices, and childSerializers, deserialize and serialize
 * all use them, so their order must stay in step. Decoding records each element it sees in a bit
 * mask, checks the required bit, then fills in defaults. Encoding leaves out elements that hold
 * their default unless the format asks for defaults.
 */
package app.lorlavex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import zendesk.lorlavex.android.model.MessageSourceType

internal object CarouselSerializer : GeneratedSerializer<Carousel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "carousel",
        this,
        3
    ).apply {
        addElement("items", isOptional = false)
        addElement("sourceType", isOptional = true)
        addElement("blockChatInput", isOptional = true)
    }

    /**
     * Entries follow the descriptor's index order: the first two come from the lazily built
     * serializers on Carousel, and the third is a nullable Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = Carousel.childSerializers
        return arrayOf(
            lazySerializers[0].value,
            lazySerializers[1].value,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): Carousel {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val sourceTypeSerializer = Carousel.childSerializers[1].value as KSerializer<MessageSourceType>

        // Bit 1 marks items, 2 marks sourceType and 4 marks blockChatInput, matching element
        // indices 0, 1 and 2.
        var bitField = 0
        var items: List<CarouselItem>? = null
        var sourceType: MessageSourceType? = null
        var blockChatInput: Boolean? = null

        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    items = compositeDecoder.decodeSerializableElement(serialDescriptor, elementIndex, Carousel.childSerializers[0].value as KSerializer<List<CarouselItem>>, items)
                    bitField = bitField or 1
                }

                1 -> {
                    sourceType = compositeDecoder.decodeSerializableElement(serialDescriptor, elementIndex, sourceTypeSerializer, sourceType)
                    bitField = bitField or 2
                }

                2 -> {
                    blockChatInput = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, elementIndex, Boolean.serializer(), blockChatInput)
                    bitField = bitField or 4
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Only "items" is required
        if ((bitField and 1) != 1) {
            // Reached when items never appeared: for example, input holding only sourceType leaves
            // the mask at 2, and 2 and 1 is 0, so this throws and names the missing element.
            throwMissingFieldException(bitField, 1, serialDescriptor)
        }
        return Carousel(
            items = items!!,
            sourceType = if (sourceType != null) {
                sourceType
            } else {
                MessageSourceType.BOT
            },
            blockChatInput = if ((bitField and 4) != 0) {
                blockChatInput
            } else {
                false
            }
        )
    }

    override fun serialize(encoder: Encoder, value: Carousel) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        val sourceTypeSerializer = Carousel.childSerializers[1].value as KSerializer<MessageSourceType>
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, Carousel.childSerializers[0].value as KSerializer<List<CarouselItem>>, value.items)

        val hasSourceTypeDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)
        // BOT is left out of the output unless the encoder wants defaults, which matches the
        // fallback used in deserialize.
        if (hasSourceTypeDefault || value.sourceType != MessageSourceType.BOT) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, sourceTypeSerializer, value.sourceType)
        }
        val hasBlockChatInputDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)
        // Only false is skipped; a null flag differs from false and is written as null.
        if (hasBlockChatInputDefault || value.blockChatInput != false) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, Boolean.serializer(), value.blockChatInput)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
