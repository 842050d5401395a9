/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): a feed shown as a plain text view naming the feed and its
 * position id. Its video plays while the fragment is resumed: the first resume reports
 * onVideoStart, later ones onVideoResume, and each pause onVideoPause.
 */
package com.kc.openset.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class VideoContentFragment extends Fragment {
    private final String feed;
    private final String posId;
    private final OSETVideoContentListener listener;
    private boolean started;

    VideoContentFragment(String feed, String posId, OSETVideoContentListener listener) {
        this.feed = feed;
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setTextColor(Color.WHITE);
        view.setText("Video feed stand-in: " + feed + ", posId=" + posId);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener == null) {
            return;
        }
        if (started) {
            listener.onVideoResume(0, false, posId);
        } else {
            started = true;
            listener.onVideoStart(0, false, posId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (listener != null) {
            listener.onVideoPause(0, false, posId);
        }
    }
}
