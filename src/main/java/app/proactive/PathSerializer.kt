/*
 * Maps Path to a three-element structure whose snake_case keys path_id and zrl_version correspond
 * to pathId and zrlVersion, plus a nested condition. Decoding gathers the elements in any order
 * into nullable locals, tracking each with one mask bit. It hands the condition to
 * ConditionSerializer, so that serializer's own required-field checks apply at that level.
 * Encoding writes the three elements in index order.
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

internal object PathSerializer : GeneratedSerializer<Path> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Path", this, 3).apply {
        addElement("path_id", false)
        addElement("zrl_version", false)
        addElement("condition", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), ConditionSerializer)

    override fun deserialize(decoder: Decoder): Path {
        val dec = decoder.beginStructure(descriptor)
        var idx: Int
        var args: Condition? = null
        var bitMask: Int = 0
        var string: String? = null
        var flag: Boolean = true
        var string2: String? = null
        while (flag) {
            // -1 ends the loop; an index beyond 2 throws UnknownFieldException rather than being
            // skipped.
            idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> flag = false
                0 -> {
                    string = dec.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    string2 = dec.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    // A missing or incomplete nested condition throws from ConditionSerializer,
                    // not from this method.
                    args = dec.decodeSerializableElement(descriptor, 2, ConditionSerializer, args)
                    bitMask = bitMask or 0x4
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // All three elements are required.
        if (7 != (bitMask and 7)) {
            // Example: a payload missing zrl_version sets bits 0x1 and 0x4, giving 5; 5 and 7 is
            // 5, so decoding fails before a Path is built.
            throwMissingFieldException(bitMask, 7, descriptor)
        }
        // string, string2 and args map to pathId, zrlVersion and condition, in that order.
        return Path(
            string!!,
            string2!!,
            args!!,
        )
    }

    override fun serialize(encoder: Encoder, value: Path) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.pathId)
        output.encodeStringElement(descriptor, 1, value.zrlVersion)
        output.encodeSerializableElement(descriptor, 2, ConditionSerializer, value.condition)
        output.endStructure(descriptor)
    }
}
