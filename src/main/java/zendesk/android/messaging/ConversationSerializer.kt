/*
 * Converts Conversation to and from kotlinx.serialization formats by hand, in the style of a
 * plugin-generated serializer: one descriptor with two indexed elements drives both directions.
 * Writing always emits id and emits onExit only when needed. Reading loops over element indices
 * and records in a bitmask which elements arrived. It then rejects input without id and fills in
 * the default exit action when onExit is absent.
 */
package zendesk.android.messaging

import kotlinx.serialization.ExperimentalSerializationApi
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
import zendesk.android.messaging.MessagingScreen.ExitAction

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ConversationSerializer : GeneratedSerializer<Conversation> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.messaging.MessagingScreen.Conversation", this, 2)
            .apply {
                addElement("id", false)
                // The true flag marks onExit as optional, so formats may leave it out, while id is
                // required.
                addElement("onExit", true)
            }

    override fun serialize(
        encoder: Encoder,
        value: Conversation,
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.id)
        // onExit is only written when it differs from its default, unless defaults are encoded
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) ||
            value.onExit != Conversation.DEFAULT_ON_EXIT
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                1,
                Conversation.serializers[1]!!.value,
                value.onExit,
            )
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Conversation {
        val dec = decoder.beginStructure(descriptor)
        var shouldContinue = true
        // Bit 1 records id and bit 2 records onExit; only bit 1 is checked after the loop.
        var seen = 0
        var id: String? = null
        var onExit: ExitAction? = null

        while (shouldContinue) {
            // Returns indices in input order until -1; a repeated key is decoded again, with the
            // current onExit passed back as the previous value.
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    id = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    onExit = dec.decodeSerializableElement(descriptor, 1, Conversation.serializers[1]!!.value, onExit)
                    seen = seen or 2
                }

                -1 -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)

        // id is required, onExit falls back to its default
        if ((seen and 1) != 1) {
            // For example, input holding only onExit leaves seen at 2, and 2 and 1 is 0, so this
            // raises a missing-field error for the descriptor.
            throwMissingFieldException(seen, 1, descriptor)
        }

        // The id!! cannot fail here, because bit 1 is set only right after id is assigned.
        return Conversation(id!!, onExit ?: Conversation.DEFAULT_ON_EXIT)
    }

    /**
     * The order must match the descriptor indices: String for id at 0, ExitAction for onExit at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Conversation.serializers[1]!!.value,
        )
}
