// Stand-ins for webview_flutter's shrunk pigeon names (DispatchTask cases 1-4, names only): a
// native instance with its API and registrar, and the reply that hands the Dart answer on.
package webview

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

class InstanceArg(@JvmField val api: Api?) {
    class Api(@JvmField val registrar: Registrar?)

    class Registrar(@JvmField val instanceManager: Any?, @JvmField val messenger: BinaryMessenger, private val codec: MessageCodec<Any?>) {
        fun getHelper(): MessageCodec<Any?> = codec
    }
}

class ConversationDto(private val callback: (Any?) -> Any?, private val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {
        callback(reply)
    }
}
