package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.model.MessageStatus.StatusType

@Serializable
@SerialName("download_failed")
class DownloadFailed(val id: String = "DOWNLOAD_FAILED") : MessageStatus(StatusType.DOWNLOAD_FAILED) {
    /**
     * Equality and the hash depend only on id, so any two instances keeping the default id compare
     * equal.
     */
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
