/*
 * Reads and writes a ConversationsPagination by hand as a two-element structure: a list of
 * conversations and a hasMore flag, both required. The descriptor fixes their indices at 0 and 1,
 * and childSerializers, deserialize and serialize all share these indices. Decoding takes elements
 * in whatever order the format delivers them and marks each one in a bit mask. It fails unless
 * both elements were seen.
 */
package app.lorlavex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ConversationsPaginationSerializer : GeneratedSerializer<ConversationsPagination> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.lorlavex.android.model.ConversationsPagination",
        this,
        2
    ).apply {
        addElement("conversations", false)
        addElement("hasMore", false)
    }

    /**
     * Index 0 takes the list serializer held lazily on ConversationsPagination; index 1 is a plain
     * Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ConversationsPagination.childSerializers
        return arrayOf(lazySerializers[0].value, Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): ConversationsPagination {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = ConversationsPagination.childSerializers

        var bitField = 0
        var conversations: List<Conversation>? = null
        var hasMore: Boolean? = null

        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    conversations = compositeDecoder.decodeSerializableElement(
                        serialDescriptor,
                        elementIndex,
                        lazySerializers[0].value,
                        conversations
                    )
                    bitField = bitField or 1
                }

                1 -> {
                    // Decoded as a primitive, so the flag cannot be null once its bit is set.
                    hasMore = compositeDecoder.decodeBooleanElement(serialDescriptor, elementIndex)
                    bitField = bitField or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Both elements are required
        if ((bitField and 3) != 3) {
            // For example, input with only "conversations" leaves the mask at 1; 1 and 3 is 1, not
            // 3, so this throws and names hasMore as missing.
            throwMissingFieldException(bitField, 3, serialDescriptor)
        }
        // The !! here depend on the mask check above having passed.
        return ConversationsPagination(
            conversations = conversations!!,
            hasMore = hasMore!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ConversationsPagination) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        val lazySerializers = ConversationsPagination.childSerializers

        compositeEncoder.encodeSerializableElement(
            serialDescriptor,
            0,
            lazySerializers[0].value,
            value.conversations
        )
        // Both elements are always written, with no default-skipping, because neither has a
        // fallback when read.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, value.hasMore)

        compositeEncoder.endStructure(serialDescriptor)
    }
}
