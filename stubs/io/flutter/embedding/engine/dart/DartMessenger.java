/*
 * Stand-in for the Flutter engine (not served by any registry): one end of the pipe between Dart and the platform. A message sent on one end goes to
 * the handler set for its channel on the other end; with none set, the reply is null, as for a
 * channel that no plug-in serves.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class DartMessenger implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private DartMessenger peer;

    public DartMessenger() {
    }

    /** Opens the other end of the pipe whose first end is given. */
    public DartMessenger(DartMessenger peer) {
        this.peer = peer;
        peer.peer = this;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryReply reply = callback != null ? callback : ignored -> { };
        BinaryMessageHandler handler = peer.handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
