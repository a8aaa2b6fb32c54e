/*
 * Holds five realtime connection settings, and RealtimeSettingsDtoSerializer handles their
 * serialization.
 */
package rest.model

import app.lorlavex.model.seen
import kotlinx.serialization.Serializable

@Serializable(with = RealtimeSettingsDtoSerializer::class)
internal data class RealtimeSettingsDto(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Int,
    val maxConnectionAttempts: Int,
    val connectionDelay: Int,
) {
    /**
     * Passes the seen mask, 0x1F (five bits, one per property) and the descriptor to seen; a null
     * baseUrl fails at !!.
     */
    constructor(seen: Int, enabled: Boolean, baseUrl: String?, retryInterval: Int, maxConnectionAttempts: Int, connectionDelay: Int) :
        this(enabled.seen(seen, 0x1F, RealtimeSettingsDtoSerializer.descriptor), baseUrl!!, retryInterval, maxConnectionAttempts, connectionDelay)
}
