/*
 * A hand-written serializer for FormResponse under the name formResponse, with two required
 * elements: the quoted message id and a list of field writers. Writing always emits both, with no
 * skipped defaults and no superclass part. Reading loops over the elements the decoder reports,
 * records which ones arrived in a bit mask, and builds the object from them.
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

@OptIn(InternalSerializationApi::class)
object FormResponseSerializer : GeneratedSerializer<FormResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("formResponse") {
        element<String>("quotedMessageId")
        // The fields element takes its descriptor from slot 1 of FormResponse.serializers, which
        // is the same serializer used to read and write the list.
        element("fields", FormResponse.serializers[1].value.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), FormResponse.serializers[1].value)
    }

    override fun serialize(encoder: Encoder, value: FormResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.quotedMessageId)
            encodeSerializableElement(descriptor, 1, FormResponse.serializers[1].value, value.fields)
        }
    }

    override fun deserialize(decoder: Decoder): FormResponse {
        return decoder.decodeStructure(descriptor) {
            var quotedMessageId: String? = null
            var fields: List<FieldWriter>? = null
            // Bit mask of the elements that were read
            var seenFields = 0

            // Bit 1 marks quotedMessageId and bit 2 marks fields, so a complete input ends with a
            // mask of 3. Any value missing from the input stays null.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        quotedMessageId = decodeStringElement(descriptor, index)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        fields = decodeSerializableElement(
                            descriptor,
                            index,
                            FormResponse.serializers[1].value,
                            fields
                        )
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // Unlike the Downloading and Share serializers, this one passes the mask as the last
            // argument, after the two values.
            FormResponse(quotedMessageId, fields, seenFields)
        }
    }
}
