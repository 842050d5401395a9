/*
 * A Flutter platform view that loads the SDK recommend video feed from its creation parameters and
 * reports progress to Flutter as AdEvent objects through PluginAdSetDelegate. The constructor
 * inflates a FrameLayout, which getView hands to Flutter, then checks the "adId" entry and starts
 * loading with the delegate's activity. On a successful load, the result is kept in the static
 * videoContentResult and its fragment is placed by id into the frame through the fragment manager
 * of the delegate's activity, which must be a FragmentActivity holding the frame; this view is
 * never started as an activity itself. When playback starts, the fragment's view is added to the
 * frame half a second later on the main thread, unless it is already there.
 */
package com.telnono.flutter_plugin_ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.kc.openset.video.OSETVideoContent;
import com.kc.openset.video.OSETVideoContentListener;
import com.kc.openset.video.VideoContentResult;
import com.telnono.flutter_plugin_ad.entity.AdEvent;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

class ShortVideoView extends FragmentActivity implements PlatformView {

    private final FrameLayout frameLayout;
    private final PluginAdSetDelegate pluginDelegate;
    /**
     * This field is static, so every instance shares it; each successful load overwrites it, and
     * onVideoStart reads it.
     */
    public static VideoContentResult videoContentResult;

    public static final String AD_ID = "adId";

    ShortVideoView(final Context context, int id,Map<String, Object> map, final PluginAdSetDelegate pluginDelegate) {
        this.pluginDelegate=pluginDelegate;
        LayoutInflater inflater = LayoutInflater.from(context);
        frameLayout = (FrameLayout)inflater.inflate(R.layout.view_adbanner,null);
        // Each view gets its own id, so the fragment is placed into this frame and no other.
        frameLayout.setId(View.generateViewId());
        // The map value is cast to String, so an absent key gives null, which TextUtils.isEmpty
        // treats like an empty string; in that case an error event is sent and nothing is loaded.
        String posId = (String) map.get(AD_ID);
        if (TextUtils.isEmpty(posId)) {
            pluginDelegate.addEvent(new AdEvent("onAdError", "参数错误，posId 不能为空"));
            return;
        }
        loadShortVideoAd(pluginDelegate.activity, posId);
    }

    @Override
    public View getView() {
        return frameLayout;
    }

    @Override
    public void dispose() {
    }

    public void loadShortVideoAd(Activity context, String id) {
        // Shows the position id as a short toast before the load starts.
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
        try {
            OSETVideoContent.getInstance().setPosId(id).loadRecommend(new OSETVideoContentListener() {
                @Override
                public void onLoadSuccess(VideoContentResult videoContentResult) {
                    pluginDelegate.addEvent(new AdEvent("短视频", "成功", "shortViewVideo"));
                    ShortVideoView.videoContentResult = videoContentResult;
                    FragmentTransaction transaction = ((FragmentActivity) pluginDelegate.activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(frameLayout.getId(), videoContentResult.getFragment());
                    transaction.commit();
                }

                @Override
                public void onVideoPlayError(int currentPosition, boolean skip, String id, String errorCode, String errorMsg) {
                }

                @Override
                public void onVideoStart(int index, boolean isA, String csjId) {
                    // The handler is bound to the main looper because Timer runs its task on its
                    // own background thread, and Android views may only be changed on the main
                    // thread.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    final Timer timer = new Timer();
                    pluginDelegate.addEvent(new AdEvent("短视频", "播放", "shortViewVideo"));
                    // After a short delay, attach the loaded fragment's view on the main thread
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // This reads the static field, so it adds the view of the most
                                    // recent successful load across all instances.
                                    View feedView = videoContentResult.getFragment().getView();
                                    if (feedView.getParent() == null) {
                                        frameLayout.addView(feedView);
                                    }
                                }
                            });
                        }
                    }, 500);
                }

                @Override
                public void onVideoPause(int currentPosition, boolean skip, String id) {
                }

                @Override
                public void onVideoResume(int currentPosition, boolean skip, String id) {
                }

                @Override
                public void onVideoComplete(int currentPosition, boolean skip, String id) {
                }

                @Override
                public void onLoadFail(String errorCode, String errorMsg) {
                    pluginDelegate.addEvent(new AdEvent("onAdError", errorMsg, "shortViewVideo"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            pluginDelegate.addEvent(new AdEvent("短视频", "出错了", "shortViewVideo"));
        }

    }

}
