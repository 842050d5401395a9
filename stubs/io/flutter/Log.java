/*
 * Stand-in for the Flutter engine (not served by any registry): the engine's log, written to Android's log.
 */
package io.flutter;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
