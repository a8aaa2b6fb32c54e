// Stand-ins for the Flutter engine's EventChannel sink and stream handler under the shrunk names
// navigation/i_2's video-event role uses.
package channel

interface EventSink {
    fun success(event: Any?)
    fun error(code: String, message: String?, details: Any? = null)
    fun endOfStream()
}

interface StreamHandler {
    fun onListen(arguments: Any?, sink: EventSink)
    fun onCancel(arguments: Any?)
}
