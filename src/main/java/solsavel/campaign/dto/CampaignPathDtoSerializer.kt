/*
 * Converts CampaignPathDto to and from a structured encoding by element index, where 0 is pcm_id,
 * 1 is path_ids and 2 is version. Both directions take the list serializer from
 * CampaignPathDto.childSerializers. Decoding records which fields arrived in a bit mask, so
 * missing fields are reported before the object is built.
 */
package solsavel.campaign.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object CampaignPathDtoSerializer : GeneratedSerializer<CampaignPathDto> {

    /**
     * Declares three elements in index order, each marked non-optional by false; the indices used
     * in serialize and deserialize must match this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.internal.solsavel.campaigntriggerservice.model.CampaignPathDto", this, 3).apply {
        addElement("pcm_id", false)
        addElement("path_ids", false)
        addElement("version", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CampaignPathDto.childSerializers
        return arrayOf<KSerializer<*>>(String.serializer(), lazySerializers[1]!!.value, Int.serializer())
    }

    override fun serialize(encoder: Encoder, value: CampaignPathDto): Unit {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.campaignId)
        output.encodeSerializableElement(descriptor, 1, CampaignPathDto.childSerializers[1]!!.value, value.pathIds)
        output.encodeIntElement(descriptor, 2, value.version)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CampaignPathDto {
        val dec = decoder.beginStructure(descriptor)
        // Bit 0x1 marks pcm_id, 0x2 path_ids and 0x4 version; for example, input with only pcm_id
        // and version leaves flags at 0x5, so the check below fails for path_ids.
        var flags = 0

        var campaignId: String? = null
        var pathIds: List<String>? = null
        var version = 0

        loop@ while (true) {
            val index = dec.decodeElementIndex(descriptor)
            // A result of -1 means the decoder has no more elements to read.
            if (index == -1) {
                break@loop
            }
            when (index) {
                0 -> {
                    campaignId = dec.decodeStringElement(descriptor, 0)
                    flags = flags or 0x00000001
                }

                1 -> {
                    pathIds = dec.decodeSerializableElement<List<String>>(descriptor, 1, CampaignPathDto.childSerializers[1]!!.value, pathIds)
                    flags = flags or 0x00000002
                }

                2 -> {
                    version = dec.decodeIntElement(descriptor, 2)
                    flags = flags or 0x00000004
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // All three fields are required; report the missing ones.
        if ((flags and 0x00000007) != 0x00000007) {
            throwMissingFieldException(flags, 7, descriptor)
        }
        // These non-null assertions hold because the mask check above throws whenever either field
        // was absent.
        return CampaignPathDto(campaignId!!, pathIds!!, version)
    }
}
