/*
 * Bridges Flutter method-channel calls to the XSWManager SDK. Each handler reads named arguments
 * from the MethodCall and replies with error code "-300" when a required string is empty.
 * Otherwise it forwards the call to XSWManager and replies success(true). init stores an XswConfig
 * built from channelId and secretKey, while the show methods pass the stored Activity and a
 * userId. registerWebViewPlatformView hands this delegate to a ViewFactory so Flutter can embed
 * the web page view.
 */
package com.norvalor.flutter_sy_plugin;

import android.app.Activity;
import android.text.TextUtils;

import com.flashgame.xswsdk.XSWManager;
import com.flashgame.xswsdk.XswConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class PluginSyDelegate {
    private final String TAG = "PluginSyDelegate";

    public FlutterPlugin.FlutterPluginBinding bind;

    public Activity activity;

    /**
     * The host activity's binding, through which the web view gets the file picker's result.
     */
    public ActivityPluginBinding activityBinding;

    /**
     * Holds the most recently constructed delegate; it is null until a constructor runs, and each
     * later construction replaces it.
     */
    private static PluginSyDelegate _instance = null;

    public static PluginSyDelegate getInstance() {
        return _instance;
    }

    public PluginSyDelegate(Activity activity, FlutterPlugin.FlutterPluginBinding binding) {
        this.bind = binding;
        this.activity = activity;
        _instance = this;
    }

    /**
     * Only channelId is checked; secretKey may be null or empty and still reaches XswConfig. Every
     * path replies exactly once, either error then return, or success(true).
     */
    public void init(MethodCall call, MethodChannel.Result result) {
        String channelId = call.argument("channelId");
        String secretKey = call.argument("secretKey");

        if (TextUtils.isEmpty(channelId)) {
            result.error("-300", "参数错误，channelId 不能为空", new Exception("参数错误，channelId 不能为空"));
            return;
        }

        XswConfig xswConfig = new XswConfig(channelId, secretKey);
        XSWManager.setConfig(xswConfig);
        result.success(true);
    }

    public void open(MethodCall call, MethodChannel.Result result) {
        String userId = call.argument("userId");
        if (TextUtils.isEmpty(userId)) {
            result.error("-300", "参数错误，userId 不能为空", new Exception("参数错误，userId 不能为空"));
            return;
        }

        XSWManager.open(activity, userId);
        result.success(true);
    }

    public void showTaskDetail(MethodCall call, MethodChannel.Result result) {
        String userId = call.argument("userId");
        // Assigning the boxed argument to an int unboxes it, so taskId must arrive as an integer;
        // a missing key yields null and throws here before any reply.
        int taskId = call.argument("taskId");

        if (TextUtils.isEmpty(userId)) {
            result.error("-300", "参数错误，userId 不能为空", new Exception("参数错误，userId 不能为空"));
            return;
        }

        XSWManager.showTaskDetail(activity, userId, taskId);
        result.success(true);
    }

    public void showMine(MethodCall call, MethodChannel.Result result) {
        String userId = call.argument("userId");

        if (TextUtils.isEmpty(userId)) {
            result.error("-300", "参数错误，userId 不能为空", new Exception("参数错误，userId 不能为空"));
            return;
        }

        XSWManager.showMine(activity, userId);
        result.success(true);
    }

    public void showFastArea(MethodCall call, MethodChannel.Result result) {
        String userId = call.argument("userId");

        if (TextUtils.isEmpty(userId)) {
            result.error("-300", "参数错误，userId 不能为空", new Exception("参数错误，userId 不能为空"));
            return;
        }

        XSWManager.showFastArea(activity, userId);
        result.success(true);
    }

    public void showRankingList(MethodCall call, MethodChannel.Result result) {
        String userId = call.argument("userId");

        if (TextUtils.isEmpty(userId)) {
            result.error("-300", "参数错误，userId 不能为空", new Exception("参数错误，userId 不能为空"));
            return;
        }

        XSWManager.showRankingList(activity, userId);
        result.success(true);
    }

    /**
     * The view type string must match the one ViewFactory.create compares, or create returns null;
     * bind comes from the constructor.
     */
    public void registerWebViewPlatformView() {
        bind.getPlatformViewRegistry().registerViewFactory("flutter_sy_home_view", new ViewFactory("flutter_sy_home_view", this));
    }
}
