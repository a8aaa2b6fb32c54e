/*
 * Response body in which only message is required; jwt and campaign_id default to null when
 * absent.
 */
package solsavel.campaign.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
internal data class CtsResponseDto(
    @SerialName("jwt")
    val jwt: String? = null,

    @SerialName("message")
    val message: String,

    @SerialName("campaign_id")
    val campaignId: String? = null,
)
