package rest.model

import kotlinx.serialization.Serializable

/**
 * All five properties are non-null with no defaults, so each must appear when decoding.
 */
@Serializable
internal data class RealtimeSettingsDto(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Int,
    val maxConnectionAttempts: Int,
    val connectionDelay: Int,
)
