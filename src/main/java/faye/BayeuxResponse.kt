/*
 * Holds a decoded Bayeux response; every field has a default, so a message carrying any subset of
 * these keys can still be read.
 */
package faye

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable(with = BayeuxResponseSerializer::class)
internal data class BayeuxResponse(
    val channel: String? = null,
    val successful: Boolean = false,
    val clientId: String? = null,
    val subscription: String? = null,
    val data: JsonElement? = null,
)
