/*
 * Encodes ExpressionClass as a four-element structure of type, function, target and args, all
 * required. The first three elements use fixed serializer objects. The serializer for args comes
 * from the lazy entry at index 3 of ExpressionClass.lazySerializers, which childSerializers,
 * deserialize and serialize all read. Decoding fills nullable locals in any order and marks each
 * arrival in a bitmask. It rejects the input unless all four elements were seen.
 */
package app.proactive

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import zendesk.android.internal.proactivemessaging.model.ExpressionFunction
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget
import zendesk.android.internal.proactivemessaging.model.ExpressionType

@OptIn(InternalSerializationApi::class)
object ExpressionClassSerializer : GeneratedSerializer<ExpressionClass> {
    /**
     * Element indices 0 to 3 here must stay aligned with childSerializers, the decode branches and
     * the encode calls below.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("ExpressionClass", this, 4).apply {
        addElement("type", false)
        addElement("function", false)
        addElement("target", false)
        addElement("args", false)
    }

    /**
     * The first read of the lazy value runs its initializer. With PUBLICATION mode, concurrent
     * first reads may each run it, but all of them then use the one value that was stored.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ExpressionClass.lazySerializers
        return arrayOf(
            ExpressionTypeSerializer,
            ExpressionFunctionSerializer,
            ExpressionTargetSerializer,
            lazySerializers[3]!!.value as KSerializer<*>
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ExpressionClass {
        // Indices 0, 1, 2 and 3 set bits 1, 2, 4 and 8, so 15 means every element arrived.
        var seen0 = 0
        var type: ExpressionType? = null
        var function: ExpressionFunction? = null
        var target: ExpressionTarget? = null
        var args: List<Any>? = null
        decoder.decodeStructure(descriptor) {
            val lazySerializers = ExpressionClass.lazySerializers
            var reading = true
            while (reading) {
                when (val index = decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        type = decodeSerializableElement(descriptor, 0, ExpressionTypeSerializer, type)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        function = decodeSerializableElement(descriptor, 1, ExpressionFunctionSerializer, function)
                        seen0 = seen0 or 2
                    }
                    2 -> {
                        target = decodeSerializableElement(descriptor, 2, ExpressionTargetSerializer, target)
                        seen0 = seen0 or 4
                    }
                    3 -> {
                        // The cast is unchecked, so this relies on the lazy entry producing a
                        // serializer for List values.
                        args = decodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value as KSerializer<List<Any>>, args)
                        seen0 = seen0 or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // If args is absent, seen0 is 1 or 2 or 4 = 7, and 7 and 15 is 7, not 15, so a
        // MissingFieldException is thrown; the non-null assertions below rely on this check.
        if (seen0 and 15 != 15) throwMissingFieldException(seen0, 15, descriptor)
        return ExpressionClass(
            type!!,
            function!!,
            target!!,
            args!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ExpressionClass) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ExpressionTypeSerializer, value.type)
            encodeSerializableElement(descriptor, 1, ExpressionFunctionSerializer, value.function)
            encodeSerializableElement(descriptor, 2, ExpressionTargetSerializer, value.target)
            encodeSerializableElement(descriptor, 3, ExpressionClass.lazySerializers[3]!!.value as KSerializer<List<Any>>, value.args)
        }
    }
}
