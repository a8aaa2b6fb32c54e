/*
 * Encodes and decodes ConnectRequest against a five-element descriptor in which channel, clientId
 * and connectionType are required and ext and id are optional. deserialize records each index it
 * reads as a bit in seen. After the structure ends, it throws a missing-field error unless all
 * three required bits are set. serialize always writes the three strings and writes ext and id
 * only when they are non-null or when defaults are encoded. The descriptor, childSerializers and
 * branch indices must keep the same order.
 */
package faye

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ConnectRequestSerializer : GeneratedSerializer<ConnectRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.faye.internal.ConnectRequest", this, 5).apply {
            addElement("channel", isOptional = false)
            addElement("clientId", isOptional = false)
            addElement("connectionType", isOptional = false)
            addElement("ext", isOptional = true)
            addElement("id", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            JsonElement.serializer().nullable,
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): ConnectRequest {
        val dec = decoder.beginStructure(descriptor)
        // Bit n marks index n as read: 1, 2 and 4 for the required strings, 8 and 0x10 for ext and
        // id.
        var seen = 0
        var channel: String? = null
        var clientId: String? = null
        var connectionType: String? = null
        var ext: JsonElement? = null
        var id: String? = null

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    channel = dec.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    clientId = dec.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    connectionType = dec.decodeStringElement(descriptor, i)
                    seen = seen or 4
                }
                3 -> {
                    ext =
                        dec.decodeNullableSerializableElement(
                            descriptor, i, JsonElement.serializer(), ext
                        )
                    seen = seen or 8
                }
                4 -> {
                    id =
                        dec.decodeNullableSerializableElement(
                            descriptor, i, String.serializer(), id
                        )
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        // channel, clientId and connectionType are required
        if ((seen and 7) != 7) {
            // For example, input with only channel and clientId leaves seen = 3, and 3 and 7 gives
            // 3, so this throws and reports connectionType as missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The !! cannot fail here because the bit check above proves all three were assigned from
        // non-null string decodes.
        return ConnectRequest(channel!!, clientId!!, connectionType!!, ext, id)
    }

    override fun serialize(encoder: Encoder, value: ConnectRequest) {
        val comp = encoder.beginStructure(descriptor)

        // The required strings are written unconditionally, so they appear in the output even when
        // the format skips defaults.
        comp.encodeStringElement(descriptor, 0, value.channel)
        comp.encodeStringElement(descriptor, 1, value.clientId)
        comp.encodeStringElement(descriptor, 2, value.connectionType)
        // ext and id default to null, so with default Json settings they are left out of the
        // output unless set.
        if (comp.shouldEncodeElementDefault(descriptor, 3) || value.ext != null)
            comp.encodeNullableSerializableElement(descriptor, 3, JsonElement.serializer(), value.ext)
        if (comp.shouldEncodeElementDefault(descriptor, 4) || value.id != null)
            comp.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.id)

        comp.endStructure(descriptor)
    }
}
