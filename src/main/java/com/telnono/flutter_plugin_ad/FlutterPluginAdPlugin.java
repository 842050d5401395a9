/*
 * The ad plug-in's entry, created and attached by the Flutter engine. It opens the method
 * channel, whose calls go to PluginAdSetDelegate by name, and the event channel, whose Dart
 * listener becomes EcentSink.eventSink. The delegate is made for the host activity, which also
 * registers the draw-native and short-video platform views.
 */
package com.telnono.flutter_plugin_ad;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Besides the method channel, owns the event channel that carries AdEvents to Dart. The delegate
 * built for each activity registers both ad platform views with the binding kept at engine attach.
 */
public class FlutterPluginAdPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static final String CHANNEL = "flutter_plugin_ad";
    /**
     * FlutterHost listens on this name, as Dart does, to collect the events.
     */
    public static final String EVENT_CHANNEL = "flutter_plugin_ad/event";

    private MethodChannel channel;
    private EventChannel eventChannel;
    private FlutterPluginBinding binding;
    private PluginAdSetDelegate delegate;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.binding = binding;
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
        eventChannel = new EventChannel(binding.getBinaryMessenger(), EVENT_CHANNEL);
        // The sink lives in the static EcentSink.eventSink, so PluginAdSetDelegate.addEvent
        // reaches it without a reference to this plug-in. While the sink is null, addEvent drops
        // the event.
        eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                EcentSink.eventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                // Dart stopped listening; clearing the sink makes later events drop.
                EcentSink.eventSink = null;
            }
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
        // Cleared even when Dart never cancelled, so no event goes out through a detached engine's
        // sink.
        EcentSink.eventSink = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding activityBinding) {
        delegate = new PluginAdSetDelegate(activityBinding.getActivity(), binding);
        // Registering needs the binding from onAttachedToEngine. The factories hand this delegate
        // to each view they create.
        delegate.registerPlatformViews();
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
        // sendMessage is Dart's answer to the reward task's taskClick event and becomes a
        // broadcast; the other two open ad activities. Unknown names reply notImplemented.
        switch (call.method) {
            case "showVideoContent":
                delegate.showVideoContent(call, result);
                break;
            case "showCustomVideo":
                delegate.showCustomVideo(call, result);
                break;
            case "sendMessage":
                delegate.sendMessage(call, result);
                break;
            default:
                result.notImplemented();
        }
    }
}
