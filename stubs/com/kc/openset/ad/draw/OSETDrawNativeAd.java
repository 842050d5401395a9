/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): a loaded draw ad renders as a plain text view that names
 * its position id; it reports render and show at once, and a tap as a click.
 */
package com.kc.openset.ad.draw;

import android.app.Activity;
import android.widget.TextView;

import com.kc.openset.ad.listener.OSETDrawNativeListener;

public class OSETDrawNativeAd {
    private final String posId;

    OSETDrawNativeAd(String posId) {
        this.posId = posId;
    }

    public void render(Activity activity, final OSETDrawNativeListener listener) {
        TextView view = new TextView(activity);
        view.setText("Draw native ad stand-in, posId=" + posId);
        view.setOnClickListener(listener::onClicked);
        listener.onRenderSuccess(view);
        listener.onShow(view);
    }
}
