/*
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
package com.kc.openset.ad.listener;

import android.view.View;

public interface OSETDrawNativeListener {
    void onError(String error, String adTypeCode);

    void onClicked(View view);

    void onRenderSuccess(View view);

    void onShow(View view);

    void onVideoAdComplete(View view);

    void onVideoAdContinuePlay(View view);

    void onVideoAdPaused(View view);

    void onVideoAdStartPlay(View view);
}
