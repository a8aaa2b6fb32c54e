// Stand-in for a pigeon-generated event channel of the video_player plugin: keeps its handler.
package pigeon

import io.flutter.plugin.common.BinaryMessenger
import channel.StreamHandler

class EventChannel(val messenger: BinaryMessenger, val kind: Int, val name: String, val codec: Any?) {
    var handler: StreamHandler? = null
        private set

    fun setStreamHandler(handler: StreamHandler?) {
        this.handler = handler
    }
}
