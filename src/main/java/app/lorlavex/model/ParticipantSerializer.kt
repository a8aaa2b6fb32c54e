/*
 * Converts Participant to and from a four-element structure named with a fully qualified serial
 * name. childSerializers, serialize and deserialize all use indices 0 to 3 in the descriptor's
 * order. Element 3 is a nullable Date whose serializer is taken from slot 3 of
 * Participant.serializers and cast. Decoding records each element it sees as a bit in a mask and
 * passes the mask as seen0 to a Participant constructor.
 */
package app.lorlavex.model

import java.util.Date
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ParticipantSerializer : GeneratedSerializer<Participant> {
    /**
     * All four elements are marked non-optional, so none is skipped as a default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.model.Participant", this, 4).apply {
            addElement("id", false)
            addElement("userId", false)
            addElement("unreadCount", false)
            addElement("lastRead", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The slot's value is cast to a Date serializer, then wrapped so that a null lastRead can
        // be described.
        val lastReadSerializer = (Participant.serializers[3].value as KSerializer<Date>).nullable
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            lastReadSerializer,
        )
    }

    /**
     * Every element is always written, in index order. A null lastRead is written as null rather
     * than left out.
     */
    override fun serialize(
        encoder: Encoder,
        value: Participant,
    ) = encoder.encodeStructure(descriptor) {
        // serializers is read here for element 3 only.
        val serializers = Participant.serializers
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.userId)
        encodeIntElement(descriptor, 2, value.unreadCount)
        encodeNullableSerializableElement(
            descriptor,
            3,
            serializers[3].value as KSerializer<Date>,
            value.lastRead,
        )
    }

    override fun deserialize(decoder: Decoder): Participant {
        var id: String? = null
        var userId: String? = null
        // An Int cannot start as null, so unreadCount begins at 0. Bit 0x04 tells a decoded 0
        // apart from an absent one.
        var unreadCount = 0
        var lastRead: Date? = null
        // For example, id, userId and lastRead decoded without unreadCount give 0x01 | 0x02 | 0x08
        // = 0x0B.
        var bitMask0 = 0
        decoder.decodeStructure(descriptor) {
            val serializers = Participant.serializers
            while (true) {
                // Indices come in input order, and a repeated index overwrites the earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }

                    1 -> {
                        userId = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }

                    2 -> {
                        unreadCount = decodeIntElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x00000004
                    }

                    3 -> {
                        // The value decoded so far is passed as the previous value.
                        lastRead =
                            decodeNullableSerializableElement(
                                descriptor,
                                3,
                                serializers[3].value as KSerializer<Date>,
                                lastRead,
                            )
                        bitMask0 = bitMask0 or 0x00000008
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }

                    else -> {
                        // Any index other than 0 to 3 or DECODE_DONE ends decoding with this
                        // exception.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Absent strings reach the constructor as null, alongside the mask.
        return Participant(
            seen0 = bitMask0,
            id = id,
            userId = userId,
            unreadCount = unreadCount,
            lastRead = lastRead,
        )
    }
}
