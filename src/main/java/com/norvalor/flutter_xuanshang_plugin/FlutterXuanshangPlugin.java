/*
 * The xuanshang plug-in's entry, created and attached by the Flutter engine. Calls on its method
 * channel go by name to PluginXuanShangDelegate, which is made for the host activity.
 */
package com.norvalor.flutter_xuanshang_plugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The binding stored in onAttachedToEngine is handed to a new PluginXuanShangDelegate on each
 * activity attach. Unlike the task-wall and ad plug-ins, this one registers no platform view.
 */
public class FlutterXuanshangPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static final String CHANNEL = "flutter_xuanshang_plugin";

    private MethodChannel channel;
    /**
     * Needed only to build the delegate, so it must be set before onAttachedToActivity runs.
     */
    private FlutterPluginBinding binding;
    private PluginXuanShangDelegate delegate;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.binding = binding;
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only the handler is removed here; the delegate stays until the activity detaches.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding activityBinding) {
        // The delegate is tied to this activity; a config-change reattach replaces it with one for
        // the new activity.
        delegate = new PluginXuanShangDelegate(activityBinding.getActivity(), binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityBinding) {
        onAttachedToActivity(activityBinding);
    }

    @Override
    public void onDetachedFromActivity() {
        delegate = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only "init" and "show" reach the delegate, which reads the arguments and replies; every
        // other method name answers notImplemented.
        switch (call.method) {
            case "init":
                delegate.init(call, result);
                break;
            case "show":
                delegate.show(call, result);
                break;
            default:
                result.notImplemented();
        }
    }
}
