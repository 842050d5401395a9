/*
 * Checks the two platform views the ad plug-in registers: the draw native view renders the loaded
 * ad into its frame, the short video view puts the recommend feed in its frame, and each reports
 * its ad events or its missing-id errors to Dart in order.
 */
package com.telnono.flutter_plugin_ad;

import static host.FlutterHost.args;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.telnono.flutter_plugin_ad.entity.AdEvent;

import host.FlutterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
    private final FlutterHost host = new FlutterHost();

    @Test
    public void drawNativeViewShowsTheAdAndItsExposureReachesDart() {
        ViewGroup frame = (ViewGroup) host.createView(PluginAdSetDelegate.DRAW_NATIVE_VIEW, args("adId", "d1", "userId", "u1")).getView();
        assertEquals("Draw native ad stand-in, posId=d1", FlutterHost.describe(frame));
        // The ad's view is the frame's first child; OSETDrawNativeAd reports show at render time
        // and a tap as a click, giving exposure then click.
        frame.getChildAt(0).performClick();
        host.settle();
        assertEquals(Arrays.asList(new AdEvent("onAdExposure", "", "drawNative").toMap(),
                new AdEvent("onAdClicked", "", "drawNative").toMap()), host.events);
    }

    @Test
    public void drawNativeViewWithoutAdIdOrUserIdOnlyReportsAnError() {
        ViewGroup noAdId = (ViewGroup) host.createView(PluginAdSetDelegate.DRAW_NATIVE_VIEW, args("userId", "u1")).getView();
        ViewGroup noUserId = (ViewGroup) host.createView(PluginAdSetDelegate.DRAW_NATIVE_VIEW, args("adId", "d1")).getView();
        // Neither frame gets a child; the errors keep call order, and a missing adId is reported
        // under the name posId.
        assertEquals(0, noAdId.getChildCount() + noUserId.getChildCount());
        assertEquals(Arrays.asList(new AdEvent("onAdError", "参数错误，posId 不能为空").toMap(),
                new AdEvent("onAdError", "参数错误，userId 不能为空").toMap()), host.events);
    }

    @Test
    public void shortVideoViewShowsTheRecommendFeedInItsFrame() throws InterruptedException {
        // Made first so its exposure is event 0 and the short video events follow it.
        host.createView(PluginAdSetDelegate.DRAW_NATIVE_VIEW, args("adId", "d1", "userId", "u1"));
        ViewGroup frame = (ViewGroup) host.createView(PluginAdSetDelegate.SHORT_VIDEO_VIEW, args("adId", "s1")).getView();
        Thread.sleep(700);
        host.waitFor(Duration.ofSeconds(1));
        // One child, the feed fragment's view; its first resume starts the video, which yields the
        // success event and then the play event.
        assertEquals(1, frame.getChildCount());
        assertEquals("Video feed stand-in: recommend, posId=s1", FlutterHost.describe(frame));
        assertEquals(Arrays.asList(new AdEvent("onAdExposure", "", "drawNative").toMap(),
                new AdEvent("短视频", "成功", "shortViewVideo").toMap(),
                new AdEvent("短视频", "播放", "shortViewVideo").toMap()), host.events);
        // An empty adId counts as missing, like an absent one.
        host.createView(PluginAdSetDelegate.SHORT_VIDEO_VIEW, args("adId", ""));
        assertEquals(new AdEvent("onAdError", "参数错误，posId 不能为空").toMap(), host.events.get(3));
    }
}
