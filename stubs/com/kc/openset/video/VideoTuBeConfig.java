/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): settings of the TuBe feed.
 */
package com.kc.openset.video;

public class VideoTuBeConfig {
    final String userId;

    VideoTuBeConfig(String userId) {
        this.userId = userId;
    }

    public static class Builder {
        private String userId;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public VideoTuBeConfig build() {
            return new VideoTuBeConfig(userId);
        }
    }
}
