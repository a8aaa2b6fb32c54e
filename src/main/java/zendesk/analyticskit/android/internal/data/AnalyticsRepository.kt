/*
 * Saves analytics events to storage, groups the stored events into batches, converts each batch to
 * DTOs, sends it through AnalyticsApi and removes the sent events from storage. One Mutex guards
 * the storage flag and every pass over storage, so a save-and-send in process cannot interleave
 * with a flush from processAllAnalyticsEvents. process sends only full batches, while
 * processAllAnalyticsEvents also sends the trailing partial batch. A batch that fails to send
 * stays in storage and is retried by a later pass.
 */
package zendesk.analyticskit.android.internal.data

import zendesk.analyticskit.android.internal.data.AnalyticsEventsDto
import dto.EventData
import dto.EventDetails
import dto.EventDto
import model.AnalyticsEvent
import model.AnalyticsSettings
import model.EventHeader
import model.EventPayload
import model.ConversationExtension
import model.ShowMessaging
import model.Article
import model.CustomizationApi
import model.Default
import mapping.actionTypeName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import zendesk.analyticskit.android.internal.storage.EventStorage
import zendesk.logger.Logger
import java.util.UUID

internal class AnalyticsRepository(
    private val analyticsSettings: AnalyticsSettings,
    private val analyticsService: AnalyticsApi,
    private val analyticsStorage: EventStorage,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Generated once per repository and sent as the client query parameter on every request, so
     * each new repository reports under a new identifier.
     */
    private val instanceId = UUID.randomUUID().toString()

    /**
     * The lock is held during network sends as well, so a slow request delays toggling analytics
     * and the saving of later events.
     */
    private val mutex = Mutex()

    suspend fun enableInternalAnalytics(enabled: Boolean) {
        // The flag is read and written under the same lock as event processing, so a toggle never
        // lands in the middle of a batch pass.
        mutex.withLock {
            analyticsStorage.setInternalAnalyticsEnabled(enabled)
        }
    }

    suspend fun isInternalAnalyticsEnabled() = mutex.withLock {
        analyticsStorage.isInternalAnalyticsEnabled()
    }

    /**
     * The event is saved before the stored list is read back, so earlier events that were never
     * sent are batched again together with the new one.
     */
    suspend fun process(event: AnalyticsEvent) {
        mutex.withLock {
            analyticsStorage.saveEvent(event)
            val events = analyticsStorage.getEvents()
            processAnalyticsEvents(events)
        }
    }

    /**
     * Returns at once, because the work runs on the injected scope; if that scope is cancelled,
     * the flush stops with it.
     */
    fun processAllAnalyticsEvents() {
        coroutineScope.launch {
            mutex.withLock {
                val events = analyticsStorage.getEvents()
                processAnalyticsEvents(events, true)
            }
        }
    }

    /**
     * chunked needs a batchSendSize above zero. For example, with 7 events and a size of 3 the
     * chunks are 3, 3 and 1: normally only the two full chunks are sent, and with forceSendAll all
     * three are sent. An empty list sends nothing.
     */
    private suspend fun processAnalyticsEvents(events: List<AnalyticsEvent>, forceSendAll: Boolean = false){
        val batchSendSize = analyticsSettings.batchSendSize
        events.chunked(batchSendSize).map { list ->
            AnalyticsEventsDto(
                events = list.map { event ->
                    val details = event.header.payload
                    // The action becomes a type name through actionTypeName, and its own fields
                    // are filled through safe casts, so fields belonging to other action kinds are
                    // null.
                    EventDto(
                        event.id,
                        event.type,
                        event.subtype,
                        event.timestamp,
                        event.userId,
                        event.appId,
                        event.deviceId,
                        EventData(
                            event.header.id,
                            event.header.type,
                            event.header.subtype,
                            EventDetails(
                                actionTypeName(details.action),
                                details.name,
                                details.source,
                                details.isEnabled,
                                details.isVisible,
                                details.isActive,
                                details.screen,
                                details.origin,
                                details.detail,
                                (details.action as? ConversationExtension)?.conversationId,
                                (details.action as? ConversationExtension)?.extension,
                                (details.action as? Article)?.articleId,
                                (details.action as? CustomizationApi)?.customizationId,
                                (details.action as? ShowMessaging)?.message
                            )
                        )
                    )
                }
            )
        }.filter {
            // Only full batches are sent unless sending everything is forced
            it.events.size >= batchSendSize || forceSendAll
        }.forEach { eventsDto ->
            sendAnalyticsEvents(eventsDto).onSuccess { sentEvents ->
                analyticsStorage.removeEvents(sentEvents.events.map {
                    // Rebuilds each sent event from its DTO so it can be passed to removeEvents.
                    // The action is recovered from its type name, missing fields become empty
                    // strings, and unknown names map to Default.
                    AnalyticsEvent(
                        it.id,
                        it.type,
                        it.subtype,
                        it.timestamp,
                        it.userId,
                        it.appId,
                        it.deviceId,
                        EventHeader(
                            it.data.id,
                            it.data.type,
                            it.data.subtype,
                            EventPayload(
                                name = it.data.details.name,
                                source = it.data.details.source,
                                isEnabled = it.data.details.isEnabled,
                                isVisible = it.data.details.isVisible,
                                isActive = it.data.details.isActive,
                                screen = it.data.details.screen,
                                origin = it.data.details.origin,
                                detail = it.data.details.detail,
                                action = when (it.data.details.actionType) {
                                    "ShowMessaging" -> ShowMessaging(
                                        it.data.details.message ?: ""
                                    )
                                    "Default" -> Default
                                    "ConversationExtension" -> ConversationExtension(
                                         it.data.details.conversationId ?: "",
                                         it.data.details.extension ?: ""
                                    )
                                    "Article" -> Article(
                                         it.data.details.articleId ?: ""
                                    )
                                    "CustomizationAPI" -> CustomizationApi(
                                        it.data.details.customizationId ?: ""
                                    )
                                    else -> Default
                                }
                            )
                        ))
                })
            }.onFailure { error ->
                Logger.v("Analytics", "Failed to send event: ${error.message}")
            }
        }
    }

    /**
     * Runs the request on ioDispatcher and turns any exception into a failed Result, except
     * CancellationException, which is rethrown so that cancellation still propagates. On success
     * it returns the same DTO it sent, so the caller removes exactly those events.
     */
    private suspend fun sendAnalyticsEvents(events: AnalyticsEventsDto): Result<AnalyticsEventsDto> {
        return withContext(ioDispatcher) {
            kotlin.runCatching {
                analyticsService.sendEvents(client = instanceId, events = events)
                events
            }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }
        }
    }
}
