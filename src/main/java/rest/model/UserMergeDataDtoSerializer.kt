/*
 * Serializes UserMergeDataDto as two ordered elements: the surviving app user, encoded through
 * UserDtoSerializer, and a reason string. Decoding reads elements as the format reports them,
 * records each in a bit mask, and passes that mask to the constructor ahead of the values.
 * Encoding writes both elements in order.
 */
package rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Internal Serializer class for [UserMergeDataDto] pojo class.
 */
@OptIn(InternalSerializationApi::class)
internal object UserMergeDataDtoSerializer : GeneratedSerializer<UserMergeDataDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.UserMergeDataDTO", this, 2).apply {
            addElement("survivingAppUser", false)
            addElement("reason", false)
        }

    override fun deserialize(decoder: Decoder): UserMergeDataDto {
        val descriptor = this.descriptor
        val dec = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var survivingUser: UserDto? = null
        var reason: String? = null
        // Stops when decodeElementIndex returns -1. If both elements arrive, index ends at 0x1 or
        // 0x2 = 0x3. If only reason arrives, index is 0x2 and survivingUser is still null.
        while (flag) {
            when (val elementIndex = dec.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // survivingUser is passed as the previous value, which the decoder may build
                    // on if the key repeats.
                    survivingUser = dec.decodeSerializableElement(descriptor, 0, UserDtoSerializer, survivingUser)
                    index = index or 0x1
                }
                1 -> {
                    reason = dec.decodeStringElement(descriptor, 1)
                    index = index or 0x2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        dec.endStructure(descriptor)

        return UserMergeDataDto(
            index,
            survivingUser,
            reason,
        )
    }

    override fun serialize(encoder: Encoder, value: UserMergeDataDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, UserDtoSerializer, value.survivingAppUser)
        output.encodeStringElement(descriptor, 1, value.reason)
        output.endStructure(descriptor)
    }

    /**
     * Must stay in descriptor order: UserDtoSerializer for slot 0, String for slot 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserDtoSerializer, String.serializer())
}
