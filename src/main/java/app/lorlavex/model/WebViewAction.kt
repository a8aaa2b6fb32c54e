/*
 * Describes a webview action of type WEBVIEW, serialized under the name "webview", with an empty
 * metadata map when none is given. Equality, hashing and the text form cover all nine properties,
 * so two actions with the same contents compare equal and hash alike.
 */
package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.MessageActionSize
import zendesk.lorlavex.android.model.MessageActionType
import zendesk.lorlavex.android.model.MessageSourceType

/**
 * Encapsulates a webview action.
 */
@Serializable
@SerialName("webview")
class WebViewAction(
    override val id: String,
    val metadata: Map<String, String> = mapOf(),
    val text: String,
    val uri: String,
    val fallback: String,
    val default: Boolean,
    /**
     * True if this action should be opened automatically on receipt.
     */
    val openOnReceive: Boolean,
    val size: MessageActionSize,
    val sourceType: MessageSourceType
) : MessageAction(MessageActionType.WEBVIEW) {

    override fun toString() =
        "WebView(" +
            "id=$id, " +
            "metadata=$metadata, " +
            "text=$text, " +
            "uri=$uri, " +
            "fallback=$fallback, " +
            "default=$default, " +
            "openOnReceive=$openOnReceive, " +
            "size=$size, " +
            "sourceType=$sourceType)"

    override fun hashCode(): Int {
        // Combines the nine property hashes in declaration order as result * 31 + next. For
        // example, a running value of 1 followed by a field hash of 2 gives 33. Int overflow
        // wraps.
        var result = id.hashCode()
        result = result * 31 + metadata.hashCode()
        result = result * 31 + text.hashCode()
        result = result * 31 + uri.hashCode()
        result = result * 31 + fallback.hashCode()
        result = result * 31 + default.hashCode()
        result = result * 31 + openOnReceive.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + sourceType.hashCode()
        return result
    }

    /**
     * Compares the same nine properties as hashCode and stops at the first difference. Metadata
     * maps compare by their entries, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WebViewAction) return false

        if (id != other.id) return false
        if (metadata != other.metadata) return false
        if (text != other.text) return false
        if (uri != other.uri) return false
        if (fallback != other.fallback) return false
        if (default != other.default) return false
        if (openOnReceive != other.openOnReceive) return false
        if (size != other.size) return false
        if (sourceType != other.sourceType) return false

        return true
    }
}
