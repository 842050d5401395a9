/*
 * Shows one video content feed from the OSETVideoContent SDK as a full-screen screen. onCreate
 * reads the position id, the user id and an integer "type" from the launching Intent, wires the
 * back button, and then starts exactly one loader: 0 loads the recommend feed, 1 loads the TuBe
 * feed configured with the user id, and 2 loads the discover feed. Each loader registers a
 * listener whose success callback swaps the SDK-supplied fragment into the short_content
 * container, while the other callbacks only log. The adId and userId fields are set once in
 * onCreate and read by the loaders, so those reads must happen before any loader runs.
 */
package com.telnono.flutter_plugin_ad;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.kc.openset.video.OSETVideoContent;
import com.kc.openset.video.OSETVideoContentListener;
import com.kc.openset.video.OSETVideoTuBeListener;
import com.kc.openset.video.VideoContentResult;
import com.kc.openset.video.VideoTuBeConfig;

public class KsAdActivity extends FragmentActivity {
    private static final String TAG = "ADSET";

    /**
     * These are the Intent extra keys that callers must use when they launch this activity; if an
     * extra is missing, its field stays null and that null is passed as is to the SDK.
     */
    public static final String AD_ID = "adId";
    public static final String USER_ID = "userId";

    private String adId;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adks);
        Log.d(TAG,"短视频11");
        // These reads must stay ahead of the loader dispatch below, because each loader passes
        // these fields to the SDK.
        adId = getIntent().getStringExtra(AD_ID);
        userId = getIntent().getStringExtra(USER_ID);

        ImageView ivBack = findViewById(R.id.back_button);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the "type" extra is missing, it defaults to 0, so the recommend feed loads; any value
        // other than 0, 1 or 2 loads nothing, and the screen shows only its layout and the back
        // button.
        int type = getIntent().getIntExtra("type",0);
        if (type == 0){
            getShortVideo();
        }else if (type == 1){
            getShortTUBEVideo();
        }else if (type == 2){
            getLongVideo();
        }
    }

    /**
     * Sets the position id on the shared SDK singleton and then requests the recommend feed; the
     * result arrives asynchronously through the listener rather than as a return value.
     */
    private void getShortVideo(){
        Log.d(TAG, "短视频");
        OSETVideoContent.getInstance()
                .setPosId(adId)
                .loadRecommend(new OSETVideoContentListener() {
                    @Override
                    public void onLoadSuccess(VideoContentResult videoContentResult) {
                        Log.d(TAG, "loadSuccess");
                        // replace, not add, means a later success swaps out whatever fragment is
                        // already in short_content instead of stacking on it;
                        // commitAllowingStateLoss lets the commit run even if the callback arrives
                        // after the activity has saved its state, where commit() would throw, but
                        // the swap can then be lost if the activity is recreated.
                        getSupportFragmentManager().beginTransaction().replace(R.id.short_content, videoContentResult.getFragment()).commitAllowingStateLoss();
                    }

                    @Override
                    public void onVideoPlayError(int position, boolean isA, String id, String errorCode, String errorMsg) {
                        Log.d(TAG, "onVideoPlayError " + "position=" + position + "、isA=" + isA + "、id=" + id + "、code=" + errorCode + "、message=" + errorMsg);
                    }

                    @Override
                    public void onVideoStart(int position, boolean isA, String id) {
                        Log.d(TAG, "onVideoStart " + "position=" + position + "、isA=" + isA + "、id=" + id);
                    }

                    @Override
                    public void onVideoComplete(int position, boolean isA, String id) {
                        Log.d(TAG, "onVideoComplete " + "position=" + position + "、isA=" + isA + "、id=" + id);
                    }

                    @Override
                    public void onVideoPause(int position, boolean isA, String id) {
                        Log.d(TAG, "onVideoPause " + "position=" + position + "、isA=" + isA + "、id=" + id);
                    }

                    @Override
                    public void onVideoResume(int position, boolean isA, String id) {
                        Log.d(TAG, "onVideoResume " + "position=" + position + "、isA=" + isA + "、id=" + id);
                    }

                    @Override
                    public void onLoadFail(String errorCode, String errorMsg) {
                        // A load failure is only logged, so short_content stays empty and the user
                        // can only leave through the back button.
                        Log.d(TAG, "onLoadFail " + "code=" + errorCode + "、message=" + errorMsg);
                    }
                });

    }

    /**
     * Builds a TuBe config that carries the userId from the Intent, then passes this activity, the
     * config and the listener to the SDK; on success it uses the same fragment swap as the other
     * loaders.
     */
    private void getShortTUBEVideo() {
        //配置视频配置
        VideoTuBeConfig config = new VideoTuBeConfig
                .Builder()
                .setUserId(userId)
                .build();
        OSETVideoContent.getInstance().setPosId(adId).loadTuBe(this, config, new OSETVideoTuBeListener() {
            @Override
            public void onLoadSuccess(VideoContentResult videoContentResult) {
                Log.d(TAG, "loadSuccess");
                getSupportFragmentManager().beginTransaction().replace(R.id.short_content, videoContentResult.getFragment()).commitAllowingStateLoss();
            }//加载成功

            @Override
            public void onLoadFail(String errorCode, String errorMsg) {
                Log.d(TAG, "onLoadFail " + "code=" + errorCode + "、message=" + errorMsg);
            }//加载失败

            // Neither unlock callback takes any action, so unlock results have no effect on this
            // screen.
            @Override
            public void unlockSuccess() {
                //解锁回调
            }

            @Override
            public void unlockFail(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Uses the same position id and display path as getShortVideo; only the SDK method differs,
     * loading the discover feed instead of the recommend feed.
     */
    private void getLongVideo() {
        OSETVideoContent.getInstance()
                .setPosId(adId)
                .loadDiscover(new OSETVideoContentListener() {
                    @Override
                    public void onLoadSuccess(VideoContentResult videoContentResult) {
                        Log.d(TAG, "loadSuccess");
                        getSupportFragmentManager().beginTransaction().replace(R.id.short_content, videoContentResult.getFragment()).commitAllowingStateLoss();
                    }

                    @Override
                    public void onVideoPlayError(int position, boolean isA, String id,
                                                 String errorCode, String errorMsg) {

                        Log.d(TAG, "onVideoPlayError "
                                + "position=" + position
                                + "、isA=" + isA
                                + "、id=" + id
                                + "、code=" + errorCode
                                + "、message=" + errorMsg);
                    }

                    @Override
                    public void onVideoStart(int position, boolean isA, String id) {
                        Log.d(TAG, "onVideoStart "
                                + "position=" + position
                                + "、isA=" + isA
                                + "、id=" + id);
                    }

                    @Override
                    public void onVideoComplete(int position, boolean isA, String id) {
                        Log.d(TAG, "onVideoComplete "
                                + "position=" + position
                                + "、isA=" + isA
                                + "、id=" + id);
                    }

                    @Override
                    public void onVideoPause(int position, boolean isA, String id) {
                        Log.d(TAG, "onVideoPause "
                                + "position=" + position
                                + "、isA=" + isA
                                + "、id=" + id);
                    }

                    @Override
                    public void onVideoResume(int position, boolean isA, String id) {
                        Log.d(TAG, "onVideoResume "
                                + "position=" + position
                                + "、isA=" + isA
                                + "、id=" + id);
                    }

                    @Override
                    public void onLoadFail(String errorCode, String errorMsg) {
                        Log.d(TAG, "onLoadFail "
                                + "code=" + errorCode
                                + "、message=" + errorMsg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    @Override
    public void onBackPressed() {
        // If any fragment transactions are on the back stack, back pops the newest one and the
        // activity stays open; with an empty stack, the default behaviour finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
