/*
 * Converts Postback to and from a structure with the single element actionId, which the descriptor
 * declares non-optional. Decoding records whether that element appeared in a mask handed to the
 * Postback constructor, and encoding always writes actionId.
 */
package rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PostbackDtoSerializer : GeneratedSerializer<Postback> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.lorlavex.android.internal.rest.model.PostbackDto", this, 1).apply {
        addElement("actionId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): Postback {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var actionId: String? = null
        // Bit per element index that was present in the input
        var seenMask: Int = 0
        // Loop flag that is cleared when the decoder reports DECODE_DONE; any index other than 0
        // throws UnknownFieldException.
        var decodeDone: Boolean = true
        while (decodeDone) {
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> decodeDone = false
                0 -> {
                    actionId = beginStructure.decodeStringElement(descriptor, 0)
                    // There is only one element, so the mask is set to 1 rather than ORed; if
                    // actionId never appears, the mask stays 0 and actionId stays null.
                    seenMask = 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return Postback(seenMask, actionId)
    }

    /**
     * value.actionId is written as a non-null string at index 0.
     */
    override fun serialize(encoder: Encoder, value: Postback) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.actionId)
        beginStructure.endStructure(descriptor)
    }
}
