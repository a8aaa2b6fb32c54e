package dto

import kotlinx.serialization.Serializable

/** One analytics event as the frontend-events endpoint reads it. */
@Serializable
internal data class EventDto(
    val id: String,
    val type: String,
    val subtype: String,
    val timestamp: Long,
    val userId: String,
    val appId: String,
    val deviceId: String,
    val data: EventData,
)

@Serializable
internal data class EventData(val id: String, val type: String, val subtype: String, val details: EventDetails)

@Serializable
internal data class EventDetails(
    val actionType: String,
    val name: String,
    val source: String,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val isActive: Boolean,
    val screen: String,
    val origin: String,
    val detail: String,
    val conversationId: String? = null,
    val extension: String? = null,
    val articleId: String? = null,
    val customizationId: String? = null,
    val message: String? = null,
)
