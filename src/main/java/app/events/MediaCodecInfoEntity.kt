package app.events

/**
 * Null flags are left out of the JSON instead of being written as null.
 */
data class MediaCodecInfoEntity(
    val name: String,
    val isEncoder: Boolean,
    val isVendor: Boolean?,
    val isHardwareAccelerated: Boolean?,
    val isSoftwareOnly: Boolean?,
)

// CodecFilter names the codec and its configuration this way.
typealias MediaCodecEntity = MediaCodecInfoEntity
typealias MediaCodecsConfiguration = MediaCodecsConfigurationEntity
