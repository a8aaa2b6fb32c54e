/*
 * Converts ConversationDto to and from fifteen keyed elements, from _id through createdAt. The
 * descriptor fixes each element's index, key and optional flag, and childSerializers, deserialize
 * and serialize all follow that same index order, so a new element must be added at the same
 * position in all four places. Decoding collects each element into a local, records which indices
 * appeared in a bit mask, and passes the mask and the values to the ConversationDto constructor.
 * Encoding writes every element in index order, except routingStatus, which may be skipped.
 */
package rest.model

import app.lorlavex.model.ConversationRoutingStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import zendesk.lorlavex.android.model.ConversationRoutingStatus

/**
 * The casts of ConversationDto.serializers entries to concrete KSerializer types cannot be checked
 * at run time, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
object ConversationDtoSerializer : GeneratedSerializer<ConversationDto> {
    /**
     * The element indices declared here are the ones every call below uses; only routingStatus
     * (13) is marked optional, and every other key is declared non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.ConversationDto", this, 15).apply {
        addElement("_id", false)
        addElement("displayName", false)
        addElement("description", false)
        addElement("iconUrl", false)
        addElement("type", false)
        addElement("isDefault", false)
        addElement("appMakers", false)
        addElement("appMakerLastRead", false)
        addElement("lastUpdatedAt", false)
        addElement("participants", false)
        addElement("messages", false)
        addElement("status", false)
        addElement("metadata", false)
        addElement("routingStatus", true)
        addElement("createdAt", false)
    }

    /**
     * Serializers are listed by element index, matching the descriptor; entries 6, 9, 10 and 12
     * come from ConversationDto.serializers and must be non-null there, or the !! throws. Only
     * _id, type, isDefault and routingStatus are non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            Boolean.serializer(),
            (ConversationDto.serializers[6]!!.value as KSerializer<Any>).nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            (ConversationDto.serializers[9]!!.value as KSerializer<Any>).nullable,
            (ConversationDto.serializers[10]!!.value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            (ConversationDto.serializers[12]!!.value as KSerializer<Any>).nullable,
            ConversationRoutingStatusSerializer,
            Double.serializer().nullable
    )

    /**
     * Reads elements in whatever order the decoder yields them until DECODE_DONE; an index outside
     * 0..14 throws UnknownFieldException. Absent elements keep their initial values: null for
     * references and false for isDefault.
     */
    override fun deserialize(decoder: Decoder): ConversationDto {
        val descriptor2: SerialDescriptor = descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor2)
        // The same lazy per-index table used by childSerializers; only slots 6, 9, 10 and 12 are
        // read from it.
        val array: Array<Lazy<KSerializer<*>>?> = ConversationDto.serializers

        var id: String? = null
        var displayName: String? = null
        var description: String? = null
        var iconUrl: String? = null
        var type: String? = null
        var isDefault: Boolean = false

        var appMakers: List<AppMaker?>? = null
        var appMakerLastRead: Double? = null
        var lastUpdatedAt: Double? = null
        var participants: List<Participant>? = null
        var conversationMessages: List<Message>? = null
        var status: String? = null
        var metadata: Map<String, Any>? = null
        var routingStatus: ConversationRoutingStatus? = null

        var createdAt: Double? = null
        // Bit per element index that was present in the input
        var seenMask: Int = 0
        // Loop flag that stays true until the decoder reports DECODE_DONE.
        var done: Boolean = true

        while (done) {
            val index: Int = beginStructure.decodeElementIndex(descriptor2)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    id = beginStructure.decodeStringElement(descriptor2, 0)
                    // Each branch ORs in 1 shl index, so index 9 sets 0x200 and index 14 sets
                    // 0x4000; a key seen twice keeps its bit and the later value.
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    // Nullable elements pass the current value in as the previous value, so a
                    // repeated key is decoded with the earlier result available to the serializer.
                    displayName = beginStructure.decodeNullableSerializableElement(descriptor2, 1, String.serializer(), displayName)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    description = beginStructure.decodeNullableSerializableElement(descriptor2, 2, String.serializer(), description)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    iconUrl = beginStructure.decodeNullableSerializableElement(descriptor2, 3, String.serializer(), iconUrl)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    type = beginStructure.decodeStringElement(descriptor2, 4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    // A missing isDefault stays false, and its bit 0x20 stays clear in the mask.
                    isDefault = beginStructure.decodeBooleanElement(descriptor2, 5)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    appMakers = beginStructure.decodeNullableSerializableElement(descriptor2, 6, array[6]!!.value as KSerializer<List<AppMaker?>>, appMakers)
                    seenMask = seenMask or 0x40
                }

                7 -> {
                    appMakerLastRead = beginStructure.decodeNullableSerializableElement(descriptor2, 7, Double.serializer(), appMakerLastRead)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    lastUpdatedAt = beginStructure.decodeNullableSerializableElement(descriptor2, 8, Double.serializer(), lastUpdatedAt)
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    participants = beginStructure.decodeNullableSerializableElement(descriptor2, 9, array[9]!!.value as KSerializer<List<Participant>>, participants)
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    conversationMessages = beginStructure.decodeNullableSerializableElement(descriptor2, 10, array[10]!!.value as KSerializer<List<Message>>, conversationMessages)
                    seenMask = seenMask or 0x400
                }
                11 -> {
                    status = beginStructure.decodeNullableSerializableElement(descriptor2, 11, String.serializer(), status)
                    seenMask = seenMask or 0x800
                }
                12 -> {
                    metadata = beginStructure.decodeNullableSerializableElement(descriptor2, 12, array[12]!!.value as KSerializer<Map<String, Any>>, metadata)
                    seenMask = seenMask or 0x1000
                }
                13 -> {
                    // routingStatus is the only non-nullable element decoded through a custom
                    // serializer; if its key is absent, the local stays null and bit 0x2000 stays
                    // unset.
                    routingStatus = beginStructure.decodeSerializableElement(descriptor2, 13, ConversationRoutingStatusSerializer, routingStatus)
                    seenMask = seenMask or 0x2000
                }
                14 -> {
                    createdAt = beginStructure.decodeNullableSerializableElement(descriptor2, 14, Double.serializer(), createdAt)
                    seenMask = seenMask or 0x4000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened above, after the last element has been read.
        beginStructure.endStructure(descriptor2)

        // The mask goes first, followed by the values in descriptor index order; the list decoded
        // at index 10 is passed in the conversationMessages position.
        return ConversationDto(
                seenMask,
                id,
                displayName,
                description,
                iconUrl,
                type,
                isDefault,

                appMakers,
                appMakerLastRead,
                lastUpdatedAt,
                participants,
                conversationMessages,
                status,
                metadata,
                routingStatus,
                createdAt
        )
    }

    /**
     * Writes elements 0 to 14 in index order through the same serializers as childSerializers,
     * taking each value from the matching ConversationDto property.
     */
    override fun serialize(encoder: Encoder, value: ConversationDto) {
        val descriptor2: SerialDescriptor = descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor2)
        val array: Array<Lazy<KSerializer<*>>?> = ConversationDto.serializers

        beginStructure.encodeStringElement(descriptor2, 0, value.id)
        beginStructure.encodeNullableSerializableElement(descriptor2, 1, String.serializer(), value.displayName)
        beginStructure.encodeNullableSerializableElement(descriptor2, 2, String.serializer(), value.description)
        beginStructure.encodeNullableSerializableElement(descriptor2, 3, String.serializer(), value.iconUrl)
        beginStructure.encodeStringElement(descriptor2, 4, value.type)
        beginStructure.encodeBooleanElement(descriptor2, 5, value.isDefault)
        beginStructure.encodeNullableSerializableElement(descriptor2, 6, array[6]!!.value as KSerializer<List<AppMaker?>>, value.appMakers)
        beginStructure.encodeNullableSerializableElement(descriptor2, 7, Double.serializer(), value.appMakerLastRead)
        beginStructure.encodeNullableSerializableElement(descriptor2, 8, Double.serializer(), value.lastUpdatedAt)
        beginStructure.encodeNullableSerializableElement(descriptor2, 9, array[9]!!.value as KSerializer<List<Participant>>, value.participants)
        // Index 10 has the key messages in the descriptor and is read from value.messages.
        beginStructure.encodeNullableSerializableElement(descriptor2, 10, array[10]!!.value as KSerializer<List<Message>>, value.messages)
        beginStructure.encodeNullableSerializableElement(descriptor2, 11, String.serializer(), value.status)
        beginStructure.encodeNullableSerializableElement(descriptor2, 12, array[12]!!.value as KSerializer<Map<String, Any>>, value.metadata)
        // routingStatus is skipped when it equals UNKNOWN, unless the encoder asks for defaults to
        // be written. For example, UNKNOWN with defaults off writes no routingStatus key, while
        // any other status is always written.
        if ((beginStructure.shouldEncodeElementDefault(descriptor2, 13) || value.routingStatus != ConversationRoutingStatus.UNKNOWN)) {
            beginStructure.encodeSerializableElement(descriptor2, 13, ConversationRoutingStatusSerializer, value.routingStatus)
        }
        beginStructure.encodeNullableSerializableElement(descriptor2, 14, Double.serializer(), value.createdAt)
        beginStructure.endStructure(descriptor2)
    }
}
