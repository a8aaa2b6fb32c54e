// Stand-ins for the shrunk library pieces DispatchRunnable's other kinds pass through: Firebase's
// LazySet (kind 1) and the webview_flutter pigeon reply (kind 16).
package app.dispatch

import callbacks.DispatchCallback
import io.flutter.plugin.common.BasicMessageChannel
import providers.ValueProvider

class PendingQueue {
    @JvmField val values: MutableSet<Any?>? = null
    @JvmField val providers: MutableSet<ValueProvider> = mutableSetOf()
}

class ReplyCallback(val callback: DispatchCallback, val kind: Int) : BasicMessageChannel.Reply<Any?> {
    override fun reply(reply: Any?) {}
}
