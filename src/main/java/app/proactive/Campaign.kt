/*
 * Serializable campaign model that groups its integration, trigger, schedule, status and
 * evaluation paths under a version number.
 */
package app.proactive

import kotlinx.serialization.Serializable
import zendesk.android.internal.proactivemessaging.model.Status

@Serializable
internal data class Campaign(
    val campaignId: String,
    val integration: Integration,
    val trigger: Trigger,
    val schedule: Schedule,
    val status: Status,
    val paths: List<Path>,
    val version: Int,
)
