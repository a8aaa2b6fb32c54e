/*
 * Participant model serialized by ParticipantSerializer, with lastRead going through
 * DateSerializer. The mask-taking constructor expects the mask 0xF, one bit for each of the four
 * elements.
 */
package app.lorlavex.model

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ParticipantSerializer::class)
data class Participant(
    val id: String,
    val userId: String,
    val unreadCount: Int,
    @Serializable(with = DateSerializer::class) val lastRead: Date?
) {
    /** ParticipantSerializer's decoding constructor: every element is required. */
    internal constructor(seen0: Int, id: String?, userId: String?, unreadCount: Int, lastRead: Date?) :
        this(id.seen(seen0, 0xF, ParticipantSerializer.descriptor)!!, userId!!, unreadCount, lastRead)

    companion object {
        /** Only slot 3, lastRead's Date serializer, is read. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = Array(4) { lazy { DateSerializer } }

        // Keeps id and userId, resets unreadCount to 0 and replaces lastRead, which may be null;
        // the result is the same as copy(unreadCount = 0, lastRead = date).
        fun withLastRead(participant: Participant, date: Date?) =
            Participant(participant.id, participant.userId, 0, date)
    }
}
