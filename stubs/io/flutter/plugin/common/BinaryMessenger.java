/*
 * Stand-in for the Flutter engine (not served by any registry): carries messages between Dart and the platform by channel name. The messages are the
 * decoded objects themselves; this stand-in encodes nothing.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
