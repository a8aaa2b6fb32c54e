package zendesk.lorlavex.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who sent a message's content. */
@Serializable
enum class MessageSourceType { @SerialName("bot") BOT, @SerialName("agent") AGENT, @SerialName("user") USER }

/** The kinds of message actions (each the type of one MessageAction subclass). */
@Serializable
enum class MessageActionType {
    @SerialName("buy") BUY, @SerialName("link") LINK, @SerialName("locationRequest") LOCATION_REQUEST,
    @SerialName("postback") POSTBACK, @SerialName("reply") REPLY, @SerialName("share") SHARE,
    @SerialName("webview") WEBVIEW,
}

/** How tall a webview action opens. */
@Serializable
enum class MessageActionSize { @SerialName("compact") COMPACT, @SerialName("tall") TALL, @SerialName("full") FULL }

/** The kinds of form fields (each the type of one Field subclass). */
@Serializable
enum class FieldType { @SerialName("email") EMAIL, @SerialName("select") SELECT, @SerialName("text") TEXT }

/** The kinds of message contents (each the type of one Message subclass). */
@Serializable
enum class MessageType {
    @SerialName("text") TEXT, @SerialName("file") FILE, @SerialName("image") IMAGE, @SerialName("carousel") CAROUSEL,
    @SerialName("form") FORM, @SerialName("formResponse") FORM_RESPONSE,
}

/** Whether a message's author is the user or the business. */
@Serializable
enum class AuthorType { @SerialName("user") USER, @SerialName("business") BUSINESS }

/** Whether a conversation waits for an agent, is with one, or is unknown. */
@Serializable
enum class ConversationRoutingStatus { @SerialName("unknown") UNKNOWN, @SerialName("pending") PENDING, @SerialName("active") ACTIVE }
