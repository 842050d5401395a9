/*
 * Hosts a recommended short-video feed and turns watch time into a reward task. A 30-second
 * countdown runs while feed videos play and pauses when they pause. Once it ends, tapping the task
 * area sends a "taskClick" event to Flutter through addEvent and waits for an ACTION_SEND_MESSAGE
 * broadcast: an empty message loads and shows a reward ad, and any other text appears as a toast.
 * When the reward ad closes, a count from the ad service decides whether the countdown restarts
 * and a notice dialog appears, and an interstitial load always follows; ad callbacks are forwarded
 * to Flutter as AdEvent maps.
 */
package com.telnono.flutter_plugin_ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.kc.openset.ad.intestitial.OSETInterstitial;
import com.kc.openset.ad.intestitial.OSETInterstitialAd;
import com.kc.openset.ad.listener.OSETInterstitialAdLoadListener;
import com.kc.openset.ad.listener.OSETInterstitialListener;
import com.kc.openset.ad.listener.OSETRewardAdLoadListener;
import com.kc.openset.ad.listener.OSETRewardListener;
import com.kc.openset.ad.reward.OSETRewardAd;
import com.kc.openset.ad.reward.OSETRewardVideo;
import com.kc.openset.video.OSETVideoContent;
import com.kc.openset.video.OSETVideoContentListener;
import com.kc.openset.video.VideoContentResult;
import com.telnono.flutter_plugin_ad.entity.AdEvent;
import com.telnono.flutter_plugin_ad.util.LoadingDialog;

import java.util.concurrent.TimeUnit;

public class CustomVideoActivity extends FragmentActivity {
    private static final String TAG = "CustomVideoActivity";
    Activity activity;
    private RelativeLayout taskRelativeLayout;
    private CountDownTimer countDownTimer;
    /**
     * Set true only in the countdown's onFinish and back to false whenever a new timer starts; the
     * task area's click handler reads it to choose between asking for the reward and showing a
     * wait toast.
     */
    private boolean taskFinsished = false;
    /**
     * Seconds left on the task countdown. Each tick decrements it, so a timer rebuilt after a
     * pause starts from the remaining value instead of 30.
     */
    private int countNumber = 30;
    private TextView countdownText;
    private AlertDialog dialog = null;
    private View viewDialog;
    public static final String AD_ID = "adId";
    public static final String USER_ID = "userId";
    public static final String REWARD_AD_ID = "rewardAdId";
    public static final String INTERSTITIAL_AD_ID = "interstitialAdId";
    /**
     * Filled by the reward ad's onServiceResponse and reset to -1 on every ad load, so onClose
     * only restarts the countdown when the service reported a count of zero or more for the
     * current ad.
     */
    private int rewardVideoCount = -1;
    private OSETRewardVideo osetRewardVideo;
    private OSETInterstitial osetInterstitial;
    private String adId;
    private String userId;
    private String rewardAdId;
    private String interstitialAdId;
    private LoadingDialog loadingDialog;

