// Stand-in for the Flutter engine's EventChannel sink under the shrunk name the video-event roles
// use.
package channel

interface EventSink {
    fun success(event: Any?)
    fun error(code: String, message: String?, details: Any? = null)
}
