/*
 * Shared static slots: the Flutter event sink for AdEvents and the broadcast action the video
 * activity listens for.
 */
package com.telnono.flutter_plugin_ad;

import io.flutter.plugin.common.EventChannel;

class EcentSink {
    // 用于向 Flutter 端发送事件
    public static EventChannel.EventSink eventSink;
    public static final String ACTION_SEND_MESSAGE = "com.telnono.flutter_plugin_ad.SEND_MESSAGE";
}
