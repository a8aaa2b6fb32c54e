package rest.model

import kotlinx.serialization.Serializable

/**
 * messageId is the only property and has no default, so it is required.
 */
@Serializable
internal data class UploadFileResponseDto(
    val messageId: String
)
