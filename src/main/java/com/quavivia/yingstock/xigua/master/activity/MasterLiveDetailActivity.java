/*
 * Plays one host's live or replay stream in a TXLivePlayer, alongside a capped chat list, a
 * comment box, and a card for following the host, sharing and opening the host's page. Loading
 * starts from extraCommonKey, and presenter results come back through onQuoteEvent by type. The
 * detail result (1014) sets liveType (2 live, 3 replay) and requests the room. Room data in liveVo
 * then starts playback, loads chat history and connects LiveRoomManager. Live chat and room on/off
 * changes arrive as bus events in subscribeEvents and reuse the same addMessage, loadLiveRoom and
 * releaseLive paths. Layout switches between full screen and portrait, either by video shape in
 * updateVideoLayout or by rotation in applyOrientationLayout; liveType must be set before
 * loadLiveRoom runs for chat history to load.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alrevel.share.SocialShareProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.live.bean.HistoryChatData;
import com.quavivia.yingstock.live.bean.LiveAnswerVo;
import com.quavivia.yingstock.live.bean.LiveChatMessage;
import com.quavivia.yingstock.live.manager.LiveRoomManager;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.bean.MasterLiveDetailBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.SoftKeyboardListener;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.quavivia.yingstock.xigua.widget.floating.MasterLiveFloatingView;
import com.elvemex.floating.FloatingManager;
import com.elvemex.floating.model.FloatingIntent;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.music.MusicPlayer;

import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.DrawableUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class MasterLiveDetailActivity extends BaseRxActivity<MasterPresenter>
        implements QuoteConstants.QuoteEventListener,ITXLivePlayListener {
    public NBSTraceUnit traceUnit;
    @BindView(R.id.cl_comment_list_container)
    ConstraintLayout cl_comment_list_container;
    @BindView(R.id.et_expand_input)
    EditText et_expand_input;
    @BindView(R.id.fl_live_container)
    FrameLayout fl_live_container;
    @BindView(R.id.iv_add_attention)
    ImageView iv_add_attention;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.iv_gif_live_loading)
    ImageView iv_gif_live_loading;
    @BindView(R.id.iv_live_off_line)
    ImageView iv_live_off_line;
    @BindView(R.id.ll_expand_send_comment_container)
    LinearLayout ll_expand_send_comment_container;
    @BindView(R.id.ll_master_info_container)
    LinearLayout ll_master_info_container;
    @BindView(R.id.ll_top_bar_container)
    LinearLayout ll_top_bar_container;
    @BindView(R.id.qmiv_master_photo)
    QMUIRadiusImageView qmiv_master_photo;
    @BindView(R.id.rv_comment_list)
    RecyclerView rv_comment_list;
    @BindView(R.id.sl_comment_container)
    ScrollView sl_comment_container;
    @BindView(R.id.tv_live_off_line)
    TextView tv_live_off_line;
    @BindView(R.id.tv_live_off_line_more)
    TextView tv_live_off_line_more;
    @BindView(R.id.tv_master_name)
    TextView tv_master_name;
    @BindView(R.id.tv_send_comment)
    TextView tv_send_comment;
    @BindView(R.id.tx_video_player_view)
    TXCloudVideoView tx_video_player_view;
    private InputMethodManager inputMethodManager;
    @BindView(R.id.video_root_view)
    FrameLayout video_root_view;
    @BindView(R.id.view_comment_float)
    View view_comment_float;
    /**
     * Set by isValidPlayUrl as a side effect and passed to startPlay, so it only holds a usable
     * value after a URL has passed validation.
     */
    private int playType = 0; // 播放类型
    /**
     * Static, so the last played address is shared by every instance of this screen.
     */
    private static String liveUrl;
    private static final int MAX_RETRY_COUNT = 6;
    private TXLivePlayConfig playConfig;
    private TXLivePlayer livePlayer;

    /**
     * Video frame size taken from the player's first size event; updateVideoLayout does nothing
     * while either value is still 0.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    private String extraCommonKey;

    private LiveVo liveVo;

    /**
     * 2 for live and 3 for playback, set only when the detail result (type 1014) arrives; while it
     * is still 0, loadLiveRoom loads no chat history and sendComment sends nothing.
     */
    private int liveType;
    private MasterLiveDetailBean liveDetail;

    private LiveCommentAdapter commentAdapter;
    private boolean autoScrollEnabled = true; // 是否允许滚动到底部
    /**
     * Only ever switched off, by bus event 12308; once false, showFloatingBanner stops showing the
     * banner for the rest of this activity.
     */
    private boolean floatingEnabled = true; // 是否显示悬浮窗口
    /**
     * Gradients for the overlay behind the comments, built once in initViews and swapped by
     * setCommentBackground depending on full screen.
     */
    private GradientDrawable bottomBackground;
    private GradientDrawable topBackground;
    /**
     * Measured once in initViews after the top bar has been laid out, and 0 until then; used as
     * the video root's top padding in portrait.
     */
    private int topBarHeight;
    /**
     * Cached by getVideoContainerHeight; once positive it is never recomputed, even if the video
     * size changes later.
     */
    private int videoContainerHeight;
    private int screenFlag;
    private CommonDialog2 attentionDialog;

    public static final String defaultPlayUrl = "http://liveplay.example/live/STREAM_ID.flv";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The key is read before super.onCreate, so it is already set when setup code such as
        // loadChatHistory reads it.
        restoreExtraKey(savedInstanceState);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public String getTAG() {
        return "master live ==";
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MasterPresenter(mContext);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_master_live_detail;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBar(this , false ,
                getResources().getColor(android.R.color.transparent),true);
        initViews();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The loading GIF is hidden by onPlayEvent when playback starts and by handleLiveInfo when
        // the room is offline.
        Glide.with(mContext).load(Integer.valueOf(R.raw.gif_live_loading)).into(iv_gif_live_loading);

        // Starts loading with extraCommonKey, which restoreExtraKey must already have set.
        loadChatHistory(true);

        EventTracker.getInstance().setEventName("AppPageView")
                .setPageTitle("原生直播详情页")
                .track();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Reconnects the room on every resume, since onPause marks it inactive; this does nothing
        // until liveVo has arrived.
        updateRoomInfo();
        if ( livePlayer != null && !livePlayer.isPlaying() ) {
            livePlayer.resume();
        }
        // Retried on each resume so the banner comes back on return; before liveDetail arrives it
        // shows nothing, and bindMasterInfo covers that case later.
        showFloatingBanner();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void showFloatingBanner(){
        // All three conditions must hold: detail loaded, a banner present, and floating not
        // disabled by bus event 12308.
        if ( liveDetail != null && liveDetail.banner != null && floatingEnabled ) {
            FloatingIntent intent = new FloatingIntent(MasterLiveFloatingView.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_banner", liveDetail.banner);
            intent.setBundle(bundle);
            intent.setMode(2);
            FloatingManager.show(this, intent);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Marks the room inactive while paused; updateRoomInfo sets it inactive again before
        // reconnecting.
        LiveRoomManager.setActive(false);
        if ( livePlayer != null ) {
            livePlayer.pause();
        }
    }


    @Override
    protected void onDestroy() {
        // The base teardown unbinds the views (nulls the fields), so the player is stopped and the
        // video view destroyed before it.
        releaseLive();
        if ( tx_video_player_view != null ) {
            tx_video_player_view.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that restoreExtraKey can recover the key after recreation, when it reads only
        // the saved state and not the intent.
        outState.putString("extra_common_key" , extraCommonKey);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // In landscape, back rotates to portrait and consumes the key instead of leaving the
        // screen; in portrait it falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ( isLandscape() ) {
                toggleFullScreen();
                return true;
            }
        }

        return super.onKeyDown(keyCode , event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down touch that reaches the activity, meaning no child view consumed it, hides the
        // soft keyboard of the focused view.
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
            if ( getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null ) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken()
                        , InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(TAG , "onConfigurationChanged ==");
        // Reapplies paddings, backgrounds, comment visibility and video size for the orientation
        // now in effect.
        applyOrientationLayout();
    }


    @OnClick({R.id.iv_share , R.id.iv_full_screen
            , R.id.tv_send_comment,R.id.iv_add_attention, R.id.iv_live_close
            , R.id.ll_master_info_container, R.id.tv_live_off_line_more})
    void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Taps that ClickThrottle reports as too rapid are dropped; the exit call still runs on
        // this path so the tracing enter and exit calls stay paired.
        if ( ClickThrottle.isRapidClick() ) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_live_close:
                // In landscape the close button leaves full screen first rather than closing the
                // screen.
                if ( isLandscape() ) {
                    toggleFullScreen();
                } else {
                    onBackPressed();
                    trackLiveEvent("退出");
                }
                break;
            case R.id.iv_full_screen:
                toggleFullScreen();
                break;
            case R.id.tv_send_comment:
                sendComment();
                trackLiveEvent("发表评论");
                break;
            case R.id.iv_share:
                shareLive();
                trackLiveEvent("分享");
                break;
            case R.id.iv_add_attention:
                onAttentionClick();
                trackLiveEvent("关注大咖");
                break;
            case R.id.tv_live_off_line_more:
                //直播结束时点击进入大咖详情界面

                if (liveDetail != null && liveDetail.getMaster() != null) {
                    // The master id must be a numeric string: an empty id is skipped, and a
                    // non-numeric one makes parseInt throw.
                    String  masterId = liveDetail.getMaster().getId();
                    if (!TextUtils.isEmpty(masterId)) {
                        ActivityLauncher.launchMasterDetailWithTab(mContext , Integer.parseInt(masterId),
                                ILauncher.MasterDetailTabEnum.VIDEO,"大咖详情推送");
                    }
                }
                break;
            case R.id.ll_master_info_container:
                if ( liveDetail != null && liveDetail.getMaster() != null ) {
                    ActivityLauncher.launchMasterDetail(
                            this , Integer.valueOf(liveDetail.getMaster().getId()),"大咖直播详情页");
                    trackLiveEvent("跳转大咖详情页");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onQuoteEvent(int type, Object... datas) {
        // Each presenter result arrives here keyed by type, with its payload in datas[0]; the
        // paired types (11/80, 13/82, 56/83, 70/81) are handled identically.
        switch (type) {
            case 11:
            case 80:

                if ( datas == null || datas.length <= 0 ) {
                    return;
                }
                // The LiveInfoVo is converted into the LiveVo that loadLiveRoom plays and
                // connects, and then its room flag chooses between the live and offline views.
                LiveInfoVo liveInfoVo = (LiveInfoVo)datas[0];
                liveVo = LiveInfoVo.parseLiveVo(liveInfoVo);
                loadLiveRoom();

                handleLiveInfo(liveInfoVo);

                break;
            case 13:
            case 82:
                if ( datas == null || datas.length <= 0 ) {
                    return;
                }
                // This type already carries a LiveVo, so only the room is loaded and the
                // live/offline views are left as they are.
                liveVo = (LiveVo) datas[0];
                loadLiveRoom();
                break;
            case 56:
            case 83:
                if ( datas != null && datas.length > 0 ) {
                    List<HistoryChatData> chatDatas = (List<HistoryChatData>) datas[0];
                    try {
                        // Items are appended from last to first, so the list's first element
                        // becomes the newest row at the bottom; for example, [a, b, c] is shown
                        // top to bottom as c, b, a.
                        for (int i = chatDatas.size() - 1; i >= 0; i--) {
                            LiveChatMessage commentVo = new LiveChatMessage();
                            LiveChatMessage.MessageBean messageBean = new LiveChatMessage.MessageBean();
                            LiveChatMessage.UserBean userBean = new LiveChatMessage.UserBean();
                            messageBean.setContent(chatDatas.get(i).getContent1());
                            userBean.setNickname(chatDatas.get(i).getNickname());
                            userBean.setUid(String.valueOf(chatDatas.get(i).getUserId()));
                            commentVo.setMessage(messageBean);
                            commentVo.setUser(userBean);
                            addMessage(commentVo);
                        }

                        // A fixed notice is appended after the history under the nickname 温馨提示,
                        // which bind recognises and shows in the highlight color instead of white.
                        LiveChatMessage commentVo = new LiveChatMessage();
                        LiveChatMessage.MessageBean messageBean = new LiveChatMessage.MessageBean();
                        LiveChatMessage.UserBean userBean = new LiveChatMessage.UserBean();
                        messageBean.setContent("\u897f\u74dc\u667a\u9009\u80a1\u52aa\u529b\u8425\u9020\u79ef\u6781\u5065\u5eb7\u7684\u76f4\u64ad\u6c1b\u56f4\u3002\u5e73\u53f0\u7981\u6b62\u4f20\u64ad\u8fdd\u6cd5\u8fdd\u89c4\u3001\u5c01\u5efa\u8ff7\u4fe1\u3001\u66b4\u529b\u8840\u8165\u3001\u4f4e\u4fd7\u8272\u60c5\u7b49\u4e0d\u826f\u4fe1\u606f\u3002\u82e5\u6709\u8fdd\u53cd\uff0c\u5c06\u89c6\u60c5\u8282\u4e25\u91cd\u7a0b\u5ea6\u4e25\u8083\u5904\u7406\u3002\u89c2\u70b9\u4ec5\u4f9b\u53c2\u8003\uff0c\u4e0d\u6784\u6210\u6295\u8d44\u4f9d\u636e\uff0c\u636e\u6b64\u64cd\u4f5c\uff0c\u98ce\u9669\u81ea\u62c5\u3002");
                        userBean.setNickname("温馨提示");
                        commentVo.setMessage(messageBean);
                        commentVo.setUser(userBean);
                        addMessage(commentVo);

                    } catch (Exception e) {
                        // A failure partway through keeps the rows already added but skips the
                        // notice.
                        e.printStackTrace();

                    }
                }
                break;
            case 1014:
                if (datas != null && datas.length > 0) {
                    liveDetail = (MasterLiveDetailBean) datas[0];
                    // The live type decides which room request goes out. Any value other than 2 or
                    // 3 leaves liveType unchanged and requests nothing, but the master card is
                    // still bound.
                    if ( liveDetail != null && liveDetail.getLive_type() == 2 ) { // 当前是直播
                        liveType = 2;
                        requestLiveMessages();

                    } else if ( liveDetail != null && liveDetail.getLive_type() == 3 ) { // 回放类型
                        liveType = 3;
                        requestPlaybackMessages();
                    }
                    bindMasterInfo();
                }
                break;
            case 18:
                if ( datas != null && datas.length > 0 ) {
                    HttpResultVo<SubMasterBean> masterBeanHttpResultVo = (HttpResultVo<SubMasterBean>) datas[0];
                    if ( masterBeanHttpResultVo != null ) {

                        // The server message is shown whatever the result code; the follow state
                        // only changes on code 0 with a non-null result.
                        String message = TextUtils.isEmpty(masterBeanHttpResultVo.getMessage()) ? ""
                                : masterBeanHttpResultVo.getMessage();
                        ToastUtil.showLong(message);

                        if ( masterBeanHttpResultVo.getCode() == 0
                                && liveDetail != null
                                && masterBeanHttpResultVo.getResult() != null ) {
                            liveDetail.setSubscribe_status( masterBeanHttpResultVo.getResult().getSubscribe_status() );
                            // Status 1 means followed, which hides the add-attention button.
                            setAttentionVisible(liveDetail.getSubscribe_status() == 1 );
                        }
                    }
                }
                break;
            case 70:
            case 81:
                try {
                    // Reloads the room from the current liveVo, then passes a locally built room
                    // with isLiveVideo 1 to handleLiveInfo so the live views and loading animation
                    // are shown.
                    loadLiveRoom();

                    LiveInfoVo liveInfo = new LiveInfoVo();
                    LiveInfoVo.RoomBean room = new LiveInfoVo.RoomBean();
                    room.setIsLiveVideo(1);
                    liveInfo.setRoom(room);

                    handleLiveInfo(liveInfo);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }

    private void restoreExtraKey(Bundle savedInstanceState) {
        // A fresh start reads the key from the launching intent (see start). A recreated activity
        // reads only the saved state, which leaves the key null if it was never saved.
        if ( savedInstanceState == null ) {
            extraCommonKey = getIntent().getStringExtra("extra_common_key");
        } else {
            if ( savedInstanceState.containsKey("extra_common_key") ) {
                extraCommonKey = savedInstanceState.getString("extra_common_key");
            }
        }
    }


    private void initViews() {
        // 顶部栏设置 paddingTop
        StatusBarHelper.observeStatusBarHeight(this, new StatusBarHelper.HeightListener() {
            @Override
            public void setHeight(int height) {
                // The status bar height becomes the bar's top padding, so its content sits below
                // the status bar; a negative height counts as 0.
                ll_top_bar_container.setPadding(ll_top_bar_container.getPaddingLeft()
                        , height < 0 ? 0 : height, ll_top_bar_container.getPaddingRight()
                        , ll_top_bar_container.getPaddingBottom());
            }
        });

        // 获取到赋值后的 topbar的高度
        ll_top_bar_container.post(new Runnable() {
            @Override
            public void run() {
                // Read inside a posted runnable because the height is only known after layout; in
                // landscape the video root keeps no top padding.
                topBarHeight = ll_top_bar_container.getHeight();
                if ( !isLandscape() ) {
                    setVideoRootPadding(topBarHeight);
                }
            }
        });

        GradientDrawable gradientDrawable = DrawableUtils.createRoundDrawable(ContextCompat.getColor(this, R.color.color_000000_50),
                AutoSizeUtils.pt2px(this, 36));
        ll_master_info_container.setBackground(gradientDrawable);

        // 退出全屏按钮不显示
        setFullScreenButtonVisible(false);

        // 评论列表在底部
        setCommentPanelVisible(true);

        // Bottom-to-top gradient used behind the comments in portrait; topBackground below runs
        // top-to-bottom and is used in full screen.
        bottomBackground = DrawableUtils.createGradientDrawable(ContextCompat.getColor(this , R.color.color_000000_0),
                ContextCompat.getColor(this , R.color.color_000000), GradientDrawable.Orientation.BOTTOM_TOP);

        topBackground = DrawableUtils.createGradientDrawable(ContextCompat.getColor(this , R.color.color_000000_0),
                ContextCompat.getColor(this , R.color.color_live_000000_30), GradientDrawable.Orientation.TOP_BOTTOM);

        // Applied for the starting orientation; updateVideoLayout and applyOrientationLayout
        // change it later.
        setCommentBackground(isLandscape());

        view_comment_float.setVisibility(View.GONE);

        GradientDrawable commentDrawable = DrawableUtils.createRoundDrawable(ContextCompat.getColor(this, R.color.color_1A1A1A),
                DensityUtils.dp2px(this, 18));
        et_expand_input.setBackground(commentDrawable);

        GradientDrawable sendButtonDrawable = DrawableUtils.createRoundDrawable(ContextCompat.getColor(this, R.color.color_E03C34),
                AutoSizeUtils.pt2px(this, 34));
        tv_send_comment.setBackground(sendButtonDrawable);

        // commentAdapter is created here, and addMessage ignores any message that arrives before
        // it exists.
        initCommentList();

        initDefaults();
        SoftKeyboardListener.registerListener(this, new SoftKeyboardListener.KeyboardCallback() {
            @Override
            public void onKeyboardShown(int kbHeight) {
                // With the keyboard up, the input row stacks vertically and the scroll container
                // is padded by the keyboard height so the input stays above it; hiding the
                // keyboard reverses both.
                setCommentOrientation(true);
                sl_comment_container.setPadding(0 , 0 , 0 , kbHeight);
            }

            @Override
            public void onKeyboardHidden(int kbHeight) {
                setCommentOrientation(false);
                sl_comment_container.setPadding(0 , 0 , 0 , 0);

            }
        });

        // Bus events are handled from here on; the chat rows they add rely on the adapter created
        // above.
        subscribeEvents();

        pauseBackgroundMusic();

        et_expand_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if ( hasFocus ) {
                    trackLiveEvent("点击评论框");
                }
            }
        });
    }

    private void initDefaults() {

    }

    private void bindMasterInfo() {
        // Without master data the info card is hidden, and the follow button and banner are left
        // untouched.
        if ( liveDetail != null && liveDetail.getMaster() != null ) {
            ll_master_info_container.setVisibility(View.VISIBLE);
            // Placeholder, error and fallback all use the same image, and override limits decoding
            // to a 64 pt square before the center crop.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_news)
                    .error(R.drawable.placeholder_news)
                    .fallback(R.drawable.placeholder_news)
                    .override(AutoSizeUtils.pt2px(this, 64));

            requestOptions = requestOptions.transform(new CenterCrop());
            Glide.with(MasterLiveDetailActivity.this)
                    .load( liveDetail.getMaster().getImg_url() )
                    .apply(requestOptions)
                    .into(qmiv_master_photo);
            String name = liveDetail.getMaster().getTitle();
            tv_master_name.setText(TextUtils.isEmpty(name) ? "" : name);
            setAttentionVisible( liveDetail.getSubscribe_status() == 1 );
            // Called again here because the attempt in onResume may have run before liveDetail was
            // set.
            showFloatingBanner();
        } else {
            ll_master_info_container.setVisibility(View.GONE);
        }
    }

    private void setAttentionVisible(boolean isAttention) {
        // true (already followed) hides the button and false shows it.
        iv_add_attention.setVisibility(isAttention ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds at most 50 chat rows in arrival order, oldest first, and every row uses the same
     * holder type.
     */
    static class LiveCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final String logTag = "LiveChatAdapter";

        private static final int VIEW_TYPE_COMMENT = 1;
        private static final int MAX_MESSAGES = 50;
        private Context context;
        private LayoutInflater inflater;
        private List<LiveChatMessage> messages;
        private RequestOptions avatarOptions;


        public LiveCommentAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.messages = new ArrayList<>();
            this.avatarOptions = new RequestOptions().circleCrop().placeholder(R.drawable.user_header_default)
                    .error(R.drawable.user_header_default).fallback(R.drawable.user_header_default);
        }

        public void addMessage(LiveChatMessage msg) {
            if ( msg == null ) {
                return;
            }
            notifyItemInserted(messages.size());
            // Once 50 rows are held, the oldest (index 0) is dropped before appending, so the size
            // stays at 50; a 51st message removes the first and the list remains 50 long.
            if ( messages.size() < 50 ) {
                messages.add(msg);
            } else {
                messages.remove(0);
                messages.add(msg);
            }
            // A full refresh rebinds every row, which also covers the positions shifted by
            // removing index 0.
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter's own list, so changes made to it bypass the notify calls.
         */
        public List<LiveChatMessage> getMessages() {
            return messages;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a TeachViewHolder on the comment layout, whatever the view type.
            return new TeachViewHolder(inflater.inflate(R.layout.item_master_live_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if ( holder instanceof TeachViewHolder) {
                ((TeachViewHolder) holder).bind(messages.get(position) , position);
            }
        }

        @Override
        public int getItemCount() {
            return messages == null ? 0 : messages.size();
        }


        class TeachViewHolder extends BindableViewHolder<LiveChatMessage> {
            @BindView(R.id.tv_comment)
            TextView tv_comment;

            public TeachViewHolder(View itemView) {
                super(itemView);
                // tv_comment must already be bound when super returns, because its background is
                // set right after.
                GradientDrawable drawable = DrawableUtils.createRoundDrawable(ContextCompat.getColor(
                                        LiveCommentAdapter.this.context, R.color.color_live_000000_35),
                                        DensityUtils.dp2px(LiveCommentAdapter.this.context, 8));
                tv_comment.setBackground(drawable);
            }

            @Override
            public void bind(LiveChatMessage vo, int position) {
                super.bind(vo, position);
                // The prefix is built from the nickname before the null checks below, so a null
                // nickname gives the text "null:  ".
                String userName = vo.getUser().getNickname() + ":  ";
                if (vo.getUser() != null) {
                    if (vo.getUser().getNickname() != null && UserManager.getInstance() != null) {
                        if (UserManager.getInstance().getUserInfo().getNickName() != null) {
                            // A row whose nickname matches the signed-in user's nickname shows "我:
                            // " instead; this is how the local echo from addLocalMessage is
                            // labelled.
                            if (vo.getUser().getNickname().equals(UserManager.getInstance().getUserInfo().getNickName())) {
                                userName = "我:  ";
                            }
                        }
                    }
                }
                String commentText = vo.getMessage().getContent();


                int fontLength ;
                String textColor;
                // The notice row from onQuoteEvent is recognised by its nickname, and its text
                // gets the highlight color; all other rows get white text.
                if ("温馨提示".equals(vo.getUser().getNickname())) {
                    textColor = "#99E6FF";
                } else {
                    textColor = "#FFFFFF";
                }
                // fontLength marks where the comment text starts. For example, nickname Amy gives
                // "Amy:  " of length 6, so the name spans 0–6 and the text "hi" spans 6–8.
                fontLength = userName.length();
                SpannableStringBuilder style = new SpannableStringBuilder(userName);
                // The name part is always the highlight color at 15 dip, whoever sent the message.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#99E6FF")),
                        0 , userName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(15, true),
                        0, userName.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                style.append(commentText);

                // Set after append so the span covers the appended comment text up to the new end.
                style.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)),
                        fontLength ,
                        style.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(15, true),
                        fontLength ,
                        style.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_comment.setText(style);
            }
        }
    }


    private void initCommentList() {
        // Horizontal scrolling is switched off, so the list scrolls only vertically.
        rv_comment_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rv_comment_list.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                if ( e.getAction() == MotionEvent.ACTION_DOWN) {
                    // 按下停止滚动到底部
                    autoScrollEnabled = false;
                } else if ( e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    // 松开恢复滚动到底部
                    autoScrollEnabled = true;
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        rv_comment_list.setNestedScrollingEnabled(false);
        rv_comment_list.setItemAnimator(new DefaultItemAnimator());
        // A transparent 5 dp divider serves as spacing between rows.
        rv_comment_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
                .color(ContextCompat.getColor(this, android.R.color.transparent))
                .size(DensityUtils.dp2px(this, 5))
                .build());
        commentAdapter = new LiveCommentAdapter(this);
        rv_comment_list.setAdapter(commentAdapter);
    }

    private void onAttentionClick() {
        if ( !UserManager.getInstance().isLogin() ) {
            // The login callback ignores its result, so after signing in the user has to tap
            // follow again.
            AppNavigator.loginWithCallback(this, new BooleanCallback() {
                @Override
                public void onCallBack(boolean result) {
                }
            });
        } else {
            subscribeMaster();
        }
    }

    private void subscribeMaster() {
        if ( liveDetail != null && liveDetail.getMaster() != null ) {
            int masterId = Integer.valueOf( liveDetail.getMaster().getId() );
            // 已关注
            if ( liveDetail.getSubscribe_status() == 1 ) {
                // Already followed: unfollowing needs confirmation in a dialog, which is kept in
                // attentionDialog so that releaseLive can dismiss it. Following goes straight to
                // the presenter.
                attentionDialog = new CommonDialog2.Builder(this)
                        .setTitle("是否取消关注")
                        .setMessage("取消关注后将无法收到大咖提醒")
                        .setNegativeText("我在想想")
                        .setNegativeListener( view -> {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        } )
                        .setPositiveText("确定")
                        .setPositiveListener( view -> {
                            // 点击确认
                            unsubscribeMaster(masterId , view);

                        } )
                        .build();
                attentionDialog.show();
            } else {
                mPresenter.toggleSubscribe(true, masterId);
            }

        } else {
            ToastUtil.showShort("大咖信息缺失...");
        }
    }

    private void unsubscribeMaster(int masterId, View v) {
        mPresenter.toggleSubscribe(false,masterId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadLiveRoom() {

        // Tracked on every call, including reloads triggered by room status changes.
        trackLiveEvent("页面加载");

        // Nothing plays without a pull URL, but updateRoomInfo still runs at the end.
        if (  liveVo != null && !TextUtils.isEmpty(liveVo.getTxyPullUrl()) ) {
            playLiveUrl(liveVo.getTxyPullUrl());
            if (  !TextUtils.isEmpty(liveVo.getSessionId()) ) {
                // The history loader is chosen by liveType; if the room arrives before the detail
                // (liveType still 0), no history is loaded.
                if ( liveType == 2 ) {
                    mPresenter.loadHistoryChat(liveVo.getSessionId());
                } else if ( liveType == 3 ){ // 回放
                    mPresenter.loadLiveChatHistory(liveVo.getSessionId());
                }

            }
        }
        updateRoomInfo();
    }

    private void initPlayer() {
        // An existing player is reused; releaseLive nulls it, so the next call after a release
        // builds a fresh one.
        if ( livePlayer != null ) {
            return;
        }
        livePlayer = new TXLivePlayer(this);
        playConfig = new TXLivePlayConfig();
        playConfig.setAutoAdjustCacheTime(true);
        // Minimum and maximum are both 5, which leaves auto-adjust a single cache value to hold.
        playConfig.setMaxAutoAdjustCacheTime(5f);
        playConfig.setMinAutoAdjustCacheTime(5f);
        livePlayer.setConfig(playConfig);
        livePlayer.enableHardwareDecode(true);
        // Player events are delivered to onPlayEvent and onNetStatus on this activity.
        livePlayer.setPlayListener(this);
    }
    private void stopPlayer() {
        if ( livePlayer != null ) {
            // Stops playback but keeps the player object for reuse; releaseLive instead stops with
            // true and drops the player.
            livePlayer.stopPlay(false);
        }
    }

    private void playLiveUrl(String url) {
        liveUrl = url;
        Logger.debug(TAG, "live url = " + liveUrl);
        // Validation also sets playType, so it has to run before startPlay. An invalid URL leaves
        // any current playback running, because stopPlayer only runs after validation passes.
        if (isValidPlayUrl(liveUrl)) {
            stopPlayer();
            initPlayer();

            livePlayer.setRenderMode(1);
            livePlayer.setRenderRotation(0);
            livePlayer.setPlayerView(tx_video_player_view);
            int ret = livePlayer.startPlay(liveUrl, playType);
            // A non-zero return from startPlay only shows a toast; the player is left as it is.
            if (ret != 0) {
                ToastUtil.showShort("无效的直播地址...");
            }
        }
    }
    private boolean isValidPlayUrl(String playUrl) {
        if ( !TextUtils.isEmpty(playUrl) && (playUrl.startsWith("http://") || playUrl.startsWith("https://")
                || playUrl.startsWith("rtmp://") || playUrl.startsWith("/"))) {
            if (playUrl.startsWith("rtmp://")) {
                playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            } else if ((playUrl.startsWith("http://") ||playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            } else {
                Toast.makeText(getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }

        Toast.makeText(getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
        return false;
    }

    private void sendComment() {
        // The text is trimmed first, so input made only of whitespace counts as empty.
        String message = et_expand_input.getText().toString().trim();
        if ( TextUtils.isEmpty(message) ) {
            ToastUtil.showShort("不能发送空消息!");
            return;
        }
        if ( liveVo == null ) {
            ToastUtil.showShort("直播信息为空!");
            return;
        }

        // Live rooms (2) and playback (3) use different send calls, both keyed by the session id.
        // Afterwards the input is cleared, the keyboard hidden and the text echoed locally,
        // because incoming bus messages from the user's own id are skipped.
        if ( UserManager.getInstance().isLogin() ) {
            if ( liveType == 2 ) { // 直播
                mPresenter.sendLiveMessage( liveVo != null ? liveVo.getSessionId() : "" , message);
            } else if ( liveType == 3 ) { //回放
                mPresenter.sendLiveNotice(liveVo != null ? liveVo.getSessionId() : "", message);
            }
            et_expand_input.setText(null);
            KeyboardUtils.hide(mContext);
            addLocalMessage("wd_chat" , message);
        } else {
            // When not signed in, the captured text is sent only if login succeeds; a failed or
            // cancelled login drops it.
            AppNavigator.login(mContext, new BooleanCallback() {
                @Override
                public void onCallBack(boolean result) {
                    if ( result ) {
                        if ( liveType == 2 ) { // 直播
                            mPresenter.sendLiveMessage(liveVo != null ? liveVo.getSessionId() : "" , message);
                        } else if ( liveType == 3 ) {
                            mPresenter.sendLiveNotice(liveVo != null ? liveVo.getSessionId() : "", message);
                        }
                        et_expand_input.setText(null);
                        KeyboardUtils.hide(mContext);
                        addLocalMessage("wd_chat" , message);
                    }
                }
            });
        }
    }


    private void releaseLive() {

        if ( iv_gif_live_loading != null ) {
            iv_gif_live_loading.setVisibility(View.GONE);
        }
        if ( iv_full_screen != null ) {
            setFullScreenButtonVisible(false);
        }
        // The player is stopped and dropped; a later playLiveUrl, for example after the room comes
        // back online, creates a new one through initPlayer.
        if ( livePlayer != null ) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }

        // An open follow dialog is dismissed so it does not outlive the activity's window.
        if ( attentionDialog != null && attentionDialog.isShowing() ) {
            attentionDialog.dismiss();
        }
    }

    private void addLocalMessage(String cmdType , String text) {
        // Builds a row from the signed-in user's profile in the same shape as incoming chat; bind
        // then labels it "我" through the nickname match.
        LiveChatMessage commentVo = new LiveChatMessage();
        LiveChatMessage.MessageBean messageBean = new LiveChatMessage.MessageBean();
        messageBean.setContent(text);
        messageBean.setSendJdsUserId(UserManager.getInstance().getUserId());
        messageBean.setSendJdsUserId(UserManager.getInstance().getUserId());
        messageBean.setNickname(UserManager.getInstance().getUserInfo().getNickName());
        messageBean.setMsgType(cmdType);
        commentVo.setMessage(messageBean);
        LiveChatMessage.UserBean userBean = new LiveChatMessage.UserBean();
        userBean.setIcon(UserManager.getInstance().getUserInfo().getHeadImgUrl());
        userBean.setNickname(UserManager.getInstance().getUserInfo().getNickName());
        userBean.setUid(UserManager.getInstance().getUserId());
        commentVo.setUser(userBean);
        addMessage(commentVo);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // param is read before any check, so it must be non-null for every event.
        String msg = "receive event: " + event + ", " + param.getString("EVT_MSG");
        Logger.debug(TAG , msg);
        if (event == 2004) { // 开始播放，隐藏加载动画
            iv_gif_live_loading.setVisibility(View.GONE);
        } else if (event == -2301 || event == 2006) {

        } else if ( event == 2007 ) { // 加载中，显示加载动画
            iv_gif_live_loading.setVisibility(View.VISIBLE);
        } else if ( event == 2003 ) {

        } else if ( event == 2009 ) { // 视频尺寸回调
            // Only the first size report is stored; later reports reapply the layout with the
            // stored size and ignore their own values.
            if ( videoWidth != 0 && videoHeight != 0 ) {
                updateVideoLayout();
                return;
            }
            videoWidth = param.getInt("EVT_PARAM1");
            videoHeight = param.getInt("EVT_PARAM2");
            Log.d(TAG, "size  x = " + videoWidth + "  y = " + videoHeight);
            updateVideoLayout();
        } else if (event == 2011) {
            // Event 2011 returns here and never reaches the error toast below.
            return;
        }

        // Any negative event shows the player's message; -2301 has its own empty branch above but
        // still reaches this point.
        if (event < 0) {
            String test = param.getString("EVT_MSG");
            Toast.makeText(getApplicationContext(), test, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * 直播
     */
    private void requestLiveMessages() {
        if ( liveDetail == null ) {
            return;
        }

        // Signed-in viewers enter the room and others load it by source; both calls use source_id
        // from the detail.
        if ( UserManager.getInstance().isLogin() ) {
            mPresenter.loginLiveRoom(liveDetail.getSource_id());
        } else {
            mPresenter.loadLiveRoomBySource(liveDetail.getSource_id());
        }
    }

    /**
     * 回放
     */
    private void requestPlaybackMessages() {
        // There is no null check here; the only caller, onQuoteEvent type 1014, checks liveDetail
        // first.
        if ( UserManager.getInstance().isLogin() ) {
            mPresenter.loginLiveRoomFallback(liveDetail.getSource_id());
        } else {
            mPresenter.loadLiveRoomBySourceAlt(liveDetail.getSource_id());
        }
    }

    private void loadChatHistory(boolean isMore) {
        // Skipped while the presenter doesn't exist. It is called with true at startup and with
        // false on the login-related bus events 4097 and 4098.
        if ( mPresenter != null ) {
            mPresenter.loadMasterLive(extraCommonKey , isMore);
        }
    }

    private void setVideoRootPadding(int space) {
        // Only the top padding changes, and negative values count as 0.
        video_root_view.setPadding(video_root_view.getPaddingLeft(), space < 0 ? 0 : space
                , video_root_view.getPaddingRight() , video_root_view.getPaddingBottom());
    }

    private void updateVideoLayout() {
        // A video taller than it is wide is shown full screen: no top padding, a transparent bar,
        // the video filling the root, the full-screen button hidden and the top gradient. For
        // example, 720x1280 is full screen and 1280x720 is not.
        if ( videoWidth > 0 && videoHeight > 0 ) {
            boolean isFullScreen = (videoHeight > videoWidth);
            setVideoRootPadding(isFullScreen ? 0 : topBarHeight);
            setTopBarBackground(isFullScreen);
            setVideoLayoutFullScreen(isFullScreen);
            setFullScreenButtonVisible(!isFullScreen);
            setCommentBackground(isFullScreen);
        }
    }

    private void animateVideoHeight() {
        // Animates from the current height to the container height minus the input row over 300
        // ms; values at or past the target switch to MATCH_PARENT, so the last frame fills the
        // container.
        int fromHeight = tx_video_player_view.getHeight();
        final int targetHeight = fl_live_container.getHeight() - ll_expand_send_comment_container.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromHeight , targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = (float) animation.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tx_video_player_view.getLayoutParams();
                if ( y >= targetHeight ) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams.height = (int)y;
                }
                tx_video_player_view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    /**
     * 计算视频的高度
     * @return  视频容器的高度
     */
    private int getVideoContainerHeight() {
        if ( videoContainerHeight > 0 ) {
            return videoContainerHeight;
        }

        // 750 pt in pixels, scaled by the video's aspect ratio. For example, if 750 pt is 1080 px
        // and the video is 1280x720, the height is 1080 / 1280 × 720 = 607 px.
        videoContainerHeight = (int)(AutoSizeUtils.pt2px(this, 750) / (videoWidth * 1.0f) * videoHeight);
        Logger.debug(TAG , "video player container height= " + videoContainerHeight);
        Logger.debug(TAG , "mTopBarHeight = " + topBarHeight);
        return videoContainerHeight;
    }

    private void setVideoLayoutFullScreen(boolean isFullScreen) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tx_video_player_view.getLayoutParams();
        // Full screen fills both directions; otherwise the width fills and the height follows the
        // video's aspect ratio.
        if ( isFullScreen ) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = getVideoContainerHeight();
        }
        tx_video_player_view.setLayoutParams(layoutParams);
    }

    private void setTopBarBackground(boolean isFullScreen) {
        // Transparent in full screen so the bar overlays the video, and black otherwise.
        ll_top_bar_container.setBackgroundColor( isFullScreen ? ContextCompat.getColor(this, android.R.color.transparent)
                : ContextCompat.getColor(this , R.color.color_000000) );
    }

    /**
     * 是否显示全屏/非全屏按钮
     * @param isShow    是否显示
     */
    private void setFullScreenButtonVisible(boolean isShow) {
        iv_full_screen.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void toggleFullScreen() {
        // Only requests the orientation; the layout change follows in applyOrientationLayout once
        // onConfigurationChanged reports the rotation.
        if ( isLandscape() ) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            trackLiveEvent("取消全屏");
        } else {
            // The keyboard is hidden before rotating to landscape, where the comment panel is
            // hidden too.
            KeyboardUtils.hide(MasterLiveDetailActivity.this);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            trackLiveEvent("全屏");
        }
    }

    private void applyOrientationLayout() {
        // Takes the same steps as updateVideoLayout but keys them on orientation rather than video
        // shape, and it also toggles the comment panel, which updateVideoLayout leaves alone.
        boolean isLandscape = isLandscape();

        setVideoRootPadding(isLandscape ? 0 : topBarHeight);

        setTopBarBackground(isLandscape);

        // 全屏隐藏评论列表，非全屏显示评论列表
        setCommentPanelVisible(!isLandscape);

        setCommentBackground(isLandscape);

        setVideoLayoutFullScreen(isLandscape);
    }

    private void setCommentPanelVisible(boolean isVisible) {
        sl_comment_container.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The list container's bottom padding is 55 dp with the input panel shown and 15 dp
        // without it.
        cl_comment_list_container.setPadding(cl_comment_list_container.getPaddingLeft(), cl_comment_list_container.getPaddingTop()
                , cl_comment_list_container.getPaddingRight(), DensityUtils.dp2px(this, isVisible ? 55 : 15));
    }

    private void setCommentBackground(boolean isFullScreen) {
        view_comment_float.setBackground(isFullScreen ? topBackground : bottomBackground);
    }

    private void shareLive() {
        // A share URL is required; title, description and thumbnail fall back to fixed text and
        // the app icon when empty.
        if ( liveDetail != null && !TextUtils.isEmpty( liveDetail.getShare_url() ) ) {
            SocialShareProvider socialShareProvider = new SocialShareProvider(mContext);
            UMWeb shareWebPage = new UMWeb( liveDetail.getShare_url() );
            shareWebPage.setTitle(TextUtils.isEmpty(this.liveDetail.getTitle()) ? "大咖直播..." :
                    this.liveDetail.getTitle());
            shareWebPage.setDescription(TextUtils.isEmpty(this.liveDetail.getDescribe())
                    ? "直播开始啦,快来观看吧!" : liveDetail.getDescribe());
            shareWebPage.setThumb(TextUtils.isEmpty(this.liveDetail.getImage())
                    ? new UMImage(mContext, R.mipmap.ic_launcher) : new UMImage(mContext, liveDetail.getImage()));
            socialShareProvider.share(1 , shareWebPage,
                    new SocialShareProvider.CustomShareListener(mContext) {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            super.onStart(share_media);
                        }

                        @Override
                        public void onSelect(SHARE_MEDIA share_media) {
                            super.onSelect(share_media);
                        }
                    });
        } else {
            ToastUtil.showShort("分享信息缺失...");
        }
    }

    private void addMessage(LiveChatMessage comment) {
        // Messages that arrive before initCommentList has created the adapter are dropped.
        if ( commentAdapter != null ) {
            commentAdapter.addMessage(comment);
            // Scrolls to the item count, which is the end of the list, and only while
            // autoScrollEnabled is true.
            if ( autoScrollEnabled ) {
                rv_comment_list.smoothScrollToPosition(commentAdapter.getItemCount());
            }
        }
    }

    private void updateRoomInfo() {
        // Resets the active flag and reconnects with the current room and user ids. It runs on
        // every resume and every room load, so each of these starts a connect call.
        if ( liveVo != null ) {
            LiveRoomManager.setActive(false);
            LiveRoomManager.getInstance().setLiveId(liveVo.getId() + "");
            LiveRoomManager.getInstance().setUserId(liveVo.getUserId());
            Logger.debug(TAG, "room id = " + liveVo.getId() + "  user id = " + liveVo.getUserId());
            LiveRoomManager.getInstance().connect();
        }
    }

    /**
     * 软键盘弹起时，切换底部输入栏的排列方向
     * @param ture 是否纵向排列
     */
    private void setCommentOrientation(boolean ture) {
        // Guarded because the keyboard callback can fire after the view field has been unbound and
        // set to null.
        if ( ll_expand_send_comment_container == null ) {
            return;
        }
        ll_expand_send_comment_container.setOrientation(ture ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    /**
     * 订阅事件总线（登录状态、订阅结果、聊天消息）
     */
    private void subscribeEvents() {
        // Events are observed on the main thread so handlers can touch views, and the subscription
        // is tied to this activity through bindLifecycle.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleEvent(baseEvent);
                    }

                    public void handleEvent(BaseEvent event) {
                        switch (event.getType()) {
                            case 4097:
                            case 4098:
                                loadChatHistory(false);
                                break;
                            case 1025:
                                // 大咖订阅结果回传
                                SubMasterBean subMasterBean = (SubMasterBean) event.getSerializableExtra("extra_result");
                                if ( subMasterBean != null && liveDetail != null ) {
                                    liveDetail.setSubscribe_status(subMasterBean.getSubscribe_status());
                                    // Button visibility follows isHasAttention, while the stored
                                    // status is taken from getSubscribe_status.
                                    setAttentionVisible(subMasterBean.isHasAttention());
                                }
                                break;

                            case 12308:
                                // Disables the floating banner for the rest of this activity;
                                // nothing switches it back on.
                                floatingEnabled = false;
                                break;

                            case 12289:
                                try {
                                    // Chat events are ignored until liveVo is set.
                                    if ( liveVo != null ) {
                                        LiveAnswerVo liveAnswerVo = (LiveAnswerVo) event.getSerializableExtra("chat_data");
                                        String cmd = liveAnswerVo.getCmd();
                                        switch (cmd) {
                                            case "wd_chat"://接收消息
                                                String resultMessage =  liveAnswerVo.getResult();
                                                // The payload is a JSON string holding message and
                                                // user objects; a missing field or malformed JSON
                                                // throws, and the catch below drops the event.
                                                JSONObject jsonObject = new JSONObject(resultMessage);
                                                JSONObject message = jsonObject.optJSONObject("message");

                                                LiveChatMessage.MessageBean messageBean = new LiveChatMessage.MessageBean();
                                                String msgType = message.getString("msgType");
                                                messageBean.setMsgType(msgType);
                                                LiveChatMessage commentVo = new LiveChatMessage();
                                                switch (msgType) {
                                                    case "1":
                                                         messageBean.setContent(message.getString("content"));
                                                         String uid = message.getString("sendJdsUserId");
                                                         // Messages from the signed-in user's own id are
                                                         // skipped, because sendComment already echoed them.
                                                         if (!TextUtils.equals(uid, UserManager.getInstance().getUserId())) {
                                                             messageBean.setNickname(message.getString("nickname"));
                                                             messageBean.setSendJdsUserId(uid);
                                                             messageBean.setRoomId(message.getString("roomId"));
                                                             commentVo.setMessage(messageBean);

                                                             JSONObject user = jsonObject.getJSONObject("user");
                                                             LiveChatMessage.UserBean userBean = new LiveChatMessage.UserBean();
                                                             userBean.setIcon(user.getString("icon"));
                                                             userBean.setNickname(user.getString("nickname"));
                                                             userBean.setUid(user.getString("uid"));
                                                             commentVo.setUser(userBean);
                                                             addMessage(commentVo);
                                                         }
                                                        break;
                                                    case "13": //直播状态修改
                                                        JSONObject room = message.getJSONObject("newRoom");
                                                        String isLiveVideo = room.getString("isLiveVideo");
                                                        // Offline stops and drops the player; any other
                                                        // value reloads the room, which replays the pull URL
                                                        // and reconnects.
                                                        if (isLiveVideo.equals("0")) {
                                                            // 0 表示当前不在直播
                                                           showOfflineViews();
                                                           releaseLive();
                                                        } else {
                                                            loadLiveRoom();
                                                            showLiveViews();
                                                        }


                                                        break;

                                                }

                                            break;
                                        }
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
    }

    private void trackLiveEvent(String eventTarget) {
        // Missing room or master data is sent as an empty string, but a null detail title is
        // passed on as null.
        String roomId = liveVo != null ? liveVo.getId() : "";
        String masterTitle = liveDetail != null && liveDetail.getMaster() != null
                ? liveDetail.getMaster().getTitle() : "";
        String title = liveDetail != null ? liveDetail.getTitle() : "";
        LegacyEventBuilder.create()
                .setEventId("b_live_detail")
                .setMasterName(masterTitle)
                .put("room_id" , roomId)
                .put("title" , title)
                .setTarget(eventTarget)
                .send();
    }

    /**
     * Launches this screen; the key becomes extraCommonKey through restoreExtraKey.
     */
    public static void start(Context context , String key) {
        Intent intent = new Intent(context, MasterLiveDetailActivity.class);
        intent.putExtra("extra_common_key" , key);
        context.startActivity(intent);
    }

    private void pauseBackgroundMusic() {
        // Pauses the app's music player only when it is playing, so that it does not play under
        // the stream.
        if ( MusicPlayer.getInstance().getState() == MusicPlayer.STATE_PLAYING ) {
            MusicPlayer.getInstance().pause(mContext.getApplicationContext());
            MusicPlayer.getInstance().pause();
        }
    }

    public static MasterLiveDetailActivity create() {
        return new MasterLiveDetailActivity();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    private void handleLiveInfo(LiveInfoVo liveInfoVo) {


         // A null info or room changes nothing. isLiveVideo 0 switches to the offline views and
         // stops the player; any other value shows the loading animation until the player's start
         // event hides it.
         if (liveInfoVo != null) {
             LiveInfoVo.RoomBean room = liveInfoVo.getRoom();
             if ( room != null) {
                 int isLiveVideo = room.getIsLiveVideo();
                 if ( isLiveVideo == 0 ) {
                     showOfflineViews();
                     releaseLive();
                     iv_gif_live_loading.setVisibility(View.GONE);
                 } else {
                     iv_gif_live_loading.setVisibility(View.VISIBLE);
                     showLiveViews();
                 }
             }
         }
    }

    /**
     * 显示直播
     */
    private void showLiveViews() {
        //显示相关组件
        iv_live_off_line.setVisibility(View.GONE);
        tv_live_off_line.setVisibility(View.GONE);
        tv_live_off_line_more.setVisibility(View.GONE);
        // Also restores the comment panel that showOfflineViews hides.
        cl_comment_list_container.setVisibility(View.VISIBLE);
        sl_comment_container.setVisibility(View.VISIBLE);
    }

    /**
     * 直播结束
     */
    private void showOfflineViews() {
        iv_live_off_line.setVisibility(View.VISIBLE);
        tv_live_off_line.setVisibility(View.VISIBLE);
        // The link to the master page appears only when master data exists, because its click
        // handler needs the master id.
        if (liveDetail != null && liveDetail.getMaster() != null) {
            tv_live_off_line_more.setVisibility(View.VISIBLE);
        }

        cl_comment_list_container.setVisibility(View.GONE);
        sl_comment_container.setVisibility(View.GONE);
    }
}
