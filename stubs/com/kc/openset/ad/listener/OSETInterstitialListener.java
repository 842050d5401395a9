/*
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
package com.kc.openset.ad.listener;

public interface OSETInterstitialListener {
    void onClick();

    void onClose();

    void onError(String errorCode, String errorMessage);

    void onShow();
}
