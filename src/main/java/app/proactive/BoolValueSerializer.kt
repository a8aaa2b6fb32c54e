/*
 * Converts BoolValue to and from a one-element structure whose single required Boolean field is
 * named value, reading fields in whatever order the decoder reports them.
 */
package app.proactive

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BoolValueSerializer : GeneratedSerializer<BoolValue> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("BoolValue", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): BoolValue {
        // Bit 0 of seen0 records that the value field arrived; value holds false only as a
        // placeholder until then.
        var seen0 = 0
        var value = false
        decoder.decodeStructure(descriptor) {
            var reading = true
            while (reading) {
                when (val index = decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        value = decodeBooleanElement(descriptor, 0)
                        seen0 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // For input with no value field, seen0 stays 0, so 0 and 1 is 0, not 1, and a
        // MissingFieldException naming value is thrown instead of returning false.
        if (seen0 and 1 != 1) throwMissingFieldException(seen0, 1, descriptor)
        return BoolValue(value)
    }
    /**
     * The field is always written, so anything this method encodes passes the presence check in
     * deserialize.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: BoolValue) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.value)
        }
    }
}
