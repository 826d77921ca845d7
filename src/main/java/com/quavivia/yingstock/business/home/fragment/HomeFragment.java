/*
 * Runs the home screen: a pull-to-refresh scrolling page of banners, quick-entry pages, expert
 * cards, a beginner guide, a comment carousel and a tab strip of feed pages. When an A/B test
 * picks it, a full-screen web view is shown in place of that page. Requests go out through
 * MasterPresenter in refreshData and loadHomeData, and results come back as numbered events to
 * onQuoteEvent, which hands each payload to the setter for its section. Scrolling fades the nav
 * bar over scrollRangeHeight, which is measured again after each top-banner update. RxBus events,
 * the floating image's touch timers and the comment carousel run on Rx subscriptions that end at
 * destroy.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.chat.ChatGroupListActivity;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.adapter.RvScenesAdapter;
import com.quavivia.yingstock.business.home.component.FHomeTopLineComponent;
import com.quavivia.yingstock.business.home.component.FeatureStockPickingComponent;
import com.quavivia.yingstock.business.home.component.MarketOverViewComponent;
import com.quavivia.yingstock.business.home.component.MasterLiveComponent;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.home.vo.SearchPageVo;
import com.quavivia.yingstock.business.home.vo.TopicVo;
import com.quavivia.yingstock.business.home.vo.WordMasterVo;
import com.quavivia.yingstock.business.mine.MsgCenterActivity;
import com.quavivia.yingstock.business.mine.newlogin.WxBindActivity;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.business.widget.HomeNestedScrollView;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.utils.StringUtils;
import com.quavivia.yingstock.webview.HomeWebFragment;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.bean.AbTestData;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.bean.HomeRadioData;
import com.quavivia.yingstock.xigua.bean.NewPeopleLeadData;
import com.quavivia.yingstock.xigua.bean.VideoRadioData;
import com.quavivia.yingstock.xigua.common.XGHorizontalRecyclerView;
import com.quavivia.yingstock.xigua.component.IndicatorComponent;
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent;
import com.quavivia.yingstock.xigua.contract.StringCallback;
import com.quavivia.yingstock.xigua.headline.fragment.HRecommendFragment;
import com.quavivia.yingstock.xigua.headline.fragment.HVideoFragment;
import com.quavivia.yingstock.xigua.headline.fragment.NewHMessageFragment;
import com.quavivia.yingstock.xigua.headline.fragment.NewHRecommendFragment;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.ClickDebouncer;
import com.quavivia.yingstock.xigua.helper.HomeDataRequester;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.helper.QuoteStateManager;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListPagerAdapter;
import com.quavivia.yingstock.xigua.master.adapter.NewPeopleCommentAdapter;
import com.quavivia.yingstock.xigua.master.adapter.NewPeopleLetterAdapter;
import com.quavivia.yingstock.xigua.master.adapter.ProgressListener;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeAttentionFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeDynamicFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeRadioFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeTopicFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeVideoFragment;
import com.quavivia.yingstock.xigua.master.fragment.RecommendVideoFragment;
import com.quavivia.yingstock.xigua.master.fragment.SelfChoiceFragment;
import com.quavivia.yingstock.xigua.master.fragment.VideoVerticalFragment;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.cache.SpCache;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.UserEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.image.transform.RoundedCornerTransform;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.NetworkUtils;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.common.view.simple.MarqueeTextView;
import com.libs.core.common.view.simple.ObservableWebView;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.Customsector;
import quote.DynaOuterClass;

/**
 * 首页
 */
public class HomeFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, OnRefreshListener {

    /**
     * Tab icon heights in pt, converted with AutoSizeUtils.pt2px. Unselected tabs use 28 and the
     * selected tab uses 42, and the width is scaled to keep the image's aspect ratio.
     */
    private static final int unselectedTabIconSize = 28;
    private static final int selectedTabIconSize = 42;

    public enum Type {
        /**
         * 上午点评 中午点评 收盘点评
         */
        MORNING_COMMENT, NOON_COMMENT, NIGHT_COMMENT,
    }

    /**
     * Suffix joined to the user id to form a per-user cache key. The key records whether the A/B
     * check ended on the native page, and refreshData skips the A/B request once it holds true.
     */
    private static final String abTestKey = "abTest";

    @BindView(R.id.float_image)
    ImageView mFloatImage;
    // 消息中心红点
    @BindView(R.id.message_center_red_point_view)
    View mMessageCenterRedView;

