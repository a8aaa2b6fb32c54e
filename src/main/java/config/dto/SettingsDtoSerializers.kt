package config.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/** The settings DTOs' serializers: each reads its elements and hands the mask to the DTO's constructor, which checks it. */
object AppSettingsDtoSerializer : GeneratedSerializer<AppSettingsDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.android.settings.internal.model.AppSettingsDto") {
        element<Boolean>("isMultiConvoEnabled")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun serialize(encoder: Encoder, value: AppSettingsDto) =
        encoder.encodeStructure(descriptor) { encodeBooleanElement(descriptor, 0, value.isMultiConvoEnabled) }

    override fun deserialize(decoder: Decoder): AppSettingsDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        var value = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> { value = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        AppSettingsDto(seen, value)
    }
}

object AttachmentsRulesDtoSerializer : GeneratedSerializer<AttachmentsRulesDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.android.settings.internal.model.AttachmentsRulesDto") {
        element<Boolean>("multiAttachments")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun serialize(encoder: Encoder, value: AttachmentsRulesDto) =
        encoder.encodeStructure(descriptor) { encodeBooleanElement(descriptor, 0, value.multiAttachments) }

    override fun deserialize(decoder: Decoder): AttachmentsRulesDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        var value = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> { value = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        AttachmentsRulesDto(seen, value)
    }
}

object RetryIntervalDtoSerializer : GeneratedSerializer<RetryIntervalDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.android.settings.internal.model.RetryIntervalDto") {
        element<Int>("regular")
        element<Int>("aggressive")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun serialize(encoder: Encoder, value: RetryIntervalDto) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.regular)
        encodeIntElement(descriptor, 1, value.aggressive)
    }

    override fun deserialize(decoder: Decoder): RetryIntervalDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        var regular = 0
        var aggressive = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break
                0 -> { regular = decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { aggressive = decodeIntElement(descriptor, 1); seen = seen or 2 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        RetryIntervalDto(seen, regular, aggressive)
    }
}
