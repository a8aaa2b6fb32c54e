/*
 * Carries the message id returned for an uploaded file, serialized through
 * UploadFileResponseDtoSerializer.
 */
package rest.model

import app.lorlavex.model.seen
import kotlinx.serialization.Serializable

@Serializable(with = UploadFileResponseDtoSerializer::class)
internal data class UploadFileResponseDto(
    val messageId: String
) {
    /**
     * Mask 1 covers the single property, and the result of seen is forced non-null.
     */
    constructor(seen: Int, messageId: String?) : this(messageId.seen(seen, 1, UploadFileResponseDtoSerializer.descriptor)!!)
}
