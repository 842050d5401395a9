/*
 * Hosts a Draw-style native ad from the OSET SDK as a Flutter platform view. The constructor reads
 * the position and user ids from the creation params. If either is missing it reports an error
 * event; otherwise it starts a load. A successfully loaded ad is rendered into the inflated
 * FrameLayout that getView returns. Load failures, render errors, clicks and exposures are
 * forwarded as AdEvent objects through the plugin delegate.
 */
package com.telnono.flutter_plugin_ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.kc.openset.ad.draw.OSETDrawNative;
import com.kc.openset.ad.draw.OSETDrawNativeAd;
import com.kc.openset.ad.listener.OSETDrawNativeAdLoadListener;
import com.kc.openset.ad.listener.OSETDrawNativeListener;
import com.telnono.flutter_plugin_ad.entity.AdEvent;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

class AdDrawNativeView implements PlatformView {

    /**
     * Keys looked up in the creation params map; both must map to non-empty strings or no ad is
     * requested.
     */
    public static final String AD_ID = "adId";
    public static final String USER_ID = "userId";

    private final FrameLayout frameLayout;
    private final PluginAdSetDelegate pluginDelegate;

    AdDrawNativeView(Context context, int id, Map<String, Object> params, PluginAdSetDelegate delegate) {
        this.pluginDelegate = delegate;
        // Inflated before validation so getView has a container to return even when the
        // constructor returns early, in which case it stays empty.
        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_adbanner, null);
        // The casts assume String values; a missing key yields null, which TextUtils.isEmpty
        // treats as empty.
        String posId = (String) params.get(AD_ID);
        String userId = (String) params.get(USER_ID);
        if (TextUtils.isEmpty(posId)) {
            pluginDelegate.addEvent(new AdEvent("onAdError", "参数错误，posId 不能为空"));
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            pluginDelegate.addEvent(new AdEvent("onAdError", "参数错误，userId 不能为空"));
            return;
        }
        Log.d("AdDrawNativeView_posId", posId);
        Log.d("AdDrawNativeView_userId", userId);
        // Uses the delegate's activity because loadNativeAd and render take an Activity, not the
        // plain Context passed in.
        loadNativeAd(pluginDelegate.activity, posId, userId);
    }

    @Override
    public View getView() {
        return frameLayout;
    }

    @Override
    public void dispose() {

    }

    /**
     * 加载并渲染 Draw 原生广告
     */
    public void loadNativeAd(final Activity activity, String posId, String userId) {
        // Configures the instance from getInstance with the activity, user id and position id,
        // then loads; results arrive only through the listener below.
        OSETDrawNative.getInstance().setContext(activity)
                .setUserId(userId)
                .setPosId(posId)
                .loadAd(new OSETDrawNativeAdLoadListener() {
                    @Override
                    public void onLoadFail(String code, String msg) {
                        // The SDK's code and msg are not forwarded, so Flutter sees only an
                        // onAdError event tagged drawNative with an empty message.
                        pluginDelegate.addEvent(new AdEvent("onAdError", "", "drawNative"));
                    }

                    @Override
                    public void onLoadSuccess(OSETDrawNativeAd drawNativeAd) {
                        drawNativeAd.render(activity, new OSETDrawNativeListener() {
                            @Override
                            public void onError(String error, String adTypeCode) {
                                pluginDelegate.addEvent(new AdEvent("onAdError", "", "drawNative"));
                            }

                            @Override
                            public void onClicked(View view) {
                                pluginDelegate.addEvent(new AdEvent("onAdClicked", "", "drawNative"));
                            }

                            @Override
                            public void onRenderSuccess(View view) {
                                // The rendered ad view becomes a child of frameLayout, which is
                                // what Flutter displays; each successful render adds another
                                // child.
                                frameLayout.addView(view);
                            }

                            @Override
                            public void onShow(View view) {
                                // The SDK's onShow callback is reported to Flutter as an
                                // onAdExposure event.
                                pluginDelegate.addEvent(new AdEvent("onAdExposure", "", "drawNative"));
                            }

                            @Override
                            public void onVideoAdComplete(View view) {

                            }

                            @Override
                            public void onVideoAdContinuePlay(View view) {

                            }

                            @Override
                            public void onVideoAdPaused(View view) {

                            }

                            @Override
                            public void onVideoAdStartPlay(View view) {

                            }
                        });
                    }
                });
    }
}
