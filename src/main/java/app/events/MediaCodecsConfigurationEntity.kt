/*
 * Holds nullable boolean flags describing one media codec configuration.
 */
package app.events

data class MediaCodecsConfigurationEntity(
    val isVendor: Boolean?,
    val isHardwareAccelerated: Boolean?,
    val isSoftwareOnly: Boolean?,
    val isEncoder: Boolean?
)
