/*
 * Reads and writes Condition as a three-element structure of type, function and args. Decoding
 * loops over element indices in whatever order the format yields them, records each one seen in a
 * bit mask, and builds a Condition only once all three bits are set. Encoding writes the three
 * elements in index order. The args list serializer comes from the lazy slot in
 * Condition.serializers, so both directions and childSerializers share one instance.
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
import zendesk.android.internal.proactivemessaging.model.ConditionFunction
import zendesk.android.internal.proactivemessaging.model.ConditionType

internal object ConditionSerializer : GeneratedSerializer<Condition> {
    /**
     * Element names here are the wire keys, and their index positions must match the when branches
     * and the mask bits below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Condition", this, 3).apply {
        addElement("type", false)
        addElement("function", false)
        addElement("args", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ConditionTypeSerializer, ConditionFunctionSerializer, Condition.serializers[2]!!.value)

    override fun deserialize(decoder: Decoder): Condition {
        val dec = decoder.beginStructure(descriptor)
        val serializers = Condition.serializers
        var idx: Int
        var bitMask: Int = 0
        var args: List<Any>? = null
        var function: ConditionFunction? = null
        var flag: Boolean = true
        var type: ConditionType? = null
        while (flag) {
            // A return of -1 means the structure is finished; any index outside 0..2 aborts with
            // UnknownFieldException.
            idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> flag = false
                0 -> {
                    type = dec.decodeSerializableElement(descriptor, 0, ConditionTypeSerializer, type)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    function = dec.decodeSerializableElement(descriptor, 1, ConditionFunctionSerializer, function)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    args = dec.decodeSerializableElement(descriptor, 2, serializers[2]!!.value as KSerializer<List<Any>>, args)
                    bitMask = bitMask or 0x4
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // All three elements are required.
        if (7 != (bitMask and 7)) {
            // Example: input with type and function but no args leaves bitMask 0b011, so 3 and 7
            // is 3, not 7, and the exception reports the missing element.
            throwMissingFieldException(bitMask, 7, descriptor)
        }
        // The !! assertions cannot fail here because the mask check proved each element was
        // decoded.
        return Condition(
            type!!,
            function!!,
            args!!,
        )
    }

    override fun serialize(encoder: Encoder, value: Condition) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ConditionTypeSerializer, value.type)
        output.encodeSerializableElement(descriptor, 1, ConditionFunctionSerializer, value.function)
        val serializer = Condition.serializers[2]!!.value as KSerializer<List<Any>>
        val value = value.expressions
        output.encodeSerializableElement(descriptor, 2, serializer, value)
        output.endStructure(descriptor)
    }
}
