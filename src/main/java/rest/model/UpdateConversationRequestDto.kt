/*
 * Request body carrying a ClientDto and an optional metadata map whose values use AnySerializer.
 */
package rest.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlin.LazyThreadSafetyMode

@Serializable
data class UpdateConversationRequestDto(
    val client: ClientDto,
    val metadata: Map<String, @Serializable(with = AnySerializer::class) Any>? = null,
) {
    companion object {
        /**
         * Slot 0, for client, is null, and slot 1 builds the nullable metadata serializer lazily,
         * keeping a single result even if several threads initialize it.
         */
        val serializers = arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION) {
            MetadataSerializer(MetadataSerializer::class).nullable
        })
    }
}
