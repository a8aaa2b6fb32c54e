/*
 * Stores an optional light and dark UserColor; its serializer requires both keys, even when null.
 */
package zendesk.android.internal.usercolors

import kotlinx.serialization.Serializable

@Serializable(with = UserColorsSchemePersistenceSerializer::class)
public data class UserColorsSchemePersistence(
    public val light: UserColor?,
    public val dark: UserColor?,
)
