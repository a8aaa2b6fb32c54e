/*
 * Holds a campaign identifier, its path identifiers and a version, all required, encoded by
 * CampaignPathDtoSerializer under the names pcm_id, path_ids and version.
 */
package solsavel.campaign.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.LazyThreadSafetyMode

@Serializable(with = CampaignPathDtoSerializer::class)
internal data class CampaignPathDto(
    @SerialName("pcm_id")
    val campaignId: String,

    @SerialName("path_ids")
    val pathIds: List<String>,

    @SerialName("version")
    val version: Int,
) {
    companion object {
        /**
         * Indexed by field position: slot 1 lazily builds the list serializer that both serializer
         * directions read, while the null slots are for fields whose serializers are picked
         * directly.
         */
        val childSerializers = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            null,
        )
    }
}
