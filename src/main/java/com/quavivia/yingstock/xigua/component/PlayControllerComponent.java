/*
 * Draws the overlay for a video player: a cover image, a play or pause button, a title, a watch
 * count and a duration, all bound by ButterKnife from an inflated child layout. The owning player
 * reports its state through setPlayStatus. While playing, the button hides itself two seconds
 * after it was last shown or touched, through a Handler and the shared hideRunnable, and touches
 * on the overlay show it again and restart that timer. Taps on the button and seek bar moves made
 * by the user go back to the player through the PlayControlListener. The size recorded in
 * onMeasure sets the size of the cover image request.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.utils.DrawableUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PlayControllerComponent extends FrameLayout implements SeekBar.OnSeekBarChangeListener, CoverVideoView {

    private final static String TAG = PlayControllerComponent.class.getName();

    private Context context;

    /**
     * Created in initView with no Looper argument, so it posts to the thread that builds the view;
     * it only ever runs hideRunnable.
     */
    private Handler handler;

    @BindView(com.alrevel.share.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_watch_count)
    TextView tv_watch_count;

    @BindView(R.id.tv_video_duration)
    TextView tv_video_duration;

    @BindView(R.id.iv_play)
    ImageView iv_play;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    /**
     * Set on each onMeasure and used to size the cover load; both stay 0 until the first measure
     * pass.
     */
    private int width;
    private int height;

    private boolean touchActive;
    /**
     * Mirrors the last setPlayStatus call and decides whether hideRunnable may hide the button.
     */
    private boolean playing;
    // title 视图的背景
    private GradientDrawable titleBackground;

    private PlayControlListener callback;

    /**
     * playing is checked again when this runs, because playback may have paused during the two
     * second delay, and a paused player must keep its button visible.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                setShowControllerView(false);
            }
        }
    };

    public PlayControllerComponent(Context context) {
        this(context, null);
    }

    public PlayControllerComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayControllerComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Built once here and reused by every setVideoTitle call.
        titleBackground = DrawableUtils.createGradient(
                ContextCompat.getColor(context, R.color.color_000000_75),
                ContextCompat.getColor(context, R.color.color_000000_0),
                AutoSizeUtils.pt2px(context, 12));


        handler = new Handler();
        setBackgroundResource(android.R.color.transparent);

        // The layout is inflated unattached, bound by ButterKnife, then added with match-parent
        // params so it fills this FrameLayout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_player_control_component, this, false);
        ButterKnife.bind(this, rootView);

        addView(rootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The title starts hidden and appears only after setVideoTitle receives a non-empty title.
        tv_title.setVisibility(GONE);

    }

    @Override
    public void setOnPlayControllerCallBack(PlayControlListener callBack) {
        this.callback = callBack;
    }

    @Override
    public void setMaxProgress(int maxProgress) {

    }

    @Override
    public void setCurrentProgress(int progress) {

    }

    @Override
    public void setSecondProgress(int secondProgress) {

    }

    @Override
    public void setVideoDurationWord(String durationWord) {
        if (TextUtils.isEmpty(durationWord)) {
            tv_video_duration.setVisibility(GONE);
            return;
        }
        tv_video_duration.setText(durationWord);
        tv_video_duration.setVisibility(VISIBLE);
    }

    @Override
    public void setWatchCountWord(String watchCountWord) {
        if (TextUtils.isEmpty(watchCountWord)) {
            tv_watch_count.setVisibility(GONE);
            return;
        }
        tv_watch_count.setText(watchCountWord);
        tv_watch_count.setVisibility(VISIBLE);
    }

    @Override
    public void setCoverImageUrl(String url) {
        // width and height come from the last onMeasure; if this runs before measurement, both are
        // 0.
        Logger.debug(TAG, "width = " + width + "  height = " + height);
        // The transforms apply in array order, so the image is center-cropped to the view's shape
        // before its corners are rounded.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_video01)//加载成功之前占位图
                .error(R.drawable.placeholder_video01)//加载错误之后的错误图
                .fallback(R.drawable.placeholder_video01)//使用fallback()若url为null
                .override(width, height)//按控件测量的宽高加载
                .transforms(new Transformation[]{
                        new CenterCrop(),       //中心剪切
                        new RoundedCorners(AutoSizeUtils.pt2px(getContext(), 12))});   //圆角
        Glide.with(getContext())
                .load(url)
                .apply(options)
                .into(iv_cover);
    }

    @Override
    public void setEnableCoverView(boolean show) {
        iv_cover.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setPlayStatus(boolean playing) {
        this.playing = playing;
        // The icon shows the action that is available: pause while playing, play while paused.
        iv_play.setImageResource(playing ? R.mipmap.icon_video_pause_btn : R.mipmap.icon_video_play_btn);
        if (playing) {
            setEnableCoverView(false);
            // The hide timer starts only if the button is currently shown, and any pending hide is
            // removed first so that a single timer runs.
            if (iv_play.getVisibility() == VISIBLE && handler != null) {
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, 2000);
            }
        } else {
            // Pausing always brings the button back, but the cover is not restored here;
            // setEnableCoverView controls it separately.
            if (iv_play.getVisibility() == GONE) {
                iv_play.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void setShowControllerView(boolean show) {
        // Guards against a call before ButterKnife has bound the button.
        if (iv_play == null)
            return;
        iv_play.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setVideoTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(GONE);
            return;
        }
        // The shared gradient is set each time a non-empty title arrives.
        tv_title.setBackground(titleBackground);

        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_play})
    void onClick(View view) {
        // Every path out of this method calls onClickEventExit after onClickEventEnter, including
        // the early return when no callback is set.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (callback == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the play button is routed here by the OnClick annotation.
        switch (view.getId()) {
            case R.id.iv_play:
                callback.onPlayClick();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Returning true for DOWN claims the gesture, so the following MOVE, UP and CANCEL events
        // reach this view as well.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (handler != null) {
                    handler.removeCallbacks(hideRunnable);
                }
                // A touch while the button is hidden shows it, and because the pending hide was
                // just cancelled it stays until the finger lifts.
                if (iv_play.getVisibility() == GONE) {
                    setShowControllerView(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            // UP or CANCEL replaces any pending hide with a single 2 second timer, which acts only
            // while playing.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (iv_play.getVisibility() == VISIBLE && handler != null) {
                    handler.removeCallbacks(hideRunnable);
                    handler.postDelayed(hideRunnable, 2000);
                }
                return true;
            default:
                break;
        }
        // Other actions get the FrameLayout default handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only moves made by the user are forwarded, so progress set from code does not trigger a
        // seek.
        if (fromUser && callback != null) {
            callback.onSeek(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Tracking is recorded once the user lets go of the seek bar, not on each move.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
