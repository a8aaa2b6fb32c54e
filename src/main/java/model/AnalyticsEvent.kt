package model

import kotlinx.serialization.Serializable

/** An analytics event the SDK records and later sends in batches. */
@Serializable
internal data class AnalyticsEvent(
    val id: String,
    val type: String,
    val subtype: String,
    val timestamp: Long,
    val userId: String,
    val appId: String,
    val deviceId: String,
    val header: EventHeader,
)

@Serializable
internal data class EventHeader(val id: String, val type: String, val subtype: String, val payload: EventPayload)

@Serializable
internal data class EventPayload(
    val action: AnalyticsAction,
    val name: String,
    val source: String,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val isActive: Boolean,
    val screen: String,
    val origin: String,
    val detail: String,
)

/** What the user did; the kind is sent as the event's actionType (mapping.actionTypeName). */
@Serializable
internal sealed class AnalyticsAction

@Serializable
internal data class ShowMessaging(val message: String) : AnalyticsAction()

@Serializable
internal object Default : AnalyticsAction()

@Serializable
internal data class ConversationExtension(val conversationId: String, val extension: String) : AnalyticsAction()

@Serializable
internal data class Article(val articleId: String) : AnalyticsAction()

@Serializable
internal data class CustomizationApi(val customizationId: String) : AnalyticsAction()

/** The analytics kit's settings: where events go and how many make a batch. */
internal typealias AnalyticsSettings = config.AnalyticsSettings
