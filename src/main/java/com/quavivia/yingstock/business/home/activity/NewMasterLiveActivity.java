/*
 * Shows a master's profile header, a live-video area and four tab fragments, all fed by one
 * MasterListVo. initPresenter reads the master id and starting tab from the intent and subscribes
 * to the event bus; initViewData then requests the master detail. onStatusEvent handles numbered
 * results: code 10 stores masterInfo and showRadioInfo fills the header and shows the current tab;
 * codes 3 and 16 hand a LiveVo to enterLiveRoom, which joins the room and calls onLiveRoomReady to
 * attach video. currentTab drives currentFragmentClassName, buildFragmentArgs and currentTabView
 * together, and liveRoom is released by leaveLiveRoom on back, login conflict and destroy.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gcssloop.widget.RCImageView;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.business.home.fragment.MasterLiveListFragment;
import com.quavivia.yingstock.business.home.fragment.MasterStockPoolFragment;
import com.quavivia.yingstock.business.home.fragment.SpecialMessageFragment;
import com.quavivia.yingstock.business.home.fragment.StockPoolFragment;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.master.vo.GroupGuide;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.ImageUtils;
import com.libs.core.common.utils.ToastUtils;
import com.libs.core.common.utils.ViewClickUtils;
import com.libs.core.common.utils.WindowUtils;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @desc 直播界面（带tab与play）
 */
public class NewMasterLiveActivity extends BaseRxActivity<LiveRoomPresenter> implements StatusConstants.StatusEventListener {

    /**
     * 直播默认tab
     */
    public static final String DEFAULT_PAGE_KEY = "key_default_page";

    /**
     * Tab index, kept in 0–3 by initPresenter. The three mapping methods read it, and they must
     * agree: 0 master audio, 1 stock pool, 2 practical column, 3 small class.
     */
    private int currentTab = 0;//当前tab索引

    /**
     * Fragment most recently passed to switchFragment. It stays null until the first switch, and
     * it is hidden when a different tab is chosen.
     */
    private Fragment currentFragment;

    @BindView(R.id.cp_top_bar)
    CommonTopBarComponent cp_top_bar;

    @BindView(R.id.anml_group_guide_layout)
    RelativeLayout anml_group_guide_layout;
    @BindView(R.id.anml_image_group)
    RCImageView anml_image_group;
    @BindView(R.id.anml_immediate_access)
    TextView anml_immediate_access;
    @BindView(R.id.anml_title)
    TextView anml_title;
    @BindView(R.id.anml_notice)
    TextView anml_notice;
    @BindView(R.id.anml_people_count)
    TextView anml_people_count;

