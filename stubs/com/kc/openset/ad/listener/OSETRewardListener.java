/*
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
package com.kc.openset.ad.listener;

public interface OSETRewardListener {
    void onClick();

    void onClose();

    void onError(String errorCode, String errorMessage);

    void onReward();

    void onServiceResponse(int count);

    void onShow();

    void onVideoEnd();

    void onVideoStart();
}
