/*
 * Stand-in for the task-wall SDK (an ad/task service, not rebuilt): each page opens as a plain
 * dialog over the activity that names the page, the channel and the ids asked for.
 */
package com.flashgame.xswsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class XSWManager {
    private static XswConfig config;

    public static void setConfig(XswConfig xswConfig) {
        config = xswConfig;
    }

    public static void open(Activity activity, String userId) {
        showPage(activity, "task wall", "userId=" + userId);
    }

    public static void showTaskDetail(Activity activity, String userId, int taskId) {
        showPage(activity, "task detail", "userId=" + userId + ", taskId=" + taskId);
    }

    public static void showMine(Activity activity, String userId) {
        showPage(activity, "mine", "userId=" + userId);
    }

    public static void showFastArea(Activity activity, String userId) {
        showPage(activity, "fast area", "userId=" + userId);
    }

    public static void showRankingList(Activity activity, String userId) {
        showPage(activity, "ranking list", "userId=" + userId);
    }

    private static void showPage(Activity activity, String page, String ids) {
        String channel = config == null ? "not configured" : config.channelId;
        new AlertDialog.Builder(activity)
                .setTitle("Task wall stand-in: " + page)
                .setMessage("channelId=" + channel + ", " + ids)
                .show();
    }
}
