package rest.model

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import app.lorlavex.model.seen
import zendesk.lorlavex.android.model.ConversationRoutingStatus

// The domain classes the REST DTOs carry as they are.
typealias Author = app.lorlavex.model.Author
typealias Participant = app.lorlavex.model.Participant
internal val AuthorSerializer: KSerializer<Author> = Author.serializer()

/** A conversation as the REST API returns it. */
@Serializable(with = ConversationDtoSerializer::class)
data class ConversationDto(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: String,
    val isDefault: Boolean,
    val appMakers: List<AppMaker?>?,
    val appMakerLastRead: Double?,
    val lastUpdatedAt: Double?,
    val participants: List<Participant>?,
    val messages: List<Message>?,
    val status: String?,
    val metadata: Map<String, Any>?,
    val routingStatus: ConversationRoutingStatus = ConversationRoutingStatus.UNKNOWN,
    val createdAt: Double?,
) {
    /** Every element but routingStatus (bit 13) is required; an absent routingStatus is UNKNOWN. */
    internal constructor(
        seen: Int, id: String?, displayName: String?, description: String?, iconUrl: String?, type: String?, isDefault: Boolean,
        appMakers: List<AppMaker?>?, appMakerLastRead: Double?, lastUpdatedAt: Double?, participants: List<Participant>?,
        messages: List<Message>?, status: String?, metadata: Map<String, Any>?, routingStatus: ConversationRoutingStatus?, createdAt: Double?,
    ) : this(
        id.seen(seen, 0x5FFF, ConversationDtoSerializer.descriptor)!!, displayName, description, iconUrl, type!!, isDefault, appMakers,
        appMakerLastRead, lastUpdatedAt, participants, messages, status, metadata, routingStatus ?: ConversationRoutingStatus.UNKNOWN, createdAt,
    )

    companion object {
        internal val serializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(15).also {
            it[6] = lazy { ListSerializer(AppMaker.serializer().nullable) }
            it[9] = lazy { ListSerializer(Participant.serializer()) }
            it[10] = lazy { ListSerializer(MessageDto.serializer()) }
            it[12] = lazy { MapSerializer(String.serializer(), AnySerializer) }
        }
    }
}

/** A business member of a conversation. */
@Serializable
data class AppMaker(@SerialName("_id") val id: String, val lastRead: Double? = null)

/** ConversationDto's messages are the REST messages. */
typealias Message = MessageDto

/** Whether more conversations follow. */
@Serializable(with = ConversationsPaginationDtoSerializer::class)
internal data class ConversationsPaginationDto(val hasMore: Boolean = false) {
    constructor(seen: Int, hasMore: Boolean) : this(hasMore)
}

/** The app's messaging settings the conversations response carries. */
@Serializable
internal data class SettingsDto(val realtime: RealtimeSettingsDto? = null, val typing: TypingSettingsDto? = null)

@Serializable
internal data class TypingSettingsDto(val enabled: Boolean)

/** A message as the REST API reads and writes it. */
@Serializable
data class MessageDto(
    @SerialName("_id") val id: String? = null,
    val authorId: String? = null,
    val role: String? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
    val received: Double? = null,
    val type: String,
    val text: String? = null,
    val payload: String? = null,
    val metadata: Map<String, @Serializable(with = AnySerializer::class) Any>? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
    val mediaSize: Long? = null,
    val actions: List<Map<String, @Serializable(with = AnySerializer::class) Any>>? = null,
    val items: List<MessageItemDto>? = null,
    val fields: List<MessageFieldDto>? = null,
    val quotedMessageId: String? = null,
)

/** SendMessageResponseDto's name for the REST message. */
typealias SendMessageDto = MessageDto

/** One carousel item of a REST message. */
@Serializable(with = MessageItemDtoSerializer::class)
data class MessageItemDto(
    val title: String,
    val description: String?,
    val actions: List<Map<String, Any>>,
    val size: String?,
    val metadata: Map<String, Any>?,
    val mediaUrl: String?,
    val mediaType: String?,
) {
    internal constructor(
        seen: Int, title: String?, description: String?, actions: List<Map<String, Any>>?, size: String?,
        metadata: Map<String, Any>?, mediaUrl: String?, mediaType: String?,
    ) : this(title.seen(seen, 0x7F, MessageItemDtoSerializer.descriptor)!!, description, actions!!, size, metadata, mediaUrl, mediaType)

    companion object {
        private val map = lazy { MapSerializer(String.serializer(), AnySerializer) }
        internal val childSerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(map, map, lazy { ListSerializer(MapSerializer(String.serializer(), AnySerializer)) }, map, map, map, map)
    }
}

/** The "email" answer of a form field, as the send-message request carries it. */
@Serializable(with = MessageFieldDtoSerializer::class)
internal data class SendFieldResponseDto(
    val sendFieldResponseType: String,
    val id: String,
    val name: String,
    val label: String,
    val email: String,
) {
    /** MessageFieldDtoSerializer's decoding constructor (mask second): all five are required. */
    constructor(sendFieldResponseType: String?, seen: Int, id: String?, name: String?, label: String?, email: String?) :
        this(sendFieldResponseType.seen(seen, 0x1F, MessageFieldDtoSerializer.descriptor)!!, id!!, name!!, label!!, email!!)
}

/** The messages the server stored for a send-message request. */
@Serializable(with = SendMessageResponseDtoSerializer::class)
data class SendMessageResponseDto(val messages: List<SendMessageDto>) {
    companion object {
        internal val typeSerializers: Array<Lazy<KSerializer<List<SendMessageDto>>>> = arrayOf(lazy { ListSerializer(MessageDto.serializer()) })
    }
}

/** The user merged into another one (realtime "user:merge"). */
@Serializable(with = UserMergeDataDtoSerializer::class)
internal data class UserMergeDataDto(val survivingAppUser: UserDto, val reason: String) {
    constructor(seen: Int, survivingAppUser: UserDto?, reason: String?) :
        this(survivingAppUser.seen(seen, 3, UserMergeDataDtoSerializer.descriptor)!!, reason!!)
}

/** The merge data's user is the app user. */
internal typealias UserDto = AppUserDto
internal val UserDtoSerializer: KSerializer<AppUserDto> = AppUserDtoSerializer

/** One device or channel of the app user. */
@Serializable
data class AppUserClientDto(
    val id: String,
    val platform: String? = null,
    val integrationId: String? = null,
    val appVersion: String? = null,
)

/** This device as the client of a conversation update. */
@Serializable
data class ClientDto(val id: String, val platform: String = "android", val integrationId: String? = null, val appVersion: String? = null)

/** A conversation activity the user did (e.g. typing, read). */
@Serializable
internal data class Activity(val type: String, val lastRead: Double? = null)

/** The file of an upload: its name and size; the body is sent as a multipart part. */
internal data class FileMetadata(val fileName: String, val size: Long)
internal data class FileUpload(val uri: String, val mimeType: String)

/** Free-form metadata maps; the KClass names the map type it stands for. */
class MetadataSerializer() : KSerializer<Map<String, Any>> by MapSerializer(String.serializer(), AnySerializer) {
    constructor(kClass: KClass<*>) : this()
}
