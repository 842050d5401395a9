/*
 * Stand-in for the Flutter engine (not served by any registry): a native view embedded in the Flutter screen.
 */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
