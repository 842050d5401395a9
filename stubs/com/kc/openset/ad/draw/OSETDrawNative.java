/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): loads a draw-style native ad for the position id.
 */
package com.kc.openset.ad.draw;

import com.kc.openset.ad.OSETAdRequest;
import com.kc.openset.ad.listener.OSETDrawNativeAdLoadListener;

public class OSETDrawNative extends OSETAdRequest<OSETDrawNative> {
    private static final OSETDrawNative instance = new OSETDrawNative();

    public static OSETDrawNative getInstance() {
        return instance;
    }

    public void loadAd(OSETDrawNativeAdLoadListener listener) {
        if (!hasPosId()) {
            listener.onLoadFail(NO_POS_ID_CODE, NO_POS_ID_MESSAGE);
            return;
        }
        listener.onLoadSuccess(new OSETDrawNativeAd(posId));
    }
}
