/*
 * Unsubscribe counterpart of the subscribe message: the secondary constructor fixes the meta
 * unsubscribe channel, and encoding and decoding go through a hand-written serializer instead of a
 * generated one.
 */
package faye

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = UnsubscribeRequestSerializer::class)
internal data class UnsubscribeRequest(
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
        channel = "/meta/unsubscribe",
        clientId = clientId,
        subscription = subscription,
        ext = ext,
        id = id
    )
}
