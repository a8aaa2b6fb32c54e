/*
 * A status value for a failed download, serialized through DownloadFailedSerializer under the name
 * download_failed. The superclass always receives StatusType.DOWNLOAD_FAILED, so equality, hashing
 * and the string form tell instances apart only by id, whose default is DOWNLOAD_FAILED.
 */
package app.lorlavex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.lorlavex.model.MessageStatus.StatusType

@Serializable(with = DownloadFailedSerializer::class)
@SerialName("download_failed")
class DownloadFailed(override val id: String = "DOWNLOAD_FAILED") : MessageStatus(StatusType.DOWNLOAD_FAILED) {
    /** DownloadFailedSerializer's decoding constructor: the status type is always DOWNLOAD_FAILED. */
    internal constructor(seen: Int, statusType: StatusType?, id: String?) :
        this(id.seen(seen, 1, DownloadFailedSerializer.descriptor) ?: "DOWNLOAD_FAILED")

    companion object {
        // Child serializers that are built lazily and looked up by position. Slot 0 holds the
        // StatusType serializer.
        internal val serializers: Array<Lazy<KSerializer<*>?>> = arrayOf(lazy { StatusType.serializer() })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadFailed) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "DownloadFailed(id=$id)"
    }
}
