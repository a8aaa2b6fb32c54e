/*
 * Reads and writes DownloadFailed as a two-element structure named download_failed, with a status
 * type followed by an id. The descriptor built at initialization fixes the element names and
 * indices that deserialize and serialize both rely on. childSerializers supplies the per-element
 * serializers in the same order. Decoding takes elements in whatever order the input gives and
 * records which ones appeared in a bit mask handed to the constructor.
 */
package app.lorlavex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
internal object DownloadFailedSerializer : kotlinx.serialization.internal.GeneratedSerializer<DownloadFailed> {
    public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDescriptor: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("download_failed", this, 2)
        serialDescriptor.addElement("statusType", false)
        // Only id is flagged optional, so formats may leave it out; statusType is flagged
        // required.
        serialDescriptor.addElement("id", true)
        this.descriptor = serialDescriptor
    }

    public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
        // Index 0 reuses the status type serializer held lazily on the companion, so the order
        // here must match the descriptor's element indices.
        val serializers: kotlin.Array<out kotlin.Lazy<kotlinx.serialization.KSerializer<*>?>> =
            DownloadFailed.Companion.serializers
        return kotlin.arrayOf<kotlinx.serialization.KSerializer<*>>(
            serializers.get(0).value as kotlinx.serialization.KSerializer<*>,
            String.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): DownloadFailed {
        val serialDescriptor: kotlinx.serialization.descriptors.SerialDescriptor = this.descriptor
        val compositeDecoder: kotlinx.serialization.encoding.CompositeDecoder =
            decoder.beginStructure(serialDescriptor)
        val serializers: kotlin.Array<out kotlin.Lazy<kotlinx.serialization.KSerializer<*>?>> =
            DownloadFailed.Companion.serializers
        var statusType: MessageStatus.StatusType? = null
        var reading = true
        // Value 1 marks statusType as read and value 2 marks id, so input with only statusType
        // leaves 1 and input with both gives 3.
        var seenMask = 0
        var id: String? = null
        while (reading) {
            val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    statusType = compositeDecoder.decodeSerializableElement(
                        serialDescriptor,
                        0,
                        serializers.get(0).value as KSerializer<MessageStatus.StatusType?>,
                        statusType
                    )
                    seenMask = seenMask or 1
                }
                1 -> {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Elements absent from the input stay null here; the mask tells the constructor which ones
        // were actually read.
        return DownloadFailed(seenMask, statusType, id)
    }

    public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: DownloadFailed) {
        val serialDescriptor: kotlinx.serialization.descriptors.SerialDescriptor = this.descriptor
        val compositeEncoder: kotlinx.serialization.encoding.CompositeEncoder =
            encoder.beginStructure(serialDescriptor)
        // MessageStatusDto.writeSelf writes its part first, leaving only id at index 1 to this
        // method.
        MessageStatusDto.writeSelf(value, compositeEncoder, serialDescriptor)
        // The id is only written when defaults are encoded or it differs from its default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)
            || value.id != "DOWNLOAD_FAILED"
        ) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.id)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
