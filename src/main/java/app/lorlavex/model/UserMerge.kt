/*
 * Holds a user-merge record of three required strings, each serialized under its property name.
 */
package app.lorlavex.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UserMerge(
    val survivingAppUserId: String,
    val userId: String,
    val reason: String,
)
