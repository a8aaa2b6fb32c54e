/*
 * Serializes MessageList as a three-element structure: the message list followed by two nullable
 * Boolean flags. Decoding reads elements in whatever order the decoder reports, marks each one in
 * a bit mask and hands the mask and raw values to MessageList's mask-taking constructor. Encoding
 * always writes all three elements, emitting null flags as explicit nulls rather than omitting
 * them. Slot 0's serializer comes from MessageList.lazySerializers.
 */
package app.lorlavex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
object MessageListSerializer : GeneratedSerializer<MessageList> {
    /**
     * The serial name is the fully qualified form. Every element is added with isOptional false,
     * so the descriptor reports all three as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.model.MessageList", this, 3).apply {
            addElement("messages", false)
            addElement("hasPrevious", false)
            addElement("hasNext", false)
        }

    /**
     * The flags use nullable Boolean serializers, so an explicit null is a legal value and is
     * distinct from a missing element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = MessageList.lazySerializers
        return arrayOf<KSerializer<*>>(
            lazySerializers[0]!!.value,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageList {
        // Bits 1, 2 and 4 track messages, hasPrevious and hasNext. A payload carrying messages and
        // hasNext gives 5, and hasPrevious: null still sets bit 2 because the element was present.
        var elementIndex: Int
        var flag: Boolean
        val decodeBeginStructure = decoder.beginStructure(descriptor)
        val lazySerializers = MessageList.lazySerializers
        var messages: List<*>? = null
        flag = true
        elementIndex = 0
        var hasPrevious: Boolean? = null
        var hasNext: Boolean? = null
        while (flag) {
            when (val decodeElementIndex = decodeBeginStructure.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    messages = decodeBeginStructure.decodeSerializableElement(
                        descriptor,
                        0,
                        lazySerializers[0]!!.value as KSerializer<List<*>>,
                        messages
                    )
                    elementIndex = elementIndex or 1
                }
                1 -> {
                    // The nullable variant accepts a null value, which the plain Boolean
                    // serializer passed here would not decode on its own.
                    hasPrevious = decodeBeginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Boolean.serializer(),
                        hasPrevious
                    )
                    elementIndex = elementIndex or 2
                }
                2 -> {
                    hasNext = decodeBeginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Boolean.serializer(),
                        hasNext
                    )
                    elementIndex = elementIndex or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodeBeginStructure.endStructure(descriptor)
        return MessageList(
            elementIndex,
            messages,
            hasPrevious,
            hasNext
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MessageList) {
        val beginStructure = encoder.beginStructure(descriptor)
        // The Lazy builds the list serializer on its first access and reuses it afterwards; the
        // cast to Any? lets the list pass without a type check.
        val lazyValue = MessageList.lazySerializers[0]!!.value as KSerializer<Any?>
        val messages = value.messages
        beginStructure.encodeSerializableElement(descriptor, 0, lazyValue, messages)
        // A null flag is written as an explicit null, so it round-trips as present but null.
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            1,
            Boolean.serializer(),
            value.hasPrevious
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            2,
            Boolean.serializer(),
            value.hasNext
        )
        beginStructure.endStructure(descriptor)
    }
}
