/*
 * Bridges Flutter method-channel calls to the ad screens, in the manner of PluginSyDelegate:
 * showVideoContent opens KsAdActivity and showCustomVideo opens CustomVideoActivity with the
 * call's ids as extras, replying error "-300" when a required string is empty, otherwise
 * success(true). sendMessage is Flutter's reply to the reward task's taskClick event: it is
 * broadcast as ACTION_SEND_MESSAGE, which CustomVideoActivity waits for. addEvent sends AdEvents
 * to Flutter through the event channel's sink, and registerPlatformViews hands this delegate to
 * the factories of the draw-native and short-video views.
 */
package com.telnono.flutter_plugin_ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnono.flutter_plugin_ad.entity.AdEvent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class PluginAdSetDelegate implements IShowMessage {
    public static final String DRAW_NATIVE_VIEW = "flutter_plugin_ad_draw_native_view";
    public static final String SHORT_VIDEO_VIEW = "flutter_plugin_ad_short_video_view";

    public FlutterPlugin.FlutterPluginBinding bind;

    public Activity activity;

    private static PluginAdSetDelegate _instance = null;

    public static PluginAdSetDelegate getInstance() {
        return _instance;
    }

    public PluginAdSetDelegate(Activity activity, FlutterPlugin.FlutterPluginBinding binding) {
        this.bind = binding;
        this.activity = activity;
        _instance = this;
    }

    /**
     * Opens the video feed; "type" 0, 1 or 2 picks the recommend, TuBe or discover feed.
     */
    public void showVideoContent(MethodCall call, MethodChannel.Result result) {
        if (isMissing(call, result, KsAdActivity.AD_ID, KsAdActivity.USER_ID)) {
            return;
        }
        Intent intent = new Intent(activity, KsAdActivity.class);
        intent.putExtra(KsAdActivity.AD_ID, call.<String>argument(KsAdActivity.AD_ID));
        intent.putExtra(KsAdActivity.USER_ID, call.<String>argument(KsAdActivity.USER_ID));
        Integer type = call.argument("type");
        if (type != null) {
            intent.putExtra("type", type);
        }
        activity.startActivity(intent);
        result.success(true);
    }

    public void showCustomVideo(MethodCall call, MethodChannel.Result result) {
        String[] keys = {CustomVideoActivity.AD_ID, CustomVideoActivity.USER_ID,
                CustomVideoActivity.REWARD_AD_ID, CustomVideoActivity.INTERSTITIAL_AD_ID};
        if (isMissing(call, result, keys)) {
            return;
        }
        Intent intent = new Intent(activity, CustomVideoActivity.class);
        for (String key : keys) {
            intent.putExtra(key, call.<String>argument(key));
        }
        activity.startActivity(intent);
        result.success(true);
    }

    /**
     * An empty or missing message lets the waiting reward task show its reward ad.
     */
    public void sendMessage(MethodCall call, MethodChannel.Result result) {
        sendMessage(call.<String>argument("message"));
        result.success(true);
    }

    @Override
    public void sendMessage(String message) {
        Intent intent = new Intent(EcentSink.ACTION_SEND_MESSAGE);
        intent.setPackage(activity.getPackageName());
        intent.putExtra("message", message);
        activity.sendBroadcast(intent);
    }

    @Override
    public void onShowMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sent on the main thread, as Flutter requires; dropped while no Dart listener is there.
     */
    public void addEvent(final AdEvent adEvent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (EcentSink.eventSink != null) {
                EcentSink.eventSink.success(adEvent.toMap());
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void registerPlatformViews() {
        bind.getPlatformViewRegistry().registerViewFactory(DRAW_NATIVE_VIEW, new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                return new AdDrawNativeView(context, viewId, (Map<String, Object>) args, PluginAdSetDelegate.this);
            }
        });
        bind.getPlatformViewRegistry().registerViewFactory(SHORT_VIDEO_VIEW, new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                return new ShortVideoView(context, viewId, (Map<String, Object>) args, PluginAdSetDelegate.this);
            }
        });
    }

    private boolean isMissing(MethodCall call, MethodChannel.Result result, String... keys) {
        for (String key : keys) {
            if (TextUtils.isEmpty(call.<String>argument(key))) {
                String message = "参数错误，" + key + " 不能为空";
                result.error("-300", message, new Exception(message));
                return true;
            }
        }
        return false;
    }
}
