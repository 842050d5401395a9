/*
 * Stand-in for the ad SDK (an ad service, not rebuilt).
 */
package com.kc.openset.video;

public interface OSETVideoContentListener {
    void onLoadSuccess(VideoContentResult videoContentResult);

    void onLoadFail(String errorCode, String errorMsg);

    void onVideoStart(int position, boolean isA, String id);

    void onVideoPause(int position, boolean isA, String id);

    void onVideoResume(int position, boolean isA, String id);

    void onVideoComplete(int position, boolean isA, String id);

    void onVideoPlayError(int position, boolean isA, String id, String errorCode, String errorMsg);
}
