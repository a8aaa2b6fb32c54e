/*
 * Serializable subscribe message whose secondary constructor fixes the channel to the meta
 * subscribe path, so callers supply only client id, subscription and optional ext and id.
 */
package faye

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class SubscribeRequest(
    val channel: String,
    val clientId: String,
    val subscription: String,
    val ext: JsonObject? = null,
    val id: String? = null
) {

    constructor(
        clientId: String,
        subscription: String,
        ext: JsonObject? = null,
        id: String? = null
    ) : this(
        channel = "/meta/subscribe",
        clientId = clientId,
        subscription = subscription,
        ext = ext,
        id = id
    )
}
