/*
 * Bridges Flutter method-channel calls to XSSDK. init forwards mtId, mtKey and userId, and show
 * opens the SDK with the stored Activity and an oaid. Each handler replies with error "-300" when
 * its required string is empty, otherwise success(true). The constructor stores itself as the
 * static instance that getInstance returns.
 */
package com.norvalor.flutter_xuanshang_plugin;

import android.app.Activity;
import android.text.TextUtils;

import com.lingku.xuanshang.XSSDK;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class PluginXuanShangDelegate {
    private final String TAG = "PluginXuanShangDelegate";

    public FlutterPlugin.FlutterPluginBinding bind;

    public Activity activity;

    private static PluginXuanShangDelegate _instance = null;

    public static PluginXuanShangDelegate getInstance() {
        return _instance;
    }

    public PluginXuanShangDelegate(Activity activity, FlutterPlugin.FlutterPluginBinding binding) {
        this.bind = binding;
        this.activity = activity;
        _instance = this;
    }

    /**
     * Only mtId is required; mtKey and userId pass through unchecked and may be null.
     */
    public void init(MethodCall call, MethodChannel.Result result) {
        String mtId = call.argument("mtId");
        String mtKey = call.argument("mtKey");
        String userId = call.argument("userId");

        if (TextUtils.isEmpty(mtId)) {
            result.error("-300", "参数错误，mtId 不能为空", new Exception("参数错误，mtId 不能为空"));
            return;
        }

        XSSDK.init(mtId, mtKey, userId);
        result.success(true);
    }

    public void show(MethodCall call, MethodChannel.Result result) {
        String oaid = call.argument("oaid");

        if (TextUtils.isEmpty(oaid)) {
            result.error("-300", "参数错误，oaid 不能为空", new Exception("参数错误，oaid 不能为空"));
            return;
        }

        // The Activity used is the one given to the constructor.
        XSSDK.show(activity, oaid);
        result.success(true);
    }
}
