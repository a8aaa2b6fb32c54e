/*
 * Converts Integration to and from a two-element structure holding id and type. Decoding accepts
 * the elements in any order, marks each in a bit mask, and constructs the result only once both
 * bits are set; encoding writes id, then type. The type serializer is taken from the lazy slot in
 * Integration.serializers, which childSerializers also uses.
 */
@file:OptIn(InternalSerializationApi::class)

package app.proactive

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import zendesk.android.internal.proactivemessaging.model.IntegrationType

internal object IntegrationSerializer : GeneratedSerializer<Integration> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Integration", this, 2).apply {
        addElement("id", false)
        addElement("type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Integration.serializers[1]!!.value,
        )
    }

    override fun deserialize(decoder: Decoder): Integration {
        val dec = decoder.beginStructure(descriptor)
        var idx: Int
        val arr = Integration.serializers
        var bitMask: Int = 0
        // Both locals are untyped; they are cast back to String and IntegrationType only after the
        // mask check proves each was set.
        var type: Any?
        var id: Any?
        var flag: Boolean = true
        type = null
        id = null
        while (flag) {
            idx = dec.decodeElementIndex(this.descriptor)
            when (idx) {
                -1 -> flag = false
                0 -> {
                    // The id is read as a primitive string rather than through a serializer,
                    // matching String.serializer() in childSerializers.
                    id = dec.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    type = dec.decodeSerializableElement(descriptor, 1, arr[1]!!.value as KSerializer<Any?>, type)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(this.descriptor)
        // Both elements are required.
        if (3 != (bitMask and 3)) {
            // Example: a structure with only id sets bitMask to 1, and 1 and 3 is 1, so the type
            // element is reported missing.
            throwMissingFieldException(bitMask, 3, descriptor)
        }
        return Integration(
            id as String,
            type as IntegrationType,
        )
    }

    override fun serialize(encoder: Encoder, value: Integration) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeSerializableElement(
            descriptor,
            1,
            Integration.serializers[1]!!.value as KSerializer<IntegrationType>,
            value.type,
        )
        output.endStructure(descriptor)
    }
}
