/*
 * Stand-in for the Flutter engine (not served by any registry): the listener through which the host activity hands its activity results to plug-ins.
 */
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        /** True when this listener took the result. */
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
