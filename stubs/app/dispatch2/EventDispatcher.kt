// Stand-in for the Facebook SDK's event dispatcher (name only, DeferredAction kind 11).
package app.dispatch2

class EventDispatcher {
    fun dispatch() {}
}
