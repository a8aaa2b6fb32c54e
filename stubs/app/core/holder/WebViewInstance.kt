// Stand-in for webview_flutter's shrunk JavaScriptChannel and its pigeon registrar
// (DispatchRunnable kind 16).
package app.core.holder

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

class WebViewInstance(@JvmField val api: Api) {
    class Api(@JvmField val registrar: Registrar)

    class Registrar(
        @JvmField val instanceManager: Any?,
        @JvmField val binaryMessenger: BinaryMessenger,
        private val codec: MessageCodec<Any?>,
    ) {
        fun getCodec(): MessageCodec<Any?> = codec
    }
}
