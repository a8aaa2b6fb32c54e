package rest.model

import kotlinx.serialization.Serializable

/**
 * A representation of a message field option returned by the LorlaVex API.
 */
@Serializable
data class MessageFieldOptionDto(
    val name: String,
    val label: String
)
