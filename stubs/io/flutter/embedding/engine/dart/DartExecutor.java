// Stand-in for the Flutter engine (io.flutter.embedding.engine.dart.DartExecutor): no Dart VM runs
// here. The platform side sends and registers through this messenger; getDartSide() is the other end,
// where a test or the start plays Dart: what one side sends reaches the handler the other side
// registered under that channel name, and the handler's reply comes back to the sender.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> platformHandlers = new TreeMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new TreeMap<>();
    private final BinaryMessenger dartSide = new Side(platformHandlers, dartHandlers);
    private final BinaryMessenger platformSide = new Side(dartHandlers, platformHandlers);

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** The Dart end of the channels. */
    public BinaryMessenger getDartSide() {
        return dartSide;
    }

    /** The names of the channels that have a platform handler. */
    public Set<String> getChannelNames() {
        return Collections.unmodifiableSet(platformHandlers.keySet());
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        platformSide.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        platformSide.setMessageHandler(channel, handler);
    }

    private static final class Side implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> peers;
        private final Map<String, BinaryMessageHandler> own;

        Side(Map<String, BinaryMessageHandler> peers, Map<String, BinaryMessageHandler> own) {
            this.peers = peers;
            this.own = own;
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            BinaryMessageHandler handler = peers.get(channel);
            if (handler == null) {
                if (callback != null) callback.reply(null);
                return;
            }
            handler.onMessage(message, reply -> {
                if (callback != null) callback.reply(reply);
            });
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) own.remove(channel); else own.put(channel, handler);
        }
    }
}
