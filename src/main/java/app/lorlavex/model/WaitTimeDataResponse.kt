/*
 * Serializable wrapper whose single field holds the decoded wait time data.
 */
package app.lorlavex.model

import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeDataResponse(
    val waitTimeData: WaitTimeData
)
