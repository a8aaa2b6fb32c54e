package app.lorlavex.model

import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class Participant(
    val id: String,
    val userId: String,
    val unreadCount: Int,
    @Serializable(with = DateSerializer::class) val lastRead: Date?
) {
    companion object {
        /**
         * Keeps the id and userId, resets unreadCount to 0 and sets lastRead, which may be null.
         */
        fun withLastRead(participant: Participant, date: Date?) =
            Participant(participant.id, participant.userId, 0, date)
    }
}
