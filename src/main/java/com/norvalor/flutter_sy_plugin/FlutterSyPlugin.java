/*
 * The task-wall plug-in's entry, created and attached by the Flutter engine. Calls on its method
 * channel go to PluginSyDelegate by name; the delegate is made for the host activity, which also
 * registers the web platform view.
 */
package com.norvalor.flutter_sy_plugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The engine binding is stored first, and each activity attach builds a fresh PluginSyDelegate
 * from it, so onAttachedToEngine must run before onAttachedToActivity.
 */
public class FlutterSyPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * This is the channel name Dart must use; the host and tests call "flutter_sy_plugin" with it.
     */
    public static final String CHANNEL = "flutter_sy_plugin";

    private MethodChannel channel;
    /**
     * Kept from engine attach only to be handed to each delegate made in onAttachedToActivity.
     */
    private FlutterPluginBinding binding;
    private PluginSyDelegate delegate;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.binding = binding;
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding activityBinding) {
        delegate = new PluginSyDelegate(activityBinding.getActivity(), binding);
        // The activity binding is set before the web view factory is registered, so the delegate
        // holds it by the time views are created.
        delegate.activityBinding = activityBinding;
        delegate.registerWebViewPlatformView();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    /**
     * A config change ends in a new delegate for the new activity, which registers the web view
     * factory again.
     */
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
        // Dispatches by method name only; the delegate reads the arguments. Any other name replies
        // notImplemented, as the host sees for "close".
        switch (call.method) {
            case "init":
                delegate.init(call, result);
                break;
            case "open":
                delegate.open(call, result);
                break;
            case "showTaskDetail":
                delegate.showTaskDetail(call, result);
                break;
            case "showMine":
                delegate.showMine(call, result);
                break;
            case "showFastArea":
                delegate.showFastArea(call, result);
                break;
            case "showRankingList":
                delegate.showRankingList(call, result);
                break;
            default:
                result.notImplemented();
        }
    }
}
