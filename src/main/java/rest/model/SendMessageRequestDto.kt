package rest.model

import kotlinx.serialization.Serializable

/**
 * Both author and message are non-null with no defaults, so both are required.
 */
@Serializable
internal data class SendMessageRequestDto(
    val author: Author,
    val message: MessageDto,
)
