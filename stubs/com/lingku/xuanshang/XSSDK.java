/*
 * Stand-in for the xuanshang task SDK (an ad/task service, not rebuilt): show opens a plain
 * dialog over the activity that names the media id, user id and oaid it was given.
 */
package com.lingku.xuanshang;

import android.app.Activity;
import android.app.AlertDialog;

public class XSSDK {
    private static String mediaId;
    private static String user;

    public static void init(String mtId, String mtKey, String userId) {
        mediaId = mtId;
        user = userId;
    }

    public static void show(Activity activity, String oaid) {
        new AlertDialog.Builder(activity)
                .setTitle("Xuanshang stand-in: task list")
                .setMessage("mtId=" + mediaId + ", userId=" + user + ", oaid=" + oaid)
                .show();
    }
}
