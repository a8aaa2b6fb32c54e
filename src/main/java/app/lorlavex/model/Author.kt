/*
 * A serializable value that describes a message author. Its userId defaults to a new random UUID
 * string, so two Authors built only from defaults are not equal. Equality, hashing and the string
 * form all use the same five properties.
 */
package app.lorlavex.model

import java.util.UUID
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.AuthorType

@Serializable
class Author(
    val userId: String = UUID.randomUUID().toString(),
    val type: AuthorType = AuthorType.USER,
    val subtypes: List<AuthorSubtype> = listOf(),
    val displayName: String = "",
    val avatarUrl: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Author) return false
        if (userId != other.userId) return false
        if (type != other.type) return false
        if (subtypes != other.subtypes) return false
        if (displayName != other.displayName) return false
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    /**
     * Combines the five properties using the multiplier 31. A null avatarUrl adds 0, so two
     * Authors that are equal under equals always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + subtypes.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Author(userId=$userId, type=$type, subtypes=$subtypes, displayName=$displayName, avatarUrl=$avatarUrl)"
    }
}
