/*
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
package com.kc.openset.ad.listener;

import com.kc.openset.ad.draw.OSETDrawNativeAd;

public interface OSETDrawNativeAdLoadListener {
    void onLoadFail(String code, String msg);

    void onLoadSuccess(OSETDrawNativeAd drawNativeAd);
}
