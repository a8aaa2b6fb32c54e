/*
 * Serializable form message with an id and fields, tagged "form" when serialized.
 */
package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.MessageType

/**
 * blockChatInput is nullable, so an explicit null replaces the false default.
 */
@Serializable
@SerialName("form")
internal data class Form(
    val formId: String,
    val fields: List<Field>,
    override val blockChatInput: Boolean? = false
) : Message(MessageType.FORM)
