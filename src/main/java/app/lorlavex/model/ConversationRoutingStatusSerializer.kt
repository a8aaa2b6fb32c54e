package app.lorlavex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import zendesk.lorlavex.android.model.ConversationRoutingStatus

/** A conversation's routing status by its wire name; a name this SDK does not know reads as UNKNOWN. */
object ConversationRoutingStatusSerializer : KSerializer<ConversationRoutingStatus> {
    private val names = ConversationRoutingStatus.entries.associateBy { ConversationRoutingStatus.serializer().descriptor.getElementName(it.ordinal) }

    override val descriptor = PrimitiveSerialDescriptor("zendesk.lorlavex.android.model.ConversationRoutingStatus", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ConversationRoutingStatus) =
        encoder.encodeString(ConversationRoutingStatus.serializer().descriptor.getElementName(value.ordinal))

    override fun deserialize(decoder: Decoder) = names[decoder.decodeString()] ?: ConversationRoutingStatus.UNKNOWN
}
