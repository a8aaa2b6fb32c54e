/*
 * Runs as a no-argument function that serializes one SDK event and hands it to the hub
 * dispatcher's flags object, which must be a DeviceInfoProvider. The route is picked by the
 * ordinal of the event's type. Ordinal 2 passes the event on as a DeviceInfoSignal, and ordinal 1
 * sends its JSON to the signal path with no hash. Ordinal 3 and every other ordinal send the JSON
 * plus its hash to the base path followed by "/data". Exceptions raised inside the dispatch are
 * caught and dropped, so a failed send is neither retried nor reported.
 */
package com.aldabex.mobile.fortersdk

import app.events.DeviceInfoSignal
import app.events.EventHub
import app.events.PageViewEvent
import app.events.SdkEvent
import reporting.DeviceInfoProvider

class I1(
    val event: SdkEvent,
    val holder: EventHub
) : () -> Unit {
    override fun invoke() {
        event.toString()
        val flagStore = holder.eventDispatcher
        val eventType = event.eventType
        // The cast runs before the try, so a flags object of another type escapes invoke as a
        // ClassCastException.
        val deviceInfoProvider = flagStore.flags as DeviceInfoProvider
        try {
            // Branches follow the declaration order of the Y2 constants
            when (eventType.ordinal) {
                2 -> {
                    deviceInfoProvider.sendSignal(event as DeviceInfoSignal)
                }

                3 -> {
                    // If the type has ordinal 3 but the event is not a PageViewEvent, this cast
                    // throws and the catch swallows it.
                    val pageViewEvent = event as PageViewEvent
                    val name = pageViewEvent.eventType.a
                    pageViewEvent.navigationType.toString()
                    val eventJson = deviceInfoProvider.toJson(pageViewEvent)
                    val path = "${DeviceInfoProvider.BASE_PATH}/${"DATA".lowercase()}"
                    val eventString = eventJson.toString()
                    deviceInfoProvider.send(
                        path,
                        eventJson,
                        eventString,
                        deviceInfoProvider.hash(eventString),
                    )
                }

                1 -> {
                    val name = eventType.a
                    val deviceInfoJson = deviceInfoProvider.toJson(event)
                    val signalPath = DeviceInfoProvider.SIGNAL_PATH

                    event.properties.toString()
                    // Unlike the data path, the signal path gets null where the other branches
                    // pass a hash.
                    deviceInfoProvider.send(signalPath, deviceInfoJson, deviceInfoJson.toString(), null)
                }
                else -> {
                    val name = eventType.a
                    val sdkEvent = deviceInfoProvider.toJson(event)
                    val path = "${DeviceInfoProvider.BASE_PATH}/${"DATA".lowercase()}"
                    val eventString = sdkEvent.toString()
                    deviceInfoProvider.send(
                        path,
                        sdkEvent,
                        eventString,
                        deviceInfoProvider.hash(eventString)
                    )
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