    /**
     * Only registered between onResume and onPause, so replies broadcast while the activity is in
     * the background are not received. It closes the loading dialog that the task click opened.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 处理广播接收到的数据
            if (intent.getAction().equals(EcentSink.ACTION_SEND_MESSAGE)) {
                Log.e(TAG, "收到消息");
                String message = intent.getStringExtra("message");
                // Android's Log refuses a null message, and a missing extra is the go-ahead case.
                Log.e(TAG, String.valueOf(message));
                loadingDialog.dismissLoadingDialog();
                // An empty or missing message is the go-ahead to load the reward ad; non-empty
                // text is shown to the user instead.
                if (TextUtils.isEmpty(message)) {
                    osetRewardVideo.loadAd(osetRewardAdLoadListener);

                } else {
                    Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_video);
        activity = this;
        Intent intent = getIntent();
        // All four ids come from the launching intent; an extra that was not supplied stays null.
        adId = intent.getStringExtra(AD_ID);
        userId = intent.getStringExtra(USER_ID);
        rewardAdId = intent.getStringExtra(REWARD_AD_ID);
        interstitialAdId = intent.getStringExtra(INTERSTITIAL_AD_ID);
        // 获取任务进度文本框
        countdownText = findViewById(R.id.countdown_text);


        // 设置返回按钮点击事件
        int titleHeight = getStatusBarHeight();
        loadingDialog = new LoadingDialog(activity);
        ImageButton backButton = findViewById(R.id.btnBack);
        // The back button's top margin is the status bar height plus 10 pixels, so it clears the
        // status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, titleHeight + 10,
                0, 0);
        backButton.setLayoutParams(layoutParams);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // 设置任务进度区域的位置与点击事件
        taskRelativeLayout = findViewById(R.id.countdown_container);
        RelativeLayout.LayoutParams taskLayoutParams = (RelativeLayout.LayoutParams) taskRelativeLayout.getLayoutParams();

        // The task area sits below the back button: status bar height plus twice the back button's
        // layout height plus 10, e.g. 72 + 2 × 96 + 10 = 274 px.
        taskLayoutParams.setMargins(taskLayoutParams.leftMargin, titleHeight + (layoutParams.height * 2) + 10, 0, 0);
        taskRelativeLayout.setLayoutParams(taskLayoutParams);

        taskRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the countdown ends a tap only shows a toast; after it ends, the loading
                // dialog stays up until the broadcast receiver gets a reply.
                if (taskFinsished) {
                    loadingDialog.showLoadingDialog();
                    addEvent(new AdEvent("taskClick", "openAdSet", "shortViewVideo"));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "还需一段时间才可领取奖励哦~再看看吧!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();

                }
            }
        });
        // The reward and interstitial objects are only used from later clicks and ad callbacks, so
        // they can be built after the feed request.
        getShortVideo();
        osetRewardVideo = OSETRewardVideo.getInstance()
                .setContext(activity)
                .setPosId(rewardAdId)
                .setUserId(userId);
        osetInterstitial = (OSETInterstitial) OSETInterstitial.getInstance()
                .setContext(activity)
                .setPosId(interstitialAdId)
                .setUserId(userId);
        // The dialog content is inflated once here; showAlertDialog reuses this same view for
        // every dialog it creates.
        createAlertDialog();
        Log.d("VideoActivity_adId", adId);

        Log.d("VideoActivity_userId", userId);
    }

    /**
     * Builds viewDialog with a fixed warning text and a button with a left-to-right blue gradient
     * and rounded ends; the button cancels the dialog if it is showing.
     */
    private void createAlertDialog() {
        viewDialog = LayoutInflater.from(this).inflate(R.layout.view_dialog, null);
        TextView contentText = viewDialog.findViewById(R.id.content);
        contentText.setText("勿信虚假广告!");
        Button observeButton = viewDialog.findViewById(R.id.button);
        int[] colors = {0xff53c3ff, 0xff0a72ff}; // 颜色数组
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors); // 创建渐变颜色

