/*
 * A hand-written kotlinx.serialization serializer for Downloading, using the name downloading with
 * two elements: the inherited statusType and an optional id. When writing, it passes the inherited
 * part to MessageStatus.encodeSelf and then adds id. When reading, it collects elements in
 * whatever order the decoder gives them, records each one in a bit mask, and passes the mask and
 * the raw values to Downloading's decoding constructor.
 */
package app.lorlavex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import app.lorlavex.model.MessageStatus.StatusType

@OptIn(InternalSerializationApi::class)
object DownloadingSerializer : GeneratedSerializer<Downloading> {
    /**
     * The element indexes set here (0 for statusType, 1 for id) must match the ones used in
     * serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("downloading") {
        element("statusType", Downloading.serializers[0].value.descriptor)
        element<String>("id", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Downloading.serializers[0].value, String.serializer())
    }

    override fun serialize(encoder: Encoder, value: Downloading) {
        encoder.encodeStructure(descriptor) {
            MessageStatus.encodeSelf(value, this, descriptor)
            // id is left out when it equals its default, unless the format asks for defaults to be
            // written. An id of DOWNLOADING is skipped, while an id of abc is written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.id != "DOWNLOADING") {
                encodeStringElement(descriptor, index = 1, value = value.id)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Downloading {
        return decoder.decodeStructure(descriptor) {
            var statusType: StatusType? = null
            var id: String? = null
            // Bit mask of the elements that were read
            var seenFields = 0

            // Bit 1 marks statusType and bit 2 marks id, so input that holds only id ends with a
            // mask of 2. Any index other than 0 or 1 throws UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        statusType = decodeSerializableElement(
                            descriptor,
                            index,
                            Downloading.serializers[0].value,
                            statusType
                        )
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        id = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            Downloading(seenFields, statusType, id)
        }
    }
}
