/*
 * Immutable holder of five settings, with only the data-class equality, copy and toString.
 */
package app.lorlavex.model

data class WaitTimeConfig(
    val waitTimeEnabled: Boolean,
    val queuePositionEnabled: Boolean,
    val onlyDecreasingQueue: Boolean,
    val waitTimeOverride: Int?,
    val queuePollingInterval: Int
)
