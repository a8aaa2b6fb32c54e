/*
 * Serializes UserColorsSchemePersistence as a two-element structure, light then dark, each a
 * nullable UserColor handled by UserColorSerializer. The descriptor fixes the element names and
 * indices, and childSerializers supplies one serializer per index. deserialize reads elements in
 * whatever order the format yields and records which appeared, while serialize writes both.
 */
package zendesk.android.internal.usercolors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object UserColorsSchemePersistenceSerializer : GeneratedSerializer<UserColorsSchemePersistence> {
    /**
     * Indices 0 and 1 here must match the when branches in deserialize and the indices in
     * serialize. isOptional false marks each key as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.internal.usercolors.UserColorsSchemePersistence", this, 2)
            .apply {
                addElement("light", isOptional = false)
                addElement("dark", isOptional = false)
            }

    /**
     * The order follows the descriptor's elements. nullable lets an explicit null decode as a null
     * color.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            UserColorSerializer.nullable,
            UserColorSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): UserColorsSchemePersistence =
        decoder.decodeStructure(descriptor) {
            var light: UserColor? = null
            var dark: UserColor? = null
            // Bit 0 is set once "light" was read, bit 1 once "dark" was read.
            var seen = 0
            var index: Int
            loop@ while (true) {
                // The format decides the order, so dark may arrive before light. DECODE_DONE ends
                // the object.
                index = decodeElementIndex(descriptor = descriptor)
                when (index) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        // previousValue carries the value already read if the same key appears
                        // twice, and the later value is kept.
                        light = decodeNullableSerializableElement(descriptor, index = 0, deserializer = UserColorSerializer, previousValue = light)
                        seen = seen or 1
                    }
                    1 -> {
                        dark = decodeNullableSerializableElement(descriptor, index = 1, deserializer = UserColorSerializer, previousValue = dark)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Both elements are required.
            if ((seen and 3) != 3) {
                // Example: input with only "light" leaves seen at 1, and 1 and 3 is 1, so dark is
                // reported missing. A key present with null still sets its bit.
                throwMissingFieldException(seen, 3, descriptor)
            }
            UserColorsSchemePersistence(light = light, dark = dark)
        }

    override fun serialize(encoder: Encoder, value: UserColorsSchemePersistence) {
        encoder.encodeStructure(descriptor) {
            // Both elements are written even when null, so output from this method passes the
            // required-key check in deserialize.
            encodeNullableSerializableElement(descriptor, index = 0, serializer = UserColorSerializer, value = value.light)
            encodeNullableSerializableElement(descriptor, index = 1, serializer = UserColorSerializer, value = value.dark)
        }
    }
}
