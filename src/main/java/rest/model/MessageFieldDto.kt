/*
 * Declares a message field with four non-null strings and nullable extras; nullable properties
 * without defaults must still appear when decoded.
 */
package rest.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageFieldDto(
    val id: String,
    val name: String,
    val label: String,
    val type: String,
    val metadata: Map<String, String>?,
    val placeholder: String?,
    val text: String?,
    val minSize: Int?,
    val maxSize: Int?,
    val email: String?,
    val options: List<MessageFieldOptionDto>?,
    val select: List<String>?,
    val selectSize: Int?,
)
