/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): a shown interstitial is a plain dialog naming its position
 * id; it reports onShow when shown, onClick for its button and onClose when dismissed.
 */
package com.kc.openset.ad.intestitial;

import android.app.Activity;
import android.app.AlertDialog;

import com.kc.openset.ad.listener.OSETInterstitialListener;

public class OSETInterstitialAd {
    private final String posId;

    OSETInterstitialAd(String posId) {
        this.posId = posId;
    }

    public void showAd(Activity activity, final OSETInterstitialListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad stand-in, posId=" + posId)
                .setPositiveButton("Open", (d, which) -> listener.onClick())
                .create();
        dialog.setOnDismissListener(d -> listener.onClose());
        dialog.show();
        listener.onShow();
    }
}
