/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): a shown reward ad is a plain dialog naming its position id,
 * watched to its end at once: it reports onShow, onReward, onServiceResponse with the number of
 * rewards granted so far, and onClose, in that order.
 */
package com.kc.openset.ad.reward;

import android.app.Activity;
import android.app.AlertDialog;

import com.kc.openset.ad.listener.OSETRewardListener;

public class OSETRewardAd {
    private static int rewardsGranted;
    private final String posId;

    OSETRewardAd(String posId) {
        this.posId = posId;
    }

    public void showAd(Activity activity, OSETRewardListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Reward video ad stand-in, posId=" + posId)
                .show();
        listener.onShow();
        rewardsGranted++;
        listener.onReward();
        listener.onServiceResponse(rewardsGranted);
        dialog.dismiss();
        listener.onClose();
    }
}
