/*
 * Plays one live video room, described by the LiveVo passed in the intent, with a chat and like
 * bar and two tabbed pages under the video. initViewData reads the LiveVo, shows a status tip,
 * calls enterLiveRoom and builds the tabs. A successful launch hands the room handle to
 * setLiveRoom, which attaches a TextureView, binds the first speaker with video on, resizes the
 * video area to that stream's aspect ratio and subscribes to the room's event streams. Chat text
 * and likes go out through the presenter and RxBus, and online counts come back through RxBus. The
 * handle is kept in a field so releaseRoom can quit it on back, on a login conflict and in
 * onDestroy, while orientation changes switch between full-screen landscape video and the portrait
 * layout.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.launch.LaunchCallback;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.imodels.ChatMessage;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants.StatusEventListener;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.fragment.DescriptionFragment;
import com.quavivia.yingstock.business.home.fragment.InteractFragment;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.DebouncedClickListener;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.LiveEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.WindowUtils;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class VideoLiveActivity extends BaseRxActivity<LiveRoomPresenter> implements StatusEventListener {

    /**
     * Key used to read the LiveVo from the launching Intent, and also to store it in the
     * fragments' arguments.
     */
    public static final String LIVE_VO_KEY = "live_vo";

    @BindView(R.id.live_input_text)
    EditText mInputEditText;

    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;
    @BindView(R.id.cover_image)
    ImageView mCoverView;
    @BindView(R.id.text_tip)
    TextView mTextTip;
    @BindView(R.id.btn_sendmsg)
    Button mSendMsg;
    @BindView(R.id.live_bom_lay)
    View mLiveBomLay;
    @BindView(R.id.switch_screen_iv)
    ImageView mSwitchView;
    @BindView(R.id.live_input_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.online_num_tv)
    TextView mOnLineNumTv;
    @BindView(R.id.video_container)
    FrameLayout mVideoContainer;
    @BindView(R.id.video_root_view)
    FrameLayout mVideoRootView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_nice)
    ImageButton mImageButtonNice;

    /**
     * Filled in setupTabs in page order, with the interact page at index 0 and the description
     * page at index 1; onPageSelected relies on that order when it shows or hides the input bar.
     */
    private List<Fragment> fragments = Lists.newArrayList();

    /**
     * Null when the intent carries no LiveVo. In that case no room is entered, no status tip is
     * set and the fragments get no arguments.
     */
    private LiveVo liveVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing and instrumentation calls bracket super.onCreate so the measured span covers
        // the base class's setup. The same begin and end pattern repeats in the lifecycle
        // overrides below.
        NBSTraceEngine.startTracing(this.getClass().getName());
        // Requested before super.onCreate, ahead of any content view the base class may set from
        // initLayout(), because a window feature can only be requested before content is added.
        // The keep-screen-on flag stops the display sleeping during playback.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_live;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LiveRoomPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {

        // On API 21 and above the layout extends under the status bar and the bar itself is
        // tinted. On API 19–20 only the translucent status bar flag is available, so that flag is
        // set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//设置顶部状态栏的颜色
            mContext.getWindow().setStatusBarColor(Color.parseColor("#ff0e2947"));

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = mContext.getWindow()
                    .getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        // May be null; the status tip, room entry and fragment arguments below are skipped in that
        // case.
        liveVo = (LiveVo) getIntent().getSerializableExtra(LIVE_VO_KEY);

        // Started without waiting for a result; this class reads banner data only in
        // onStatusEvent.
        mPresenter.loadHomeBanners();

        Glide.with(mContext)
                .load(R.drawable.living_icon)
                .into(mCoverView);

        if (liveVo != null){

            // Status 0 shows the scheduled start day with the loading layout hidden. Status 1
            // shows a connecting message with the loading layout visible. Any other value shows
            // the ended message.
            if (liveVo.getStatus() == 0){
                mTextTip.setText(String.format("直播将在%s开始，敬请期待",liveVo.getDayStart()));
                mTextTip.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.GONE);
            } else if (liveVo.getStatus() == 1){
                mTextTip.setText("请勿离开，直播连接中...");
                mTextTip.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.VISIBLE);

            } else {
                mTextTip.setText("直播结束，明天继续，不要错过哦");
                mTextTip.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.GONE);
            }


            // Called for all three statuses, so the SDK joins the room even before the start or
            // after the end; on success only status 1 hides the tip.
            enterLiveRoom(liveVo);
        }

        setupTabs();

        // Built with 5000; taps the listener treats as repeats go to onRepeatClick, which only
        // calls the base class.
        mSendMsg.setOnClickListener(new DebouncedClickListener(5000) {
            @Override
            public void onDebouncedClick(View view) {
                super.onDebouncedClick(view);

                // Trimmed, so a message made only of spaces counts as empty and triggers the toast
                // instead of being sent.
                final String chatMessage = mInputEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(chatMessage)) {
                    // The field is cleared and the keyboard hidden before the login check, so a
                    // logged-out user's text is already gone when the login screen opens.
                    mInputEditText.setText(null);
                    KeyboardUtils.hideKeyboard(mContext);

                    // When the user is logged in, the text is sent under the live's session id and
                    // also posted on RxBus as event 12291, with the text under "chat_message", so
                    // other subscribers on the bus receive the same text.
                    if (UserManager.getInstance().isLogin()) {
                        //发送信息
                        mPresenter.sendLiveMessage(liveVo.getSessionId(),chatMessage);
                        //回传消息
                        LiveEvent liveEvent = new LiveEvent(12291);
                        liveEvent.putExtra("chat_message",chatMessage);
                        RxBus.getInstance().post(liveEvent);

                    } else {
                        AppNavigator.login((Context) mContext);
                    }

                } else {
                    showToast("不能发送空消息!");
                }
            }

            @Override
            public void onRepeatClick() {
                super.onRepeatClick();
            }
        });

        // The listener returns false, so the EditText still handles every touch itself (focus,
        // cursor, keyboard).
        mInputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                event.getAction();

                return false;
            }
        });


        // The like button posts event 12292 with no extras, debounced with the same 5000 value as
        // the send button.
        mImageButtonNice.setOnClickListener(new DebouncedClickListener(5000) {
            @Override
            public void onDebouncedClick(View view) {
                super.onDebouncedClick(view);
                LiveEvent liveEvent = new LiveEvent(12292);
                RxBus.getInstance().post(liveEvent);
            }

            @Override
            public void onRepeatClick() {
                super.onRepeatClick();
            }
        });


        // Subscribed last, after the views it updates are bound and liveVo has been read.
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Observed on the main thread because the handler writes to a TextView; the stream goes
        // through the base class's bindLifecycle() before subscribing.
        RxBus.getInstance().observe(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        handleEvent(event);
                    }

                    // Only event 12290 is acted on, and only once liveVo is known. While the live
                    // is on (status 1) the count comes from the event's "chat_peopel" extra,
                    // defaulting to 0 when that extra is absent; otherwise the fixed online number
                    // from LiveVo is shown. For example, during a live an event with
                    // chat_peopel=35 shows "35".
                    public void handleEvent(BaseEvent event) {
                        // 在线人数变化
                        if (event.getEventType() == 12290 && liveVo != null) {
                            //直播状态，才动态改变
                            if (liveVo.getStatus() == 1){
                                int livePeople = event.getIntExtra("chat_peopel",0);
                                mOnLineNumTv.setText(String.valueOf(""+livePeople));
                            } else {
                                //不在直播中，显示固定已有人数
                                mOnLineNumTv.setText(String.valueOf(""+liveVo.getOnlineNum()));
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first and releaseRoom follows, so the room is quit however the
        // activity ends, including when the system finishes it.
        super.onDestroy();
        releaseRoom();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 当前为横屏

            Logger.debug(this,"当前为横屏");

            mLiveBomLay.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT){ // 当前为竖屏
            Logger.debug(this,"当前为竖屏");

            mLiveBomLay.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.VISIBLE);
        }

        updateVideoLayout();
    }

    /**
     * Cached height of the video area in pixels, where 0 means not computed yet. getVideoHeight
     * fills in the 220dp default, and setLiveRoom overwrites it with a height matched to the
     * stream's aspect ratio.
     */
    private int videoHeight;

    /**
     * Converts 220dp to pixels once and keeps the result; for example, at a density of 3.0 that is
     * roughly 660px.
     */
    private int getVideoHeight() {
        if (videoHeight == 0) {
            videoHeight = DensityUtils.dip2px(mContext, 220.0F);
        }
        return videoHeight;
    }

    /**
     * Width always fills the parent. Landscape also gives the video root the full height, while
     * portrait uses the cached or computed videoHeight.
     */
    private void updateVideoLayout() {
        ViewGroup.LayoutParams params = mVideoRootView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 当前为横屏
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = getVideoHeight();
        }
        mVideoRootView.setLayoutParams(params);
    }


    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait and the screen stays open. In portrait it
        // quits the room and then lets the default back handling finish the activity. Any other
        // orientation value does nothing.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 当前为横屏
            WindowUtils.toggleOrientation(mContext);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT){ // 当前为竖屏
            releaseRoom();
            super.onBackPressed();
        }
    }



    /**
     * back_tv mirrors onBackPressed but calls finish() directly. switch_screen_iv always toggles
     * orientation, which then reaches onConfigurationChanged when the activity handles the change
     * itself.
     */
    @OnClick({R.id.switch_screen_iv,R.id.back_tv})
    void onClick(View view) {
        // The enter and exit instrumentation calls bracket the whole handler, so new branches
        // belong between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.back_tv) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 当前为横屏
                WindowUtils.toggleOrientation(mContext);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT){ // 当前为竖屏
                releaseRoom();
                finish();
            }

        } else if (id == R.id.switch_screen_iv) {
            WindowUtils.toggleOrientation(mContext);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Joins the SDK room as a Student, using the room id and sign from LiveVo and the app user's
     * token, nickname and avatar URL.
     */
    private void enterLiveRoom(LiveVo liveVo) {

        Logger.debug(this,"开始加入直播室......");

        // Returns without joining when the room id is null or empty, leaving the status tip and
        // loading layout as initViewData set them.
        if (TextUtils.isEmpty(liveVo.getBjyRoomId())){
            return;
        }

        // The id must be a decimal number within long range; anything else makes Long.parseLong
        // throw NumberFormatException here.
        long roomId = Long.parseLong(liveVo.getBjyRoomId());
        String sign = liveVo.getSign();

        String ysToken = UserManager.getInstance().getToken();
        String ysUserName = UserManager.getInstance().getUserInfo().getNickName();
        String ysUserImg = UserManager.getInstance().getUserInfo().getHeadImgUrl();

        Logger.debug(this,"参数：{roomId="+roomId +" ,sign=" + sign +"}");

        LiveCore.enterRoom(mContext, roomId, ysToken, ysUserName, LPConstants.LPUserType.Student,ysUserImg,sign,
                new LaunchCallback() {
                    @Override
                    public void onLaunchSteps(int progress, int max) {
                        // Called for each launch step, and shows the same loading text every time
                        // whatever the progress and max are.
                        showLoading("正在加入");
                    }

                    @Override
                    public void onLaunchError(LPError error) {
                        // On failure the loading layout stays visible and only the progress dialog
                        // is hidden. Any exception from these view calls is caught and printed
                        // rather than thrown back into the SDK callback.
                        try {
                            mLayoutLoading.setVisibility(View.VISIBLE);
                            Logger.error(this,"加入直播室失败：" + error.getMessage());
                            hideLoading();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLaunchSuccess(LiveRoomHandle liveRoom) {

                        // On success the loading layout goes away. The tip is hidden only for a
                        // live in progress (status 1), so the pre-start and ended messages stay
                        // over the video. The handle is then passed to setLiveRoom.
                        try {
                            mLayoutLoading.setVisibility(View.GONE);
                            if (VideoLiveActivity.this.liveVo != null && VideoLiveActivity.this.liveVo.getStatus() == 1){
                                mTextTip.setVisibility(View.GONE);
                            }

                            Logger.debug(this,"加入直播室成功");
                            VideoLiveActivity.this.setLiveRoom(liveRoom);
                            hideLoading();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Null until a launch succeeds; releaseRoom does nothing while it is null.
     */
    private LiveRoomHandle liveRoom;
    private void releaseRoom() {
        // The extra call runs only when the room's user has Teacher type. quitRoom() runs for any room
        // that was joined.
        if (liveRoom != null && liveRoom.getCurrentUser() != null && liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            this.liveRoom.requestClassEnd();
        }
        if (liveRoom != null){
            liveRoom.quitRoom();
        }
    }


    /**
     * The player taken from the room handle, the speaker currently shown, and the single render
     * surface reused across calls.
     */
    private IMediaWrapper videoWrapper;
    private IActiveUser videoModel;
    private TextureView textureView;

    /**
     * Called from onLaunchSuccess. The texture view is created only once and the container is
     * emptied before it is added, so repeated calls do not stack surfaces.
     */
    public void setLiveRoom(LiveRoomHandle liveRoom) {
        this.liveRoom = liveRoom;
        this.videoWrapper = liveRoom.getPlayer();
        if (this.textureView == null) {
            this.textureView = com.ixtavan.baijiashilian.liveplayer.render.TextureViewFactory.createTextureView(mContext, true);
        }

        mVideoContainer.removeAllViews();
        mVideoContainer.addView(this.textureView);

        this.liveRoom.getSpeakQueueVM().getUserListStream().subscribe(new EventSubscriber<List<IActiveUser>>() {
            @Override
            public void onEvent(List<IActiveUser> users) {
                // Walks the speakers in list order and stops at the first one with video on, so at
                // most one stream is bound per list update. A null or empty list, or one with no
                // video-on speaker, changes nothing.
                if (users != null && !users.isEmpty()) {
                    for (IActiveUser user : users) {

                        if (user.isVideoOn()){
                            VideoLiveActivity.this.videoModel = user;

                            int oWidth = videoModel.getOriginalVideoWidth();
                            int oHeight = videoModel.getOriginalVideoHeight();

                            Logger.debug(this,"原始视频宽高：" + oWidth +"*" + oHeight);

                            int vidioWidth = WindowUtils.getScreenWidth((Context) mContext);

                            Logger.debug(this,"手机屏幕宽高："+vidioWidth + "*" + WindowUtils.getScreenHeight((Context) mContext));

                            if (oHeight > 0 && oWidth > 0 && vidioWidth > 0){
                                // Scales the stream's height to the screen width. For example, a
                                // 1280x720 stream on a 1080px-wide screen gives 720*1080/1280 =
                                // 607px, because integer division drops the .5. A zero or negative
                                // dimension skips this and keeps the previous height.
                                videoHeight = oHeight * vidioWidth / oWidth;

                                Logger.debug(this,"视频无黑边显示高度：" + videoHeight);

                                updateVideoLayout();
                            }

                            // The orientation switch button becomes visible only once a video-on
                            // speaker has been found.
                            mSwitchView.setVisibility(View.VISIBLE);

                            videoWrapper.subscribeVideoView(VideoLiveActivity.this.videoModel.getUser().getUserId(), VideoLiveActivity.this.textureView);
                            break;
                        }

                    }
                }
            }
        });

        // Of the subscriptions from here to the speak-queue refresh, only the login-conflict one
        // changes the screen; the rest only log.
        this.liveRoom.setOnLiveRoomListener(new com.baijiahulian.livecore.context.OnLiveRoomListener() {
            @Override
            public void onError(LPError error) {
                Logger.error("error",error.getMessage());
            }
        });


        this.videoWrapper.observeLinkType().subscribe(new EventSubscriber<LPConstants.LPLinkType>() {
            @Override
            public void onEvent(LPConstants.LPLinkType downLinkTest) {
                Logger.error("error","下行:" + downLinkTest.name());
            }
        });

        this.liveRoom.getObservableOfClassStart().subscribe(new EventSubscriber<Void>() {
            @Override
            public void onEvent(Void v) {
                Logger.error("error","上课了");
            }
        });

        this.liveRoom.getObservableOfClassEnd().subscribe(new EventSubscriber<Void>() {
            @Override
            public void onEvent(Void v) {
                Logger.error("error","下课了");
            }
        });

        this.liveRoom.getUserListVM().getUsersStream().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new EventSubscriber<List<IUserModel>>() {
            @Override
            public void onEvent(List<IUserModel> users) {
                Iterator iterator = users.iterator();

                while (iterator.hasNext()) {
                    IUserModel user = (IUserModel) iterator.next();
                    Logger.info(user.getName() + " ");
                }

            }
        });
        // A login with the same account elsewhere closes this screen: a toast names the
        // conflicting end type, the room is quit and the activity finishes.
        this.liveRoom.getObservableOfLoginConflict().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<ILoginConflictModel>() {
            public void call(ILoginConflictModel kickOutInfo) {
                VideoLiveActivity.this.showToast("您的账号在另一台" + kickOutInfo.getConflictEndType().name() + "设备登录");
                VideoLiveActivity.this.releaseRoom();
                VideoLiveActivity.this.finish();
            }
        });
        this.liveRoom.getObservableOfUserIn().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new com.baijiahulian.livecore.utils.ActionSubscriber<IUserInModel>() {
            @Override
            public void onEvent(IUserInModel userEnterEvent) {
                Logger.info("用户进入:" + userEnterEvent.getUser().getName() + "\n");
            }
        });

        this.liveRoom.getObservableOfUserOut().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            public void call(String userId) {
                Logger.info("用户退出:" + userId + "\n");
            }
        });
        this.liveRoom.getChatVM().getMessageStream().subscribe(new Action1<ChatMessage>() {
            public void call(ChatMessage chatMessage) {
                Logger.info(chatMessage.getFrom().getName() + ":" + chatMessage.getContent() + "\n");
            }
        });
        this.liveRoom.getObservableOfUserNumberChange().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            public void call(Integer count) {
                Logger.info("房间人数:" + count + "\n");
            }
        });
        this.liveRoom.getSpeakQueueVM().refresh();
        // Subscribed right after refresh(). Each event reporting a user with video on rebinds that
        // user's video into the same texture view, so a speaker who turns video on later is still
        // shown.
        this.liveRoom.getSpeakQueueVM().getVideoStream().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<IActiveUser>() {
            public void call(IActiveUser activeUser) {
                String userId = activeUser.getUser().getUserId();

                if (activeUser.isVideoOn()){
                    VideoLiveActivity.this.videoWrapper.subscribeVideoView(userId, VideoLiveActivity.this.textureView);
                }
            }
        });
    }


    /**
     * Tabs are built from the live_tab_title array, one custom view per title, before the
     * selection listener is attached. As a result, the first tab's selected style comes from
     * createTabView, not onTabSelected.
     */
    private void setupTabs() {
        List<String> tabTitles = Arrays.asList(getResources().getStringArray(R.array.live_tab_title));

        mTabLayout.removeAllTabs();
        for (int index = 0; index < tabTitles.size(); index++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = createTabView(index, tabTitles.get(index));
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }

        // A tab tap moves the pager, and onPageSelected below selects the matching tab after a
        // swipe. Selecting a tab that is already selected goes to onTabReselected, which does
        // nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());

                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView mTvTitleName = customView.findViewById(R.id.title_name);
                    TextView mIndicatorView = customView.findViewById(R.id.indicator_view);

                    mTvTitleName.setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2));
                    mTvTitleName.getPaint().setFakeBoldText(true);
                    // Selected style: red, bold, 18sp, with the indicator shown. onTabUnselected
                    // restores the title color, normal weight, 15sp and a hidden indicator.
                    mTvTitleName.setTextSize(18);

                    mIndicatorView.setVisibility(View.VISIBLE);
                }

                // Reports the tab selection to the analytics helper, with the listener as the
                // source.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView mTvTitleName = customView.findViewById(R.id.title_name);

                    mTvTitleName.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_title));
                    mTvTitleName.getPaint().setFakeBoldText(false);
                    mTvTitleName.setTextSize(15);

                    customView.findViewById(R.id.indicator_view).setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // When liveVo is present, the interact page gets it under LIVE_VO_KEY, and the description
        // page gets the same bundle with the brief image URL added under "desc_img".
        Bundle bundle = new Bundle();
        InteractFragment interactFragment = new InteractFragment();
        if (liveVo != null){
            bundle.putSerializable(LIVE_VO_KEY,liveVo);
            interactFragment.setArguments(bundle);
        }
        fragments.add(interactFragment);

        DescriptionFragment DescriptionFragment = new DescriptionFragment();
        if (liveVo != null){
            bundle.putString("desc_img",liveVo.getBriefImg());
            DescriptionFragment.setArguments(bundle);
        }
        fragments.add(DescriptionFragment);

        // The adapter gets the fragments in the same order as the tab titles, so page index and
        // tab index line up.
        RefreshableFragmentStateAdapter mPagerAdapter = new RefreshableFragmentStateAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mPagerAdapter);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);


                TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();

                    // Page 1 hides the keyboard, the like button and the input row, and page 0
                    // shows the button and row again. Any other page leaves them as they were.
                    if (position == 1){
                        KeyboardUtils.hideKeyboard(mContext);
                        mImageButtonNice.setVisibility(View.GONE);
                        mLinearLayout.setVisibility(View.GONE);
                    } else if (position == 0){
                        mImageButtonNice.setVisibility(View.VISIBLE);
                        mLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });

    }

    /**
     * Inflates one tab view from item_diagnose_tab_view. Only position 0 gets the selected style,
     * matching TabLayout's automatic selection of the first tab added.
     */
    private View createTabView(int position, String tabName) {
        View customView = View.inflate(mContext, R.layout.item_diagnose_tab_view, null);
        TextView mTvTitleName = customView.findViewById(R.id.title_name);
        TextView mIndicatorView = customView.findViewById(R.id.indicator_view);

        mTvTitleName.setText(tabName);

        if (position == 0) {
            mTvTitleName.setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2));
            mTvTitleName.getPaint().setFakeBoldText(true);
            mTvTitleName.setTextSize(18);

            mIndicatorView.setVisibility(View.VISIBLE);
        }
        return customView;
    }


    @Override
    public void onStatusEvent(int eventType, Object... args) {
        // 7: 首页横幅数据
        if (eventType == 7 && args != null && args.length > 0){
            // Assumes args[0] is a BannerVo; any other type throws ClassCastException. A null
            // banner leaves liveBean as it was.
            BannerVo liveVo = (BannerVo) args[0];
            if (liveVo != null){
                liveBean = liveVo.getVideo_live();
            }
        }
    }

    private BannerVo.LiveBean liveBean;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach this method. A down press there hides the
        // soft keyboard, and the event still goes to the base handler.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(mContext);
        }
        return super.onTouchEvent(event);
    }

    public NBSTraceUnit _nr_trace;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the performance agent, and then the default handling runs
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the base call, so
        // the agent sees the transition before the activity's own handling.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
