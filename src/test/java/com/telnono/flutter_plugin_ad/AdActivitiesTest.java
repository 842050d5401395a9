/*
 * Checks the activities the ad plug-in opens from Dart calls: a video feed chosen by type, and a
 * reward task whose countdown runs only while it is resumed and whose click waits for Flutter's
 * reply through sendMessage.
 */
package com.telnono.flutter_plugin_ad;

import static host.FlutterHost.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.telnono.flutter_plugin_ad.entity.AdEvent;

import host.FlutterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdActivitiesTest {
    /**
     * Toast for a task click before the countdown ends; the last assertion expects it again after
     * a reward, so the countdown starts over.
     */
    private static final String WAIT = "还需一段时间才可领取奖励哦~再看看吧!";
    private final FlutterHost host = new FlutterHost();

    @Test
    public void feedActivityShowsTheFeedOfItsType() {
        // Indexed by type: 0 recommend, 1 TuBe, 2 discover; only TuBe names the userId, which
        // comes from VideoTuBeConfig.
        String[] feeds = {"recommend", "TuBe, userId=u1", "discover"};
        for (int type = 0; type < 3; type++) {
            assertEquals("success true", host.call("flutter_plugin_ad", "showVideoContent", args("adId", "f1", "userId", "u1", "type", type)));
            Activity feed = host.launchStarted();
            assertEquals("Video feed stand-in: " + feeds[type] + ", posId=f1", FlutterHost.describe(feed.findViewById(R.id.short_content)));
            feed.findViewById(R.id.back_button).performClick();
            assertTrue(feed.isFinishing());
        }
        // Without userId the call is refused with the -300 error naming that key.
        assertEquals("error -300 参数错误，userId 不能为空", host.call("flutter_plugin_ad", "showVideoContent", args("adId", "f1")));
        assertEquals("notImplemented", host.call("flutter_plugin_ad", "showSplash", null));
    }

    /**
     * The first call, lacking rewardAdId, shows that key is required; the second opens the reward
     * task, whose controller lets tests pause and resume it.
     */
    private ActivityController<? extends Activity> openRewardTask() {
        assertEquals("error -300 参数错误，rewardAdId 不能为空", host.call("flutter_plugin_ad", "showCustomVideo",
                args("adId", "f2", "userId", "u1", "interstitialAdId", "i4")));
        assertEquals("success true", host.call("flutter_plugin_ad", "showCustomVideo",
                args("adId", "f2", "userId", "u1", "rewardAdId", "r3", "interstitialAdId", "i4")));
        return host.launchNext();
    }

    @Test
    public void countdownRunsWhileTheFeedPlaysAndGoesOnFromWhereItPaused() {
        ActivityController<? extends Activity> controller = openRewardTask();
        TextView countdown = controller.get().findViewById(R.id.countdown_text);
        host.waitFor(Duration.ofSeconds(20));
        String atPause = countdown.getText().toString();
        // Pausing pauses the feed fragment, which reports onVideoPause, and the countdown holds
        // through the next 60 seconds.
        controller.pause();
        host.waitFor(Duration.ofSeconds(60));
        assertEquals(atPause, countdown.getText().toString());
        controller.resume();
        // After 20 + 8 = 28 resumed seconds it still runs and after 32 it is done; with the next
        // test's 31-second wait, its length is over 28 and at most 31 seconds.
        host.waitFor(Duration.ofSeconds(8));
        assertFalse("领收益".equals(countdown.getText().toString()));
        host.waitFor(Duration.ofSeconds(4));
        assertEquals("领收益", countdown.getText().toString());
    }

    @Test
    public void taskClickWaitsForFlutterWhoseReplyIsAToastOrTheRewardAd() {
        Activity task = openRewardTask().get();
        task.findViewById(R.id.countdown_container).performClick();
        assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
        // An early click sends nothing to Dart.
        assertTrue(host.events.isEmpty());

        host.waitFor(Duration.ofSeconds(31));
        task.findViewById(R.id.countdown_container).performClick();
        host.settle();
        assertEquals(new AdEvent("taskClick", "openAdSet", "shortViewVideo").toMap(), host.events.get(0));
        // The loading dialog stays up until Flutter answers; a non-empty message becomes a toast
        // and closes it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        host.call("flutter_plugin_ad", "sendMessage", args("message", "Come back tomorrow"));
        assertEquals("Come back tomorrow", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());

        task.findViewById(R.id.countdown_container).performClick();
        // An empty message lets the reward ad run: it reports exposure, reward and close, then an
        // interstitial adds the sixth event.
        host.call("flutter_plugin_ad", "sendMessage", args("message", ""));
        assertEquals(Arrays.asList("taskClick", "taskClick", "onAdExposure", "onReward", "onAdClosed", "onAdExposure"),
                host.events.stream().map(e -> ((Map<?, ?>) e).get("type")).collect(Collectors.toList()));
        assertEquals("interstitial", ((Map<?, ?>) host.events.get(5)).get("adType"));
        // Searched among all shown dialogs, since the reward and interstitial ads open dialogs of
        // their own in the same flow.
        boolean noticeShown = ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> "勿信虚假广告! | OK".equals(FlutterHost.describe(d.getWindow().getDecorView())));
        assertTrue(noticeShown);
        task.findViewById(R.id.countdown_container).performClick();
        assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
    }
}
