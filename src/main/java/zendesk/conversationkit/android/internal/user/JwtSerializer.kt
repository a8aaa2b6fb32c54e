/*
 * Serializer for UserData that maps the keys external_id and exp onto userToken and expiresAt.
 * Deserializing reads elements by index until DECODE_DONE and records in a bit mask which ones it
 * saw, then passes that mask to the UserData constructor. Serializing writes both elements in
 * descriptor order.
 */
package zendesk.conversationkit.android.internal.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object JwtSerializer : GeneratedSerializer<UserData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.user.Jwt.Unified",
        this,
        2
    ).apply {
        // The order of these addElement calls fixes indices 0 and 1, and both deserialize and
        // serialize depend on it; reordering the calls would swap the fields.
        addElement("external_id", false)
        addElement("exp", false)
    }

    /**
     * Must follow descriptor order: a string for index 0 and a nullable long for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        LongSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): UserData {
        // Bit 1 marks external_id as seen and bit 2 marks exp; for example, a payload with only
        // exp gives flags 2 and a null userToken.
        var flags = 0
        var userToken: String? = null
        var expiresAt: Long? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        userToken = decodeStringElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        // exp may be JSON null, which leaves expiresAt null but still sets bit 2.
                        expiresAt = decodeNullableSerializableElement(descriptor, 1, LongSerializer, expiresAt)
                        flags = flags or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        return UserData(userToken, expiresAt, flags)
    }

    override fun serialize(encoder: Encoder, value: UserData) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.userToken)
            encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.expiresAt)
        }
    }
}
