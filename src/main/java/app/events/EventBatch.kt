/*
 * Groups several events under one type and serialises them as a single JSON object with an
 * "events" array. The isEnabled getter and validate both shrink the events list in place.
 * toJsonObject and toString therefore reflect whatever earlier pruning left. collect gathers each
 * member's data through collectSafely.
 */
package app.events

import android.content.Context
import app.core.EventSink
import com.aldabex.mobile.fortersdk.U2
import com.aldabex.mobile.fortersdk.Y2
import org.json.JSONArray
import org.json.JSONObject

class EventBatch : SdkEvent, SignalSource {
    constructor(type: Y2) : super(type)

    /**
     * events must be assigned before isEnabled, validate, collect or serialisation runs, or the
     * lateinit access throws.
     */
    lateinit var events: List<SdkEvent>

    // Keeps only the events that are neither active nor filtered out; active ones are reported as dropped
    override val isEnabled: Boolean
        get() {
            val eventList = ArrayList<SdkEvent>()
            for (event in events) {
                if ((event is SignalSource)) {
                    val signalSource = event
                    if (signalSource.isActive) {
                        (EventDispatcher.getInstance().sink as EventSink).publish(DroppedEventWrapper(event))
                        continue
                    }
                    if (!EventFilter2.isAllowed(signalSource)) {
                        continue
                    }
                }
                eventList.add(event)
            }
            events = eventList
            if (eventList.isEmpty()) {
                // An empty result throws instead of returning false, so callers must handle the
                // exception when every event was removed.
                throw U2(this)
            }
            return true
        }

    override val isActive: Boolean get() {
        return false
    }

    override fun toJsonObject(): JSONObject {
        val eventsArray = JSONArray()
        for (event in events) {
            eventsArray.put(event.toJSON())
        }
        val jsonObject = json
        jsonObject.put("events", eventsArray)
        return jsonObject
    }

    // Keeps only the events whose own validation completes without an exception
    override suspend fun validate() {
        events = events.filter { event ->
            runCatching {
                event.validate()
                true
            }.getOrDefault(false)
        }
    }

    override val isSupportedVersion: Boolean get() {
        return true
    }

    override fun toString(): String {
        return events.joinToString(",") { it.toString() }
    }

    override suspend fun collect(context: Context) {
        for (event in events) {
            event.collectSafely(context)
        }
    }
}
