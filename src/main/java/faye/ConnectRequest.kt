/*
 * Models a Bayeux connect message; the secondary constructor fixes channel to "/meta/connect" and
 * connectionType to "websocket", leaving only clientId, ext and id to the caller.
 */
package faye

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable(with = ConnectRequestSerializer::class)
internal data class ConnectRequest(
    val channel: String,
    val clientId: String,
    val connectionType: String,
    val ext: JsonElement? = null,
    val id: String? = null,
) {

    constructor(
        clientId: String,
        ext: JsonElement? = null,
        id: String? = null,
    ) : this("/meta/connect", clientId, "websocket", ext, id)
}
