/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): loads a reward video ad for the position id.
 */
package com.kc.openset.ad.reward;

import com.kc.openset.ad.OSETAdRequest;
import com.kc.openset.ad.listener.OSETRewardAdLoadListener;

public class OSETRewardVideo extends OSETAdRequest<OSETRewardVideo> {
    private static final OSETRewardVideo instance = new OSETRewardVideo();

    public static OSETRewardVideo getInstance() {
        return instance;
    }

    public void loadAd(OSETRewardAdLoadListener listener) {
        if (!hasPosId()) {
            listener.onLoadFail(NO_POS_ID_CODE, NO_POS_ID_MESSAGE);
            return;
        }
        listener.onLoadSuccess(new OSETRewardAd(posId));
    }
}
