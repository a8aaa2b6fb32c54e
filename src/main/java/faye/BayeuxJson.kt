/*
 * Builds the JSON text of a Bayeux connect message from a client id and optional fields.
 * encodeRequest first turns the ext JSON string into a JsonElement through parseElement, then
 * encodes a ConnectRequest with the Json instance the caller passes in. parseElement returns null
 * for null input, for text not opening with { or [, and for text that fails to decode, so a bad
 * ext is dropped rather than sent.
 */
package faye

import bayeux.BayeuxOptionalFields
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import logging.LogConfig
import zendesk.logger.Logger

internal object BayeuxJson {

    /**
     * Connection type names in a fixed order; encodeRequest does not read this list, since
     * ConnectRequest always sends "websocket".
     */
    internal val TRANSPORTS =
        listOf(
            "long-polling",
            "callback-polling",
            "iframe",
            "websocket"
        )

    fun encodeRequest(clientId: String, bayeuxOptionalFields: BayeuxOptionalFields, json: Json): String {
        try {
            val optionalFieldsElement =
                parseElement(bayeuxOptionalFields.extJson, json)
            val connectMessage = ConnectRequest(
                clientId = clientId,
                ext = optionalFieldsElement,
                id = bayeuxOptionalFields.id
            )
            return json.encodeToString(ConnectRequest.serializer(), connectMessage)

        } catch (exception: Exception) {
            // Failures are only traced at verbose level.
            val logLevel = LogConfig.level
            val priority = Logger.Priority.VERBOSE
        }
        // Reached only when parsing or encoding throws, so callers get an empty string instead of
        // an exception.
        return ""
    }

    fun parseElement(element: String?, serializer: Json): JsonElement? {
        return element?.let {
            try {
                when {
                    // Only text opening with { or [ is decoded; for example, "abc" or " {}" with a
                    // leading space goes to the else branch and yields null.
                    element.startsWith("{") || element.startsWith("[") -> serializer.decodeFromString(
                        JsonElement.serializer(),
                        element
                    )
                    else -> {
                        val logLevel = LogConfig.level
                        val priority = Logger.Priority.VERBOSE
                        null
                    }
                }
            } catch (exception: Exception) {
                val logLevel = LogConfig.level
                val priority = Logger.Priority.VERBOSE
                null
            }
        }
    }
}
