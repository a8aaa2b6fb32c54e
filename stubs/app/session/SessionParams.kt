// Stand-in for a session holder with a registered receiver (name only, DeferredAction kind 8).
package app.session

class SessionParams(@JvmField val context: Any, @JvmField val receiver: Any)
