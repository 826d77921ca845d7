/*
 * Plays one SuperPlayerModel in a full-screen landscape player view. onCreate takes the model from
 * saved state or the launch intent, puts a new SuperPlayerLandscapeView into the layout container
 * and writes shared player settings. onResume hides the system bars and starts playback the first
 * time, resuming it afterwards; onPause pauses it and onDestroy detaches and releases the view.
 * Most lifecycle callbacks are bracketed by tracing calls that report activity start, stop and key
 * events.
 */
package com.tencent.liteav.demo.play.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.liteav.demo.play.R;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerLandscapeView;
import com.tencent.liteav.demo.play.SuperPlayerModel;

public class TxVideoLandscapePlayActivity extends AppCompatActivity {
    public static final String EXTRA_PLAY_MODEL = "extra_play_model";
    private static final String TAG = "tx_landscape";
    public NBSTraceUnit _nbs_trace;
    private FrameLayout fl_video_player_container;
    private SuperPlayerModel mModel;
    private SuperPlayerLandscapeView superPlayerView;
    /**
     * Set on the first playWithModel call so later resumes resume instead of restarting the video
     * from the beginning.
     */
    private boolean mPlayStarted;

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.activity_tx_video_landscape_play);
        // keep the screen on while playing
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A saved bundle wins over the intent, so a recreated activity restores the model written
        // by onSaveInstanceState; if neither source holds one, mModel stays null and onResume
        // never plays anything.
        if (bundle != null) {
            this.mModel = (SuperPlayerModel) bundle.getSerializable(EXTRA_PLAY_MODEL);
        } else if (getIntent() != null) {
            this.mModel = (SuperPlayerModel) getIntent().getSerializableExtra(EXTRA_PLAY_MODEL);
        }
        this.fl_video_player_container = (FrameLayout) findViewById(R.id.fl_video_player_container);
        initSuperPlayer();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void setFullScreen() {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // On API 12 to 18 only the navigation bar is hidden and reappears on any touch; on API
            // 19 and later the immersive sticky flags hide both bars and keep the layout stable;
            // API 11 and below are left untouched.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // immersive sticky: hide navigation and status bars
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    private void initSuperPlayer() {
        this.superPlayerView = new SuperPlayerLandscapeView(this);
        this.superPlayerView.setPlayerViewCallback(new SuperPlayerLandscapeView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
            }

            @Override
            public void onStopFullScreenPlay() {
            }

            @Override
            public void onClickSmallReturnBtn() {
                SuperPlayerLandscapeView view = TxVideoLandscapePlayActivity.this.superPlayerView;
                // The small return button closes the player screen; release of the view then
                // happens in onDestroy.
                TxVideoLandscapePlayActivity.this.finish();
            }

            @Override
            public void onStartFloatWindowPlay() {
            }

            @Override
            public void onClickFloatCloseBtn() {
            }
        });
        // Clearing first leaves the container holding just this player view, filling it in both
        // directions.
        this.fl_video_player_container.removeAllViews();
        this.fl_video_player_container.addView(this.superPlayerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initSuperVodGlobalSetting();
    }

    /**
     * Writes into the shared SuperPlayerGlobalConfig singleton, so these values also apply to any
     * other player that reads it: the float window is off and its rectangle is 810 by 540 at the
     * origin.
     */
    private void initSuperVodGlobalSetting() {
        SuperPlayerGlobalConfig instance = SuperPlayerGlobalConfig.getInstance();
        instance.enableFloatWindow = false;
        SuperPlayerGlobalConfig.TXRect tXRect = new SuperPlayerGlobalConfig.TXRect();
        tXRect.x = 0;
        tXRect.y = 0;
        tXRect.width = 810;
        tXRect.height = 540;
        instance.floatViewRect = tXRect;
        instance.maxCacheItem = 5;
        instance.enableHWAcceleration = true;
        instance.renderMode = 1;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every resume because the system can bring the bars back while the activity is in
        // the background.
        setFullScreen();
        // playWithModel runs on the first resume only; later resumes continue the playback that
        // onPause paused, at its position.
        if (this.mModel != null) {
            if (!this.mPlayStarted) {
                this.mPlayStarted = true;
                this.superPlayerView.playWithModel(this.mModel);
            } else {
                this.superPlayerView.onResume();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Pauses playback so the next onResume can continue from the same position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.superPlayerView != null) {
            this.superPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is removed from the container before release so the released player is no
        // longer attached to the layout.
        super.onDestroy();
        if (this.fl_video_player_container != null) {
            this.fl_video_player_container.removeAllViews();
        }
        if (this.superPlayerView != null) {
            this.superPlayerView.release();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saving the model lets onCreate rebuild playback after recreation; with a null model
        // nothing is stored and the intent is read again.
        if (this.mModel != null) {
            bundle.putSerializable(EXTRA_PLAY_MODEL, this.mModel);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's model is not read, so mModel and the current playback stay as they
        // were.
        super.onNewIntent(intent);
    }

    /**
     * Starts the activity with the model as a serializable extra under EXTRA_PLAY_MODEL, the key
     * onCreate reads back.
     */
    public static void launch(Context context, SuperPlayerModel superPlayerModel) {
        Intent intent = new Intent();
        intent.setClass(context, TxVideoLandscapePlayActivity.class);
        intent.putExtra(EXTRA_PLAY_MODEL, superPlayerModel);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
