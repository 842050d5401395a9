/*
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
package com.kc.openset.video;

public interface OSETVideoTuBeListener {
    void onLoadSuccess(VideoContentResult videoContentResult);

    void onLoadFail(String errorCode, String errorMsg);

    void unlockSuccess();

    void unlockFail(String errorCode, String errorMsg);
}
