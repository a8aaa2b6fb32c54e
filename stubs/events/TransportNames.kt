// Stand-ins for the Google datatransport runtime's shrunk event names (DispatchTask case 7, names
// only): an event with its backend name, and its payload.
package events

class TransportEvent(@JvmField val name: String)

class EventPayload