        gradientDrawable.setCornerRadius(90f);
        observeButton.setBackground(gradientDrawable);
        observeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }

            }
        });

    }

    private final OSETRewardAdLoadListener osetRewardAdLoadListener = new OSETRewardAdLoadListener() {
        @Override
        public void onLoadSuccess(OSETRewardAd ad) {
            // Cleared before showing, so a count left over from an earlier ad cannot trigger the
            // countdown restart in onClose.
            rewardVideoCount = -1;
            ad.showAd(activity, rewardOSETVideoListener);

        }

        @Override
        public void onLoadFail(String errorCode, String errorMsg) {
            addEvent(new AdEvent("onAdError", errorMsg, "rewardVideo"));
        }
    };

    private final OSETRewardListener rewardOSETVideoListener = new OSETRewardListener() {
        @Override
        public void onClick() {
            addEvent(new AdEvent("onAdClicked", "", "rewardVideo"));

        }

        @Override
        public void onClose() {
            addEvent(new AdEvent("onAdClosed", "", "rewardVideo"));
            // A negative count means onServiceResponse did not report for this ad, so the task is
            // not reset and no dialog appears; the interstitial below is requested either way.
            if (rewardVideoCount >= 0) {
                refreshCountDown();
                showAlertDialog(rewardVideoCount);
            }
            showInterstitialAd();


        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            io.flutter.Log.e(TAG, "code:" + errorCode + "----message:" + errorMessage);
            addEvent(new AdEvent("onAdError", "", "rewardVideo"));
        }

        @Override
        public void onReward() {

            addEvent(new AdEvent("onReward", "", "rewardVideo"));
        }

        @Override
        public void onServiceResponse(int count) {
            Log.e(TAG, "onServiceResponse: " + count);
            // Kept for onClose, which uses it to decide whether to restart the task countdown.
            rewardVideoCount = count;
        }

        @Override
        public void onShow() {
            addEvent(new AdEvent("onAdExposure", "", "rewardVideo"));
        }

        @Override
        public void onVideoEnd() {

        }

        @Override
        public void onVideoStart() {

        }
    };
    private final OSETInterstitialAdLoadListener osetInterstitialAdLoadListener = new OSETInterstitialAdLoadListener() {
        @Override
        public void onLoadSuccess(OSETInterstitialAd osetInterstitialAd) {
            // The interstitial is shown as soon as it loads; a failed load does nothing.
            osetInterstitialAd.showAd(activity, interstitialOSETListener);
        }

        @Override
        public void onLoadFail(String errorCode, String errorMsg) {

        }
    };
    private final OSETInterstitialListener interstitialOSETListener = new OSETInterstitialListener() {
        @Override
        public void onClick() {
            addEvent(new AdEvent("onAdClicked", "", "interstitial"));
        }

        @Override
        public void onClose() {
            addEvent(new AdEvent("onAdClosed", "", "interstitial"));
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            addEvent(new AdEvent("onAdError", "", "interstitial"));
        }

        @Override
        public void onShow() {
            addEvent(new AdEvent("onAdExposure", "", "interstitial"));
        }
    };

    /**
     * Only starts a load; the ad is shown from osetInterstitialAdLoadListener once loading
     * succeeds.
     */
    public void showInterstitialAd() {
        osetInterstitial.loadAd(osetInterstitialAdLoadListener);
    }

    /**
     * Reuses the dialog until onPause discards it, then builds a new one. The window is sized to
     * 60% of the screen width, e.g. 1080 px gives 648 px, and its height wraps the content.
     */
    private void showAlertDialog(int rewardVideoCount) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();
        }
        dialog.show();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels; // 获取屏幕宽度
        int dialogWidth = (int) (screenWidth * 0.6); // 计算对话框宽度为屏幕宽度的60%

        layoutParams.width = dialogWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(layoutParams);

        dialog.setCancelable(true);

        // viewDialog is shared across dialogs, and Android will not add a view that still has a
        // parent, so it is detached from the previous dialog's window first.
        ViewParent parent = viewDialog.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(viewDialog);
        }
        dialog.getWindow().setContentView(viewDialog); // 设置显示布局


    }

    /**
     * Reads the platform's status_bar_height dimension in pixels. It returns 0 when the resource
     * is not found, which only drops the extra top offset.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Runs after a reward ad closes: restores the full 30 seconds and clears the timer reference
     * so that startCountDown's guard lets a new timer be built.
     */
    private void refreshCountDown() {
        countNumber = 30;
        countDownTimer = null;
        startCountDown();
    }

    /**
     * Does nothing while a timer exists, so repeated video start and resume callbacks do not stack
     * timers; cancelCountDown clears the field to allow a restart.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            return;
        }
        taskFinsished = false;
        if (taskRelativeLayout.getVisibility() != View.VISIBLE) {
            taskRelativeLayout.setVisibility(View.VISIBLE);
        }
        // Length comes from countNumber, e.g. 30 gives 30000 ms ticking every second. After twelve
        // ticks countNumber is 18, so a timer rebuilt after a pause runs 18000 ms.
        countDownTimer = new CountDownTimer(countNumber * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // Shows whole seconds left with two digits; toSeconds truncates, e.g. 9500 ms
                // becomes 9 and shows "09".
                countdownText.setText(String.format("%02d", seconds)); // 格式化剩余时间
                countNumber--;
            }

            @Override
            public void onFinish() {
                taskFinsished = true;

                countdownText.setText("领收益"); // 任务进度为100%
            }
        };
        countDownTimer.start();
    }

    /**
     * Called when a feed video pauses and expects a running timer. Clearing the field lets the
     * next start or resume build a timer from the remaining countNumber.
     */
    private void cancelCountDown() {
        countDownTimer.cancel();
        countDownTimer = null;
    }


    /**
     * Sends a vertical upward swipe to the feed container: down at the horizontal centre and 80%
     * of the screen height, a move to y = 50, and up at 10% of the height, all stamped with the
     * current uptime. A 1080×2340 screen gives down (540, 1872), move (540, 50) and up (540, 234).
     */
    private void simulateSwipe() {
        Log.e(TAG, "滑动:");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // screenWidth / 2 is integer division, so an odd width loses the half pixel before it
        // becomes a float.
        float startX = screenWidth / 2;
        float startY = screenHeight * 0.8f;
        float endX = screenWidth / 2;
        float endY = 50;

        // 创建一个 MotionEvent，模拟手指触摸屏幕的动作
        MotionEvent downEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                startX,
                startY,
                0
        );

        // 创建移动与抬起事件
        MotionEvent moveEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_MOVE,
                endX,
                endY,
                0
        );
        MotionEvent upEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                endX,
                screenHeight * 0.1f,
                0
        );
        // The events go to the container that holds the feed fragment, so the fragment's views
        // receive them as touches.
        FrameLayout frameLayout = findViewById(R.id.short_content);
        frameLayout.dispatchTouchEvent(downEvent);

        frameLayout.dispatchTouchEvent(moveEvent);

        frameLayout.dispatchTouchEvent(upEvent);
        Log.e(TAG, "滑动完成:");


    }

    private void getShortVideo() {
        Log.d(TAG, "短视频");
        // Playback callbacks of the loaded feed drive the task countdown: start and resume start
        // it, and pause cancels it.
        OSETVideoContent.getInstance().setPosId(adId).loadRecommend(new OSETVideoContentListener() {
            @Override
            public void onLoadSuccess(VideoContentResult videoContentResult) {
                Log.d(TAG, "loadSuccess");
                // commitAllowingStateLoss lets the fragment swap go through even if this callback
                // arrives after the activity state was saved, at the cost of losing it on restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.short_content, videoContentResult.getFragment()).commitAllowingStateLoss();
            }

            @Override
            public void onLoadFail(String errorCode, String errorMsg) {
                Log.d(TAG, "onLoadFail code=" + errorCode + "、message=" + errorMsg);
            }

            @Override
            public void onVideoStart(int position, boolean isA, String videoId) {
                Log.d(TAG, "onVideoStart position=" + position + "、isA=" + isA + "、id=" + videoId);
                startCountDown();
            }

            @Override
            public void onVideoPause(int position, boolean isA, String videoId) {
                Log.d(TAG, "onVideoPause position=" + position + "、isA=" + isA + "、id=" + videoId);
                cancelCountDown();
            }

            @Override
            public void onVideoResume(int position, boolean isA, String videoId) {
                Log.d(TAG, "onVideoResume position=" + position + "、isA=" + isA + "、id=" + videoId);
                startCountDown();
            }

            @Override
            public void onVideoComplete(int position, boolean isA, String videoId) {
                Log.d(TAG, "onVideoComplete position=" + position + "、isA=" + isA + "、id=" + videoId);

            }

            @Override
            public void onVideoPlayError(int position, boolean isA, String videoId, String errorCode, String errorMessage) {
                Log.d(TAG, "onVideoPlayError position=" + position + "、isA=" + isA + "、id=" + videoId + "、code=" + errorCode + "、message=" + errorMessage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // From API 26 up, the flags overload registers with RECEIVER_NOT_EXPORTED so other apps'
        // broadcasts cannot reach the receiver; any failure is rethrown unchecked.
        IntentFilter filter = new IntentFilter(EcentSink.ACTION_SEND_MESSAGE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            try {
                registerReceiver(messageReceiver, filter, RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            registerReceiver(messageReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        // Pairs with the registration in onResume. The loading and notice dialogs are closed too,
        // and dialog is nulled so that showAlertDialog builds a fresh one next time.
        unregisterReceiver(messageReceiver);
        loadingDialog.dismissLoadingDialog();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }


    }

    @Override
    public void onBackPressed() {
        // A pushed fragment is popped first; the activity is left only when the back stack is
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Events are dropped silently while eventSink is unset; otherwise the event's map is logged
     * and emitted to Flutter.
     */
    public void addEvent(AdEvent adEvent) {
        if (EcentSink.eventSink != null && adEvent != null) {
            io.flutter.Log.d(TAG, "addEvent adEvent:" + adEvent.toMap());
            EcentSink.eventSink.success(adEvent.toMap());
        }
    }
}
