/*
 * Serializable referral body holding an author, optional campaign data, messages and postback, and
 * an intent that defaults to PROACTIVE.
 */
package rest.model

import kotlinx.serialization.Serializable
import zendesk.lorlavex.android.internal.rest.model.Intent

@Serializable
internal data class ProactiveMessageReferralDto(
    val signedCampaignData: String? = null,
    val messages: List<MessageDto>? = null,
    val postback: PostbackDto? = null,
    val author: Author,
    val intent: Intent = Intent.PROACTIVE
) {
    /**
     * Builds a referral from campaign data and author alone, leaving the remaining fields at their
     * defaults.
     */
    constructor(
        signedCampaignData: String?,
        author: Author
    ) : this(signedCampaignData, null, null, author, Intent.PROACTIVE)
}
