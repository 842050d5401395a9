/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): a loaded feed, shown by its fragment.
 */
package com.kc.openset.video;

import androidx.fragment.app.Fragment;

public class VideoContentResult {
    private final Fragment fragment;

    VideoContentResult(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