    /**
     * Null until status code 10 arrives, so the attention click, image_skip and buildFragmentArgs
     * check it first. Code 18 updates its subscribe status and count in place.
     */
    private MasterListVo masterInfo;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.cover_image)
    ImageView mImageView;
    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;
    @BindView(R.id.live_time_tv)
    TextView mLiveTime;
    @BindView(R.id.image_skip)
    ImageView mImage_skip;
    @BindView(R.id.title_back_tv)
    TextView titleBackTv;
    @BindView(R.id.switch_screen_iv)
    LinearLayout mSwitchView;
    @BindView(R.id.live_bom_lay)
    View mLiveBomLay;
    /**
     * Set only in onLiveRoomReady after a successful join. leaveLiveRoom does nothing while it is
     * still null.
     */
    private LiveRoomHandle liveRoom;
    private com.baijiahulian.livecore.wrapper.IMediaWrapper liveRoomPresenter; // 用来控制音视频相关操作
    private TextureView textureView; // 显示音视频
    /**
     * Replaced by the first user with video on each time the speak-queue user list emits.
     */
    private IActiveUser currentVideoItem;  // 当前开启视频的用户
    @BindView(R.id.video_root_view)
    FrameLayout mVideoRootView;
    @BindView(R.id.video_container)
    FrameLayout mVideoContainer;//视频容器

    @BindView(R.id.iv_radio_avator)
    ImageView ivRadioAvator;//电台头像
    @BindView(R.id.tv_radio_name)
    TextView tvRadioName;//电台名称
    @BindView(R.id.tv_radio_desc)
    TextView tvRadioDesc;//电台简介
    @BindView(R.id.tv_attention)
    TextView tv_attention;//关注按钮
    @BindView(R.id.tv_sub_count)
    TextView tv_sub_count;//订阅人数

    @BindView(R.id.tv_master_audio)
    TextView tv_master_audio;//大咖电台

    @BindView(R.id.stock_pool_tv)
    TextView mStockPoolTv;//股票池

    @BindView(R.id.small_class_tv)
    TextView mSmallClassTv;//小班课

    @BindView(R.id.practical_column)
    TextView mPracticalColumn;//实用专栏


    /**
     * Zero means not yet computed. getVideoHeight fills it lazily with 210dp, and the speak-queue
     * handler overwrites it with a height fitted to the video's aspect ratio.
     */
    private int videoHeight;

    public NBSTraceUnit _nbs_trace;

    /**
     * subscribeEvents runs before the presenter exists; this is fine because the bus handler only
     * switches tabs. If reading the extras throws, the exception is swallowed and masterId and
     * currentTab keep their prior values.
     */
    @Override
    protected void initPresenter() {
        subscribeEvents();
        mPresenter = new LiveRoomPresenter(mContext);
        try {
            masterId = getIntent().getStringExtra("master_id");
            // An out-of-range starting page is clamped rather than rejected. For example, 5
            // becomes 3 and -1 becomes 0, so the tab mapping methods always get a valid index.
            int defaultPage = getIntent().getIntExtra(DEFAULT_PAGE_KEY, 0);
            currentTab = defaultPage;
            if (currentTab < 0) {
                currentTab = 0;
            } else if (currentTab > 3) {
                currentTab = 3;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds the back action to finish and loads the master detail only when an id was passed. With
     * no id, showRadioInfo never runs, so neither the header nor any tab fragment gets filled.
     */
    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        cp_top_bar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        if (!TextUtils.isEmpty(masterId)) {
            //加载大咖信息
            mPresenter.loadMasterLiveDetail(masterId);
        }
        ViewClickUtils.addClickEffect(anml_immediate_access);

        // Built once here, shown by code 18 after a successful subscribe, and dismissed in
        // onDestroy.
        liveDialog = new NoticeGuideDialog(this, 2);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_new_master_live;
    }

    /**
     * Runs when the activity handles rotation itself instead of being recreated. Orientation is
     * read from the current resources, not from newConfig. Landscape hides the bottom layout;
     * portrait leaves full screen and shows it again. Both paths then resize the video area.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int mOrientation = getResources().getConfiguration().orientation;

        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.debug(this, "当前为横屏");

            mLiveBomLay.setVisibility(View.GONE);

        } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowUtils.exitFullScreen(this);
            Logger.debug(this, "当前为竖屏");
            mLiveBomLay.setVisibility(View.VISIBLE);
        }
        updateVideoLayout();
    }

    /**
     * 根据设备方向设置video的高度
     */
    private void updateVideoLayout() {
        // Width always fills the parent. In landscape the height also fills the parent; otherwise
        // it uses the computed or default portrait height.
        ViewGroup.LayoutParams fParams = mVideoRootView.getLayoutParams();
        fParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            fParams.height = getVideoHeight();
        }
        mVideoRootView.setLayoutParams(fParams);
    }

    /**
     * 获取直播视频窗口高度
     */
    private int getVideoHeight() {
        // Computed only on first use. At density 3, 210dp becomes 630px. A later value set from
        // the video's aspect ratio is kept, because it is no longer zero.
        if (videoHeight == 0) {
            videoHeight = DensityUtils.dp2px(mContext, 210.0F);
        }
        return videoHeight;
    }

    /**
     * In landscape, back only rotates to portrait and keeps the room open. In portrait it quits
     * the room before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        int mOrientation = getResources().getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowUtils.toggleOrientation(mContext);
        } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            leaveLiveRoom();
            super.onBackPressed();
        }
    }

    /**
     * Kept in a field so the button listeners can dismiss it. A new dialog is built each time the
     * unsubscribe confirmation opens.
     */
    private CommonDialog attentionDialog;
    private String masterId;

    /**
     * Every case ends with break, never return, so onClickEventExit at the bottom runs for each
     * click and matches the enter call.
     */
    @OnClick({R.id.anml_immediate_access, R.id.switch_screen_iv, R.id.title_back_tv, R.id.tv_attention, R.id.tv_master_audio, R.id.stock_pool_tv, R.id.image_skip, R.id.small_class_tv, R.id.practical_column})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.switch_screen_iv: // 切换屏幕
                WindowUtils.toggleOrientation(mContext);
                break;
            case R.id.title_back_tv: // 返回
                // Mirrors onBackPressed, except that in portrait it calls finish directly.
                int mOrientation = getResources().getConfiguration().orientation;
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    WindowUtils.toggleOrientation(mContext);
                } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    leaveLiveRoom();
                    finish();
                }
                break;
            case R.id.tv_attention: // 关注某人
                // Before code 10 has delivered masterInfo, the tap does nothing.
                if (mPresenter == null || masterInfo == null) {
                    break;
                }
                // A status of 1 means subscribed, matching updateAttentionButton. Any other value
                // subscribes immediately, while 1 asks for confirmation before unsubscribing.
                if (masterInfo.getSubscribe_status() != 1) {
                    mPresenter.subscribeMaster(true, masterInfo.getId());
                } else {
                    attentionDialog = new CommonDialog(this);
                    attentionDialog.setTitle("是否取消关注")
                            .setMessage("取消关注后将无法收到大咖提醒")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSActionInstrumentation.onClickEventEnter(v, this);
                                    attentionDialog.dismiss();
                                    mPresenter.subscribeMaster(false, masterInfo.getId());
                                    NBSActionInstrumentation.onClickEventExit();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }).setNegativeButton("我再想想", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            attentionDialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).setDialogCancelable(false).show();

                    // The keep button is recolored gray and the confirm button red once the dialog
                    // is shown.
                    attentionDialog.getNegativeButton().setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                    attentionDialog.getPositiveButton().setTextColor(ContextCompat.getColor(this, R.color.color_E03C34));
                }
                break;
            case R.id.tv_master_audio://大咖机锋
            {
                // Reselecting the active tab is ignored, which avoids a redundant transaction.
                // Otherwise the index is set first because all three mapping methods read it, then
                // all tabs are restyled and the matching fragment is shown.
                if (currentTab != 0) {
                    currentTab = 0;
                    resetTabs();
                    setTabSelected(tv_master_audio, true);
                    switchFragment(currentFragmentClassName(), buildFragmentArgs());
                }
            }
            break;
            case R.id.stock_pool_tv://股票池
            {
                if (currentTab != 1) {
                    currentTab = 1;
                    resetTabs();
                    setTabSelected(mStockPoolTv, true);
                    switchFragment(currentFragmentClassName(), buildFragmentArgs());
                }
            }
            break;
            case R.id.small_class_tv://小班课
            {
                // The small class tab is index 3 and the practical column is index 2, the same
                // mapping used by currentTabView and currentFragmentClassName.
                if (currentTab != 3) {
                    currentTab = 3;
                    resetTabs();
                    setTabSelected(mSmallClassTv, true);
                    switchFragment(currentFragmentClassName(), buildFragmentArgs());
                }
            }
            break;
            case R.id.practical_column://实用专栏
            {
                if (currentTab != 2) {
                    currentTab = 2;
                    resetTabs();
                    setTabSelected(mPracticalColumn, true);
                    switchFragment(currentFragmentClassName(), buildFragmentArgs());
                }
            }
            break;
            // Needs masterInfo for the live status. The overlay is hidden and then either a cover
            // is shown or a room login starts.
            case R.id.image_skip:
                if (masterInfo == null) {
                    break;
                }
                mImage_skip.setVisibility(View.GONE);
                loadCoverOrPlay();
                break;

            case R.id.anml_immediate_access:
                GroupGuide groupGuide = masterInfo.getChat_group();
                if (groupGuide != null) {
                    // Only sent when the master has a chat group; otherwise the tap has no effect.
                    mPresenter.joinChatGroup(groupGuide.getName(), groupGuide.getGroup_id());
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 切换fragment
     *
     * @param fragmentClassName fragment全类名
     * @param bundle            fragment参数
     */
    private void switchFragment(String fragmentClassName, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(fragmentClassName);
        if (targetFragment == null) {//实例化新fragment
            targetFragment = Fragment.instantiate(mContext, fragmentClassName, bundle);
        }

        if (currentFragment != null) {

            //当前fragment与目标不同时隐藏
            if (!currentFragment.getClass().getName().equals(fragmentClassName)) {
                transaction.hide(currentFragment);
            }
        }

        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.fragment_container, targetFragment, targetFragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();

        currentFragment = targetFragment;
    }

    /**
     * Makes bus event 4121 switch tabs at most once per activity instance, even if it arrives
     * repeatedly.
     */
    private boolean hasAutoSwitched;   //是否已自动切换过

    /**
     * The type of params[0] depends on code, and each case casts it accordingly. Codes not listed
     * are ignored.
     */
    @Override
    public void onStatusEvent(int code, Object... params) {

        switch (code) {
            case 24: //跳转群聊
                AppNavigator.openChatGroup(this, (String) params[0]);
                break;

            // Only the first list entry is used. The cover shows the live icon when live_status is
            // 1, and the over image otherwise or when masterInfo is still null. After that the
            // room is joined.
            case 3://加载直播列表完成
            {
                if (params.length > 0) {
                    List<?> liveList = (List<?>) params[0];
                    if (liveList != null && !liveList.isEmpty()) {
                        LiveVo liveVo = (LiveVo) liveList.get(0);
                        if (liveVo != null) {
                            if (masterInfo != null && masterInfo.getLive_status() == 1) { // 直播中
                                Glide.with(mContext).load(Integer.valueOf(R.drawable.living_icon)).into(mImageView);
                            } else {
                                Glide.with(mContext).load(Integer.valueOf(R.drawable.live_over)).into(mImageView);
                            }
                            enterLiveRoom(liveVo);
                        }
                    }
                }
            }
            break;

            case 16://加载直播信息完成
            {
                if (params != null && params.length > 0) {
                    LiveInfoVo liveInfoVo = (LiveInfoVo) params[0];
                    // Converts the detail object into the same LiveVo shape used by code 3, so
                    // both codes end in enterLiveRoom.
                    LiveVo liveVo = LiveInfoVo.parseLiveVo(liveInfoVo);
                    if (liveVo != null) {
                        if (masterInfo != null && masterInfo.getLive_status() == 1) { // 直播中
                            Glide.with(mContext).load(Integer.valueOf(R.drawable.living_icon)).into(mImageView);
                        } else {
                            Glide.with(mContext).load(Integer.valueOf(R.drawable.live_over)).into(mImageView);
                        }
                        enterLiveRoom(liveVo);
                    }
                }
            }
            break;

            case 10://加载大咖主页数据完成
            {
                if (params.length > 0) {
                    // masterInfo is assigned even when the value is null. showRadioInfo runs only
                    // for a non-null value, since it dereferences masterInfo throughout.
                    masterInfo = (MasterListVo) params[0];
                    if (masterInfo == null)
                        break;

                    showRadioInfo();
                }
            }
            break;
            case 18:     //订阅或取消订阅大咖后的结果
                if (params != null && params.length > 0) {
                    HttpResultVo<SubMasterBean> masterBeanHttpResultVo = (HttpResultVo<SubMasterBean>) params[0];
                    if (masterBeanHttpResultVo == null)
                        return;
                    // The server message is toasted for every non-null result. Local state changes
                    // only when the code is 0 and a result body exists.
                    ToastUtils.getInstance().show(this, masterBeanHttpResultVo.getMessage());

                    if (masterBeanHttpResultVo.getCode() != 0 || masterInfo == null || masterBeanHttpResultVo.getResult() == null)
                        return;
                    masterInfo.setSubscribe_status(masterBeanHttpResultVo.getResult().getSubscribe_status());
                    masterInfo.setSubscribe_count(masterBeanHttpResultVo.getResult().getSubscribe_count());
                    updateAttentionButton(masterInfo.getSubscribe_status() == 1);
                    updateSubCount();

                    // The guide dialog appears only when the new status is subscribed, not after
                    // an unsubscribe.
                    if (liveDialog != null && masterBeanHttpResultVo.getResult().getSubscribe_status() == 1) {
                        liveDialog.buildGuide().showGuide(getSupportFragmentManager(), "kuaixun");
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * 加载封面以及视频
     */
    private void loadCoverOrPlay() {
        if (masterInfo.getLive_status() == 0) {//未开播
            if (!TextUtils.isEmpty(masterInfo.getPlay_img_url())) {
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.live_over)
                        .error(R.drawable.live_over)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH);
                Glide.with(mContext).load(masterInfo.getPlay_img_url()).apply(options).into(mImageView);
                mLiveTime.setVisibility(View.VISIBLE);
                mLiveTime.setText(masterInfo.getTime_word());
            } else {
                Glide.with(mContext).load(Integer.valueOf(R.drawable.live_over)).into(mImageView);
                mLiveTime.setVisibility(View.GONE);
            }
            mVideoContainer.removeAllViews();
            mSwitchView.setVisibility(View.GONE);
        } else {//播放中
            //播放直播
            mLayoutLoading.setVisibility(View.VISIBLE);
            mPresenter.loginRoom(UrlConfig.getLiveLoginParam());
        }
    }

    private void enterLiveRoom(LiveVo liveInfo) {
        Logger.debug(this, "开始加入直播室......");
        // A room id that is not numeric makes parseLong throw NumberFormatException, which nothing
        // in this method catches.
        long roomId = Long.parseLong(liveInfo.getBjyRoomId());
        String sign = liveInfo.getSign();

        String userId = UserManager.getInstance().getUserId();
        String userName = UserManager.getInstance().getUserInfo().getNickName();
        String headUrl = UserManager.getInstance().getUserInfo().getHeadImgUrl();

        Logger.debug(this, "参数：{roomId=" + roomId + "}");

        // Joins as a student, using the signed room id and the logged-in user's id, nickname and
        // avatar. Each launch step shows the loading dialog. Errors hide both loading indicators.
        // Success hands the handle to onLiveRoomReady, hides the time label and shows the
        // orientation switch.
        com.baijiahulian.livecore.LiveCore.enterRoom(mContext, roomId, userId, userName, LPConstants.LPUserType.Student, headUrl, sign,
                new com.baijiahulian.livecore.launch.LaunchCallback() {
                    @Override
                    public void onLaunchSteps(int i, int i1) {
                        showLoading("正在加入");
                    }

                    @Override
                    public void onLaunchError(LPError lpError) {
                        mLayoutLoading.setVisibility(View.GONE);
                        Logger.error(this, "加入直播室失败：" + lpError.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onLaunchSuccess(LiveRoomHandle liveRoom) {
                        Logger.debug(this, "加入直播室成功");
                        mLayoutLoading.setVisibility(View.GONE);

                        onLiveRoomReady(liveRoom);
                        hideLoading();
                        mLiveTime.setVisibility(View.GONE);
                        mSwitchView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Called from both back paths, from a login conflict and from onDestroy, so it can run more
     * than once for one room. A teacher user also ends the class before quitting; a student only
     * quits.
     */
    private void leaveLiveRoom() {
        if (liveRoom != null) {
            if (liveRoom.getCurrentUser() != null && liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                liveRoom.requestClassEnd();
            }
            liveRoom.quitRoom();
        }
    }

    /**
     * Stores the handle and its player, then attaches one TextureView to the video container,
     * replacing any cover content. The view is created only once and reused if the room is joined
     * again. The subscriptions that follow drive video binding, log room events and end the screen
     * on a login conflict.
     */
    public void onLiveRoomReady(LiveRoomHandle liveRoom) {
        this.liveRoom = liveRoom;
        liveRoomPresenter = liveRoom.getPlayer();

        if (textureView == null) {
            textureView = com.ixtavan.baijiashilian.liveplayer.render.TextureViewFactory.createTextureView(mContext, true);
        }
        if (mVideoContainer != null) {
            mVideoContainer.removeAllViews();
            mVideoContainer.addView(textureView);
        }

        liveRoom.getSpeakQueueVM().getUserListStream().subscribe(new com.baijiahulian.livecore.utils.EventSubscriber<List<IActiveUser>>() {
            @Override
            public void onEvent(List<IActiveUser> iUserModels) {
                // Only the first user with video on is used, then the loop breaks. An empty or
                // null list leaves the current video untouched.
                if (iUserModels != null && !iUserModels.isEmpty()) {
                    for (IActiveUser item : iUserModels) {
                        if (item.isVideoOn()) {
                            currentVideoItem = item;
                            int drawWidth = currentVideoItem.getOriginalVideoWidth(); // 获取视频原始的宽度
                            int drawHeight = currentVideoItem.getOriginalVideoHeight(); // 获取视频原始的高度
                            Logger.debug(this, "原始视频宽高：" + drawWidth + "*" + drawHeight);

                            int screenWidth = WindowUtils.getScreenWidth(mContext); // 获取手机屏幕宽度
                            int screenHeight = WindowUtils.getScreenHeight(mContext); // 获取手机屏幕高度
                            Logger.debug(this, "手机屏幕宽高：" + screenWidth + "*" + screenHeight);
                            //更新布局

                            //公式： 手机屏幕的宽度 / 视频的原始宽度 = 手机 / 视频最终宽度
                            if (drawHeight > 0 && drawWidth > 0 && screenWidth > 0) {
                                videoHeight = screenWidth * drawHeight / drawWidth;
                                Logger.debug(this, "视频无黑边显示高度：" + videoHeight);
                                updateVideoLayout();
                            }
                            mSwitchView.setVisibility(View.VISIBLE);
                            liveRoomPresenter.subscribeVideoView(currentVideoItem.getUser().getUserId(), textureView);
                            break;
                        }
                    }
                }
            }
        });

        // Room errors are only logged here; the UI does not change.
        liveRoom.setOnLiveRoomListener(new com.baijiahulian.livecore.context.OnLiveRoomListener() {
            @Override
            public void onError(LPError lpError) {
                Logger.error("error", lpError.getMessage());
            }
        });

        liveRoomPresenter.observeLinkType().subscribe(new com.baijiahulian.livecore.utils.EventSubscriber<LPConstants.LPLinkType>() {
            @Override
            public void onEvent(LPConstants.LPLinkType lpLinkType) {
                Logger.error("error", "下行:" + lpLinkType.name());
            }
        });

        // Class start and class end are only logged here; the UI is unaffected.
        liveRoom.getObservableOfClassStart().subscribe(new com.baijiahulian.livecore.utils.EventSubscriber<Void>() {
            @Override
            public void onEvent(Void aVoid) {
                Logger.error("error", "上课了");
            }
        });
        liveRoom.getObservableOfClassEnd().subscribe(new com.baijiahulian.livecore.utils.EventSubscriber<Void>() {
            @Override
            public void onEvent(Void aVoid) {
                Logger.error("error", "下课了");

            }
        });

        // The user list, join and leave events, chat messages and head count are delivered on the
        // main thread and only logged.
        liveRoom.getUserListVM().getUsersStream() // 获取房间用户
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.baijiahulian.livecore.utils.EventSubscriber<List<IUserModel>>() {
                    @Override
                    public void onEvent(List<IUserModel> iUserModels) {
                        for (IUserModel user : iUserModels) {// (动态)
                            Logger.info(user.getName() + " ");
                        }
                    }
                });

        // Another login on the same account shows the other device's type in a toast, quits the
        // room and closes the screen.
        liveRoom.getObservableOfLoginConflict()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ILoginConflictModel>() {
                    @Override
                    public void call(ILoginConflictModel kickoutInfo) {
                        showToast("您的账号在另一台" + kickoutInfo.getConflictEndType().name() + "设备登录");
                        leaveLiveRoom();
                        finish();
                    }
                });

        liveRoom.getObservableOfUserIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.baijiahulian.livecore.utils.ActionSubscriber<IUserInModel>() {
                    @Override
                    public void onEvent(IUserInModel userEnterModel) {
                        Logger.info("用户进入:" + userEnterModel.getUser().getName() + "\n");
                    }
                });

        // 用户退出(动态)
        liveRoom.getObservableOfUserOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String userId) {
                        Logger.info("用户退出:" + userId + "\n");
                    }
                });

        liveRoom.getChatVM().getMessageStream()
                .subscribe(new Action1<com.baijiahulian.livecore.models.imodels.ChatMessage>() {
                    @Override
                    public void call(com.baijiahulian.livecore.models.imodels.ChatMessage chatMessage) {
                        Logger.info(chatMessage.getFrom().getName() + ":" + chatMessage.getContent() + "\n");
                    }
                });

        // 房间人数变化
        liveRoom.getObservableOfUserNumberChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        Logger.info("房间人数:" + integer + "\n");
                    }
                });

        // The refresh is requested before the video stream is subscribed. Every user whose video
        // turns on is then bound to the same shared TextureView.
        liveRoom.getSpeakQueueVM().refresh();
        liveRoom.getSpeakQueueVM().getVideoStream().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IActiveUser>() {
                    @Override
                    public void call(IActiveUser iActiveUser) {

                        String id = iActiveUser.getUser().getUserId();

                        if (iActiveUser.isVideoOn()) {
                            liveRoomPresenter.subscribeVideoView(id, textureView);
                        }
                    }
                });

    }

    private NoticeGuideDialog liveDialog = null;


    /**
     * The room is quit even if the user never pressed back, for example when the system finishes
     * the activity. The guide dialog is dismissed so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        leaveLiveRoom();

        if (liveDialog != null) {
            liveDialog.dismissGuide();
        }
    }


    /**
     * 重置tab
     */
    private void resetTabs() {
        setTabSelected(tv_master_audio, false);

        setTabSelected(mStockPoolTv, false);

        setTabSelected(mSmallClassTv, false);

        setTabSelected(mPracticalColumn, false);
    }

    //设置tab选中状态
    private void setTabSelected(TextView textView, boolean selected) {
        textView.setTextColor(ContextCompat.getColor(this, selected ? R.color.white : R.color.color_E03C34));
        textView.setBackgroundResource(selected ? R.drawable.shape_master_tab_selected_bg : android.R.color.transparent);
    }

    //显示电台信息
    private void showRadioInfo() {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.transform(new com.bumptech.glide.load.Transformation[]{new RoundedCorners(DensityUtils.dp2px(this, 3.0F))});
        Glide.with(mContext).load(masterInfo.getImg_url()).apply(options).into(ivRadioAvator);

        cp_top_bar.setTitle(masterInfo.getMaster_name());
        tvRadioName.setText(masterInfo.getMaster_name());
        tvRadioDesc.setText(masterInfo.getLicensed_number());

        updateSubCount();

        updateAttentionButton(masterInfo.getSubscribe_status() == 1);

        resetTabs();
        setTabSelected(currentTabView(), true);
        switchFragment(currentFragmentClassName(), buildFragmentArgs());

        //展示群聊引导信息
        GroupGuide groupGuide = masterInfo.getChat_group();
        if (groupGuide == null) {
            anml_group_guide_layout.setVisibility(View.GONE);
        } else {
            anml_group_guide_layout.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(this, groupGuide.getHead_portrait(), anml_image_group);

            anml_title.setText(groupGuide.getName());
            anml_notice.setText(groupGuide.getDigest());
            // The member count is formatted into the people_count string resource.
            anml_people_count.setText(String.format(getResources().getString(R.string.people_count), groupGuide.getMember_count()));
        }
    }

    //更新关注按钮
    private void updateAttentionButton(boolean hasSubscribe) {
        tv_attention.setVisibility(View.VISIBLE);

        tv_attention.setTextColor(ContextCompat.getColor(this, hasSubscribe ? R.color.color_999999 : R.color.color_E03C34));
        tv_attention.setText(hasSubscribe ? "取消关注" : "立即关注");
        tv_attention.setBackgroundResource(hasSubscribe ? R.drawable.shape_attention_btn_gray_bg : R.drawable.shape_attention_btn_bg);

    }

    //更新订阅人数
    private void updateSubCount() {
        String subCount = masterInfo.getSubCountWord();
        if (TextUtils.isEmpty(subCount)) {
            tv_sub_count.setVisibility(View.INVISIBLE);
        } else {
            tv_sub_count.setVisibility(View.VISIBLE);
            tv_sub_count.setText(subCount);
        }
    }

    // 获取当前显示的fragment
    private String currentFragmentClassName() {
        switch (currentTab) {
            case 0:
            default:
                return MasterStockPoolFragment.class.getName();
            case 1:
                return StockPoolFragment.class.getName();
            case 2:
                return MasterLiveListFragment.class.getName();
            case 3:
                return SpecialMessageFragment.class.getName();
        }
    }

    //当前显示fragment的参数
    private Bundle buildFragmentArgs() {
        Bundle args = new Bundle();
        switch (currentTab) {
            case 0:
                if (masterInfo != null) {
                    args.putInt("id", masterInfo.getRadio_id());
                }
                break;
            case 1:
                if (masterInfo != null) {
                    args.putSerializable("dk_vo", masterInfo);
                }
                break;
            case 2://实用专栏
                if (masterInfo != null) {
                    args.putString("category_id", masterInfo.getCategory_id() + "");
                }
                break;
            case 3:
                if (masterInfo != null) {
                    args.putString("master_id", masterInfo.getId() + "");
                }
                break;
        }
        return args;
    }

    //当前显示tab
    private TextView currentTabView() {
        switch (currentTab) {
            case 0:
            default:
                return tv_master_audio;
            case 1:
                return mStockPoolTv;
            case 2:
                return mPracticalColumn;
            case 3:
                return mSmallClassTv;
        }

    }


    /**
     * rx绑定方式的监听
     */
    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(this.bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        switch (event.getType()) {
                            case 4121://自动切给建议情况
                                if (hasAutoSwitched) {
                                    return;
                                }
                                hasAutoSwitched = true;
                                // The once-only flag is set even when tab 1 is already active, so
                                // a later event 4121 never switches tabs.
                                if (currentTab != 1) {
                                    currentTab = 1;
                                    resetTabs();
                                    setTabSelected(mStockPoolTv, true);
                                    switchFragment(currentFragmentClassName(), buildFragmentArgs());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
    /**
     * Each lifecycle override wraps the super call with tracing hooks and otherwise keeps the
     * default behaviour.
     */
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());//Trace
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
