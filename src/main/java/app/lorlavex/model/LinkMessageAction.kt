/*
 * Defines the "link" message action: id, text, uri, a default flag and a sourceType, plus metadata
 * values resolved by contextual serializers, which default to an empty map. The action type is
 * always LINK.
 */
package app.lorlavex.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.MessageActionType
import zendesk.lorlavex.android.model.MessageSourceType

@Serializable
@SerialName("link")
internal data class LinkMessageAction(
    override val id: String,
    val metadata: Map<String, @Contextual Any> = mapOf(),
    val text: String,
    val uri: String,
    val default: Boolean,
    val sourceType: MessageSourceType,
) : MessageAction(
    type = MessageActionType.LINK,
) {
    // Reported under the short name "Link".
    override fun toString(): String =
        "Link(id=$id, metadata=$metadata, text=$text, uri=$uri, default=$default, sourceType=$sourceType)"
}
