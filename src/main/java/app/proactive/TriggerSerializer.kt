/*
 * Encodes Trigger as a structure with a required type and an optional, nullable duration, under
 * the fully qualified serial name given in the descriptor. Decoding records each field's arrival
 * in seen0. Only a missing type is an error, and a missing duration falls back to null.
 */
package app.proactive

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import zendesk.android.internal.proactivemessaging.model.TriggerType

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TriggerSerializer : GeneratedSerializer<Trigger> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Trigger", this, 2).apply {
        addElement("type", false)
        // Marking duration optional lets formats omit it; deserialize then fills in the null
        // default.
        addElement("duration", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val durationSerializer = Int.serializer().nullable
        return arrayOf(TriggerTypeSerializer, durationSerializer)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Trigger {
        var seen0 = 0
        var type: TriggerType? = null
        var duration: Int? = null
        decoder.decodeStructure(descriptor) {
            var reading = true
            while (reading) {
                when (val index = decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        type = decodeSerializableElement(descriptor, 0, TriggerTypeSerializer, type)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        // The nullable decode accepts an explicit null as well as a number.
                        duration = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), duration)
                        seen0 = seen0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Only bit 1, for type, is required: input carrying just a duration gives seen0 = 2, and 2
        // and 1 = 0, so the decode fails.
        if (seen0 and 1 != 1) throwMissingFieldException(seen0, 1, descriptor)
        // With both fields present seen0 is 3, so a decoded duration of 30 is kept; with duration
        // absent, bit 2 is clear and null is passed.
        return Trigger(
            type!!,
            if (seen0 and 2 == 0) null else duration
        )
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Trigger) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, TriggerTypeSerializer, value.type)
            // A null duration is skipped unless the format asks to encode defaults, so
            // Trigger(type) is written without a duration key and still decodes back to the same
            // value.
            if (shouldEncodeElementDefault(descriptor, 1) || value.duration != null) encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.duration)
        }
    }
}
