package app.lorlavex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import zendesk.lorlavex.android.model.FieldType
import zendesk.lorlavex.android.model.MessageActionType
import zendesk.lorlavex.android.model.MessageType

/** A message's content; the JSON class discriminator names the kind, so `type` is not written. */
@Serializable
sealed class Message(@Transient val type: MessageType = MessageType.TEXT) {
    abstract val blockChatInput: Boolean?
}

/** An action a message offers; its kind is written as "messageActionType". */
@Serializable
sealed class MessageAction(@SerialName("messageActionType") val type: MessageActionType) {
    abstract val id: String

    companion object {
        /** Writes the base element (index 0) of a subclass, as the plugin's write\$Self does. */
        fun write(self: MessageAction, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeSerializableElement(descriptor, 0, MessageActionType.serializer(), self.type)
        }

        fun encodeSelf(self: MessageAction, output: CompositeEncoder, descriptor: SerialDescriptor) = write(self, output, descriptor)
    }
}

/** A form field; its kind is written as "fieldType". */
@Serializable
sealed class Field(@SerialName("fieldType") val fieldType: FieldType) {
    abstract val id: String
    abstract val label: String

    companion object {
        /** Writes the base element (index 0) of a subclass. */
        fun write(self: Field, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeSerializableElement(descriptor, 0, FieldType.serializer(), self.fieldType)
        }
    }
}

/** The serializers' names for Field. */
typealias EmailFieldWriter = Field
typealias FieldWriter = Field

/** A message's delivery status; its kind is written as "statusType". */
@Serializable
sealed class MessageStatus(@SerialName("statusType") val type: StatusType) {
    open val id: String get() = type.name

    @Serializable
    enum class StatusType { SENT, FAILED, DOWNLOADING, DOWNLOAD_FAILED }

    /** Why a message failed. */
    @Serializable
    enum class Failure { UNKNOWN, FILE_SIZE_EXCEEDED, UNSUPPORTED_FILE_TYPE, NETWORK }

    companion object {
        /** Writes the base element (index 0) of a subclass. */
        fun encodeSelf(self: MessageStatus, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeSerializableElement(descriptor, 0, StatusType.serializer(), self.type)
        }

        fun writeSelf(self: MessageStatus, output: CompositeEncoder, descriptor: SerialDescriptor) = encodeSelf(self, output, descriptor)
    }
}

/** MessageStatusFailed's and DownloadFailedSerializer's name for MessageStatus. */
typealias MessageStatusDto = MessageStatus
