/*
 * Serializer for RealtimeSettingsDto with five required elements: enabled, baseUrl and three
 * integer settings. The element indices 0 to 4 tie together the child serializer list, the decode
 * branches, the encode calls and the descriptor, so all four must keep the same order. Decoding
 * accepts the elements in whatever order the input gives and marks each one in a bit mask.
 * Encoding always writes every element.
 */
package rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RealtimeSettingsDtoSerializer : GeneratedSerializer<RealtimeSettingsDto> {

    /**
     * The order matches the element indices: one boolean, one string, then three ints.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): RealtimeSettingsDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each index has one bit: 0x1 enabled, 0x2 baseUrl, 0x4 retryInterval, 0x8
        // maxConnectionAttempts, 0x10 connectionDelay. Input holding only enabled and baseUrl
        // leaves the mask at 0x3.
        var seenMask = 0

        var loop = true
        var index: Int

        // These placeholders remain when an element is absent from the input, and only the mask
        // shows which elements were actually present.
        var enabled = false
        var baseUrl: String? = null
        var retryInterval = 0
        var maxConnectionAttempts = 0
        var connectionDelay = 0
        while (loop) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                // DECODE_DONE ends the loop, and any index outside 0 to 4 throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    enabled = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    baseUrl = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    retryInterval = compositeDecoder.decodeIntElement(descriptor, 2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    maxConnectionAttempts = compositeDecoder.decodeIntElement(descriptor, 3)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    connectionDelay = compositeDecoder.decodeIntElement(descriptor, 4)
                    seenMask = seenMask or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed only after the loop has reached DECODE_DONE.
        compositeDecoder.endStructure(descriptor)

        return RealtimeSettingsDto(
            seenMask,
            enabled,
            baseUrl,
            retryInterval,
            maxConnectionAttempts,
            connectionDelay
        )
    }

    /**
     * Writes all five elements in index order, with no skipping of default values.
     */
    override fun serialize(encoder: Encoder, value: RealtimeSettingsDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeBooleanElement(descriptor, 0, value.enabled)
        compositeEncoder.encodeStringElement(descriptor, 1, value.baseUrl)
        compositeEncoder.encodeIntElement(descriptor, 2, value.retryInterval)
        compositeEncoder.encodeIntElement(descriptor, 3, value.maxConnectionAttempts)
        compositeEncoder.encodeIntElement(descriptor, 4, value.connectionDelay)

        compositeEncoder.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.lorlavex.android.internal.rest.model.RealtimeSettingsDto",
            this,
            5
        ).apply {
            // The false flag marks every element non-optional, unlike hasMore in the pagination
            // serializer.
            addElement("enabled", false)
            addElement("baseUrl", false)
            addElement("retryInterval", false)
            addElement("maxConnectionAttempts", false)
            addElement("connectionDelay", false)
        }
}
