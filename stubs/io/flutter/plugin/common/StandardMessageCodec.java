/*
 * Stand-in for the Flutter engine (not served by any registry): the codec named for platform-view creation arguments; the stand-in passes them decoded.
 */
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
