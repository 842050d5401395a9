/*
 * Drives the task-wall plug-in through FlutterHost as Dart would. It checks reply strings, the
 * latest dialog's text, the URL the home view's WebView loads, and the file-chooser round trip
 * through activity results. JUnit makes a new instance for each test, so every test gets its own
 * host with freshly attached plug-ins.
 */
package com.norvalor.flutter_sy_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static host.FlutterHost.args;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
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
        // A secretKey alone is refused because channelId is the required key; the reply reads the
        // code -300, then the message.
        assertEquals("error -300 参数错误，channelId 不能为空", host.call("flutter_sy_plugin", "init", args("secretKey", "k")));
        assertEquals("success true", host.call("flutter_sy_plugin", "init", args("channelId", "ch-1")));
        host.call("flutter_sy_plugin", "open", args("userId", "u1"));
        // The dialog for open shows the channelId from the earlier init, so init's settings
        // outlive that call.
        assertEquals("Task wall stand-in: task wall | channelId=ch-1, userId=u1", FlutterHost.describeLatestDialog());
        // "close" has no case in onMethodCall, so it falls to notImplemented.
        assertEquals("notImplemented", host.call("flutter_sy_plugin", "close", null));
    }

    @Test
    public void eachPageOpensForTheUserAndAnEmptyUserIdIsRefused() {
        String[] pages = {"open", "showMine", "showFastArea", "showRankingList"};
        for (String page : pages) {
            // All four pages check userId the same way, and an empty string counts as missing.
            assertEquals("error -300 参数错误，userId 不能为空", host.call("flutter_sy_plugin", page, args("userId", "")));
            assertEquals("success true", host.call("flutter_sy_plugin", page, args("userId", "u-" + page)));
            assertTrue(page, FlutterHost.describeLatestDialog().endsWith("userId=u-" + page));
        }
        // taskId goes as an Integer and shows as taskId=42.
        assertEquals("success true", host.call("flutter_sy_plugin", "showTaskDetail", args("userId", "u2", "taskId", 42)));
        assertTrue(FlutterHost.describeLatestDialog().endsWith("userId=u2, taskId=42"));
    }

    @Test
    public void homeViewLoadsTheUrlInItsWebView() {
        WebView page = host.createView("flutter_sy_home_view", args("url", "https://example.org/a")).getView().findViewById(R.id.webView1);
        assertEquals("https://example.org/a", page.getUrl());
        // An empty url leaves the WebView unloaded, so getUrl gives null.
        WebView blank = host.createView("flutter_sy_home_view", args("url", "")).getView().findViewById(R.id.webView1);
        assertNull(blank.getUrl());
    }

    @Test
    public void fileChooserOpensThePickerAndAnswersThePageEachTime() {
        WebView page = host.createView("flutter_sy_home_view", args("url", "https://example.org/a")).getView().findViewById(R.id.webView1);
        // The shadow hands back the WebChromeClient that the home view installed, so the chooser
        // can be called directly.
        WebChromeClient client = shadowOf(page).getWebChromeClient();
        Uri[][] answer = new Uri[1][];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        };
        Uri photo = Uri.parse("content://media/photo/1");
        // Returning true tells the WebView that the client will answer the callback. The picker
        // goes out for a result, and answerStartedForResult feeds that result to the registered
        // result listeners.
        assertTrue(client.onShowFileChooser(page, uris -> answer[0] = uris, params));
        host.answerStartedForResult(Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, answer[0][0]);
        assertTrue(client.onShowFileChooser(page, uris -> answer[0] = uris, params));
        // answer[0] still holds the photo from the first round, so null here proves that the
        // second callback ran and that a cancel answers with null.
        host.answerStartedForResult(Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);
    }
}
