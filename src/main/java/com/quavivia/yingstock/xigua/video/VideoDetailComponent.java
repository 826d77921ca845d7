/*
 * Embeds a video player in a FrameLayout inflated from a layout, with a cover image, a loading
 * GIF, a play/pause icon and a progress bar, and reports playback to a CallBack. setData maps the
 * detail's integer video type through parseVideoType and shows or hides the player container.
 * startPlay builds a SuperPlayerModel from the source URL and hands it to the player view, but
 * only for TX_URL. Player callbacks registered in initViews feed updateProgress, toggle the
 * controls and relay status changes, and onStopTrackingTouch turns the seek bar position back into
 * a seek time. setCallBack must run before playback or orientation events, because several of
 * those paths call the callback without a null check.
 */
package com.quavivia.yingstock.xigua.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.master.adapter.MasterPictureAdapter;
import com.quavivia.yingstock.xigua.master.adapter.MasterStockAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.music.MusicPlayer;

import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.ToastUtils;
import com.lib.mvvm.util.Logger;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerImmersionView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;
import com.tencent.liteav.demo.play.utils.TCVideoGestureUtil;
import com.tencent.liteav.demo.play.view.FTCPointSeekBar;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoDetailComponent extends FrameLayout implements View.OnClickListener, VideoDetailContract, FTCPointSeekBar.OnSeekBarChangeListener {

    public static final String AUDIO_URL = "https://cdn.example/upload_xgzt_cms_test/20190911103055157.mp3";

    public static final String BJY_VIDEO_URL = "https://www.baijiayun.com/web/video/player?vid=12783074&token=YOUR_TOKEN";

    public static final String BJY_PLAYBACK_URL = "https://www.baijiayun.com/web/playback/index?classid=20030537240671&session_id=202003053&token=YOUR_TOKEN";

    public static final String TX_VIDEO_URL = "http://200024424.vod.myqcloud.com/200024424_709ae516bdf811e6ad39991f76a4df69.f20.mp4";

    /**
     * Kept for resource and Glide calls; toggleFullScreen casts it to Activity and
     * unregisterLifecycle casts it to AppCompatActivity, so those paths need the component to be
     * created with such an activity as its context.
     */
    private Context context;
    private CallBack callBack;
    private String clickSource;
    private boolean slideFlag;
    private boolean clickPlayFlag;
    private boolean clickPauseFlag;
    private boolean orientationFlag = true;
    /* 图片加载占位图 */
    private RequestOptions placeholderOptions;

    /**
     * Last position passed to updateProgress, clamped so it is never negative.
     */
    private long currentTime;

    /**
     * Last duration from updateProgress, clamped to 0..7200; onStopTrackingTouch multiplies it by
     * the seek fraction, so seek times use the same unit the player reported.
     */
    private long duration;

    /**
     * Tracks whether onSingleClick last showed the controls; it starts false, so the first tap
     * shows them. onHidePlayIcon and onShowPlayIcon change visibility without updating it.
     */
    private boolean controlsShown = false;

    /**
     * Cache for the ratio-based player height; 0 means not yet computed, and once positive it is
     * returned as is, since nothing in this class resets it.
     */
    private int playerContainerHeight;

    /**
     * Top padding applied to the player container for landscape-shaped videos in portrait.
     */
    private int topBarHeight;

    private TXVodPlayer vodPlayer;
    private TXVodPlayer vodPlayerSecond;
    private TXVodPlayer vodPlayerThird;

    /**
     * parseVideoType only yields TX_URL, BJY_ON_LINE, BJY_REPLAY or NONE; every switch treats
     * TX_FILE_ID exactly like TX_URL.
     */
    public enum VideoType {
        NONE, TX_FILE_ID, TX_URL, BJY_ON_LINE, BJY_REPLAY
    }

    SuperPlayerImmersionView playerView;
    FrameLayout playerContainer;

    ConstraintLayout coverContainer;
    ImageView coverImage;
    private ImageView fullScreenIcon;
    private ImageView fullScreenIconAlt;
    private ImageView gifLoadingImage;
    private ConstraintLayout gifLoadingLayout;
    private ConstraintLayout stopIconLayout;
    private FTCPointSeekBar progressSeekBar;
    private TextView currentTimeText;
    private TextView durationText;
    private ConstraintLayout progressBarLayout;
    private ConstraintLayout currentProgressBarLayout;
    private ImageView playPauseIcon;

    private ImageView coverIcon;
    /**
     * Current detail, replaced by both setData and setCoverData; isPlaying and isFullScreen
     * re-derive the video kind from it rather than from videoType.
     */
    private VideoVerticalDetailData videoData;
    private VideoVerticalDetailData cachedVideoData;

    private VideoDetailContract.PageSourceEnum pageSource;

    private MasterPictureAdapter adapter;
    private MasterStockAdapter secondAdapter;
    private List<StockMsgBean> stockMsgList;

    private DynamicLifecycleObserver lifecycleObserver;

    /**
     * Set only by setShowBJYOrTXVideoPlayer; pause, pauseVideo, release and startPlay switch on
     * this field, not on videoData.
     */
    private VideoType videoType = VideoType.NONE;
    /**
     * Timestamp of the last accepted startPlay, used for the 500 ms debounce.
     */
    private long lastClickTime;

    private SuperPlayerModel playerModel;

    /**
     * Video size reported by the player; while either is 0, updatePlayerLayout does nothing.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    private RequestOptions coverOptions;
    private GestureDetector gestureDetector;
    private TCVideoGestureUtil gestureUtil;

    public VideoDetailComponent(Context context) {
        this(context, null);
    }

    public VideoDetailComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs exactly once per instance.
     */
    public VideoDetailComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated into this view before initViews, because every findViewById
     * there searches the inflated children.
     */
    private void init(Context context) {
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // A clickable view consumes its touch events, so taps on empty areas of the component do
        // not reach views underneath.
        setClickable(true);

        LayoutInflater.from(this.context).inflate(R.layout.layout_video_detail_component, this);
        initViews();
    }

    /**
     * The player view starts GONE and becomes visible only through setShowBJYOrTXVideoPlayer. Its
     * callbacks are registered before the other views are looked up, which works because they only
     * touch those fields when the player fires them later.
     */
    private void initViews() {
        playerView = findViewById(R.id.tx_super_player);
        playerView.setVisibility(GONE);
        setupPlayerCallbacks();

        playerContainer = findViewById(R.id.fl_video_player_container);
        coverContainer = findViewById(R.id.cl_video_default_bg_container);
        coverImage = findViewById(R.id.iv_video_cover_picture);
        fullScreenIcon = findViewById(R.id.iv_full_screen);
        fullScreenIcon.setOnClickListener(this);
        gifLoadingImage = findViewById(R.id.iv_gif_live_loading);
        gifLoadingLayout = findViewById(R.id.layout_gif_live_loading);
        stopIconLayout = findViewById(R.id.iv_video_stop_icon);
        // 设置进度条拖动监听
        progressSeekBar = findViewById(R.id.f_seekbar_progress);
        // updateProgress and onStopTrackingTouch both read the max back from the bar, so changing
        // this range rescales both consistently.
        progressSeekBar.setProgress(0);
        progressSeekBar.setMax(100);
        progressSeekBar.setOnSeekBarChangeListener(this);
        currentTimeText = findViewById(R.id.f_tv_current);
        durationText = findViewById(R.id.f_tv_duration);
        progressBarLayout = findViewById(R.id.layout_progress_bar);
        currentProgressBarLayout = findViewById(R.id.layout_current_progress_bar);
        playPauseIcon = findViewById(R.id.iv_video_play_pause);
        playPauseIcon.setOnClickListener(this);

        // 设置初始默认占位图
        coverOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fallback(R.mipmap.ic_launcher)
                .override(AutoSizeUtils.pt2px(context, 64))
                .transform(new CenterCrop(), new CircleCrop());
        // 设置视频占位图
        placeholderOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .fallback(R.drawable.placeholder_video01)
                .transform(new CenterCrop());

        // Start with no player kind and with the full-screen icon hidden until updatePlayerLayout
        // sees a landscape-shaped video.
        videoType = VideoType.NONE;
        setShowFullScreen(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_full_screen:
                // 切换横屏和竖屏
                toggleFullScreen();
                break;
            case R.id.iv_video_play_pause:
                // isFullScreen is true only for TX kinds whose player view reports play state 1.
                // In that case the player is paused and the play icon shown; otherwise the pause
                // icon is shown, release runs and, when data exists, a click event is tracked.
                if (isFullScreen()) {
                    // 正在播放->停止播放
                    pauseVideo();
                    Glide.with(context).load(R.mipmap.icon_video_play).apply(placeholderOptions).into(playPauseIcon);
                } else {
                    // 开始播放
                    Glide.with(context).load(R.mipmap.icon_video_play_pause).apply(placeholderOptions).into(playPauseIcon);
                    release();
                    if (videoData != null) {
                        EventTracker.create()
                                .setEventName("NativeAppClick")
                                .setClickLabel("点击播放")
                                .setPageName("视频详情页")
                                .setMasterId(videoData.getMaster_id())
                                .addProperty("component_type", "视频")
                                .addProperty("element_ID", videoData.getId())
                                .setTitle(videoData.getTitle())
                                .send();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For TX_URL, isPlaying lets the player view handle the back press, and returning its
        // result marks the key as consumed; any other key code follows the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return isPlaying();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * A null detail hides the whole component and leaves videoData null, so isPlaying and
     * isFullScreen then return false. For example, type 2 maps to TX_URL and shows the player,
     * while type 5 maps to NONE and hides the container.
     */
    @Override
    public void setData(VideoVerticalDetailData detail) {
        videoData = detail;

        if (detail == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        VideoType videoType = parseVideoType(videoData.getVideoType());
        if (videoType != VideoType.NONE) {
            setShowBJYOrTXVideoPlayer(videoType);
        } else {
            setEnableVideoView(false);
        }
    }

    /**
     * Only swaps the data; visibility and the player kind stay as they were.
     */
    @Override
    public void setCoverData(VideoVerticalDetailData detail) {
        videoData = detail;
    }

    @Override
    public void setEnableVideoView(boolean enable) {
        playerContainer.setVisibility(enable ? VISIBLE : GONE);
    }

    @Override
    public void play() {
        Logger.debug(TAG, "video is pause");
        pauseVideo();
    }

    /**
     * For TX kinds this releases the player view's resources; the lifecycle observer calls it on
     * destroy. Other kinds do nothing.
     */
    @Override
    public void pause() {
        switch (videoType) {
            case TX_FILE_ID:
            case TX_URL:
                if (playerView != null) {
                    playerView.release();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setClickSrc(String clickSrc) {
        clickSource = clickSrc;
    }

    /**
     * Only TX_URL consults the player view; every other kind, and missing data, yields false.
     */
    @Override
    public boolean isPlaying() {
        boolean playing = false;
        if (videoData != null && parseVideoType(videoData.getVideoType()) == VideoType.TX_URL) {
            playing = playerView.onPressBack();
        }
        return playing;
    }

    /**
     * Log tag for the debug output in this class.
     */
    public static final String TAG = "com.quavivia.yingstock.xigua.video.VideoDetailComponent";

    /**
     * 腾讯视频播放回调
     */
    private void setupPlayerCallbacks() {
        // Player view callbacks: progress goes to updateProgress, icon events toggle the control
        // layouts, the reported video size drives the layout, and the first frame hides the
        // loading GIF.
        playerView.setPlayerViewCallback(new SuperPlayerImmersionView.OnSuperPlayerViewCallback() {
            @Override
            public void onSetPlayProgress(long mCurrent, long mDuration) {
                // 更新进度
                updateProgress(mCurrent, mDuration);
            }

            @Override
            public void onHidePlayIcon() {
                // 隐藏播放图标
                stopIconLayout.setVisibility(GONE);
                progressBarLayout.setVisibility(GONE);
                // The host is told about control visibility only in portrait; in landscape the
                // layouts change without a callback.
                if (!isLandscapeMode()) {
                    callBack.onControlsHidden(videoData, true);
                }

            }

            @Override
            public void onShowPlayIcon() {
                // 显示播放图标
                stopIconLayout.setVisibility(VISIBLE);
                progressBarLayout.setVisibility(VISIBLE);
                if (!isLandscapeMode()) {
                    callBack.onControlsHidden(videoData, false);
                }
            }

            @Override
            public void onSingleClick() {
                // Each tap flips the controls. When showing them, the icon is chosen from
                // isFullScreen: the pause icon while the player reports play state 1, the play
                // icon otherwise.
                if (controlsShown) {
                    stopIconLayout.setVisibility(GONE);
                    progressBarLayout.setVisibility(GONE);
                    if (!isLandscapeMode()) {
                        callBack.onControlsHidden(videoData, true);
                    }
                } else {
                    Glide.with(context)
                            .load(isFullScreen() ? R.mipmap.icon_video_play_pause : R.mipmap.icon_video_play)
                            .apply(placeholderOptions)
                            .into(playPauseIcon);
                    stopIconLayout.setVisibility(VISIBLE);
                    progressBarLayout.setVisibility(VISIBLE);
                    if (!isLandscapeMode()) {
                        callBack.onControlsHidden(videoData, false);
                    }
                }
                controlsShown = !controlsShown;
            }

            @Override
            public void onStartFullScreenPlay() {

            }

            @Override
            public void onStopFullScreenPlay() {

            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }

            // Store the size before relaying out, because updatePlayerLayout and the ratio height
            // read these fields.
            @Override
            public void onStartPlayWidthHeight(int w, int h) {
                videoWidth = w;
                videoHeight = h;
                updatePlayerLayout();
            }

            @Override
            public void onStartPlay() {
                gifLoadingLayout.setVisibility(GONE);
            }

            @Override
            public void onsetVideoISShowView(boolean isShow) {

            }
        });

        // The whole status handler runs only when a callback is set; without one, background music
        // is not stopped and no play event is posted.
        playerView.setPlayStatusCallBack(new IPlayCallBack() {
            @Override
            public void onPlayStatus(IPlayStatus status) {
                if (callBack != null) {
                    callBack.onPlayStatusChanged(status);
                    if (status == IPlayStatus.PLAYING) {
                        stopBackgroundMusic();
                    }
                    // On PLAYING with data present, the video id is posted on the bus before the
                    // host's onPlay runs.
                    if (status == IPlayStatus.PLAYING && videoData != null) {
                        sendPlayEvent(videoData.getId());

                        callBack.onPlay();
                    }
                }
            }
        });
    }

    /**
     * Writes to the process-wide SuperPlayerGlobalConfig singleton, so the settings reach every
     * player that reads it. It runs again on each TX_URL startPlay. The float window is disabled,
     * so the rectangle only sets initial values.
     */
    private void configGlobalPlayer() {
        SuperPlayerGlobalConfig mSPGlobalConfig = SuperPlayerGlobalConfig.getInstance();
        // 关闭悬浮窗
        mSPGlobalConfig.enableFloatWindow = false;
        // 设置悬浮窗的初始位置和宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        mSPGlobalConfig.floatViewRect = rect;
        // 设置播放器缓存策略
        mSPGlobalConfig.maxCacheItem = 5;

        // 硬解码开关
        mSPGlobalConfig.enableHWAcceleration = true;
        // 渲染模式
        mSPGlobalConfig.renderMode = 1;
    }

    /**
     * Calls within 500 ms of the last accepted one are dropped; for example, calls at 1000 and
     * 1300 ms leave only the first. The host is told PLAYING before the player actually starts,
     * and the loading GIF stays visible until onStartPlay or hideLoading.
     */
    public void startPlay() {
        // 防止重复点击
        if (System.currentTimeMillis() - lastClickTime < 500) return;

        gifLoadingLayout.setVisibility(VISIBLE);
        Glide.with(context).load(R.raw.gif_live_loading).into(gifLoadingImage);

        lastClickTime = System.currentTimeMillis();

        play();
        stopBackgroundMusic();

        if (callBack != null) {
            callBack.onPlayStatusChanged(IPlayCallBack.IPlayStatus.PLAYING);
            callBack.onPlay();
        }
        switch (videoType) {
            case TX_URL:
                // Assumes videoData is non-null whenever videoType is TX_URL. An empty URL shows a
                // toast and returns before the control layouts are hidden.
                if (TextUtils.isEmpty(videoData.getSource_url())) {
                    ToastUtils.getInstance().showToast(context, "视频播放地址缺失...");
                    return;
                }
                // 配置播放器
                configGlobalPlayer();
                // 设置播放地址
                playerModel = new SuperPlayerModel();
                playerModel.url = videoData.getSource_url();
                playerView.playWithModel(playerModel);
                break;
            default:
                break;
        }
        stopIconLayout.setVisibility(GONE);
        progressBarLayout.setVisibility(GONE);
    }

    /**
     * Returns the player view's state check, true when getPlayState() equals 1, and only for TX
     * kinds; all other kinds and missing data give false.
     */
    @Override
    public boolean isFullScreen() {
        boolean playing = false;
        if (videoData != null) {
            switch (parseVideoType(videoData.getVideoType())) {
                case TX_FILE_ID:
                case TX_URL:
                    playing = (playerView != null && playerView.getPlayState() == 1);
                    break;
                default:
                    break;
            }
        }
        return playing;
    }

    /* 停止背景音乐的播放 */
    private void stopBackgroundMusic() {
        // 停止背景音乐的播放
        if (MusicPlayer.getInstance().getPlayType() == MusicPlayer.STATE_PLAYING) {
            // 关闭音乐播放
            MusicPlayer.getInstance().stop(getContext().getApplicationContext());
            MusicPlayer.getInstance().notifyStopped();
        }
    }

    //============================================= 生命周期 =============================================

    private void pauseVideo() {
        switch (videoType) {
            case TX_FILE_ID:
            case TX_URL:
                playerView.onPause();
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {
        switch (videoType) {
            case TX_FILE_ID:
            case TX_URL:
                playerView.onResume();
                break;
            default:
                break;
        }
    }

    //============================================= 封面图 =============================================

    public void setShowCoverPicture(boolean show) {
        coverContainer.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Loads at 690x388 pt. The centre crop runs before the 12 pt rounded corners, so the rounding
     * applies to the cropped bounds.
     */
    private void loadCover(String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .fallback(R.drawable.placeholder_video01)
                .override(AutoSizeUtils.pt2px(context, 690), AutoSizeUtils.pt2px(context, 388))
                .transforms(new Transformation[]{new CenterCrop(),
                        new RoundedCorners(AutoSizeUtils.pt2px(getContext(), 12))});
        Glide.with(getContext()).load(url).apply(options).into(coverImage);
    }

    /**
     * Hides the player view first and shows it again only for TX kinds, so BJY kinds leave the
     * container visible with no player inside.
     */
    private void setShowBJYOrTXVideoPlayer(VideoType videoType) {
        this.videoType = videoType;
        if (videoType == VideoType.NONE) {
            setEnableVideoView(false);

            return;
        }

        playerView.setVisibility(GONE);

        if (videoType == VideoType.TX_FILE_ID || videoType == VideoType.TX_URL) {
            playerView.setVisibility(VISIBLE);
        }

        setEnableVideoView(true);
    }
//============================================= Resume/Pause 生命周期 =============================================

    private void registerLifecycle() {
        if (lifecycleObserver != null) {
            return;
        }

        if (context instanceof AppCompatActivity) {
            createLifecycleObserver();
            ((AppCompatActivity) context).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    /**
     * The cast matches registerLifecycle, which creates the observer only for an AppCompatActivity
     * context. The field is not cleared, so a later registerLifecycle call returns early.
     */
    private void unregisterLifecycle() {
        if (lifecycleObserver != null) {
            ((AppCompatActivity) context).getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    /**
     * On pause it calls play(), which pauses TX playback through pauseVideo. On destroy it
     * detaches itself before pause() releases the player view.
     */
    class DynamicLifecycleObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause() {
            // 停止播放视频
            play();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy() {
            // 解绑观察者
            unregisterLifecycle();
            // 释放TX资源
            pause();
        }
    }

    private void createLifecycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = new DynamicLifecycleObserver();
        }
    }

    //============================================= 曝光埋点 =============================================


    private void sendPlayEvent(String videoId) {
        // The id must parse as an integer; a non-numeric id throws, the exception is swallowed and
        // no event is posted.
        try {
            CommonEvent event = new CommonEvent(1027);
            event.putExtra("extra_result", Integer.valueOf(videoId));
            RxBus.getInstance().post(event);
        } catch (Exception e) {
        }
    }

    //============================================= 工具方法 =============================================
    private VideoType parseVideoType(int videoType) {
        VideoType type;
        switch (videoType) {
            case 1:
            case 2:
                return VideoType.TX_URL;
            case 3:
                type = VideoType.BJY_ON_LINE;
                break;
            case 4:
                type = VideoType.BJY_REPLAY;
                break;
            default:
                type = VideoType.NONE;
        }
        return type;
    }

    //============================================= 控制横竖屏 =============================================

    protected boolean checkLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * For example, 1080x1920 counts as vertical: no top padding, the player fills its parent and
     * the full-screen icon is hidden. 1920x1080 gets topBarHeight padding, the ratio-based height
     * and the icon.
     */
    private void updatePlayerLayout() {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        boolean isVertical = videoHeight > videoWidth;
        setVideoPlayerContainerTopPadding(isVertical ? 0 : topBarHeight);
        setTopBarBackgroundAlpha(isVertical);
        setVideoPlayerContainerHeight(isVertical);
        updateCurrentProgressMargin();
        updateDurationMargin();
        setShowFullScreen(!isVertical);
    }


    /**
     * Negative values are clamped to 0; the other three paddings are kept.
     */
    private void setVideoPlayerContainerTopPadding(int top) {
        playerContainer.setPadding(playerContainer.getPaddingLeft(),
                top < 0 ? 0 : top,
                playerContainer.getPaddingRight(),
                playerContainer.getPaddingBottom());
    }

    /**
     * When the flag is true the player fills its parent; otherwise its height comes from the video
     * ratio. onOrientationChanged passes the landscape state here, so in landscape the player
     * always fills the screen.
     */
    private void setVideoPlayerContainerHeight(boolean isVertical) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) playerView.getLayoutParams();
        if (isVertical) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = getPlayerContainerHeightForVideoRatio();
        }
        playerView.setLayoutParams(lp);
    }

    /**
     * The margin is changed in place on the existing params, so it takes effect on the next layout
     * pass: 20 pt in landscape, 100 pt in portrait.
     */
    private void updateCurrentProgressMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) currentProgressBarLayout.getLayoutParams();
        if (checkLandscape()) {
            params.setMargins(0, 0, 0, AutoSizeUtils.pt2px(context, 20));
        } else {
            params.setMargins(0, 0, 0, AutoSizeUtils.pt2px(context, 100));
        }
    }

    private void updateDurationMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) durationText.getLayoutParams();
        if (checkLandscape()) {
            // These right margins are raw pixels, unlike the pt-converted values above.
            params.setMargins(0, 0, 200, 0);
        } else {
            params.setMargins(0, 0, 24, 0);
        }
    }

    /**
     * The width is fixed at 750 pt and the height follows the video ratio. For example, if 750 pt
     * is 1080 px, a 1920x1080 video gives 1080/1920*1080 = 607 px. Reached from
     * updatePlayerLayout, both video dimensions are positive.
     */
    private int getPlayerContainerHeightForVideoRatio() {
        if (playerContainerHeight > 0) {
            return playerContainerHeight;
        }
        int viewWidth = AutoSizeUtils.pt2px(context, 750);
        int viewHeight = (int) (viewWidth * 1.0f / videoWidth * videoHeight);
        playerContainerHeight = viewHeight;
        Logger.debug(TAG, "video player container height= " + playerContainerHeight);

        Logger.debug(TAG, "mTopBarHeight = " + topBarHeight);
        return playerContainerHeight;
    }

    public boolean isLandscapeMode() {
        int orientation = getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * The host learns the target state, the inverse of the current orientation, before the
     * activity orientation is requested. The soft keyboard is hidden before switching to
     * landscape.
     */
    public void toggleFullScreen() {
        if (callBack != null) {
            callBack.onFullScreenChanged(!isLandscapeMode());
        }
        if (isLandscapeMode()) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            KeyboardUtils.hideSoftInput((Activity) context);
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Forwards straight to the callback, which must be set.
     */
    public void requestStop() {
        callBack.onRequestStop();
    }

    private void setShowFullScreen(boolean show) {
        fullScreenIcon.setVisibility(show ? VISIBLE : GONE);
    }


    /**
     * Every configuration change re-applies the orientation layout, not only rotations.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(TAG, "onConfigurationChanged ==");
        onOrientationChanged();
    }

    /**
     * Landscape removes the top padding and lets the player fill the screen; portrait restores
     * topBarHeight and the ratio height. Afterwards the callback, which must be set, is notified.
     */
    private void onOrientationChanged() {
        boolean isLandscape = isLandscapeMode();
        setTopBarBackgroundAlpha(isLandscape);
        setVideoPlayerContainerTopPadding(isLandscape ? 0 : topBarHeight);
        setVideoPlayerContainerHeight(isLandscape);
        updateCurrentProgressMargin();
        updateDurationMargin();

        callBack.onScreenOrientationChanged(videoData, isLandscape);
    }

    private void setTopBarBackgroundAlpha(boolean isLandscape) {
    }

    public void hideLoading() {
        gifLoadingLayout.setVisibility(GONE);
    }

    public void onPlayerIdle() {

    }

    /**
     * Delegates the reset to the player view.
     */
    public void resetPlayer() {
        playerView.resetPlayer();
    }

    /**
     * Example: current 30 and duration 120 give a left time of 90 and a scale of 1 - 90/120 =
     * 0.25, so the bar is set to 25 of 100. With duration 0 the division yields infinity or NaN,
     * the range check fails and the bar and duration text are left unchanged.
     */
    public void updateProgress(long mCurrent, long mDuration) {
        if (mCurrent < 0) {
            mCurrent = 0;
        }
        currentTime = mCurrent;
        duration = mDuration < 0 ? 0 : mDuration;
        currentTimeText.setText(TCTimeUtil.formattedTime(mCurrent));
        int state = (duration < 0) ? -1 : (duration == 0) ? 0 : 1;
        int currentState = (currentTime < 0) ? -1 : (currentTime == 0) ? 0 : 1;
        mDuration = duration;
        long leftTime = mDuration - currentTime;
        // The left time is computed before this cap. With duration 8000 and current 1000, the left
        // time is 7000, the scale is 1 - 7000/7200, the bar is set to 3 and the text shows 7200.
        if (mDuration > 7200) {
            // 限制过大的视频时长
            mDuration = 7200;
        }
        duration = mDuration;

        float scale = 1.0f - (float) leftTime / mDuration;
        if (scale >= 0 && scale <= 1) {
            int maxValue = progressSeekBar.getMax();

            int seekValue = Math.round(scale * maxValue);
            progressSeekBar.setProgress(seekValue);

            durationText.setText(TCTimeUtil.formattedTime(duration));
        }
    }

    @Override
    public void onProgressChanged(FTCPointSeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * 用户拖动seekBar的时候时候监听
     *
     * @param seekBar
     */
    @Override
    public void onStartTrackingTouch(FTCPointSeekBar seekBar) {
    }

    /**
     * 拖动seekBar之后定位 视频的进度
     *
     * @param seekBar
     */
    @Override
    public void onStopTrackingTouch(FTCPointSeekBar seekBar) {
        // Progress outside 0..max is ignored. Otherwise, for example, duration 120 and progress 25
        // of 100 seek to 30; with duration 0 the seek is always 0.
        int progress = seekBar.getProgress();
        int maxValue = seekBar.getMax();
        if (progress < 0 || progress > maxValue) {
            return;
        }
        int seekTime = (int) (duration * ((float) progress / maxValue));
        // The tracking event is sent only after a seek and only when data is present.
        if (playerView != null) {
            playerView.setSeekTo(seekTime);
            //点击标签埋点
            //click_label : 拖动进度
            //component_type : 视频
            if (videoData != null) {
                EventTracker.create().setEventName("NativeAppClick")
                        .setClickLabel("拖动进度")
                        .setPageName("视频详情页")
                        .setMasterId(videoData.getMaster_id())
                        .addProperty("author_ID", videoData.getMaster_id())
                        .addProperty("component_type", "视频")
                        .addProperty("element_ID", videoData.getId())
                        .setTitle(videoData.getTitle()).send();
            }
        }
    }

}
