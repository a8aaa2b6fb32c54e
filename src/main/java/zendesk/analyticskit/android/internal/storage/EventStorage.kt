package zendesk.analyticskit.android.internal.storage

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import model.AnalyticsEvent
import persistence.SerializedStore

/** Turns the stored event list to and from JSON text. */
internal class AnalyticsStorageSerializer(private val json: Json) {
    fun serialize(events: List<AnalyticsEvent>): String = json.encodeToString(ListSerializer(AnalyticsEvent.serializer()), events)

    fun deserialize(text: String): List<AnalyticsEvent> = json.decodeFromString(ListSerializer(AnalyticsEvent.serializer()), text)
}

/** The analytics kit's preferences and the format it keeps events in. */
internal class AnalyticsStorage(val preferences: SharedPreferences, val store: SerializedStore)

/** The analytics events not sent yet, and the internal-analytics switch, kept in the kit's storage. */
internal class EventStorage(private val storage: AnalyticsStorage, private val dispatcher: CoroutineDispatcher) {
    private val preferences = storage.preferences
    private val store = storage.store

    suspend fun saveEvent(event: AnalyticsEvent) = withContext(dispatcher) { write(read() + event) }

    suspend fun getEvents(): List<AnalyticsEvent> = withContext(dispatcher) { read() }

    suspend fun removeEvents(events: List<AnalyticsEvent>) = withContext(dispatcher) { write(read() - events.toSet()) }

    suspend fun setInternalAnalyticsEnabled(enabled: Boolean) =
        withContext(dispatcher) { preferences.edit().putBoolean(ENABLED, enabled).apply() }

    suspend fun isInternalAnalyticsEnabled(): Boolean = withContext(dispatcher) { preferences.getBoolean(ENABLED, false) }

    private fun read(): List<AnalyticsEvent> = preferences.getString(EVENTS, null)?.let(store.serializer::deserialize) ?: emptyList()

    private fun write(events: List<AnalyticsEvent>) = preferences.edit().putString(EVENTS, store.serializer.serialize(events)).apply()

    private companion object {
        const val EVENTS = "analytics_events"
        const val ENABLED = "internal_analytics_enabled"
    }
}
