/*
 * Serializes NewConversation with a one-element descriptor whose only element, onExit, is
 * optional. serialize skips onExit when it equals ReturnToConversationList, unless the encoder
 * asks for defaults. deserialize restores ReturnToConversationList whenever onExit is absent, so
 * the two directions round-trip the default without writing it.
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
object NewConversationSerializer : GeneratedSerializer<NewConversation> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.messaging.MessagingScreen.NewConversation", this, 1)
            .apply {
                addElement("onExit", true)
            }

    override fun serialize(
        encoder: Encoder,
        value: NewConversation,
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Both conditions are needed: the first honours a format set to encode defaults, and the
        // second writes any non-default exit action.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) ||
            value.onExit != NewConversation.DEFAULT_ON_EXIT
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                0,
                NewConversation.serializers[0].value,
                value.onExit,
            )
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NewConversation {
        val dec = decoder.beginStructure(descriptor)
        var shouldContinue = true
        var onExit: ExitAction? = null

        while (shouldContinue) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current onExit is passed as the previous value, so a repeated key is
                    // decoded again with the earlier value available.
                    onExit = dec.decodeSerializableElement(descriptor, 0, NewConversation.serializers[0].value, onExit)
                }

                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)

        // An absent onExit leaves the variable null, which maps to the default here.
        return NewConversation(onExit ?: NewConversation.DEFAULT_ON_EXIT)
    }

    /**
     * Single entry, matching descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            NewConversation.serializers[0].value,
        )
}
