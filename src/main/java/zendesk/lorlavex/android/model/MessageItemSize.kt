package zendesk.lorlavex.android.model

import kotlinx.serialization.Serializable

/**
 * This represents the sizes of a [MessageItem]
 */
@Serializable
enum class MessageItemSize {
    /**
     * The compact version
     */
    COMPACT,
    /**
     * The large version
     */
    LARGE
}
