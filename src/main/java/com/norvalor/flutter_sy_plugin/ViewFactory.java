/*
 * Builds the embedded view when Flutter requests one, with creation arguments decoded by
 * StandardMessageCodec; only the "flutter_sy_home_view" name yields a WebViewPlatformView.
 */
package com.norvalor.flutter_sy_plugin;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class ViewFactory extends PlatformViewFactory {


    private final String viewName;
    private final PluginSyDelegate pluginDelegate;


    public ViewFactory(String viewName, PluginSyDelegate pluginDelegate) {

        super(StandardMessageCodec.INSTANCE);
        this.viewName = viewName;
        this.pluginDelegate = pluginDelegate;


    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {

        // The Dart side must send creation params as a map, because WebViewPlatformView reads its
        // url key from it.
        Map<String, Object> params = (Map<String, Object>) args;


        if (viewName.equals("flutter_sy_home_view")) {
            return new WebViewPlatformView(context, viewId, params, pluginDelegate);
        }
        return null;

    }
}
