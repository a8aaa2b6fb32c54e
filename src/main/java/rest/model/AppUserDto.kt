/*
 * Models a user whose encoding is delegated to AppUserDtoSerializer, with lazily built collection
 * serializers kept in the companion.
 */
package rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A representation of a user returned by the LorlaVex API.
 */
@Serializable(with = AppUserDtoSerializer::class)
data class AppUserDto(
    val id: String,
    val userId: String?,
    val givenName: String?,
    val surname: String?,
    val email: String?,
    val locale: String?,
    val signedUpAt: String?,
    val clients: List<AppUserClientDto>,
    val pendingClients: List<AppUserClientDto>,
    val properties: Map<String, String>
) {
    companion object {
        /**
         * One slot per constructor property: slot 9 gives a String-to-String map serializer, and
         * every other slot gives a list-of-AppUserClientDto serializer, which matches clients and
         * pendingClients at slots 7 and 8.
         */
        internal val typeSerializers: Array<Lazy<KSerializer<*>>> = Array(10) { i ->
            lazy { if (i == 9) MapSerializer(String.serializer(), String.serializer()) else ListSerializer(AppUserClientDto.serializer()) }
        }
    }
}
