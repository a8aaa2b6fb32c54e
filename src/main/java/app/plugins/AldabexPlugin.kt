/*
 * Opens a JSON message channel to Dart under a fixed name and ignores every message that arrives
 * on it, never replying.
 */
package app.plugins

import androidx.compose.ui.platform.t1_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec

class AldabexPlugin(kind: Int, flag: Boolean) : t1_2(kind, flag) {

    /**
     * The name must match the Dart side exactly for messages to arrive.
     */
    override fun B(flutterEngine: FlutterEngine): BasicMessageChannel<Any?> {
        return BasicMessageChannel<Any?>(
            flutterEngine.dartExecutor.binaryMessenger,
            "basic-message-channel.dfs.halara/aldabex",
            JSONMessageCodec.INSTANCE,
            null,
        )
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Incoming messages are ignored.
    }
}
