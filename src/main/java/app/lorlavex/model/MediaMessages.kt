package app.lorlavex.model

import zendesk.lorlavex.android.model.MessageType

/** An image message: its caption and where the image is. */
data class ImageMessage(
    val text: String,
    val mediaUrl: String,
    override val blockChatInput: Boolean? = false,
) : Message(MessageType.IMAGE)

/** A file the user is sending: its local uri and name. */
data class MediaMessage(
    val uri: String,
    val name: String,
    override val blockChatInput: Boolean? = false,
) : Message(MessageType.FILE)
