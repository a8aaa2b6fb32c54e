/*
 * Serializes MessageItemDto by pairing a seven-element descriptor with decode, encode and
 * child-serializer lists in the same index order. Plain string fields use built-in String
 * serializers. Actions and metadata borrow the lazily created serializers at slots 2 and 4 of
 * MessageItemDto.childSerializers, so all three methods share those instances. Decoding collects a
 * bit mask of the elements read and hands it to the constructor first.
 */
package rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object MessageItemDtoSerializer : GeneratedSerializer<MessageItemDto> {
    /**
     * The element count 7 must match the addElement calls. The names here are the keys used in the
     * encoded form, for example metadata rather than the local metaData.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.MessageItemDto", this, 7).apply {
        addElement("title", false)
        addElement("description", false)
        addElement("actions", false)
        addElement("size", false)
        addElement("metadata", false)
        addElement("mediaUrl", false)
        addElement("mediaType", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageItemDto {
        with(decoder.beginStructure(descriptor)) {
            var title: String? = null
            var description: String? = null
            var actions: List<Map<String, Any>>? = null
            var size: String? = null
            var metaData: Map<String, Any>? = null
            var mediaUrl: String? = null
            var mediaType: String? = null

            var index = 0
            var flag = true
            // Bits run from 0x01 for title up to 0x40 for mediaType, so a payload carrying only
            // title and actions ends with index 0x05.
            while (flag) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        title = decodeStringElement(descriptor, 0)
                        index = index or 0x01
                    }
                    1 -> {
                        // Only title and actions are decoded as non-null. The other elements pass
                        // their current value as the previous value and accept null.
                        description = decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                        index = index or 0x02
                    }
                    2 -> {
                        // The lazy slot is typed KSerializer<*>, so its decoded result must be
                        // cast to the concrete list type.
                        actions = decodeSerializableElement(descriptor, 2, MessageItemDto.childSerializers[2].value, actions) as List<Map<String, Any>>
                        index = index or 0x04
                    }
                    3 -> {
                        size = decodeNullableSerializableElement(descriptor, 3, String.serializer(), size)
                        index = index or 0x08
                    }
                    4 -> {
                        metaData = decodeNullableSerializableElement(descriptor, 4, MessageItemDto.childSerializers[4].value, metaData) as Map<String, Any>?
                        index = index or 0x10
                    }
                    5 -> {
                        mediaUrl = decodeNullableSerializableElement(descriptor, 5, String.serializer(), mediaUrl)
                        index = index or 0x20
                    }
                    6 -> {
                        mediaType = decodeNullableSerializableElement(descriptor, 6, String.serializer(), mediaType)
                        index = index or 0x40
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            endStructure(descriptor)

            // The mask comes first, then the seven values in descriptor order; fields never read
            // stay null here.
            return MessageItemDto(
                index,
                title,
                description,
                actions,
                size,
                metaData,
                mediaUrl,
                mediaType
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MessageItemDto) {
        with(encoder.beginStructure(descriptor)) {
            encodeStringElement(descriptor, 0, value.title)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
            // encodeSerializableElement needs a typed serializer, hence the unchecked cast of the
            // shared slot to KSerializer<Any>.
            encodeSerializableElement(descriptor, 2, MessageItemDto.childSerializers[2].value as KSerializer<Any>, value.actions)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.size)
            // metadata may be null, so it goes through the nullable encode call, which writes the
            // null itself.
            encodeNullableSerializableElement(descriptor, 4, MessageItemDto.childSerializers[4].value as KSerializer<Any>, value.metadata)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.mediaUrl)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.mediaType)

            endStructure(descriptor)
        }
    }

    /**
     * Lists the element serializers in descriptor order. Optional fields are wrapped with
     * .nullable so the declared types match what deserialize and serialize accept.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            MessageItemDto.childSerializers[2].value,
            String.serializer().nullable,
            (MessageItemDto.childSerializers[4].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
