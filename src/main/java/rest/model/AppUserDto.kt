package rest.model

import kotlinx.serialization.Serializable

/**
 * A representation of a user returned by the LorlaVex API.
 */
@Serializable
internal data class AppUserDto(
    val id: String,
    val userId: String?,
    val givenName: String?,
    val surname: String?,
    val email: String?,
    val locale: String?,
    val signedUpAt: String?,
    val clients: List<Map<String, @Serializable(with = AnySerializer::class) Any>>,
    val pendingClients: List<Map<String, @Serializable(with = AnySerializer::class) Any>>,
    val properties: Map<String, AppUserPropertyValue>
)
