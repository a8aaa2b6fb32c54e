/*
 * Converts FileMessage to and from an eight-element structure, with the index order fixed by the
 * descriptor and followed by childSerializers, serialize and deserialize. Serializing always
 * writes the first six elements, but skips sourceType and blockChatInput when they hold BOT and
 * false unless the format asks for defaults. Deserializing reads elements in whatever order the
 * decoder reports them. It sets one mask bit per index it sees and hands that mask to FileMessage
 * as seen0, along with the collected values. Element 6 takes its serializer from slot 6 of
 * FileMessage.serializers.
 */
package app.lorlavex.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.lorlavex.android.model.MessageSourceType

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object FileMessageSerializer : GeneratedSerializer<FileMessage> {
    /**
     * The serial name is "file" with eight elements. The second addElement argument marks an
     * element as optional, so only sourceType and blockChatInput may be missing from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("file", this, 8).apply {
            addElement("text", false)
            addElement("altText", false)
            addElement("mediaUrl", false)
            addElement("mediaType", false)
            addElement("mediaSize", false)
            addElement("attachmentId", false)
            addElement("sourceType", true)
            addElement("blockChatInput", true)
        }

    /**
     * Entry i describes element i of the descriptor, so this order must match it. attachmentId and
     * blockChatInput are wrapped nullable because they may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = FileMessage.serializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer().nullable,
            serializers[6].value,
            Boolean.serializer().nullable,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: FileMessage,
    ) = encoder.encodeStructure(descriptor) {
        // Element 6's serializer is read from this shared array and cast to MessageSourceType, as
        // deserialize does.
        val serializers = FileMessage.serializers
        encodeStringElement(descriptor, 0, value.text)
        encodeStringElement(descriptor, 1, value.altText)
        encodeStringElement(descriptor, 2, value.mediaUrl)
        encodeStringElement(descriptor, 3, value.mediaType)
        encodeLongElement(descriptor, 4, value.mediaSize)
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.attachmentId)
        // A BOT source is left out unless the format encodes defaults, so an encoded message with
        // no sourceType key stands for BOT. Any other value is always written.
        if (shouldEncodeElementDefault(descriptor, 6) ||
            value.sourceType != MessageSourceType.BOT
        ) {
            encodeSerializableElement(
                descriptor,
                6,
                serializers[6].value as KSerializer<MessageSourceType>,
                value.sourceType,
            )
        }
        // The comparison is against false, so both true and null are written, and only false is
        // dropped when defaults are not encoded.
        if (shouldEncodeElementDefault(descriptor, 7) ||
            value.blockChatInput != false
        ) {
            encodeNullableSerializableElement(
                descriptor,
                7,
                Boolean.serializer(),
                value.blockChatInput,
            )
        }
    }

    /**
     * Missing required strings stay null here. The mask is the only record of which elements the
     * input actually held.
     */
    override fun deserialize(decoder: Decoder): FileMessage {
        var text: String? = null
        var altText: String? = null
        var mediaUrl: String? = null
        var mediaType: String? = null
        // A Long cannot start as null, so 0 is used. Bit 0x10 shows whether the 0 came from input.
        var mediaSize: Long = 0
        var attachmentId: String? = null
        var sourceType: MessageSourceType? = null
        var blockChatInput: Boolean? = null
        // Bit i is set when element i is decoded. For example, text, mediaSize and sourceType give
        // 0x01 | 0x10 | 0x40 = 0x51.
        var bitMask0 = 0
        decoder.decodeStructure(descriptor) {
            val serializers = FileMessage.serializers
            while (true) {
                // Indices arrive in input order. If an index repeats, its later value overwrites
                // the earlier one and its bit is simply set again. An index outside 0 to 7 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        text = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }

                    1 -> {
                        altText = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }

                    2 -> {
                        mediaUrl = decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x00000004
                    }

                    3 -> {
                        mediaType = decodeStringElement(descriptor, 3)
                        bitMask0 = bitMask0 or 0x00000008
                    }

                    4 -> {
                        mediaSize = decodeLongElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x00000010
                    }

                    5 -> {
                        // The value decoded so far is passed as the previous value for this
                        // element.
                        attachmentId =
                            decodeNullableSerializableElement(
                                descriptor,
                                5,
                                String.serializer(),
                                attachmentId,
                            )
                        bitMask0 = bitMask0 or 0x00000020
                    }

                    6 -> {
                        sourceType =
                            decodeSerializableElement(
                                descriptor,
                                6,
                                serializers[6].value as KSerializer<MessageSourceType>,
                                sourceType,
                            )
                        bitMask0 = bitMask0 or 0x00000040
                    }

                    7 -> {
                        blockChatInput =
                            decodeNullableSerializableElement(
                                descriptor,
                                7,
                                Boolean.serializer(),
                                blockChatInput,
                            )
                        bitMask0 = bitMask0 or 0x00000080
                    }

                    // DECODE_DONE is the only exit from the loop.
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Every decoded value, including nulls for absent elements, goes to the constructor
        // together with the mask.
        return FileMessage(
            seen0 = bitMask0,
            text = text,
            altText = altText,
            mediaUrl = mediaUrl,
            mediaType = mediaType,
            mediaSize = mediaSize,
            attachmentId = attachmentId,
            sourceType = sourceType,
            blockChatInput = blockChatInput,
        )
    }
}
