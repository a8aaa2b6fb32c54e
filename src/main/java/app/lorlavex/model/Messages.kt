package app.lorlavex.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import zendesk.lorlavex.android.model.FieldType
import zendesk.lorlavex.android.model.MessageActionType
import zendesk.lorlavex.android.model.MessageItemSize
import zendesk.lorlavex.android.model.MessageSourceType
import zendesk.lorlavex.android.model.MessageType
import zendesk.lorlavex.android.model.MessageActionSize
import rest.model.AnySerializer

/** A text message, with its optional actions and HTML form. */
@Serializable(with = TextMessageSerializer::class)
@SerialName("text")
data class TextMessage(
    val text: String,
    val actions: List<MessageAction>? = null,
    val htmlText: String? = null,
    val sourceType: MessageSourceType = MessageSourceType.BOT,
    override val blockChatInput: Boolean? = false,
) : Message(MessageType.TEXT)

/** A carousel of items, each with its own actions. */
@Serializable(with = CarouselSerializer::class)
@SerialName("carousel")
data class Carousel(
    val items: List<CarouselItem>,
    val sourceType: MessageSourceType = MessageSourceType.BOT,
    override val blockChatInput: Boolean? = false,
) : Message(MessageType.CAROUSEL) {
    companion object {
        /** Slot 0: the items list; slot 1: the source type. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(CarouselItem.serializer()) },
            lazy { MessageSourceType.serializer() },
        )
    }
}

/** One card of a carousel. */
@Serializable
data class CarouselItem(
    val title: String,
    val description: String? = null,
    val actions: List<MessageAction>,
    val size: MessageItemSize = MessageItemSize.LARGE,
    val metadata: Map<String, @Serializable(with = AnySerializer::class) Any>? = null,
    val mediaUrl: String? = null,
    val mediaType: String? = null,
)

/** The answers the user sent to a form, quoting the form message. */
@Serializable(with = FormResponseSerializer::class)
@SerialName("formResponse")
data class FormResponse(
    val quotedMessageId: String,
    val fields: List<Field>,
    override val blockChatInput: Boolean? = false,
) : Message(MessageType.FORM_RESPONSE) {
    /** FormResponseSerializer's decoding constructor (mask last): both elements are required. */
    internal constructor(quotedMessageId: String?, fields: List<Field>?, seen: Int) :
        this(quotedMessageId.seen(seen, 3, FormResponseSerializer.descriptor)!!, fields!!)

    companion object {
        /** Only slot 1, the fields list, is read. */
        internal val serializers: Array<Lazy<KSerializer<List<Field>>>> = Array(2) { lazy { ListSerializer(Field.serializer()) } }
    }
}

/** A page of messages. */
@Serializable(with = MessageListSerializer::class)
data class MessageList(val messages: List<Message>, val hasPrevious: Boolean?, val hasNext: Boolean?) {
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, messages: List<*>?, hasPrevious: Boolean?, hasNext: Boolean?) :
        this(messages.seen(seen, 7, MessageListSerializer.descriptor) as List<Message>, hasPrevious, hasNext)

    companion object {
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy { ListSerializer(Message.serializer()) }, null, null)
    }
}

/** Downloading a message's attachment. */
@Serializable(with = DownloadingSerializer::class)
@SerialName("downloading")
class Downloading(override val id: String = "DOWNLOADING") : MessageStatus(StatusType.DOWNLOADING) {
    internal constructor(seen: Int, statusType: StatusType?, id: String?) :
        this(id.seen(seen, 1, DownloadingSerializer.descriptor) ?: "DOWNLOADING")

    override fun equals(other: Any?) = other is Downloading && id == other.id
    override fun hashCode() = id.hashCode()

    companion object {
        internal val serializers: Array<Lazy<KSerializer<StatusType>>> = arrayOf(lazy { StatusType.serializer() })
    }
}

/** An action that asks for the user's location. */
@Serializable(with = LocationRequestSerializer::class)
@SerialName("locationRequest")
data class LocationRequest(
    override val id: String,
    val metadata: Map<String?, String?> = emptyMap(),
    val text: String,
) : MessageAction(MessageActionType.LOCATION_REQUEST) {
    /** Bits 0, 1 and 3 are required; metadata (bit 2) defaults to empty. */
    internal constructor(seen: Int, messageActionType: MessageActionType?, id: String?, metadata: Map<String?, String?>?, text: String?) :
        this(id.seen(seen, 0xB, LocationRequestSerializer.descriptor)!!, metadata ?: emptyMap(), text!!)

    companion object {
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy { MessageActionType.serializer() },
            null,
            lazy { MapSerializer(String.serializer(), String.serializer()) },
            null,
        )
    }
}

/** An action that shares the message. */
@Serializable(with = ShareSerializer::class)
@SerialName("share")
data class Share(
    override val id: String,
    val metadata: Map<String, Any> = emptyMap(),
) : MessageAction(MessageActionType.SHARE) {
    internal constructor(seen: Int, messageActionType: MessageActionType?, id: String?, metadata: Map<String, Any>?) :
        this(id.seen(seen, 3, ShareSerializer.descriptor)!!, metadata ?: emptyMap())

    companion object {
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { MessageActionType.serializer() },
            lazy { String.serializer() },
            lazy { MapSerializer(String.serializer(), AnySerializer) },
        )
    }
}

/** An action that posts its payload back to the business. */
@Serializable
@SerialName("postback")
data class PostbackMessageAction(
    override val id: String,
    val metadata: Map<String, @Serializable(with = AnySerializer::class) Any> = emptyMap(),
    val text: String,
    val payload: String,
) : MessageAction(MessageActionType.POSTBACK)

/** A form field asking for an email address. */
@Serializable(with = EmailFieldSerializer::class)
@SerialName("email")
data class EmailField(
    override val id: String,
    val name: String,
    override val label: String,
    val placeholder: String,
    val email: String,
) : Field(FieldType.EMAIL) {
    /** Bits 1-5 are required; the field type (bit 0) is always EMAIL. */
    internal constructor(seen: Int, fieldType: FieldType?, id: String?, name: String?, label: String?, placeholder: String?, email: String?) :
        this(id.seen(seen, 0x3E, EmailFieldSerializer.descriptor)!!, name!!, label!!, placeholder!!, email!!)

    companion object {
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy { FieldType.serializer() }, null, null, null, null, null)
    }
}

/** A form field picking one or more of its options. */
@Serializable
@SerialName("select")
data class SelectField(
    override val id: String,
    val name: String,
    override val label: String,
    val placeholder: String,
    val options: List<SelectOption>,
    val selectSize: Int,
    val select: List<SelectOption>,
) : Field(FieldType.SELECT)

@Serializable
data class SelectOption(val name: String, val label: String)

/** Dates as ISO 8601 text in UTC, as the messaging API writes them. */
object DateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("zendesk.lorlavex.android.model.Date", PrimitiveKind.STRING)

    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeString(format().format(value))

    override fun deserialize(decoder: Decoder): Date = format().parse(decoder.decodeString())!!
}
