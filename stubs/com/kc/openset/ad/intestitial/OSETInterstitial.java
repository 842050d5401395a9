/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): loads an interstitial ad for the position id.
 */
package com.kc.openset.ad.intestitial;

import com.kc.openset.ad.OSETAdRequest;
import com.kc.openset.ad.listener.OSETInterstitialAdLoadListener;

public class OSETInterstitial extends OSETAdRequest<OSETInterstitial> {
    private static final OSETInterstitial instance = new OSETInterstitial();

    public static OSETInterstitial getInstance() {
        return instance;
    }

    public void loadAd(OSETInterstitialAdLoadListener listener) {
        if (!hasPosId()) {
            listener.onLoadFail(NO_POS_ID_CODE, NO_POS_ID_MESSAGE);
            return;
        }
        listener.onLoadSuccess(new OSETInterstitialAd(posId));
    }
}
