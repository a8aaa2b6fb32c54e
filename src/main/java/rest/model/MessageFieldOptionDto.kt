package rest.model

import kotlinx.serialization.Serializable

/**
 * A representation of a message field option returned by the LorlaVex API.
 */
@Serializable(with = MessageFieldOptionDtoSerializer::class)
data class MessageFieldOptionDto(
    val name: String,
    val label: String
)
