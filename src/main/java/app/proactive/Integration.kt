/*
 * Integration model pairing a string id with its IntegrationType, serialized through
 * IntegrationSerializer.
 */
package app.proactive

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlin.LazyThreadSafetyMode
import zendesk.android.internal.proactivemessaging.model.IntegrationType

@Serializable(with = IntegrationSerializer::class)
internal data class Integration(
    val id: String,
    val type: IntegrationType,
) {

    /**
     * Slot 0 stays null because the id uses the built-in String serializer; slot 1 lazily resolves
     * the IntegrationType serializer by reified lookup.
     */
    companion object {
        // Element serializers, created on first use.
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.serializer<IntegrationType>() }
        )
    }

}
