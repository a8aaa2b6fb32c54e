/*
 * A status for a failed message, serialized under the name "failed" with status type FAILED, and
 * identified only by its failure kind.
 */
package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.lorlavex.model.MessageStatus.StatusType

/**
 * Serializable status of a message that failed.
 *
 * @property failure the kind of failure
 */
@Serializable
@SerialName("failed")
class MessageStatusFailed(
    val failure: MessageStatus.Failure
) : MessageStatusDto(StatusType.FAILED) {

    override fun toString() =
        "Failed(failure=$failure)"

    override fun hashCode(): Int {
        // Uses only the failure's hash, which matches equals, since equals compares nothing else.
        return failure.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MessageStatusFailed) return false

        if (failure != other.failure) return false

        return true
    }
}
