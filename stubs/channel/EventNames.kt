// Stand-ins for the Flutter engine's EventChannel sink and stream handler under the shrunk names
// the video-event roles use.
package channel

interface EventSink {
    fun success(event: Any?)
    fun error(code: String, message: String?, details: Any? = null)
}

interface StreamHandler {
    fun onListen(arguments: Any?, sink: EventSink)
    fun onCancel(arguments: Any?)
}
