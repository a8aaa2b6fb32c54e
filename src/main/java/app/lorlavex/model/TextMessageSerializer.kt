/*
 * Hand-written kotlinx serializer that maps TextMessage to and from a structure named "text" with
 * five elements addressed by index. serialize always writes the text. It skips each optional
 * element that holds its default, unless the format asks for defaults to be encoded. deserialize
 * reads element indices until DECODE_DONE and collects the values into locals. It then builds the
 * TextMessage, filling in defaults for absent elements. Indices 0 to 4 must mean the same element
 * in the descriptor, the writer and the reader.
 */
package app.lorlavex.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer
import zendesk.lorlavex.android.model.MessageSourceType

@OptIn(ExperimentalSerializationApi::class)
object TextMessageSerializer : KSerializer<TextMessage> {

    /**
     * Built once and reused for element 1 in both directions. The descriptor marks it nullable
     * because a null list can be written explicitly.
     */
    private val actionsSerializer = ListSerializer(MessageAction.serializer())
    private val sourceTypeSerializer = serializer<MessageSourceType>()

    /**
     * The order of elements here fixes the indices 0 to 4 used by serialize and deserialize.
     * Reordering them without updating both methods would map values to the wrong fields.
     */
    override val descriptor = buildClassSerialDescriptor("text") {
        element("text", String.serializer().descriptor)
        element("actions", actionsSerializer.nullable.descriptor, isOptional = true)
        element("htmlText", String.serializer().nullable.descriptor, isOptional = true)
        element("sourceType", sourceTypeSerializer.descriptor, isOptional = true)
        element("blockChatInput", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: TextMessage) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.text)
            // Optional elements are written only when they differ from their defaults, unless defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 1) || value.actions != null) {
                encodeNullableSerializableElement(descriptor, 1, actionsSerializer, value.actions)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.htmlText != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.htmlText)
            }
            // BOT is the default, so a BOT source is omitted and any other source type is written.
            if (shouldEncodeElementDefault(descriptor, 3) || value.sourceType != MessageSourceType.BOT) {
                encodeSerializableElement(descriptor, 3, sourceTypeSerializer, value.sourceType)
            }
            // Only false is skipped: true and null are both written. An explicit null therefore
            // survives a round trip instead of decoding back as false.
            if (shouldEncodeElementDefault(descriptor, 4) || value.blockChatInput != false) {
                encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.blockChatInput)
            }
        }
    }

    override fun deserialize(decoder: Decoder): TextMessage {
        return decoder.decodeStructure(descriptor) {
            var shouldContinue = true
            var text: String? = null
            var actions: List<MessageAction>? = null
            var htmlText: String? = null
            var sourceType: MessageSourceType? = null
            var blockChatInput: Boolean? = null
            // Separates an absent element, which becomes false, from one that is present with a
            // null value, which stays null.
            var hasBlockChatInput = false
            while (shouldContinue) {
                when (val idx = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> text = decodeStringElement(descriptor, idx)
                    1 -> actions = decodeNullableSerializableElement(descriptor, idx, actionsSerializer, actions)

                    2 -> htmlText =
                        decodeNullableSerializableElement(descriptor, idx, String.serializer(), htmlText)

                    3 -> sourceType = decodeSerializableElement(descriptor, idx, sourceTypeSerializer, sourceType)

                    4 -> {
                        blockChatInput =
                            decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), blockChatInput)
                        hasBlockChatInput = true
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
            // Elements missing from the input take their defaults; "text" is required.
            TextMessage(
                text ?: throw MissingFieldException("text", descriptor.serialName),
                actions,
                htmlText,
                sourceType ?: MessageSourceType.BOT,
                if (hasBlockChatInput) blockChatInput else false
            )
        }
    }
}
