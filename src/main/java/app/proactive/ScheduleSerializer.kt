/*
 * Reads and writes Schedule as a one-element structure whose only key, frequency, is handled by
 * FrequencySerializer. Decoding loops until the decoder signals the end, records in bit 0 whether
 * frequency appeared, and rejects input without it. Encoding writes just that element.
 */
@file:OptIn(InternalSerializationApi::class)

package app.proactive

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import zendesk.android.internal.proactivemessaging.model.Frequency

internal object ScheduleSerializer : GeneratedSerializer<Schedule> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Schedule", this, 1).apply {
        addElement("frequency", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FrequencySerializer)

    override fun deserialize(decoder: Decoder): Schedule {
        val dec = decoder.beginStructure(descriptor)
        var bitMask: Int = 0
        var args: Frequency? = null
        var flag: Boolean = true
        var nn: Int
        while (flag) {
            // -1 ends the structure; any index other than 0 throws UnknownFieldException.
            nn = dec.decodeElementIndex(descriptor)
            when (nn) {
                -1 -> flag = false
                0 -> {
                    args = dec.decodeSerializableElement(descriptor, 0, FrequencySerializer, args)
                    bitMask = 0x1 or bitMask
                }
                else -> throw UnknownFieldException(nn)
            }
        }
        dec.endStructure(descriptor)
        // The single element is required.
        if (1 != (bitMask and 1)) {
            // Example: an empty object leaves bitMask 0, and 0 and 1 is 0, so decoding fails here
            // and args!! is never reached.
            throwMissingFieldException(bitMask, 1, descriptor)
        }
        // The assertion holds because the mask check guarantees frequency was decoded.
        return Schedule(
            args!!,
        )
    }

    override fun serialize(encoder: Encoder, value: Schedule) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, FrequencySerializer, value.frequency)
        output.endStructure(descriptor)
    }
}
