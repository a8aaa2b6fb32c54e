/*
 * Reads and writes EmailField as a six-element structure whose descriptor marks every element
 * required. Decoding takes the elements in whatever order the decoder reports them and records
 * each one read as a bit in an Int mask. It then hands that mask and the raw nullable values to
 * EmailField's mask-taking constructor. Encoding opens one structure, lets EmailFieldWriter.write
 * use it first, then writes the five strings in index order and closes it. Slot 0's serializer
 * comes from EmailField.lazySerializers, so that array needs a non-null entry at index 0.
 */
package app.lorlavex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import zendesk.lorlavex.android.model.FieldType

@OptIn(InternalSerializationApi::class)
object EmailFieldSerializer : GeneratedSerializer<EmailField> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("email", this, 6).apply {
        addElement("fieldType", false)
        addElement("id", false)
        addElement("name", false)
        addElement("label", false)
        addElement("placeholder", false)
        addElement("email", false)
    }

    /**
     * The order must match the descriptor's element indexes: slot 0 is the lazily built field-type
     * serializer, resolved on first access, and the five strings follow.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = EmailField.lazySerializers
        return arrayOf<KSerializer<*>>(
            lazySerializers[0]!!.value,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EmailField {
        // Bit n is set once element n has been read; reading fieldType, id and email gives 1 or 2
        // or 32 = 35, and reading all six gives 63.
        var elementIndex: Int
        var flag: Boolean
        val decodeBeginStructure = decoder.beginStructure(descriptor)
        val lazySerializers = EmailField.lazySerializers
        var fieldType: FieldType? = null
        flag = true
        elementIndex = 0
        var id: String? = null
        var name: String? = null
        var label: String? = null
        var placeholder: String? = null
        var email: String? = null
        while (flag) {
            // -1 is the decoder's done signal; any index outside 0..5 cannot be mapped to a field
            // and aborts with UnknownFieldException. A repeated element overwrites its variable
            // and leaves the mask unchanged.
            when (val decodeElementIndex = decodeBeginStructure.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // The current fieldType is passed as the previous value, which the decoding
                    // API allows for merging a repeated element.
                    fieldType = decodeBeginStructure.decodeSerializableElement(
                        descriptor,
                        0,
                        lazySerializers[0]!!.value as KSerializer<FieldType>,
                        fieldType
                    )
                    elementIndex = elementIndex or 1
                }
                1 -> {
                    id = decodeBeginStructure.decodeStringElement(descriptor, 1)
                    elementIndex = elementIndex or 2
                }
                2 -> {
                    name = decodeBeginStructure.decodeStringElement(descriptor, 2)
                    elementIndex = elementIndex or 4
                }
                3 -> {
                    label = decodeBeginStructure.decodeStringElement(descriptor, 3)
                    elementIndex = elementIndex or 8
                }
                4 -> {
                    placeholder = decodeBeginStructure.decodeStringElement(descriptor, 4)
                    elementIndex = elementIndex or 16
                }
                5 -> {
                    email = decodeBeginStructure.decodeStringElement(descriptor, 5)
                    elementIndex = elementIndex or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs only after the loop has seen the done signal, so the format consumes the end of the
        // structure before the object is built.
        decodeBeginStructure.endStructure(descriptor)
        return EmailField(
            elementIndex,
            fieldType,
            id,
            name,
            label,
            placeholder,
            email
        )
    }

    /**
     * This method itself encodes only elements 1 to 5; EmailFieldWriter.write receives the same
     * composite encoder and descriptor before them.
     */
    override fun serialize(encoder: Encoder, value: EmailField) {
        val beginStructure = encoder.beginStructure(descriptor)
        val companion = EmailField.Companion
        EmailFieldWriter.write(value, beginStructure, descriptor)
        beginStructure.encodeStringElement(descriptor, 1, value.id)
        beginStructure.encodeStringElement(descriptor, 2, value.name)
        beginStructure.encodeStringElement(descriptor, 3, value.label)
        beginStructure.encodeStringElement(descriptor, 4, value.placeholder)
        beginStructure.encodeStringElement(descriptor, 5, value.email)
        beginStructure.endStructure(descriptor)
    }
}
