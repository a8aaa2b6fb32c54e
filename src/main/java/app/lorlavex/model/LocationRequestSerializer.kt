/*
 * Converts LocationRequest to and from a four-element structure in which only metadata is
 * optional. Decoding collects elements in any order, sets one mask bit per element and passes the
 * mask and nullable values to LocationRequest's mask-taking constructor. Handling an absent
 * metadata is left to that constructor. Encoding writes through MessageAction.write first, then
 * id, the metadata when allowed, and text, in index order. The serializers for slots 0 and 2 are
 * taken from LocationRequest.lazySerializers.
 */
package app.lorlavex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import zendesk.lorlavex.android.model.MessageActionType

@OptIn(InternalSerializationApi::class)
object LocationRequestSerializer : GeneratedSerializer<LocationRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("locationRequest", this, 4).apply {
        addElement("messageActionType", false)
        addElement("id", false)
        addElement("metadata", true)
        addElement("text", false)
    }

    /**
     * The index order mirrors the descriptor: slot 0 holds the action-type serializer and slot 2
     * the metadata map serializer, each resolved lazily on first access. A null slot fails at the
     * !! with a NullPointerException.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = LocationRequest.lazySerializers
        return arrayOf<KSerializer<*>>(
            lazySerializers[0]!!.value,
            String.serializer(),
            lazySerializers[2]!!.value,
            String.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LocationRequest {
        // Bits 1, 2, 4 and 8 stand for messageActionType, id, metadata and text. A payload without
        // metadata ends with 1 or 2 or 8 = 11, with bit 4 clear.
        var elementIndex: Int
        var flag: Boolean
        val decodeBeginStructure = decoder.beginStructure(descriptor)
        val soLocationRequest = LocationRequest.lazySerializers
        var messageActionType: MessageActionType? = null
        flag = true
        elementIndex = 0
        var id: String? = null
        var metadata: Map<String?, String?>? = null
        var text: String? = null
        while (flag) {
            when (val decodeElementIndex = decodeBeginStructure.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    messageActionType = decodeBeginStructure.decodeSerializableElement(
                        descriptor,
                        0,
                        soLocationRequest[0]!!.value as KSerializer<MessageActionType>,
                        messageActionType
                    )
                    elementIndex = elementIndex or 1
                }
                1 -> {
                    id = decodeBeginStructure.decodeStringElement(descriptor, 1)
                    elementIndex = elementIndex or 2
                }
                2 -> {
                    // The previous map is handed in so the format can merge a repeated metadata
                    // element; keys and values are typed nullable.
                    metadata = decodeBeginStructure.decodeSerializableElement(
                        descriptor,
                        2,
                        soLocationRequest[2]!!.value as KSerializer<Map<String?, String?>>,
                        metadata
                    )
                    elementIndex = elementIndex or 4
                }
                3 -> {
                    text = decodeBeginStructure.decodeStringElement(descriptor, 3)
                    elementIndex = elementIndex or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodeBeginStructure.endStructure(descriptor)
        return LocationRequest(
            elementIndex,
            messageActionType,
            id,
            metadata,
            text
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LocationRequest) {
        val beginStructure = encoder.beginStructure(descriptor)
        val companion = LocationRequest.Companion
        // This method itself encodes only elements 1 to 3; MessageAction.write gets the composite
        // encoder and descriptor before them.
        MessageAction.write(value, beginStructure, descriptor)
        beginStructure.encodeStringElement(descriptor, 1, value.id)
        // Metadata is optional and only written when it differs from the empty default
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || (value.metadata != emptyMap<String?, String?>())) {
            beginStructure.encodeSerializableElement(
                descriptor,
                2,
                LocationRequest.lazySerializers[2]!!.value as KSerializer<Any?>,
                value.metadata
            )
        }
        beginStructure.encodeStringElement(descriptor, 3, value.text)
        beginStructure.endStructure(descriptor)
    }
}
