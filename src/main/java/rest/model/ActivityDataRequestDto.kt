/*
 * Serializable request body pairing an Author with an Activity.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDataRequestDto(
    val author: Author,
    val activity: Activity
)
