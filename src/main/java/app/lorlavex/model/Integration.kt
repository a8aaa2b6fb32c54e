/*
 * Holds the settings of an integration as a value object: two flags on what the user may do with
 * conversations, plus a wait-time configuration. Equality, hashing and the text form all cover the
 * same four fields.
 */
package app.lorlavex.model

/** The settings of an integration. */
class Integration(
    val id: String,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val waitTimeConfig: WaitTimeConfig
) {
    override fun toString() =
        "Integration(" +
            "id=$id, " +
            "canUserCreateMoreConversations=$canUserCreateMoreConversations, " +
            "canUserSeeConversationList=$canUserSeeConversationList, " +
            "waitTimeConfig=$waitTimeConfig)"

    override fun hashCode(): Int {
        // Folds the four field hashes in declaration order, multiplying by 31 before each
        // addition; Int overflow wraps silently. Because equals compares the same fields, equal
        // objects hash alike.
        return ((id.hashCode() * 31 +
            canUserCreateMoreConversations.hashCode()) * 31 +
            canUserSeeConversationList.hashCode()) * 31 +
            waitTimeConfig.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Integration) return false

        if (id != other.id) return false
        if (canUserCreateMoreConversations != other.canUserCreateMoreConversations) return false
        if (canUserSeeConversationList != other.canUserSeeConversationList) return false
        if (waitTimeConfig != other.waitTimeConfig) return false

        return true
    }
}
