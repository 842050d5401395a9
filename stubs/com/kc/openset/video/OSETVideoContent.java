/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): loads a video feed for the position id. A load without one
 * fails through onLoadFail; otherwise the feed is a VideoContentFragment naming the feed and the
 * position id.
 */
package com.kc.openset.video;

import android.app.Activity;
import android.text.TextUtils;

public class OSETVideoContent {
    private static final OSETVideoContent instance = new OSETVideoContent();
    private String posId;

    public static OSETVideoContent getInstance() {
        return instance;
    }

    public OSETVideoContent setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void loadRecommend(OSETVideoContentListener listener) {
        load("recommend", listener);
    }

    public void loadDiscover(OSETVideoContentListener listener) {
        load("discover", listener);
    }

    public void loadTuBe(Activity activity, VideoTuBeConfig config, OSETVideoTuBeListener listener) {
        if (TextUtils.isEmpty(posId)) {
            listener.onLoadFail("-1", "posId is empty");
            return;
        }
        listener.onLoadSuccess(new VideoContentResult(new VideoContentFragment("TuBe, userId=" + config.userId, posId, null)));
    }

    private void load(String feed, OSETVideoContentListener listener) {
        if (TextUtils.isEmpty(posId)) {
            listener.onLoadFail("-1", "posId is empty");
            return;
        }
        listener.onLoadSuccess(new VideoContentResult(new VideoContentFragment(feed, posId, listener)));
    }
}
