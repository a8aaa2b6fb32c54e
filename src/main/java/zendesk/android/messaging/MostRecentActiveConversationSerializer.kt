/*
 * Hand-written serializer for MostRecentActiveConversation with a one-element descriptor for
 * onExit. Serializing writes onExit only when the format asks for defaults or the value differs
 * from ReturnToConversationList. Deserializing reads onExit if present and otherwise uses that
 * default, so an empty structure such as {} in JSON yields the default object.
 */
package zendesk.android.messaging

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.android.messaging.MessagingScreen.ExitAction

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MostRecentActiveConversationSerializer : GeneratedSerializer<MostRecentActiveConversation> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.messaging.MessagingScreen.MostRecentActiveConversation", this, 1)
            .apply {
                // The element is optional, so no field is ever required and reading needs no
                // missing-field check.
                addElement("onExit", true)
            }

    override fun serialize(
        encoder: Encoder,
        value: MostRecentActiveConversation,
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // With JSON's default settings, an object whose onExit equals the default encodes as {}.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) ||
            value.onExit != MostRecentActiveConversation.DEFAULT_ON_EXIT
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                0,
                MostRecentActiveConversation.serializers[0].value,
                value.onExit,
            )
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MostRecentActiveConversation {
        val dec = decoder.beginStructure(descriptor)
        var shouldContinue = true
        var onExit: ExitAction? = null

        while (shouldContinue) {
            // Reads elements until -1 signals the end; a repeated onExit key is decoded again,
            // with the earlier value passed in as the previous one.
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    onExit = dec.decodeSerializableElement(descriptor, 0, MostRecentActiveConversation.serializers[0].value, onExit)
                }

                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs only after the loop has consumed every element index.
        dec.endStructure(descriptor)

        return MostRecentActiveConversation(
            onExit ?: MostRecentActiveConversation.DEFAULT_ON_EXIT,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MostRecentActiveConversation.serializers[0].value,
        )
}
