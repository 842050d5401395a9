/*
 * A spinner dialog (layout dialog_loading, style MyProgressDialog) shown over an activity while
 * it waits for a reply; showing or dismissing it twice does nothing more.
 */
package com.telnono.flutter_plugin_ad.util;

import android.app.Activity;
import android.app.Dialog;

import com.telnono.flutter_plugin_ad.R;

public class LoadingDialog {
    private final Activity activity;
    private final Dialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.MyProgressDialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
    }

    public void showLoadingDialog() {
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
