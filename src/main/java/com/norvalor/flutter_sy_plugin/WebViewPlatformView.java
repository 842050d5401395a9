/*
 * Supplies a Flutter platform view that inflates activity_main and loads the url creation argument
 * into its WebView. The constructor configures WebSettings such as JavaScript, DOM storage and no
 * caching before calling loadUrl. getView returns the inflated FrameLayout. ReWebChomeClient logs
 * title and progress changes. When the page asks for a file, it opens the system picker from the
 * host activity and answers the page's callback, kept in mValueCallback, with the picker's result.
 */
package com.norvalor.flutter_sy_plugin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

class WebViewPlatformView implements PlatformView {

    private final FrameLayout frameLayout;

    /**
     * Key looked up in the creation params map for the page address.
     */
    public static final String URL = "url";
    static final int FILE_CHOOSER_REQUEST = 0x5f17;
    private ValueCallback<Uri[]> mValueCallback;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("SetJavaScriptEnabled")
    WebViewPlatformView(Context context, int id, Map<String, Object> createParams, final PluginSyDelegate pluginSyDelegate) {

        this.pluginDelegate = pluginSyDelegate;

        // Inflated without a parent so Flutter attaches the returned layout itself.
        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        //加载一个布局


        WebView mWebView = frameLayout.findViewById(R.id.webView1);

        final String url = (String) createParams.get(URL);

        // An empty or absent url returns early, so the layout still shows but the WebView stays
        // unconfigured and loads nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 配置WebView的相关属性
        WebSettings webSettings = mWebView.getSettings();
        // 支持混合模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);//设置适应Html5 的一些方法
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setSupportZoom(false); //是否可以缩放，默认true
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置缓存模式

        webSettings.setBlockNetworkImage(false);//解决图片不显示

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // This replaces the MIXED_CONTENT_ALWAYS_ALLOW set above, so compatibility mode is the one
        // in effect.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Without a WebChromeClient, the title, progress and file-chooser callbacks below would
        // not reach this class.
        mWebView.setWebChromeClient(new ReWebChomeClient());

        //进行加载
        mWebView.loadUrl(url);

    }

    @Override
    public View getView() {
        return frameLayout;
    }

    @Override
    public void dispose() {
        ((WebView) frameLayout.findViewById(R.id.webView1)).destroy();
    }

    private final PluginSyDelegate pluginDelegate;

    // 记录页面的文件选择回调
    public class ReWebChomeClient extends WebChromeClient implements PluginRegistry.ActivityResultListener {


        @Override
        public void onReceivedTitle(WebView view, String title) {
            Log.i("onReceivedTitle", "onReceivedTitle: " + title);
            super.onReceivedTitle(view, title);

        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            Log.i("onProgressChanged", "onProgressChanged: " + progress);
            super.onProgressChanged(view, progress);
        }


        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> valueCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            Log.i("h5选择图片", "onShowFileChooser: " + fileChooserParams);

            // Returning true tells the WebView this client owns the request, so onActivityResult
            // delivers the picker's result, or null when it was cancelled, to the stored callback.
            mValueCallback = valueCallback;
            pluginDelegate.activityBinding.addActivityResultListener(this);
            pluginDelegate.activity.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST);
            return true;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != FILE_CHOOSER_REQUEST) {
                return false;
            }
            pluginDelegate.activityBinding.removeActivityResultListener(this);
            // A cancelled pick answers null, so the page may ask again.
            boolean picked = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
            mValueCallback.onReceiveValue(picked ? new Uri[]{data.getData()} : null);
            mValueCallback = null;
            return true;
        }
    }
}
