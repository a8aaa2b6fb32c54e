// Stand-ins for the shrunk Firebase EventBus subscriber and event (DispatchRunnable kind 2).
package events

fun interface EventListener {
    fun handle(data: EventData)
}

class EventData