    /**
     * Delay after the finger lifts before the floating image slides back in. A new press within
     * this window cancels the pending timer in handleTouch.
     */
    private static final long clickDelayMillis = 800;
    /**
     * True when the last banner payload carried top banners. It picks the top-ad layout over
     * layout_znzg, the view whose height sets scrollRangeHeight, the refresh header colors and the
     * quick-entry margin.
     */
    private boolean hasTopAdBanner;
    /**
     * bannerOptions and topBannerOptions are built in initBanners, so banner images can only load
     * after initHeaderViews has run.
     */
    private RequestOptions bannerOptions;
    private RequestOptions topBannerOptions;
    @BindView(R.id.black_bar_view)
    RelativeLayout black_bar_view;
    @BindView(R.id.close_iv)
    LinearLayout close_iv;
    @BindView(R.id.message_tv)
    MarqueeTextView message_tv;
    /**
     * Last black-bar payload, kept so the message click can read its target after setBlackBar
     * returns; it may be null.
     */
    private BannerVo.BlackBar blackBar;
    @BindView(R.id.cl_content)
    View cl_content;
    @BindView(R.id.ll_nav)
    LinearLayout ll_nav;
    @BindView(R.id.layout_scrollview)
    HomeNestedScrollView layout_scrollview;
    @BindView(R.id.layout_message_center)
    View layout_message_center;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.clTopAdBannerContainer)
    ConstraintLayout clTopAdBannerContainer;
    @BindView(R.id.cpTopAdBanner)
    Banner cpTopAdBanner;
    @BindView(R.id.cpTopAdBannerIndicator)
    IndicatorComponent cpTopAdBannerIndicator;
    @BindView(R.id.clCenterAdBannerContainer)
    ConstraintLayout clCenterAdBannerContainer;
    @BindView(R.id.cpCenterAdBannerIndicator)
    IndicatorComponent cpCenterAdBannerIndicator;
    @BindView(R.id.cpCenterAdBanner)
    Banner cpCenterAdBanner;
    @BindView(R.id.layout_word_room)
    View layout_word_room;
    @BindView(R.id.layout_znzg)
    ConstraintLayout layout_znzg;
    /**
     * Adapter for vp2_enter. Each pager item is one page of up to ten quick-entry scenes, split by
     * paginateScenes.
     */
    BaseQuickAdapter<List<BannerVo.Scenes>, BaseViewHolder> fastEnterAdapter;
    // 顶部快速入口
    @BindView(R.id.vp2_enter)
    ViewPager2 vp2_enter;
    private FragmentListPagerAdapter tabPagerAdapter;
    // 快速入口轮播指示器
    @BindView(R.id.cpIndicator)
    PopularTuyereEntranceIndicatorComponent cpIndicator;
    @BindView(R.id.tv_mine_center)
    TextView tv_mine_center;
    @BindView(R.id.message_center_text)
    TextView mMessageCenterText;
    private RequestOptions wordImageOptions;
    @BindView(R.id.word_textView1)
    TextView wordTextView1;
    @BindView(R.id.word_textView2)
    TextView wordTextView2;
    @BindView(R.id.word_image1)
    ImageView wordImage1;
    // 写犀利图片
    @BindView(R.id.word_image2)
    ImageView wordImage2;
    @BindView(R.id.word_layout1)
    ConstraintLayout wordLayout1;
    @BindView(R.id.word_layout2)
    ConstraintLayout wordLayout2;
    // 写犀利内容
    @BindView(R.id.word_content1)
    TextView wordContent1;
    @BindView(R.id.word_content2)
    TextView wordContent2;
    @BindView(R.id.word_name1)
    TextView wordName1;
    @BindView(R.id.word_name2)
    TextView wordName2;
    @BindView(R.id.v_tab_line)
    View v_tab_line;
    @BindView(R.id.search_lay)
    TextView mSearchText;
    // 专家
    @BindView(R.id.cpMasterLive)
    MasterLiveComponent cpMasterLive;
    // 新手引导
    @BindView(R.id.layout_new_people)
    ConstraintLayout layout_new_people;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.rv_letter)
    RecyclerView rv_letter;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.letter_number)
    TextView letter_number;
    @BindView(R.id.movc_home)
    MarketOverViewComponent movc_home;
    @BindView(R.id.cpTopLine)
    FHomeTopLineComponent cpTopLine;
    // 顶部状态高度
    @BindView(R.id.view_status_bar_position)
    View view_status_bar_position;
    // 内容头部空位 及计算头部距离做Nav渐变
    @BindView(R.id.viewTopSpace)
    View viewTopSpace;
    // 固定head
    @BindView(R.id.icon_unlock_head)
    View icon_unlock_head;
    @BindView(R.id.fspc_home)
    FeatureStockPickingComponent fspc_home;

    @BindView(R.id.tab_navigation)
    TabLayout tab_navigation;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.ab_test_webview)
    ObservableWebView mWebView;
    @BindView(R.id.fl_chat_group)
    FrameLayout fl_chat_group;
    @BindView(R.id.iv_chat_group_msg)
    ImageView iv_chat_group_msg;

    private HomeRadioData radioData;

    /**
     * 所有事件处理,需要销毁
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 短视频
     */
    private List<VideoRadioData.VideosBean> videosList = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Routes floating-image and banner clicks. Its pop type is set just before each click: 7 for
     * the floating image and 6 for banners.
     */
    private HomePopManager popClickHandler;
    /**
     * Last float payload; updateFloatImage and the float tap both check it before showing or
     * acting.
     */
    private HomePopVo homePopVo;

    /**
     * Identify id of the tab to open when no pending tab matches. setupTabs reads it from the
     * first entry of the tab list.
     */
    private int defaultIdentifyId;// 默认调整标的tab
    // banner数据
    private List<BannerVo.Banner> topBannerList = new ArrayList<>();
    private List<BannerVo.Banner> centerBannerList = new ArrayList<>();
    /**
     * Scroll distance in px over which the nav bar fades from transparent to opaque. It is
     * measured after layout as the height of the top ad container or of layout_znzg, minus
     * ll_nav's height. Zero or less keeps the bar transparent.
     */
    private int scrollRangeHeight = 0;

    private List<WordMasterVo> wordMasterList = new ArrayList<>();

    /**
     * Last dark or light status-bar text choice made while scrolling. It is applied again when the
     * fragment becomes visible.
     */
    private boolean isStatusTextColorDark = false;
    /**
     * Height vp2_enter had after its first layout, which is then pinned as its fixed layout
     * height.
     */
    private int vp2Height = 0;

    /**
     * The activity page mWebView was given; only links of its origin load inside the view.
     */
    private String webUrl;

    @Override
    protected void initView() {
        // The presenter has to exist before initData runs, because initHeaderViews passes it to
        // cpMasterLive and the refresh calls go through it.
        presenter = new MasterPresenter(activity);
        // Requests made by this presenter show no loading view, but error and empty states are
        // shown.
        presenter.setShowLoading(false).setShowError(true).setShowEmpty(true);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Starts with light status-bar text, which matches the transparent nav before any scroll.
        StatusBarUtils.setStatusBarDark(activity, false);
        // The pop handler is created before any banner arrives because both banner click listeners
        // and the floating image route through it.
        popClickHandler = new HomePopManager((BaseRxActivity) getActivity(), 6, "头条-推荐-banner");
        // Order matters: initEvents builds the header views, layer drawables and banner image
        // options that later payloads use, and initTabLayout creates the lists that setupTabs
        // fills.
        initEvents();
        initFastEnter();
        initCommentList();
        initTabLayout();
        subscribeEvents();
        checkWxBind();
    }

    private void initFastEnter() {
        // The adapter is built once and reused if this runs again.
        if (fastEnterAdapter == null) {
            fastEnterAdapter = new BaseQuickAdapter<List<BannerVo.Scenes>, BaseViewHolder>(R.layout.item_vp2_home_fast_enter) {
                @Override
                protected void convert(BaseViewHolder helper, List<BannerVo.Scenes> item) {
                    bindScenes(helper, item);
                }

                // Each page holds its own 5-column grid with scrolling turned off in both
                // directions. Swipes therefore go to the outer ViewPager2, and the grid lays out
                // all of its cells at once.
                protected void bindScenes(BaseViewHolder helper, List<BannerVo.Scenes> item) {
                    // 快速入口扩展 多页轮播
                    RecyclerView rvScenes = helper.getView(R.id.rv_item);
                    rvScenes.setLayoutManager(new GridLayoutManager(HomeFragment.this.getContext(), 5, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }

                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    RvScenesAdapter rvScenesAdapter = new RvScenesAdapter(HomeFragment.this.getContext());
                    rvScenesAdapter.setClickListener((scenes, position) -> onSceneItemClick(scenes, position));
                    rvScenesAdapter.setScenes(item);
                    rvScenesAdapter.setSource(RvScenesAdapter.Source.HOME_FRAGMENT);
                    rvScenes.setAdapter(rvScenesAdapter);
                }

                private void onSceneItemClick(BannerVo.Scenes scenes, int position) {
                    if (scenes != null) {
                        // The jump target is the scene extra's goto_page. JumpRouter gets it as a
                        // string together with the whole extra serialized to JSON, and the tap is
                        // then tracked as a click event rather than an exposure.
                        int gotoPage = scenes.getExtra().getGoto_page();
                        String extra = JsonUtils.toJson(scenes.getExtra());
                        JumpRouter.jump(getContext(), String.valueOf(gotoPage), extra);
                        trackSceneClick(scenes, false);
                    }
                }
            };
        }
        vp2_enter.setAdapter(fastEnterAdapter);
        vp2_enter.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                super.onPageSelected(position);
                // Keeps the page dots in step with the visible quick-entry page.
                cpIndicator.setSelectedIndex(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void initListener() {
        // The first load passes true, which reaches the presenter's loadBanners and loadAbTest.
        // Refreshes from a pull-down or a bus event pass false.
        refreshData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Applies again the status-bar text color that scrolling last chose.
            StatusBarUtils.setStatusBarDark(activity, isStatusTextColorDark);
        }

        // 分发到子
        try {
            // Only the page currently shown in vp_container is told of the hidden change. Any
            // exception from the child is printed and swallowed so it does not reach the parent.
            if (vp_container != null && tabPagerAdapter != null && tabPagerAdapter.getCount() > 0) {
                Fragment fragment = tabPagerAdapter.getItem(vp_container.getCurrentItem());
                if (fragment != null) {
                    fragment.onHiddenChanged(hidden);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(value = {R.id.diagnose_stock_btn, R.id.search_lay, R.id.layout_message_center, R.id.tv_mine_center,
            R.id.float_image, R.id.icon_unlock_head, R.id.fl_chat_group})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.fl_chat_group:
                // Chat groups and the message center need a logged-in user; without one, the login
                // screen opens instead.
                if (UserManager.getInstance().isLogin()) {
                    ChatGroupListActivity.start(getContext());
                } else {
                    AppNavigator.login(getActivity());
                }
                break;
            case R.id.icon_unlock_head:
                // 打开头部口
                setHeaderExpanded(true);
                break;
            case R.id.layout_message_center:
                if(UserManager.getInstance().isLogin()){
                    startActivity(new Intent(activity, MsgCenterActivity.class));
                }else{
                    AppNavigator.login(activity);
                }
                break;
            case R.id.diagnose_stock_btn:
                ActivityLauncher.launchStarDiagnose(activity);
                // The tracked permission text comes from the current quote index held by
                // QuoteStateManager.
                trackDiagnose(QuoteIndexVo.getPermissionDescription(QuoteStateManager.getInstance().getQuoteIndex()));
                break;
            case R.id.search_lay:
                AppNavigator.loginAndOpenWeb(activity, "首页");
                EventTracker.create().setEventType("NativeAppClick")
                        .title("首页")
                        .eventName("前往搜索页面")
                        .track();
                break;
            case R.id.tv_mine_center:
                // 点击左侧头像打开侧边菜单
                ((MainActivity) activity).toggleDrawer(true);
                break;
            case R.id.float_image:
                // A tap counts only while the floating image is visible and a float pop exists.
                if (homePopVo != null && homePopVo.getFloatpop() != null && mFloatImage.getVisibility() == View.VISIBLE) {
                    if (popClickHandler != null) {
                        popClickHandler.setPopType(7);
                        popClickHandler.handlePopClick(homePopVo.getFloatpop());
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData(false);
    }

    @Override
    public void onQuoteEvent(int eventId, Object... params) {
        // 直播module
        if (cpMasterLive != null) {
            // Every event reaches the live component first, before the switch below handles its
            // own cases.
            cpMasterLive.handleEvent(eventId, params);
        }
        switch (eventId) {
            case 2:// banner
                // Event 2 carries the whole home payload and fans it out to each section. Most of
                // these setters hide their section when their part is null or empty.
                if (params == null || params.length <= 0) {
                    return;
                }
                BannerVo bannerVo = (BannerVo) params[0];
                if (bannerVo != null) {
                    setBlackBar(bannerVo.getBlack_bar());
                    setTopBanners(bannerVo.getHome_banner());
                    setFastEntries(bannerVo.getFast_entry());
                    setWordMasters(bannerVo.getWord_master());
                    setTopLine(bannerVo.getHot_article());
                    setCenterBanner(bannerVo.getBanner_after1204());
                    onTopicsLoaded(bannerVo.getCombat_topic());
                    fspc_home.setData(bannerVo.feature_stock);
                }
                break;
            case 3:// 浮标
                if (params == null || params.length <= 0) {
                    return;
                }
                homePopVo = (HomePopVo) params[0];
                // The floating image only becomes visible here. updateFloatImage later keeps it
                // hidden when no float pop data is held.
                if (homePopVo != null && homePopVo.getFloatpop() != null) {
                    mFloatImage.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(homePopVo.getFloatpop().getImage()).into(mFloatImage);
                }
                break;
            case 36:// 评论列表
                if (params == null || params.length <= 0) {
                    return;
                }
                List commontVos = (List) params[0];
                // A null or empty list hides the comment list. Otherwise the adapter is filled and
                // the three-second carousel starts if it is not running yet.
                if (commontVos == null || commontVos.size() == 0) {
                    rv_comment.setVisibility(View.GONE);
                } else {
                    rv_comment.setVisibility(View.VISIBLE);
                    commentAdapter.setComments(commontVos);
                    startCommentCarousel();
                }
                break;
            case 37:// 新手引导数据
                if (params == null || params.length <= 0) {
                    return;
                }
                NewPeopleLeadData leadData = (NewPeopleLeadData) params[0];
                bindNewPeopleLead(leadData);
                break;
            case 48:
                // Tabs of channel type "4" are dropped. A missing or empty payload still reaches
                // setupTabs as an empty list, which hides the tab area.
                List<HeadlineTabData> filterList = new ArrayList<>();
                if (params != null && params.length > 0) {
                    @SuppressWarnings("unchecked")
                    List<HeadlineTabData> data = (List<HeadlineTabData>) params[0];
                    if (data != null && data.size() != 0) {
                        for (HeadlineTabData tmpData : data) {
                            if (!tmpData.getChannel_type().equals("4")) {
                                filterList.add(tmpData);
                            }
                        }
                    }
                }
                setupTabs(filterList);
                break;
            case 42:
                // 短视频列表
                if (params != null && params.length > 0) {
                    // The held short-video list is replaced, not merged.
                    videosList = (List<VideoRadioData.VideosBean>) params[0];
                }
                break;
            case 6:
                SearchPageVo searchPageVo = (SearchPageVo) params[0];
                if (searchPageVo != null) {
                    // Shows today's and the all-time diagnosis counts from the search-page
                    // payload.
                    mTodayCount.setText(String.valueOf(searchPageVo.getTodayCount()));
                    mHistoryCount.setText(String.valueOf(searchPageVo.getAllCount()));
                }
                break;
            case 55:
                // The A/B answer decides whether the page shows the web view or loads the native
                // sections.
                handleAbTest((AbTestData) params[0]);
                break;
            case 38:
                if (params != null && params.length > 0) {
                    // A non-empty event 38 asks for the beginner-guide data again, and the result
                    // arrives as event 37.
                    presenter.loadNewPeopleLead();
                }
                break;
            default:
                break;

        }
    }

    @BindView(R.id.history_diagnose_count)
    TextView mHistoryCount;

    @BindView(R.id.today_diagnose_count)
    TextView mTodayCount;


    @BindView(R.id.live_list_view)
    XGHorizontalRecyclerView live_list_view;


    private List<NewPeopleLeadData.ProgressBean> progressList;

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.create()
                .setEventType("AppPageView")
                .title("首页")
                .track();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the floating-image timers and animation, then stops the beginner letters' timers
        // and the comment carousel.
        clearDisposables();
        letterAdapter.cancelTimers();
        stopCommentCarousel();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (refresh_layout != null) {
            // When loading is hidden, any running pull-to-refresh animation is ended too.
            refresh_layout.finishRefresh();
        }
    }

    private void initEvents() {
        // Once the status-bar height is reported, it sizes the spacer view at the top of the nav.
        StatusBarHelper.setHeightListener(activity, height -> setStatusBarHeight(height));
        initHeaderViews();
        initRefreshLayout();
        // Intercepting every touch keeps taps and drags away from the comment list, so only the
        // carousel moves it.
        rv_comment.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return true;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    private void setStatusBarHeight(int statusbarHeight) {
        if (view_status_bar_position != null) {
            // The spacer sits in a LinearLayout, so its params are cast to that type. A null view
            // is skipped.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_status_bar_position.getLayoutParams();
            params.height = statusbarHeight;
            view_status_bar_position.setLayoutParams(params);
        }
    }

    private void initRefreshLayout() {

        // This sets the library-wide default header creator, so it applies to every
        // SmartRefreshLayout created afterward, not just this one. The headers it makes start with
        // white and dark gray.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> {
                    layout.setPrimaryColorsId(R.color.white, android.R.color.darker_gray);
                    return new ClassicsHeader(context);
                }
        );
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setEnableRefresh(true);
        // Only pull-down refresh is used; load-more and over-scroll drag are turned off.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableOverScrollDrag(false);
    }

    // 快速入口
    private void setFastEntries(List<BannerVo.Scenes> scenesList) {
        // A null or empty list hides the pager and skips the exposure tracking.
        if (ListUtils.isEmpty(scenesList)) {
            vp2_enter.setVisibility(View.GONE);
            return;
        }
        vp2_enter.setVisibility(View.VISIBLE);
        List<List<BannerVo.Scenes>> dataList = paginateScenes(scenesList);
        fastEnterAdapter.setNewData(dataList);
        // There is one dot per page, and the selected dot follows the pager's current position in
        // case it is not on page 0.
        cpIndicator.setDataSize(fastEnterAdapter.getItemCount());
        cpIndicator.setSelectedIndex(vp2_enter.getCurrentItem());
        if (vp2_enter.getCurrentItem() == 0) {
            // On the first page only, the height after the next layout is copied into the layout
            // params. The listener then removes itself, so the pager keeps that fixed height from
            // then on.
            vp2_enter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vp2Height = vp2_enter.getHeight();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vp2_enter.getLayoutParams();
                    layoutParams.height = vp2Height;
                    vp2_enter.setLayoutParams(layoutParams);
                    vp2_enter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // 埋点统计
        for (BannerVo.Scenes scenes : scenesList) {
            trackSceneClick(scenes, true);
        }
    }

    private List<BannerVo.Scenes> limitScenes(List<BannerVo.Scenes> scenesList) {
        if (scenesList.size() > 10) {
            scenesList = scenesList.subList(0, 10);
        }
        return scenesList;
    }

    // 每页10个
    private List<List<BannerVo.Scenes>> paginateScenes(List<BannerVo.Scenes> scenesList) {
        // Splits the list into pages of ten. maxPage is size/10 + 1, and a page is added only if
        // items remain. For example, 23 scenes give [0,10), [10,20) and [20,23). 20 scenes give
        // maxPage 3 but only two pages, because the third pass finds no items. subList returns
        // views backed by the input list.
        List<List<BannerVo.Scenes>> pagingList = new ArrayList<>();
        int maxPage = (scenesList.size() / 10) + 1;
        for (int i = 0; i < maxPage; i++) {
            if (scenesList.size() > 10 * (i + 1)) {
                pagingList.add(scenesList.subList(i * 10, 10 * (i + 1)));
            } else if (scenesList.size() > 10 * i) {
                pagingList.add(scenesList.subList(10 * i, scenesList.size()));
            }
        }
        return pagingList;
    }

    private void loadHomeData(boolean show) {
        // Fires every home-section request at once, and the results come back as events to
        // onQuoteEvent.
        presenter.loadDiagnosisCount("");

        // Only the banner request takes the show flag.
        presenter.loadBanners(show);

        presenter.loadNewPeopleComments();
        // 新手引导数据
        presenter.loadNewPeopleLead();

        presenter.loadVideoRadioList();
        presenter.loadHeadlineTabs(false, 2);

        presenter.loadHomePopup();

        // Any popup left open from the last load is dismissed before new popup data is requested.
        if (popClickHandler != null) {
            popClickHandler.dismissPopup();
        }

        // The market overview reloads itself directly instead of through an event.
        movc_home.refreshData();

    }

    private void updateFloatImage(boolean show) {
        // Showing needs float pop data. Otherwise, and whenever hiding, the image is set GONE.
        if (show) {
            if (homePopVo != null && homePopVo.getFloatpop() != null) {
                mFloatImage.setVisibility(View.VISIBLE);
            } else {
                mFloatImage.setVisibility(View.GONE);
            }
        } else {
            mFloatImage.setVisibility(View.GONE);
        }
    }


    private void subscribeEvents() {
        // Bus events are handled on the main thread, and the subscription ends at ON_DESTROY.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseEvent -> onEventReceived(baseEvent));
    }


    private void onEventReceived(BaseEvent baseEvent) throws Exception {
        switch (baseEvent.getEventType()) {
            // Events 4097 and 4128 only refresh. The login change also resets cached quote state
            // first and then clears the message dot.
            case 4097:
                refreshData(false);
                break;
            case 4098:// 登录状态变更
                QuoteStateManager.getInstance().reset();
                refreshData(false);
                updateMessageRedPoint(0);
                break;
            case 4128:
                refreshData(false);
                break;
            case 5000:// 隐藏群消息提示
                if (iv_chat_group_msg != null) iv_chat_group_msg.setVisibility(View.GONE);
                break;
            case 16385:// 离线消息数量
                // The count is read from an extra keyed by the event type as text, so event 16385
                // reads key "16385". A missing extra gives 0.
                int count = baseEvent.getIntExtra("" + baseEvent.getEventType(), 0);
                updateMessageRedPoint(count);
                break;
            default:
                break;
        }
    }

    private void updateMessageRedPoint(int count) {
        // A count of zero or less hides the dot.
        if (count <= 0) {
            mMessageCenterRedView.setVisibility(View.GONE);
        } else {
            mMessageCenterRedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 中部广告banner
     *
     * @param banners
     */
    private void setCenterBanner(List<BannerVo.Banner> banners) {
        // The list is stored even when it is empty, so the page listener's bounds check sees the
        // current list.
        centerBannerList = banners;
        if (banners == null || banners.isEmpty()) {
            cpCenterAdBanner.setVisibility(View.GONE);
            clCenterAdBannerContainer.setVisibility(View.GONE);
            cpCenterAdBannerIndicator.setVisibility(View.GONE);
            return;
        }
        clCenterAdBannerContainer.setVisibility(View.VISIBLE);
        cpCenterAdBannerIndicator.setVisibility(View.VISIBLE);
        cpCenterAdBanner.setVisibility(View.VISIBLE);
        // The indicator starts at dot 0 for every new list.
        cpCenterAdBannerIndicator.setDataSize(banners.size());
        cpCenterAdBannerIndicator.setSelectedIndex(0);
        List<String> images = Lists.newArrayList();
        List<String> titles = Lists.newArrayList();
        for (BannerVo.Banner banner : banners) {
            images.add(banner.getImg_url());
            titles.add(banner.getTitle());
        }
        cpCenterAdBanner.setBannerStyle(0);
        cpCenterAdBanner.setImages(images);
        cpCenterAdBanner.setBannerTitles(titles);
        cpCenterAdBanner.setBannerAnimation(Transformer.Default);
        cpCenterAdBanner.setDelayTime(3000);
        cpCenterAdBanner.isAutoPlay(true);
        cpCenterAdBanner.setIndicatorGravity(7);
        cpCenterAdBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Rapid repeat taps are dropped. The banner is copied into a PopBean, so the same
                // pop handler that opens popups decides where it leads, with pop type 6.
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                // banners is the list captured when this listener was set, so position indexes the
                // list being shown.
                BannerVo.Banner banner = banners.get(position);
                HomePopVo.PopBean popVo = new HomePopVo.PopBean();
                popVo.setPage_type(banner.getPage_type());
                popVo.setDirect_url(banner.getJump_url());
                popVo.setWebchat_id(banner.getWebchat_id());
                popVo.setImage(banner.getWebchat_img_url());
                popVo.setMini_program_id(banner.getMini_program_id());
                popVo.setExtra(banner.getExtra());
                popVo.setJump_need_login(banner.getJump_need_login());
                if (popClickHandler != null) {
                    popClickHandler.setPopType(6);
                    popClickHandler.handlePopClick(popVo);
                }
                EventTracker.create().setEventType("NativeAppClick")
                        .eventName("点击运营位")
                        .title("首页")
                        .putProperty("component_type", "胶囊位")
                        .putProperty("element_ID", "" + banner.getId())
                        .elementTitleCompat(banner.getTitle())
                        .track();
            }
        }).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Images load with topBannerOptions: center crop, rounded corners and a 690x100 pt
                // size override.
                Glide.with(context)
                        .load((String) path)
                        .apply(topBannerOptions)
                        .into(imageView);
            }
        }).start();
    }

    private void setTopBanners(List<BannerVo.Banner> banners) {
        // Order matters. Visibility is set first, then the measurement is posted so it reads the
        // new layout. The quick-entry margin, refresh colors, nav spacer and finally the images
        // follow.
        topBannerList = banners;
        hasTopAdBanner = !ListUtils.isEmpty(banners);
        setTopAdVisible(hasTopAdBanner);
        loadTopSpace();
        setEnterMargin(hasTopAdBanner);
        setRefreshColors(hasTopAdBanner);
        postTopSpace(hasTopAdBanner);
        setTopBannerImages(banners);
    }

    /**
     * 按下时隐藏浮标，抬起后延时显示
     * @param motionEvent
     */
    public void handleTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            {
                // A new press cancels any pending show timer and running animation, then slides
                // the image out.
                clearDisposables();
                animateFloatImage(false);
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                // After the finger lifts, the image slides back after clickDelayMillis unless
                // another press cancels it first.
                Disposable d = Observable.timer(clickDelayMillis, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> showFloatImageDelayed(aLong));
                addDisposable(d);
                break;
            }
            default:
        }
    }

    private void showFloatImageDelayed(Long aLong) throws Exception {
        animateFloatImage(true);
    }

    private void animateFloatImage(boolean isShow) {
        // Hiding slides the image from 0 to its width, to the right; showing slides it back from
        // its width to 0. setFillAfter keeps the end position after the 250 ms run.
        float start = 0;
        float end = 0;

        if (isShow) {
            start = mFloatImage.getWidth();
            end = 0;
        } else {
            start = 0;
            end = mFloatImage.getWidth();
        }

        // 平移动画
        TranslateAnimation mRotateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, start, Animation.ABSOLUTE, end,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        mRotateAnim.setFillAfter(true);
        mRotateAnim.setDuration(250);
        mRotateAnim.setRepeatCount(0);
        mRotateAnim.setDetachWallpaper(true);
        mRotateAnim.setInterpolator(new AccelerateInterpolator());
        mRotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the show animation ends, the timers and animation are cleared and
                // visibility is checked again against the current float pop data.
                if (isShow) {
                    clearDisposables();
                    updateFloatImage(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mFloatImage.startAnimation(mRotateAnim);
    }

    private void addDisposable(Disposable disposable) {
        // Null or already disposed items are not kept.
        if (disposable != null && !disposable.isDisposed()) {
            disposables.add(disposable);
        }
    }

    private void clearDisposables() {
        // clear() disposes the held subscriptions but leaves the container usable, unlike
        // dispose(). The only items added here are the handleTouch timers. The floating image's
        // animation is dropped as well.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        if (mFloatImage != null) {
            mFloatImage.setAnimation(null);
        }
    }

    /**
     * smoothScroller and commentAdapter are set in initCommentList and reused by every carousel
     * tick.
     */
    LinearSmoothScroller smoothScroller;
    NewPeopleCommentAdapter commentAdapter;

    private void initCommentList() {
        // SNAP_TO_START lines the target row up with the top of the list. The speed is 3 / density
        // milliseconds per pixel. At density 3 that is 1 ms per px, so a 150 px row takes about
        // 150 ms.
        smoothScroller = new LinearSmoothScroller(activity) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density;
            }
        };
        rv_comment.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new NewPeopleCommentAdapter(getContext());
        rv_comment.setAdapter(commentAdapter);
    }

    /**
     * Handle for the running carousel; it is null or disposed when none is running.
     */
    private Disposable scrollDisposable;

    public void startCommentCarousel() {
        // Does nothing when there are no comments or a carousel is already running.
        if (commentAdapter == null || commentAdapter.getCommentCount() == 0) return;
        if (scrollDisposable == null || scrollDisposable.isDisposed()) {
            // Every three seconds, tick n (0, 1, 2, ...) scrolls the list so that row n is at the
            // top. The subscription ends with the fragment's lifecycle.
            scrollDisposable = Observable.interval(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new Consumer<Long>() {
                        public void onTick(Long tick) throws Exception {
                            // The guard keeps the tick within int range before it is parsed as an
                            // int.
                            if (tick < Integer.MAX_VALUE){
                                smoothScroller.setTargetPosition(Integer.parseInt(String.valueOf(tick)));
                                rv_comment.getLayoutManager().startSmoothScroll(smoothScroller);
                            }
                        }

                        @Override
                        public void accept(Long o) throws Exception {
                            onTick(o);
                        }
                    });
        }
    }

    public void stopCommentCarousel() {
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            scrollDisposable.dispose();
        }
        // Setting the field to null lets startCommentCarousel start a new carousel.
        scrollDisposable = null;
    }

    private void setTopLine(BannerVo.HotArticle hotArticle) {
        cpTopLine.setTopLineData(hotArticle);
    }

    /**
     * Tab data in display order: entry i matches tab i and page i of tabFragments.
     */
    private List<HeadlineTabData> tabDataList;
    private List<Fragment> tabFragments;

    private void initTabLayout() {
        // Both lists have to exist before any tabs event reaches setupTabs.
        tabDataList = new ArrayList<>();
        tabFragments = new ArrayList<>();
        tab_navigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab restyles it and, through updateTabStyle, moves the pager. The
                // pager listener below does the reverse, and selecting a tab that is already
                // selected only reaches onTabReselected, so the two listeners stop once they
                // agree.
                updateTabStyle(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 联动tablayout select状态
        vp_container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // A swipe selects the matching tab, whose listener then sets the same pager item
                // again with no effect.
                if (tab_navigation != null && tab_navigation.getTabAt(position) != null) {
                    Objects.requireNonNull(tab_navigation.getTabAt(position)).select();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });

        // 滚动到底部显示固定头部
        layout_scrollview.setOnScrollToBottomListener(new HomeNestedScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom() {
                showCollapsedHeader();
            }

            @Override
            public void onScrollNotBottom() {
                setHeaderExpanded(false);
            }
        });

        // 计算vp_container的高度
        cl_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (cl_content == null) return true;
                // The listener is removed at once, so the height is set only on the first
                // pre-draw. The pager fills what is left of cl_content: with a 2000 px content
                // height, 120 pt as 300 px, a 200 px nav and a 100 px tab strip, it gets 1400 px.
                cl_content.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams params = vp_container.getLayoutParams();
                params.height = cl_content.getHeight() - AutoSizeUtils.pt2px(activity, 120) - ll_nav.getHeight() - tab_navigation.getHeight();
                vp_container.setLayoutParams(params);
                return true;
            }
        });

    }

    private void showCollapsedHeader() {
        // While collapsed, pull-to-refresh is off, and the message and mine entries give way to
        // the unlock icon.
        refresh_layout.setEnableRefresh(false);
        layout_message_center.setVisibility(View.GONE);
        tv_mine_center.setVisibility(View.GONE);
        icon_unlock_head.setVisibility(View.VISIBLE);
    }

    private void setHeaderExpanded(boolean scrollDown) {
        refresh_layout.setEnableRefresh(true);
        // The scroll view's sticky state is released before any scroll.
        layout_scrollview.setStickRelease();
        if (scrollDown) {
            // The 50 ms delay lets the release take effect before scrolling.
            layout_scrollview.postDelayed(() -> scrollDownForNav(), 50);
        }
        layout_message_center.setVisibility(View.VISIBLE);
        tv_mine_center.setVisibility(View.VISIBLE);
        icon_unlock_head.setVisibility(View.GONE);
    }

    /**
     * 滚动一屏，露出选择器
     */
    private void scrollDownForNav() {
        // The negative 380 pt offset scrolls the content back toward the top.
        int offset = -AutoSizeUtils.pt2px(activity, 380);
        layout_scrollview.smoothScrollBy(0, offset);
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tv_tab_title);
        ImageView iv_tab_bg = customView.findViewById(R.id.iv_tab_bg);
        // Selected tabs get bold 21 sp text in the first named color; unselected tabs get normal
        // 15 sp text in the second.
        int titleColor = ContextCompat.getColor(activity, isSelected ? R.color.color_E03C34 : R.color.color_333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 21 : 15);
        textView.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(titleColor);

        if (iv_tab_bg.getVisibility() == View.VISIBLE) {
            // Image tabs resize to 42 pt when selected and 28 pt otherwise, keeping the aspect
            // ratio. With data 40 high and 120 wide and a size of 84 px, the width becomes 84 / 40
            // * 120 = 252 px. Without data sizes, the ratio comes from the view's current size.
            int size = isSelected ? AutoSizeUtils.pt2px(getContext(), selectedTabIconSize) : AutoSizeUtils.pt2px(getContext(),unselectedTabIconSize);
            HeadlineTabData headlineTabData = tabDataList.get(tab.getPosition());

            if (headlineTabData == null
                || headlineTabData.getImg_height() == 0
                || headlineTabData.getImg_width() == 0) {

                int imgh = iv_tab_bg.getHeight();
                int imgw = iv_tab_bg.getWidth();
                int custh_size = size;
                ViewGroup.LayoutParams lp = iv_tab_bg.getLayoutParams();
                lp.height = custh_size;
                lp.width = (int) (((float) custh_size / imgh) * imgw); //处理比例
                iv_tab_bg.setLayoutParams(lp);
            } else {
                ViewGroup.LayoutParams lp = iv_tab_bg.getLayoutParams();
                lp.height = size;
                lp.width = (int) (((float) size / headlineTabData.getImg_height()) * headlineTabData.getImg_width()); //处理比例
                iv_tab_bg.setLayoutParams(lp);
            }
        }

        if (isSelected) {
            String tabName = textView.getText().toString();
            String eventName = "首页";
            int currentItem = tab.getPosition();
            // The pager follows the tab selection.
            vp_container.setCurrentItem(currentItem, true);
            // 埋点
            if (pendingTabIndex == 3) {
                eventName = "股市电台";
            } else if (pendingTabIndex == 4) {
                eventName = "视频解盘";
            }
            pendingTabIndex = -1;
            // The current page receives the event name if it implements StringCallback.
            Fragment fragment = tabFragments.get(vp_container.getCurrentItem());
            if (fragment != null && fragment instanceof StringCallback) {
                ((StringCallback) fragment).onResult(eventName);
            }

            // Opening the "关注" tab stores the current time under APP_BACKGROUND_TIME and hides
            // that tab's red point.
            if (tabName.equals("关注")) {
                SpManager.putLong("APP_BACKGROUND_TIME", System.currentTimeMillis());
                showTabRedPoint(false);
            }
        }
    }

    public void showTabRedPoint(boolean show) {
        try {
            // Only the first tab of channel type "11" is changed, and the loop stops after it. A
            // missing tab or custom view returns early, and exceptions are printed and ignored.
            for (int i = 0; i < tabDataList.size(); i++) {
                HeadlineTabData data = tabDataList.get(i);
                if ("11".equals(data.getChannel_type())) {
                    if (tab_navigation != null && tab_navigation.getTabAt(i) != null) {
                        TabLayout.Tab tab = tab_navigation.getTabAt(i);
                        if (tab == null) {
                            return;
                        }
                        View customView = tab.getCustomView();
                        if (customView == null) {
                            return;
                        }

                        View view_red_point = customView.findViewById(R.id.layout_view_red_point);
                        if (show) {
                            view_red_point.setVisibility(View.VISIBLE);
                        } else {
                            view_red_point.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupTabs(List<HeadlineTabData> newTabDataList) {
        // Tabs are built once. If the strip already has tabs, later tab payloads are ignored.
        if (tab_navigation != null && tab_navigation.getTabCount() > 0) {
            return;
        }

        tabDataList.clear();
        // An empty list hides the tab strip, the pager and the divider, and tells the scroll view
        // not to lock its events. Otherwise all three show, and defaultIdentifyId comes from the
        // first entry.
        if (newTabDataList.size() == 0) {
            tab_navigation.setVisibility(View.GONE);
            vp_container.setVisibility(View.GONE);
            v_tab_line.setVisibility(View.GONE);
            layout_scrollview.setNeedLockEvent(false);
        } else {
            tab_navigation.setVisibility(View.VISIBLE);
            vp_container.setVisibility(View.VISIBLE);
            v_tab_line.setVisibility(View.VISIBLE);
            layout_scrollview.setNeedLockEvent(true);
            tabDataList.addAll(newTabDataList);
            defaultIdentifyId = tabDataList.get(0).default_identify_id;
        }

        // Tabs are added unselected, so no selection fires before the page list exists.
        tab_navigation.removeAllTabs();
        for (int i = 0; i < tabDataList.size(); i++) {
            TabLayout.Tab tab = tab_navigation.newTab();
            View customView = createTabView(tabDataList.get(i));
            tab.setCustomView(customView);
            tab_navigation.addTab(tab, false);
        }
        initTabFragments(tabDataList);
        // 优先跳转到指定标签页
        int defaultTab = 0;
        // A pending tab wins if it matches a tab. Otherwise the default identify id is tried, and
        // if neither matches, the first tab is used.
        if (pendingTabIndex == -1 || findTabIndex(pendingTabIndex) == -1) {
            defaultTab = findTabIndex(defaultIdentifyId);
        } else {
            defaultTab = findTabIndex(pendingTabIndex);
        }
        defaultTab = defaultTab == -1 ? 0 : defaultTab;
        int finalDefaultTab = defaultTab;
        // Selection is posted so it runs after the tabs are laid out. updateTabStyle reads
        // pendingTabIndex before resetting it, so the pending tab's event name still applies to
        // this selection.
        tab_navigation.post(() -> selectTab(finalDefaultTab));
    }

    private void selectTab(int index) {
        // An index with no tab is ignored.
        if (tab_navigation.getTabAt(index) != null) {
            tab_navigation.getTabAt(index).select();
        }
    }

    private View createTabView(HeadlineTabData tabData) {
        View view = LayoutInflater.from(activity).inflate(R.layout.new_item_tab_navigation_marter_home, null);
        TextView textView = view.findViewById(R.id.tv_tab_title);
        ImageView iv_tab_bg = view.findViewById(R.id.iv_tab_bg);
        View layout_view_red_point = view.findViewById(R.id.layout_view_red_point);
        textView.setText(tabData.getName());

        // Tabs with an image hide their title and show the image at the unselected height. The
        // width follows the image ratio, or is the raw image width when the image height is 0. For
        // example, 28 pt as 84 px with a 40x120 image gives 252 px.
        if (!StringUtils.isEmpty(tabData.getImg_url())) {
            iv_tab_bg.setVisibility(View.VISIBLE);
            int heightInPx = AutoSizeUtils.pt2px(getContext(), unselectedTabIconSize);
            ViewGroup.LayoutParams lp = iv_tab_bg.getLayoutParams();
            int widthInPx = tabData.getImg_height() == 0 ? tabData.getImg_width() : (int)(((float)heightInPx / tabData.getImg_height()) * tabData.getImg_width());
            lp.width = widthInPx;
            lp.height = heightInPx;
            iv_tab_bg.setLayoutParams(lp);
            Glide.with(this).load(tabData.getImg_url()).into(iv_tab_bg);
            textView.setVisibility(View.GONE);
        } else {
            iv_tab_bg.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void initTabFragments(List<HeadlineTabData> tabDataList) {
        // Each tab gets exactly one page, so pager positions match tab positions.
        tabFragments.clear();
        for (int i = 0; i < tabDataList.size(); i++) {
            HeadlineTabData tabData = this.tabDataList.get(i);
            String itemType = tabData.getChannel_type();
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            // The tab id is passed both as a string and as an int. The child and special lists are
            // added only when non-empty.
            bundle.putString("category_id", tabData.getId() + "");
            bundle.putInt("channel_id", tabData.getId());
            if (tabData.getChild() != null && tabData.getChild().size() != 0) {//区分栏目id
                bundle.putSerializable("key_child_list", (Serializable) tabData.getChild());
            }
            if (tabData.getSpecial() != null && tabData.getSpecial().size() != 0) {//区分专题 id别
                bundle.putSerializable("key_special_list", (Serializable) tabData.getSpecial());
            }

            switch (itemType) {
                case "1":// 推荐
                    fragment = new HRecommendFragment();
                    fragment.setArguments(bundle);
                    break;
                case "5":// 推荐瀑布流
                    fragment = new NewHRecommendFragment();
                    fragment.setArguments(bundle);
                    break;
                case "8":// 电台
                    fragment = MasterHomeRadioFragment.newInstance();
                    break;
                case "9":// 短视频
                    fragment = MasterHomeVideoFragment.newInstance();
                    break;
                case "11":// 关注
                    fragment = MasterHomeAttentionFragment.newInstance();
                    break;
                case "10":// 热搜话题专题
                    fragment = MasterHomeTopicFragment.newInstance();
                    break;
                case "6":// 主力动向
                    fragment = MasterHomeDynamicFragment.newInstance("fragment_home");
                    break;
                case "2":// 视频
                    // Direction 1 picks the vertical video page and direction 2 the recommend
                    // video page; any other value uses HVideoFragment.
                    if (tabData.getDirection() == 1) {
                        fragment = new VideoVerticalFragment();
                        fragment.setArguments(bundle);
                    } else if(tabData.getDirection() == 2) {
                        fragment = new RecommendVideoFragment();
                        fragment.setArguments(bundle);
                    } else {
                        fragment = new HVideoFragment();
                        fragment.setArguments(bundle);
                    }
                    break;
                case "13":// 自选
                    fragment = SelfChoiceFragment.Factory.newInstance();
                    break;
                case "3":// 资讯
                    fragment = new NewHMessageFragment();
                    fragment.setArguments(bundle);
                    break;
                case "12": {
                    // web
                    if (!StringUtils.isEmpty(tabData.getPage_url())) {
                        fragment = createWebFragment(tabData.getPage_url());
                    }
                } break;
                default:
                    break;
            }
            // Unknown channel types, and web tabs without a URL, get an empty Fragment so the
            // indices stay aligned.
            tabFragments.add(null != fragment ? fragment : new Fragment());
        }
        tabPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), tabFragments);
        vp_container.setAdapter(tabPagerAdapter);
        // The limit equals the tab count, so every tab page is kept alive.
        vp_container.setOffscreenPageLimit(tabFragments.size());
    }

    /**
     * Tab to open instead of the default, or -1 when none is pending. It also picks the event name
     * passed to the page in updateTabStyle.
     */
    private int pendingTabIndex = -1;

    private int findTabIndex(int identifyId) {
        // -1 or an empty tab list means no match. -10000 matches the first tab of channel type
        // "3", and any other id is compared with identify_id.
        if (identifyId == -1 || ListUtils.isEmpty(tabDataList)) {
            return -1;
        }
        for (int i = 0; i < tabDataList.size(); i++) {
            HeadlineTabData tabData = tabDataList.get(i);
            if (tabData != null) {
                if (identifyId == -10000 && TextUtils.equals(tabData.getChannel_type(), "3")) {
                    return i;
                } else if (tabData.identify_id == identifyId) {
                    return i;
                }
            }
        }
        return -1;
    }

    private Fragment createWebFragment(String url) {
        Fragment fragment = new HomeWebFragment();
        // The web tab gets its own bridge; the false flag is passed to WebVo unchanged.
        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_vo", webVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initWebView() {
        JSAppBridgeImpl jsAppBridge = new JSAppBridgeImpl();
        // The bridge is given both the activity and this web view before page scripts can reach
        // it.
        jsAppBridge.setContext(activity);
        jsAppBridge.setWebView(mWebView);
        configWebSettings();
        mWebView.addJavascriptInterface(jsAppBridge, "jindashiapp");

        // 拼接 UA
        String userAgent = mWebView.getSettings().getUserAgentString();
        String newUserAgent = userAgent + jsAppBridge.getUserAgent();
        mWebView.getSettings().setUserAgentString(newUserAgent);
    }

    private void loadWebUrl(String webUrl) {
        // webUrl is stored before loading, so the origin check in shouldOverrideUrlLoading
        // compares against this page from the first redirect on.
        this.webUrl = webUrl;
        mWebView.loadUrl(webUrl);
        SensorsDataAutoTrackHelper.loadUrl2(mWebView, webUrl);
    }

    private void configWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are on; zoom is allowed but without on-screen controls.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Content debugging is off, and file access of every kind is denied.
        WebView.setWebContentsDebuggingEnabled(false);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets a secure page load some insecure
            // content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Media may start playing without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setWebViewClient(new ObservableWebView.ObservableWebViewClient(mWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The view carries the native bridge: a link of another origin opens in the
                // system browser.
                return loadOwnOriginOnly(view, url, webUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load.
                handler.cancel();
            }
        });
    }

    private void refreshData(boolean show) {

        // Logged-in users also reload their permission data on every refresh.
        if (UserManager.getInstance().isLogin()) {
            refreshPermission();
        }

        // A logged-in user whose cache does not hold a native A/B result asks for the A/B decision
        // first. The answer comes back as event 55, and handleAbTest then loads the rest. Everyone
        // else goes straight to the native page, scrolled to the top.
        boolean needAb = UserManager.getInstance().isLogin()
                && !SpCache.getInstance().getBoolean(UserManager.getInstance().getUserId() + abTestKey);
        if (needAb) {
            presenter.loadAbTest(show);
        } else {
            layout_scrollview.scrollTo(0, 0);
            setContentVisible(true);
            loadHomeData(show);
        }
    }

    private void checkWxBind() {
        long currentTime = System.currentTimeMillis();
        // The last check time is stored under "check_wx_bind"; the stored version code defaults to
        // 1 when missing.
        long lastTime = SpCache.getInstance().getLong("check_wx_bind");
        int versionCode = SpManager.getInt("key_version_code", 1);
        boolean updateVersion = 137 > versionCode;

        // A logged-in user is checked on the first run, on the first run of a new day, or while
        // the stored version code is below 137. The time is stored after every call, whether or
        // not a user is logged in.
        if (UserManager.getInstance().isLogin()) {
            if (lastTime == 0) {
                // 检查是否需要绑定微信
                goWxBind();
            } else if (!TimeUtils.isSameDay(lastTime, currentTime)) {
                goWxBind();
            } else if (updateVersion) {
                goWxBind();
            }
        }
        // 更新checkwxbind时间
        SpCache.getInstance().commitLong("check_wx_bind", currentTime);
    }

    private void goWxBind() {
        // The bind screen opens only for a user without a bound WeChat account and only with a
        // network connection.
        if (!UserManager.getInstance().isWechatBound()) {
            if (NetworkUtils.isNetworkConnected(activity)) {
                startActivity(new Intent(activity, WxBindActivity.class));
            }
        }
    }

    private void trackEvent(String eventName,
                            String componentType,
                            String elementId,
                            String elementContent,
                            String elementTitle) {
        // Shared builder for home-page events, using the default event type and the title "首页".
        EventTracker.create()
                .defaultEventType()
                .eventName(eventName)
                .title("首页")
                .componentType(componentType)
                .elementId(elementId)
                .elementContent(elementContent)
                .elementTitle(elementTitle)
                .track();
    }

    private void trackViewMore(String componentType) {
        trackEvent("查看更多", componentType, "", "", "");
    }

    /**
     * 首页二级切换统计
     *
     * @param componentType
     */
    private void trackSwitchTab(String componentType) {
        EventTracker.create()
                .defaultEventType()
                .eventName("切换Tab")
                .title("首页")
                .componentType("电台类型")
                .switchResult(componentType)
                .track();
    }

    private void trackDiagnose(String permission) {
        // Reports a diagnose click together with the permission text.
        EventTracker.create()
                .setEventType("NativeAppClick")
                .eventName("诊股")
                .title("首页")
                .putProperty("component_type", "诊股模块")
                .putProperty("permission", permission)
                .track();
    }

    private void refreshPermission() {
        // Permission data is loaded with this fragment as the target.
        HomeDataRequester.loadAll(this);
    }

    private void initHeaderViews() {
        // The layer drawables have to exist before updateNavAlpha(0) fades them.
        initDrawables2();
        updateNavAlpha(0);
        setContentVisible(true);
        initBlackBar();
        initWordMaster();// 写犀利
        // newPeople
        initLetterList();
        // 专家
        cpMasterLive.setHomePresenter(presenter);

        // Every scroll step recomputes the nav fade from scrollY.
        layout_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                onContentScrolled(scrollY);
            }
        });
        // Banner options are built here, before any banner payload can use them. The web view is
        // configured whether or not the A/B test will show it.
        initBanners();
        initWebView();
    }

    private void initBanners() {
        // Two image option sets. bannerOptions center-crops to 750x500 pt. topBannerOptions
        // center-crops to 690x100 pt with 12 pt rounded corners. Both use the same drawable for
        // placeholder, error and fallback.
        bannerOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_banner)
                .error(R.drawable.placeholder_home_banner)
                .fallback(R.drawable.placeholder_home_banner)
                .override(AutoSizeUtils.pt2px(activity, 750),AutoSizeUtils.pt2px(getActivity(), 500))
                .transform(new CenterCrop());

        topBannerOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_banner)
                .error(R.drawable.placeholder_home_banner)
                .fallback(R.drawable.placeholder_home_banner)
                .override(AutoSizeUtils.pt2px(getActivity(), 690),AutoSizeUtils.pt2px(getActivity(), 100))
                .transforms(new Transformation[]{new CenterCrop(),
                        new RoundedCorners(AutoSizeUtils.pt2px(getActivity(), 12))});

        cpCenterAdBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (cpCenterAdBannerIndicator != null) {
                    cpCenterAdBannerIndicator.setSelectedIndex(position);
                }
                // The bounds check skips positions outside the current list, and each page shown
                // is tracked as an exposure.
                if (!ListUtils.isEmpty(centerBannerList) && position >= 0 && position < centerBannerList.size()) {
                    trackBannerShow(centerBannerList.get(position), "胶囊位");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        cpTopAdBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (cpTopAdBannerIndicator != null) {
                    cpTopAdBannerIndicator.setSelectedIndex(position);
                }
                if (!ListUtils.isEmpty(topBannerList) && position >= 0 && position < topBannerList.size()) {
                    trackBannerShow(topBannerList.get(position), "banner");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }

    private void setStatusBarByAlpha(float alpha) {
        // Below half opacity, the status-bar text stays light; from 0.5 up it turns dark.
        if (alpha < 0.5F) {
            isStatusTextColorDark = false;
            StatusBarUtils.setStatusBarDark(activity, false);
        } else {
            isStatusTextColorDark = true;
            StatusBarUtils.setStatusBarDark(activity, true);
        }
    }

    private void postTopSpace(boolean dark) {//顶部tab外边距
        // Posted so that ll_nav has its height. With a top banner, passed as dark, the spacer
        // collapses to 0 and turns transparent. Without one, it takes the nav's height and the red
        // color.
        ll_nav.post(() -> applyTopSpace(dark));
    }

    private void applyTopSpace(boolean dark) {
        if (ll_nav != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewTopSpace.getLayoutParams();
            lp.height = dark ? 0 : ll_nav.getHeight();
            viewTopSpace.setLayoutParams(lp);
            if (!dark) {
                viewTopSpace.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_E03C34));
            } else {
                viewTopSpace.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            }
        }
    }

    ///////////////////////滑动逻辑处理////////////////////////

    private LayerDrawable mineCenterDrawable;
    private LayerDrawable msgTipDrawable;
    private LayerDrawable searchIconDrawable;
    private LayerDrawable searchBgDrawable;

    /**
     * Each icon and the search background is a two-layer drawable, so fading can cross-blend the
     * layers by alpha. Bounds are set to the intrinsic sizes because setCompoundDrawables draws
     * only within explicit bounds.
     */
    private void initDrawables2() {
        mineCenterDrawable = createLayerDrawable(R.drawable.icon_mine_center, R.drawable.icon_mine_center_black);
        msgTipDrawable = createLayerDrawable(R.drawable.icon_msg_tip, R.drawable.icon_msg_tip_black);
        searchIconDrawable = createLayerDrawable(R.drawable.icon_search_white, R.drawable.icon_search_black);
        searchBgDrawable = createLayerDrawable(R.drawable.search_input_bg2, R.drawable.search_input_bg3);
        mineCenterDrawable.setBounds(0, 0, mineCenterDrawable.getIntrinsicWidth(), mineCenterDrawable.getIntrinsicHeight());
        msgTipDrawable.setBounds(0, 0, msgTipDrawable.getIntrinsicWidth(), msgTipDrawable.getIntrinsicHeight());
        searchIconDrawable.setBounds(0, 0, searchIconDrawable.getIntrinsicWidth(), searchIconDrawable.getIntrinsicHeight());
        searchBgDrawable.setBounds(0, 0, searchBgDrawable.getIntrinsicWidth(), searchBgDrawable.getIntrinsicHeight());
        tv_mine_center.setCompoundDrawables(null, mineCenterDrawable, null, null);
        mMessageCenterText.setCompoundDrawables(null, msgTipDrawable, null, null);
        mSearchText.setCompoundDrawables(searchIconDrawable, null, null, null);
        mSearchText.setBackground(searchBgDrawable);
    }

    /**
     * 创建LayerDrawable
     *
     * @param firstLayer
     * @param secondLayer
     * @return
     */
    private LayerDrawable createLayerDrawable(@DrawableRes int firstLayer, @DrawableRes int secondLayer) {
        Resources resources = getResources();
        Drawable darkDrawable = resources.getDrawable(firstLayer);
        Drawable alphaDrawable = resources.getDrawable(secondLayer);
        Drawable[] drawables = {darkDrawable, alphaDrawable};
        return new LayerDrawable(drawables);
    }

    /**
     * 改变背景色
     *
     * @param progress
     */
    private void updateNavAlpha(float progress) {
        // Progress is clamped to [0,1]; 0.5 gives the nav background an alpha of 127.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }
        try {
            int alpha = (int) (255 * progress);
            // mutate() keeps the alpha change off other users of the same drawable resource.
            // Exceptions while fading are silently ignored.
            ll_nav.getBackground().mutate().setAlpha(alpha);
            updateDrawableAlpha(progress);
            updateTextColor(progress);
            setStatusBarByAlpha(progress);
        } catch (Exception e) {
        }
    }

    /**
     * 改变drawable alpha
     *
     * @param progress
     */
    private void updateDrawableAlpha(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }

        // The first layers fade out as the second layers fade in: progress 0.25 gives alpha 191 to
        // layer 0 and 63 to layer 1.
        int visiblePos = (int) (255 * progress);//0-255
        int alphaPos = (int) ((1 - progress) * 255);
        try {
            mineCenterDrawable.getDrawable(0).mutate().setAlpha(alphaPos);
            mineCenterDrawable.getDrawable(1).mutate().setAlpha(visiblePos);
            msgTipDrawable.getDrawable(0).mutate().setAlpha(alphaPos);
            msgTipDrawable.getDrawable(1).mutate().setAlpha(visiblePos);
            searchIconDrawable.getDrawable(0).mutate().setAlpha(alphaPos);
            searchIconDrawable.getDrawable(1).mutate().setAlpha(visiblePos);
            searchBgDrawable.getDrawable(0).mutate().setAlpha(alphaPos);
            searchBgDrawable.getDrawable(1).mutate().setAlpha(visiblePos);
        } catch (Exception e) {

        }

    }

    /**
     * 改变文字颜色
     *
     * @param progress
     */
    private void updateTextColor(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }

        try {
            // Text blends linearly from white to black with progress, and the search text blends
            // between its own two colors.
            int textColor = ColorUtils.blendARGB(getResources().getColor(R.color.white), getResources().getColor(R.color.black), progress);
            tv_mine_center.setTextColor(textColor);
            mMessageCenterText.setTextColor(textColor);

            int searchTextColor = ColorUtils.blendARGB(getResources().getColor(R.color.color_search_white), getResources().getColor(R.color.color_search_black), progress);
            mSearchText.setTextColor(searchTextColor);

        } catch (Exception e) {

        }

    }

    /**
     * 滑动距离变化
     *
     * @param distanceY
     */
    private void onContentScrolled(int distanceY) {
        // Until scrollRangeHeight is measured, the nav stays transparent. After that, alpha is
        // scroll over range: with a 300 px range, 150 px gives 0.5, and anything past 300 px
        // clamps to 1.
        if (scrollRangeHeight <= 0) {
            updateNavAlpha(0);
            return;
        }
        float alpha = distanceY * 1.0F / (scrollRangeHeight * 1.0F);
        updateNavAlpha(alpha);
    }

    private void handleAbTest(AbTestData abTestData) {
        boolean normal = true;
        // 活动页
        if (abTestData != null && abTestData.isWebPage()) {
            loadWebUrl(abTestData.getHref());
            updateNavAlpha(0);
            setRefreshColors(true);
            normal = false;
        } else {
            loadHomeData(true);
        }
        // The native flag is cached per user. A web result caches false, so later refreshes ask
        // for the A/B decision again.
        setContentVisible(normal);
        // 缓存
        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId() + abTestKey, normal);
    }

    private void setContentVisible(boolean normal) {
        // The top spacer and scroll view show for the native page, and the web view shows
        // otherwise; exactly one of the two is visible.
        viewTopSpace.setVisibility(normal ? View.VISIBLE : View.GONE);
        layout_scrollview.setVisibility(normal ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(normal ? View.GONE : View.VISIBLE);
    }

    private void setTopAdVisible(boolean visible) {
        clTopAdBannerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The top ad container and layout_znzg swap, so only one of them is visible.
        layout_znzg.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void loadTopSpace() {
        // The height is read in a post so it reflects the visibility just set.
        if (hasTopAdBanner) {
            clTopAdBannerContainer.post(() -> measureTopAdHeight());
        } else {
            layout_znzg.post(() -> measureNavHeight());
        }
    }

    private void measureTopAdHeight() {
        if (clTopAdBannerContainer != null) {
            // The range is the container height minus the nav height: a 460 px container under a
            // 160 px nav gives 300 px of fade.
            scrollRangeHeight = clTopAdBannerContainer.getMeasuredHeight() - ll_nav.getHeight();
        }
    }

    private void measureNavHeight() {
        if (layout_znzg != null) {
            scrollRangeHeight = layout_znzg.getMeasuredHeight() - ll_nav.getHeight();
        }
    }

    /**
     * 调整快速入口位置 有顶部广告时上边距为 460
     */
    private void setEnterMargin(boolean show) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vp2_enter.getLayoutParams();
        // 460 pt moves the quick entries below the top ad; without an ad they sit at 0.
        lp.topMargin = show ? AutoSizeUtils.pt2px(this.activity, 460) : AutoSizeUtils.pt2px(this.activity, 0);
        vp2_enter.setLayoutParams(lp);
    }

    /**
     * 修改下拉刷新的颜色
     *
     * @param hasBanner
     */
    private void setRefreshColors(boolean hasBanner) {//主色，辅助色
        if (hasBanner) {
            // With a banner the header uses white and dark gray; without one, red and white.
            // setPrimaryColorsId takes the primary color first, then the accent.
            refresh_layout.setPrimaryColorsId(R.color.white, android.R.color.darker_gray);
        } else {
            refresh_layout.setPrimaryColorsId(R.color.color_E03C34, android.R.color.white);
        }

    }

    /**
     * 顶部广告栏
     *
     * @param banners
     */
    private void setTopBannerImages(List<BannerVo.Banner> banners) {
        // Returns early when the list is empty, leaving the container in the state set by
        // setTopAdVisible.
        if (!hasTopAdBanner || ListUtils.isEmpty(banners)) {
            return;
        }
        cpTopAdBannerIndicator.setDataSize(banners.size());
        cpTopAdBannerIndicator.setSelectedIndex(0);
        List<String> images = Lists.newArrayList();
        List<String> titles = Lists.newArrayList();
        for (BannerVo.Banner banner : banners) {
            images.add(banner.getImg_url());
            titles.add(banner.getTitle());
        }
        cpTopAdBanner.setBannerStyle(0);
        cpTopAdBanner.setImages(images);
        cpTopAdBanner.setBannerTitles(titles);
        cpTopAdBanner.setBannerAnimation(Transformer.Default);
        cpTopAdBanner.setDelayTime(3000);
        cpTopAdBanner.isAutoPlay(true);
        cpTopAdBanner.setIndicatorGravity(6);
        cpTopAdBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                BannerVo.Banner banner = banners.get(position);
                HomePopVo.PopBean popVo = new HomePopVo.PopBean();
                popVo.setPage_type(banner.getPage_type());
                popVo.setDirect_url(banner.getJump_url());
                popVo.setWebchat_id(banner.getWebchat_id());
                popVo.setImage(banner.getWebchat_img_url());
                popVo.setMini_program_id(banner.getMini_program_id());
                popVo.setExtra(banner.getExtra());
                popVo.setJump_need_login(banner.getJump_need_login());
                if (popClickHandler != null) {
                    popClickHandler.setPopType(6);
                    popClickHandler.handlePopClick(popVo);
                }
                EventTracker.create()
                        .setEventType("NativeAppClick")
                        .eventName("点击运营位")
                        .title("首页")
                        .putProperty("component_type", "banner")
                        .putProperty("element_ID", "" + banner.getId())
                        .putProperty("element_title", banner.getTitle())
                        .track();
            }
        }).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each image is stretched with FIT_XY before bannerOptions is applied.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context)
                        .load((String) path)
                        .apply(bannerOptions)
                        .into(imageView);
            }
        }).start();
    }

    ///////////////////////黑条//////////////////////

    private void initBlackBar() {
        // The black bar starts hidden until a payload with content arrives.
        setBlackBarVisible(false);
        close_iv.setOnClickListener(view -> onBlackBarCloseClick(view));
        message_tv.setOnClickListener(view -> onBlackBarMessageClick(view));
    }

    private void onBlackBarCloseClick(View v) {
        setBlackBarVisible(false);
        // Closing is saved, so setBlackBar will not show the bar again.
        SpManager.putBoolean("show_black_bar", false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBlackBarMessageClick(View v) {
        BannerVo.BlackBar bar = blackBar;
        if (bar == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int pageType = bar.getPage_type();
        // Page type 1 opens go_url as a web page. Type 2 reads goto_page as an integer and posts
        // UserEvent 4112 for 2000 or 4113 for 3000. Other values only track the click.
        if (pageType == 1) {
            AppNavigator.openWeb(activity, blackBar.getGo_url());
        } else if (pageType == 2) {
            int gotoPage = Integer.parseInt(blackBar.getGoto_page());
            if (gotoPage == 2000) {
                RxBus.getInstance().post(new UserEvent(4112));
            } else if (gotoPage == 3000) {
                RxBus.getInstance().post(new UserEvent(4113));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setBlackBarVisible(boolean visible) {
        black_bar_view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setBlackBar(BannerVo.BlackBar bar) {
        blackBar = bar;
        // The bar shows only when it has non-empty content and the user has not closed it before;
        // the stored flag defaults to true.
        if (bar != null && !TextUtils.isEmpty(bar.getContent())) {
            // 用户关闭过则不再显示
            if (!SpManager.getBoolean("show_black_bar", true)) {
                return;
            }
            setBlackBarVisible(true);
            message_tv.setText(bar.getContent());
            return;
        }
        setBlackBarVisible(false);
    }

    ///////////////////////写犀利//////////////////////

    private void initWordMaster() {
        setWordRoomVisible(false);
        wordLayout1.setOnClickListener(view -> onWordOneClick(view));
        wordLayout2.setOnClickListener(v -> onWordTwoClick(v));

        // Word images get 5 dp rounded corners on the corners the transform selects.
        RoundedCornerTransform radiusTransform = new RoundedCornerTransform(activity, DensityUtils.dp2px(activity, 5));
        radiusTransform.setCorners(false, false, true, true);
        wordImageOptions = new RequestOptions().transform(radiusTransform);
    }

    private void onWordOneClick(View v) {
        openWordMaster(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onWordTwoClick(View v) {
        openWordMaster(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setWordRoomVisible(boolean visible) {
        layout_word_room.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setWordMasters(List<WordMasterVo> data) {
        wordMasterList.clear();
        if (ListUtils.isEmpty(data)) {
            setWordRoomVisible(false);
            return;
        }
        // Only the first two entries are shown. A single entry leaves the second card INVISIBLE,
        // so it still holds its space.
        wordMasterList.addAll(data);
        // 填充数据
        bindWordMaster(wordMasterList.get(0), 0);
        if (wordMasterList.size() > 1) {
            wordLayout2.setVisibility(View.VISIBLE);
            bindWordMaster(wordMasterList.get(1), 1);
        } else {
            wordLayout2.setVisibility(View.INVISIBLE);
        }
        setWordRoomVisible(true);
    }

    private void bindWordMaster(WordMasterVo wordVo, int index) {
        // Index 0 fills the first card, and any other index fills the second.
        Glide.with(activity)
                .load(wordVo.getImg_url())
                .apply(wordImageOptions)
                .into(index == 0 ? wordImage1 : wordImage2);
        String name = wordVo.getName();
        String content = wordVo.getTitle();
        if (index == 0) {
            wordName1.setText(name);
            wordContent1.setText(content);
        } else {
            wordName2.setText(name);
            wordContent2.setText(content);
        }
    }

    private void openWordMaster(int index) {
        // Taps on an empty slot do nothing.
        if (wordMasterList.size() > index) {
            AppNavigator.openWordMaster(activity, wordMasterList.get(index));
        }
    }

    private NewPeopleLetterAdapter letterAdapter;

    private void initLetterList() {
        setNewPeopleVisible(false);
        rv_letter.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter starts with the list held at this point; bindNewPeopleLead later passes real
        // items through setItems.
        letterAdapter = new NewPeopleLetterAdapter(getContext(), progressList);
        rv_letter.setAdapter(letterAdapter);
        letterAdapter.setListener(new ProgressListener() {
            @Override
            public void onProgressUpdate(int newStatus, int position, NewPeopleLeadData.ProgressBean bean) {
                // The status sent to the presenter is one higher than the one reported; the item's
                // link then opens.
                presenter.loadLetterClick(newStatus + 1, position);
                AppNavigator.openWeb(activity, bean.getLink());
            }

            @Override
            public void onRefresh() {
                presenter.loadNewPeopleLead();
            }
        });
    }

    private void setNewPeopleVisible(boolean visible) {
        layout_new_people.setVisibility(visible ? View.VISIBLE : View.GONE);
        view_bg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindNewPeopleLead(NewPeopleLeadData newPeopleLeadData) {
        if (newPeopleLeadData == null) {
            setNewPeopleVisible(false);
            return;
        }
        progressList = newPeopleLeadData.getProgress();
        // Completed steps, those with status 1, are counted only when exactly three steps arrive;
        // any other count shows 0.
        int act_num = 0;
        if (progressList != null && progressList.size() == 3) {
            for (int i = 0; i < progressList.size(); i++) {
                if (progressList.get(i).getStatus() == 1) {
                    act_num++;
                }
            }
        }

        letter_number.setText(String.valueOf(act_num));
        letterAdapter.setItems(progressList, newPeopleLeadData.getData().getId());
        setNewPeopleVisible(true);
    }

    private void trackBannerShow(BannerVo.Banner banner, String componentType) {
        if (banner == null) {
            return;
        }
        // Exposure events use AutoAppClick with the banner's id and title.
        EventTracker.create()
                .setEventType("AutoAppClick")
                .eventName("运营位展示")
                .title("首页")
                .putProperty("component_type", componentType)
                .putProperty("element_ID", banner.getId())
                .elementTitle(banner.getTitle())
                .track();
    }

    private void trackSceneClick(BannerVo.Scenes scenes, boolean isAutoEvent) {
        if (scenes == null) {
            return;
        }
        EventTracker.TrackEventBuilder builder = EventTracker.create();
        // true reports an exposure and false a click; both carry the quick-entry component type.
        if (isAutoEvent) {
            builder.setEventType("AutoAppClick")
                    .eventName("运营位展示");
        } else {
            builder.setEventType("NativeAppClick")
                    .eventName("点击运营位");
        }
        builder.title("首页")
                .putProperty("component_type", "快捷入口")
                .putProperty("element_ID", scenes.getId())
                .elementTitle(scenes.getTitle())
                .track();
    }

    private void onTopicsLoaded(List<TopicVo> topicVos) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void updateSectorPool(String location, List<Customsector.SectorPoolMem> memList) {

    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dyna) {

    }
}
