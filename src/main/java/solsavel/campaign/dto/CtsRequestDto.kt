/*
 * Request body carrying a list of campaign paths under the key campaign_paths.
 */
package solsavel.campaign.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
internal data class CtsRequestDto(
    @SerialName("campaign_paths")
    val campaignPaths: List<CampaignPathDto>,
)
