package com.norvalor.flutter_sy_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static host.FlutterHost.args;

import android.webkit.WebView;

import host.FlutterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyPluginTest {
    private final FlutterHost host = new FlutterHost();

    @Test
    public void initConfiguresTheTaskWallAndNeedsAChannelId() {
        assertEquals("error -300 参数错误，channelId 不能为空", host.call("flutter_sy_plugin", "init", args("secretKey", "k")));
        assertEquals("success true", host.call("flutter_sy_plugin", "init", args("channelId", "ch-1")));
        host.call("flutter_sy_plugin", "open", args("userId", "u1"));
        assertEquals("Task wall stand-in: task wall | channelId=ch-1, userId=u1", FlutterHost.describeLatestDialog());
        assertEquals("notImplemented", host.call("flutter_sy_plugin", "close", null));
    }

    @Test
    public void eachPageOpensForTheUserAndAnEmptyUserIdIsRefused() {
        String[] pages = {"open", "showMine", "showFastArea", "showRankingList"};
        for (String page : pages) {
            assertEquals("error -300 参数错误，userId 不能为空", host.call("flutter_sy_plugin", page, args("userId", "")));
            assertEquals("success true", host.call("flutter_sy_plugin", page, args("userId", "u-" + page)));
            assertTrue(page, FlutterHost.describeLatestDialog().endsWith("userId=u-" + page));
        }
        assertEquals("success true", host.call("flutter_sy_plugin", "showTaskDetail", args("userId", "u2", "taskId", 42)));
        assertTrue(FlutterHost.describeLatestDialog().endsWith("userId=u2, taskId=42"));
    }

    @Test
    public void homeViewLoadsTheUrlInItsWebView() {
        WebView page = host.createView("flutter_sy_home_view", args("url", "https://example.org/a")).getView().findViewById(R.id.webView1);
        assertEquals("https://example.org/a", page.getUrl());
        WebView blank = host.createView("flutter_sy_home_view", args("url", "")).getView().findViewById(R.id.webView1);
        assertNull(blank.getUrl());
    }
}
