/*
 * Shows a master's profile page: a collapsing header with name, avatar and introduction, an
 * optional live-room entry, and a tabbed ViewPager whose tabs come from server data. initViewData
 * reads the launch extras, subscribes to RxBus events, wires the views and asks MasterPresenter
 * for the detail. Results return through onQuoteEvent, which stores introductionBean, requests
 * live-room info and calls bindHeader to fill the header, live entry, tabs and fragments.
 * introductionBean is the shared state read by follow handling, tab building and the live click.
 * The AppBarLayout offset drives a fade from header to top bar, and the chat and Q&A tabs collapse
 * and lock the header.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.fragment.StockPoolFragment;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterDetailHomeBean;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.common.HttpUrlHelper;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailHeaderComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailIntroductionComponent;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.Finishable;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.KeyboardLayoutHelper;
import com.quavivia.yingstock.xigua.helper.MasterDetailTabMapper;
import com.quavivia.yingstock.xigua.master.fragment.MasterDetailAudioFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterDetailDynamicFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterDetailFeaturedQAFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterDetailGroupChatWebFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterDetailHomeFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterDetailMicroViewFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterDetailVideoFragment;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.NumberFormatUtils;
import com.libs.core.common.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大咖详情 Activity.
 * <p>
 * 页面功能：
 * <ol>
 * <li>大咖信息头部</li>
 * <li>简介展示</li>
 * <li>直播间入口</li>
 * <li>Tab 导航</li>
 * </ol>
 * <p>
 * 启动方式：
 * <pre>
 * Intent intent = new Intent(context, MasterDetailActivity.class);
 * intent.putExtra("extra_master_id", masterId);
 * intent.putExtra("extra_click_src", clickSrc);
 * intent.putExtra("extra_show_tab_type", ILauncher.MasterDetailTabEnum.HOME);
 * startActivity(intent);
 * </pre>
 */
public class MasterDetailActivity extends BaseRxActivity<MasterPresenter>
        implements QuoteConstants.QuoteEventListener, LifecycleListener {

    /**
     * Extra and saved-state keys: start() and onSaveInstanceState write them and readArguments
     * reads them back, so the three places must stay in step.
     */
    public static final String CLICK_SRC_EXTRA = "extra_click_src";
    public static final String SHOW_TAB_TYPE_EXTRA = "extra_show_tab_type";
    public static final String MASTER_ID_EXTRA = "extra_master_id";

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;
    @BindView(R.id.topbar)
    CommonTopBarComponent topbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctl_header)
    CollapsingToolbarLayout ctl_header;
    @BindView(R.id.cp_info)
    MasterDetailHeaderComponent cp_info;
    @BindView(R.id.cp_introduction)
    MasterDetailIntroductionComponent cp_introduction;
    @BindView(R.id.fl_live_container)
    FrameLayout fl_live_container;
    @BindView(R.id.iv_live_status)
    ImageView iv_live_status;
    @BindView(R.id.tv_live_watching_count)
    TextView tv_live_watching_count;
    @BindView(R.id.qmiv_photo)
    QMUIRadiusImageView qmiv_photo;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.tv_live_description)
    TextView tv_live_description;
    @BindView(R.id.tab_navigation)
    TabLayout tab_navigation;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    public NBSTraceUnit traceUnit;
    /**
     * Detail returned by the presenter. It is null until the first response, so every reader
     * checks it before use, and it is replaced whole on each detail response.
     */
    private MasterDetailIntroductionBean introductionBean;
    private MasterDetailHomeBean homeBean;
    /**
     * Source tag from the launcher, used only in the follow-click tracking event.
     */
    private String clickSrc;
    /**
     * Tab types in display order. Index i here matches tab i in tab_navigation and page i in
     * pagerAdapter, which updateTabState, onRefresh and onPageSelected rely on.
     */
    private List<ILauncher.MasterDetailTabEnum> tabs = new ArrayList<>();
    private int masterId;
    /**
     * Last reported live audience size, kept so bindLiveProgram can redraw the count after a
     * detail reload; zero or below shows no text.
     */
    private long onlineCount;
    private MasterDetailPagerAdapter pagerAdapter;
    /**
     * Tab requested at launch; resolveInitialTabIndex consumes it once and then resets it to NONE.
     */
    private ILauncher.MasterDetailTabEnum initialTab = ILauncher.MasterDetailTabEnum.NONE;
    /**
     * 为 true 时禁止拖动 AppBarLayout
     */
    private boolean dragDisabled;

    // -------------------------- 生命周期 --------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate inflates the layout, so on API 21 and
        // above the content is laid out behind a transparent status bar from the first frame.
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_master_detail;
    }

    @Override
    protected void initPresenter() {
        KeyboardLayoutHelper.attach(mContext);
        // The presenter is handed this activity, which implements
        // QuoteConstants.QuoteEventListener; the results this page reacts to are handled in
        // onQuoteEvent.
        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // The order matters: masterId must be read before requestDetail uses it, and the bus
        // subscription and views must exist before a response or event tries to update them.
        readArguments(savedInstanceState);
        subscribeEvents();
        setupViews();
        requestDetail();
    }

    /**
     * 从 Intent 或 SavedInstanceState 中读取启动参数
     */
    private void readArguments(Bundle savedInstanceState) {
        // On recreation only the id and source are restored. initialTab stays NONE, and the early
        // return skips trackPageView, so the page-view event is not reported again.
        if (null != savedInstanceState) {
            masterId = savedInstanceState.getInt(MASTER_ID_EXTRA, 0);
            clickSrc = savedInstanceState.getString(CLICK_SRC_EXTRA);
            return;
        } else if (null != getIntent()) {
            masterId = getIntent().getIntExtra(MASTER_ID_EXTRA, 0);
            clickSrc = getIntent().getStringExtra(CLICK_SRC_EXTRA);
            // getSerializableExtra returns null when the extra is absent; resolveInitialTabIndex
            // then finds no match and falls back to index 0.
            initialTab = (ILauncher.MasterDetailTabEnum) getIntent().getSerializableExtra(SHOW_TAB_TYPE_EXTRA);
        }
        trackPageView(masterId + "");
    }

    /**
     * 初始化 UI 组件
     */
    private void setupViews() {
        // AppBarLayout 拖动控制
        configureDragCallback();

        // 标题栏
        topbar.setRightTextAlpha(0);
        // The top bar starts fully transparent, with its follow text hidden and disabled;
        // onOffsetChanged fades it in and enables the button only once the header is fully
        // collapsed.
        topbar.setRightText("立即关注");
        topbar.getRightView().setEnabled(false);
        topbar.setBackgroundAlpha(0);
        topbar.setDividerVisible(false);
        topbar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onOtherClick() {
                // The top bar's right text acts as the follow button after the header collapses,
                // and it shares toggleAttention with the header button.
                toggleAttention();
            }
        });

        // Posted so it runs after layout, when topbar.getHeight() is known; the toolbar inside the
        // collapsing layout is given the top bar's height, so the collapsed header keeps room
        // equal to the top bar.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = topbar.getHeight();
                toolbar.setLayoutParams(layoutParams);
            }
        });

        // 头部关注按钮
        cp_info.setAttentionListener(this::onHeaderAttentionClick);

        // 随 AppBarLayout 偏移更新头部与标题栏
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onOffsetChanged(appBarLayout, verticalOffset));

        // 下拉刷新
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableOverScrollDrag(false);
        // Pull-to-refresh does not reload the page itself: onRefresh hands the gesture to the
        // current page or just ends the spinner.
        refresh_layout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this::onRefresh);

        // Tab 导航
        tab_navigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection and deselection restyle the custom tab view; selection also moves the
                // pager and sets the drag lock in updateTabState.
                updateTabState(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // ViewPager 与 Tab 联动
        vp_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Keeps the tab strip in step when the user swipes; selecting the tab re-enters
                // updateTabState, which sets the same pager item again.
                tab_navigation.getTabAt(position).select();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 头部关注按钮点击回调
     */
    private void onHeaderAttentionClick(boolean attention) {
        // The click state passed by the header is ignored; toggleAttention decides from
        // introductionBean whether to follow right away or ask before unfollowing.
        toggleAttention();
    }

    /**
     * 嵌套滚动偏移变化回调
     *
     * @param appBarLayout  AppBarLayout
     * @param verticalOffset 滚动偏移量（负值）
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Before the header and top bar are measured, their heights are 0 and the ratio below has
        // no meaning, so early offsets are ignored.
        if (null == cp_info || cp_info.getHeight() <= 0
                || null == topbar || topbar.getHeight() <= 0) {
            return;
        }
        // Progress is the scrolled distance over the gap between the header and top bar heights.
        // Example: with a 600px header, a 150px top bar and verticalOffset -225, progress is
        // 225/450 = 0.5, so the header title is drawn at half scale and the top bar is half
        // opaque; at -450 progress reaches 1.
        float offset = 1.0f * Math.abs(verticalOffset)
                / Math.abs(cp_info.getHeight() - topbar.getHeight());

        // 随折叠进度渐隐头部、渐显标题栏
        cp_info.setTitleSize(1 - offset);
        topbar.setTitleAlpha(offset);
        topbar.setRightTextAlpha(offset);
        // The follow text can be clicked only when progress reaches 1, so taps on invisible or
        // half-faded text do nothing.
        if(offset >= 1){
            topbar.getRightView().setEnabled(true);
        }else{
            topbar.getRightView().setEnabled(false);
        }
        topbar.setBackgroundAlpha(offset);
    }

    /**
     * 下拉刷新回调
     *
     * <p>当前分页 Fragment 能处理时交给它，否则直接结束刷新
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // getItem returns the fragment that setupPager built for that position, not a new
        // instance.
        if (null != vp_container && null != pagerAdapter && pagerAdapter.getCount() > 0) {
            androidx.fragment.app.Fragment current = pagerAdapter.getItem(vp_container.getCurrentItem());
            // Pages that implement DismissListener take over the refresh through onDismiss; in
            // every other case, including no pages at all, onStart2 ends the spinner at once.
            if (current instanceof DismissListener) {
                ((DismissListener) current).onDismiss();
            } else {
                onStart2();
            }
        } else {
            onStart2();
        }
    }

    /**
     * 配置 AppBarLayout 是否允许拖动
     */
    private void configureDragCallback() {
        // All failures here are non-fatal. Missing params or behavior return early, and any
        // exception, such as a failed cast, is swallowed; in those cases the header can always be
        // dragged.
        try {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) app_bar_layout.getLayoutParams();
            if (null == layoutParams) {
                return;
            }
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (null == behavior) {
                return;
            }
            // The behavior asks canDrag on each drag, so flipping dragDisabled in updateTabState
            // takes effect at once without reinstalling the callback.
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return !dragDisabled;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 按大咖配置构建 Tab 并初始化分页
     */
    private void buildTabs() {
        // Rebuilt from scratch on every detail response, so tabs and pages never keep entries from
        // an earlier load.
        tab_navigation.removeAllTabs();
        tabs.clear();
        if (null != introductionBean && null != introductionBean.getMaster_tab()
                && introductionBean.getMaster_tab().length > 0) {
            int[] masterTabs = introductionBean.getMaster_tab();
            // Server tab codes are mapped in order, and codes that map to NONE are dropped. The
            // visible order follows master_tab, an unknown code removes one tab, and a repeated
            // code yields a repeated tab.
            for (int masterTab : masterTabs) {
                ILauncher.MasterDetailTabEnum mdt = MasterDetailTabMapper.toMasterDetailTab(masterTab);
                if (mdt != ILauncher.MasterDetailTabEnum.NONE) {
                    tabs.add(mdt);
                }
            }
        }
        for (int i = 0, size = tabs.size(); i < size; i++) {
            TabLayout.Tab tab = tab_navigation.newTab();
            tab.setCustomView(createTabView(tabTitle(tabs.get(i))));
            // Added unselected, so no tab is selected until setupPager posts selectTab with the
            // resolved index.
            tab_navigation.addTab(tab, false);
        }
        // Pages are created only after tabs is final, because setupPager builds one fragment per
        // entry in the same order.
        setupPager();
    }

    /**
     * 获取 Tab 对应标题
     */
    private String tabTitle(ILauncher.MasterDetailTabEnum mdt) {
        // NONE and any unlisted type give an empty title; NONE never reaches here because
        // buildTabs filters it out.
        String s = "";
        switch (mdt) {
            case HOME:
                s = "首页";
                break;
            case STOCKPOOL:
                s = "股池";
                break;
            case DYNAMIC:
                s = "动态";
                break;
            case MICROVIEW:
                s = "微观点";
                break;
            case GROUPCHAT:
                s = "群聊";
                break;
            case AUDIO:
                s = "音频";
                break;
            case VIDEO:
                s = "视频";
                break;
            case QUESTIONANSWER:
                s = "问答";
                break;
            default:
        }
        return s;
    }

    /**
     * 创建自定义 Tab View（标题 + 底部指示条）
     */
    private View createTabView(String title) {
        // The indicator starts hidden, and updateTabState shows it for the selected tab.
        // updateTabState also reads the title set here back to recognise the chat and Q&A tabs.
        View tabView = View.inflate(mContext, R.layout.tab_master_detail_navigation, null);
        TextView tv_title = tabView.findViewById(com.alrevel.share.R.id.tv_title);
        View view_indicator = tabView.findViewById(R.id.view_indicator);
        tv_title.setText(title);
        view_indicator.setVisibility(View.GONE);
        return tabView;
    }

    /**
     * 更新 Tab 选中/未选中状态
     */
    private void updateTabState(TabLayout.Tab tab, boolean selected) {
        if (null == tab) {
            return;
        }
        View customView = tab.getCustomView();
        String tabTitle = "";
        if (null != customView) {
            TextView tv_title = customView.findViewById(com.alrevel.share.R.id.tv_title);
            View view_indicator = customView.findViewById(R.id.view_indicator);
            int color = ContextCompat.getColor(mContext, R.color.color_333333);
            // Unselected titles use 28pt and selected ones 36pt. AutoSizeUtils converts them to
            // pixels and they are applied in px units, so sizes follow the screen adaptation
            // rather than sp scaling.
            float textSize = 28f;
            if (selected) {
                color = ContextCompat.getColor(mContext, R.color.color_E03C34);
                textSize = 36f;
            }
            tv_title.setTextColor(color);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(this, textSize));
            tv_title.getPaint().setFakeBoldText(selected);
            view_indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
            // The visible title is kept for the checks below, which identify tabs by their text
            // rather than by their tabs entry.
            tabTitle = tv_title.getText().toString();
        }

        if (selected) {
            int position = tab.getPosition();
            // Only positions that have a page move the pager and change the drag state.
            if (null != pagerAdapter && position < pagerAdapter.getCount()) {
                vp_container.setCurrentItem(position);
                // 群聊 / 问答 Tab：收起头部并禁止拖动
                if (!TextUtils.isEmpty(tabTitle)
                        && (TextUtils.equals(tabTitle, "群聊") || TextUtils.equals(tabTitle, "问答"))) {
                    // The chat and Q&A pages collapse the header at once, without animation, and
                    // lock dragging so it stays collapsed; any other tab unlocks it. Renaming
                    // those titles in tabTitle would quietly turn this off.
                    dragDisabled = true;
                    app_bar_layout.setExpanded(false, false);
                } else {
                    dragDisabled = false;
                }
                // 切到群聊 Tab 时通知对应 Fragment
                if (TextUtils.equals(tabTitle, "群聊")) {
                    // The current item was just set to this tab's position, so this is the chat
                    // page, and it is told through Finishable.onFinish each time the chat tab is
                    // selected.
                    androidx.fragment.app.Fragment current = pagerAdapter.getItem(vp_container.getCurrentItem());
                    if (current instanceof Finishable) {
                        ((Finishable) current).onFinish();
                    }
                }
            }
        }
    }

    /**
     * 初始化 ViewPager 与分页 Fragment 列表
     */
    private void setupPager() {
        // Builds one fragment per tabs entry. Several pages read introductionBean, which is
        // non-null here because buildTabs is reached only through bindHeader after its null check.
        List<Fragment> fragmentList = Lists.newArrayList();
        for (int i = 0, size = tabs.size(); i < size; i++) {
            ILauncher.MasterDetailTabEnum mdt = tabs.get(i);
            switch (mdt) {
                case HOME:
                    fragmentList.add(MasterDetailHomeFragment.newInstance(introductionBean));
                    break;
                case STOCKPOOL: // 股池
                    // The stock pool page gets the plate stock list wrapped in a MasterListVo
                    // under "dk_vo", plus "source" set to 1, through its argument Bundle.
                    MasterListVo masterListVo = new MasterListVo();
                    masterListVo.setPlate_stock_list(introductionBean.getPlate_stock_list());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dk_vo", masterListVo);
                    bundle.putInt("source", 1);
                    fragmentList.add(Fragment.instantiate(this, StockPoolFragment.class.getName(), bundle));
                    break;
                case DYNAMIC:
                    fragmentList.add(MasterDetailDynamicFragment.newInstance(masterId + ""));
                    break;
                case MICROVIEW:
                    fragmentList.add(MasterDetailMicroViewFragment.newInstance(introductionBean.getId() + "", introductionBean.getTitle()));
                    break;
                case GROUPCHAT:
                    fragmentList.add(MasterDetailGroupChatWebFragment.newInstance(masterId + ""));
                    break;
                case AUDIO:
                    fragmentList.add(MasterDetailAudioFragment.newInstance(introductionBean.getId() + "", introductionBean.getTitle()));
                    break;
                case VIDEO:
                    fragmentList.add(MasterDetailVideoFragment.newInstance(masterId + "", introductionBean.getTitle()));
                    break;
                case QUESTIONANSWER:// 问答
                    fragmentList.add(MasterDetailFeaturedQAFragment.newInstance(introductionBean));
                    break;
                default:
            }
        }
        // A new adapter replaces the previous one on every rebuild, and its getItem hands back
        // these exact instances.
        pagerAdapter = new MasterDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp_container.setAdapter(pagerAdapter);
        // The off-screen limit equals the page count, so every page stays alive once created and
        // switching tabs does not rebuild it.
        vp_container.setOffscreenPageLimit(fragmentList.size());
        int currentItem = resolveInitialTabIndex();
        if (!ListUtils.isEmpty(tabs)) {
            // Selection is posted so it happens after the tab strip lays out. That selection
            // triggers updateTabState, which moves the pager and applies the drag lock for the
            // initial tab.
            tab_navigation.post(() -> selectTab(currentItem));
        }
    }

    private void selectTab(int currentItem) {
        // The posted call may run late, so a missing view or an index with no tab is skipped
        // quietly.
        if (null == tab_navigation) {
            return;
        }
        if (tab_navigation.getTabAt(currentItem) != null) {
            tab_navigation.getTabAt(currentItem).select();
        }
    }

    /**
     * 根据 initialTab 解析初始 Tab 下标
     */
    private int resolveInitialTabIndex() {
        // Example: with tabs [HOME, DYNAMIC, VIDEO] and initialTab VIDEO, this returns 2; a
        // requested tab the master lacks, or a null extra, returns 0.
        if (initialTab == ILauncher.MasterDetailTabEnum.NONE) {
            return 0;
        }
        for (int i = 0, size = tabs.size(); i < size; i++) {
            if (initialTab == tabs.get(i)) {
                // Cleared after the first match, so later rebuilds, such as one after a refresh
                // event, open on the first tab instead of jumping back to the launch tab.
                initialTab = ILauncher.MasterDetailTabEnum.NONE;
                return i;
            }
        }
        return 0;
    }

    /**
     * 将大咖信息绑定到头部 UI
     */
    private void bindHeader() {
        // Returns silently when there is no bean. Otherwise it fills the top bar, header,
        // introduction, follow state and live entry, and rebuilds the tabs last, so each detail
        // response fully redraws the page.
        if (null == introductionBean) {
            return;
        }

        String word = TextUtils.isEmpty(introductionBean.getTitle()) ? "" : introductionBean.getTitle();

        // 标题
        topbar.setTitle(word);

        // The title starts invisible and onOffsetChanged raises its alpha as the header collapses.
        // The header fields that follow go to setCode, setName, setPrice, setChange and
        // setSubtitle as they stand, and setAttentionState(true) is applied before
        // refreshAttentionState sets visibility from the bean.
        topbar.setTitleAlpha(0);

        // 昵称 / 头像 / 描述词
        cp_info.setCode(introductionBean.getImg_url())
                .setName(word)
                .setPrice(!TextUtils.isEmpty(introductionBean.getLicensed_number()) ? introductionBean.getLicensed_number() : "")
                .setChange(introductionBean.getSubCountWord())
                .setSubtitle(introductionBean.getBackground_img_url())
                .setAttentionState(true);

        // 简介
        cp_introduction.setTags(introductionBean.getBrief());

        // 关注状态
        refreshAttentionState();

        // 直播间入口
        bindLiveProgram(introductionBean.getProgram());

        // Tab
        buildTabs();
    }

    // -------------------------- 直播 --------------------------

    /**
     * 加入大咖群聊
     */
    private void startGroupChat() {
        if (null == homeBean) {
            return;
        }
        if (null != homeBean.getChat_group()) {
            String userId = UserManager.getInstance().getUserId();
            mPresenter.joinGroup(userId, homeBean.getChat_group().getGroup_id());
        } else {
            ToastUtils.getInstance().show(this, "当前大咖暂无群聊...");
        }
    }

    /**
     * 构建两行文本 Span：首行加粗大字号，次行小字号
     */
    private SpannableStringBuilder buildTitleSpan(String prefix, String suffix) {
        final int titleTextSize = AutoSizeUtils.pt2px(this, 32);
        final int tagTextSize = AutoSizeUtils.pt2px(this, 24);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(prefix);
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(titleTextSize, false),
                0,
                spannableStringBuilder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                spannableStringBuilder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannableStringBuilder.append("\n");
        final int start = spannableStringBuilder.length();
        spannableStringBuilder.append(suffix);
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(tagTextSize, false),
                start,
                spannableStringBuilder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spannableStringBuilder;
    }

    /**
     * 渲染直播间入口
     */
    private void bindLiveProgram(MasterDetailIntroductionBean.Program program) {
        if (null == program) {
            // 无直播节目时隐藏直播入口
            fl_live_container.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(R.raw.living).into(iv_live_status);
            RequestOptions options = new RequestOptions();
            // Shows the placeholder for a null URL or a load error, loads at a 96pt square and
            // center-crops the image to fill the round image view.
            options = options.fallback(R.drawable.placeholder_news)
                    .error(R.drawable.placeholder_news)
                    .fallback(R.drawable.placeholder_news)
                    .override(AutoSizeUtils.pt2px(this, 96));

            options = options.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
            // The photo prefers the master's avatar from introductionBean and uses the program
            // image only when the bean is absent.
            if (null != introductionBean) {
                Glide.with(this).load(introductionBean.getImg_url())
                        .apply(options)
                        .into(qmiv_photo);
            } else {
                Glide.with(this).load(program.getImage())
                        .apply(options)
                        .into(qmiv_photo);
            }

            tv_live_title.setText(TextUtils.isEmpty(introductionBean.getTitle()) ?
                    "" : introductionBean.getTitle());
            // Uses the cached onlineCount, so a rebind keeps the last reported audience until a
            // new count arrives.
            refreshOnlineCount();
            tv_live_description.setText(!TextUtils.isEmpty(program.getTitle()) ?
                    program.getTitle() : "");
            fl_live_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新直播在线人数文案
     */
    private void refreshOnlineCount() {
        // A count of zero or below clears the text instead of showing zero viewers.
        if (onlineCount <= 0) {
            tv_live_watching_count.setText("");
        } else {
            String watchingText = NumberFormatUtils.formatCount(onlineCount) + "人正在观看";
            tv_live_watching_count.setText(watchingText);
        }
    }

    // -------------------------- 网络请求 --------------------------

    /**
     * 请求大咖详情
     */
    private void requestDetail() {
        // The result arrives later in onQuoteEvent; a null presenter skips the request without
        // notice.
        if (mPresenter != null) {
            mPresenter.loadMasterDetail(masterId + "");
        }
    }

    /**
     * 按大咖 id 发起另一项详情请求（当前页面未调用）
     */
    private void requestMasterSummary() {
        if (mPresenter != null) {
            mPresenter.loadMasterDetail2(masterId + "");
        }
    }

    /**
     * 按直播类型与登录状态请求直播间信息
     */
    private void requestLiveStream() {
        // Needs a program with a non-empty source id. live_type 2 and 3 each pick a logged-in or
        // an anonymous request, and any other type sends nothing.
        if (null != introductionBean && null != introductionBean.getProgram()
                && !TextUtils.isEmpty(introductionBean.getProgram().getSource_id())) {
            if (introductionBean.getProgram().getLive_type() == 2) {
                if (UserManager.getInstance().isLogin()) {
                    mPresenter.loginLiveRoom(introductionBean.getProgram().getSource_id());
                } else {
                    mPresenter.loadLiveRoomBySource(introductionBean.getProgram().getSource_id());
                }
            } else if (introductionBean.getProgram().getLive_type() == 3) {
                if (UserManager.getInstance().isLogin()) {
                    mPresenter.loginLiveRoomFallback(introductionBean.getProgram().getSource_id());
                } else {
                    mPresenter.loadLiveRoomBySourceAlt(introductionBean.getProgram().getSource_id());
                }
            }
        }
    }

    /**
     * 刷新关注状态
     */
    private void refreshAttentionState() {
        // Both controls follow isHasAttention: the header control's visibility, and the top bar's
        // right text, which is blank once the user follows, so the collapsed bar shows no follow
        // prompt.
        if (null != introductionBean) {
            cp_info.setAttentionVisible(introductionBean.isHasAttention());
            topbar.setRightText(introductionBean.isHasAttention() ? "" : "立即关注");
        }
    }

    /**
     * 点击关注 / 取消关注
     *
     * <p>未登录时跳转登录；取消关注前弹窗确认
     */
    private void toggleAttention() {
        // With no bean, nothing happens. Logged-out users are sent to login, followers get a
        // confirm dialog before unfollowing, and everyone else subscribes at once; the result is
        // handled in onQuoteEvent's follow-result branch.
        if (null == introductionBean) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login((Context) this);
        } else if (introductionBean.isHasAttention()) {
            new CommonDialog2.Builder(this).setTitle("是否取消关注")
                    .setMessage("取消关注后将无法收到大咖提醒")
                    .setNegativeText("我在想想").setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The negative button only reports the click to the analytics helpers
                            // and changes no state.
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).setPositiveText("确定").setPositiveListener(v -> onUnfollowConfirmed(v)).build().show();
        } else {
            mPresenter.toggleSubscribe(true, masterId);
            trackAttentionClick(true);
        }
    }

    /**
     * 取消关注确认
     */
    private void onUnfollowConfirmed(View v) {
        // Sends the unfollow request and tracks it; the bean is not changed here but in
        // onQuoteEvent when the result arrives.
        mPresenter.toggleSubscribe(false, masterId);
        trackAttentionClick(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 关注按钮点击埋点
     */
    private void trackAttentionClick(boolean subscribe) {
        LegacyEventBuilder.create()
                .setEventName("b_kol_personal")
                .setSource("来源页面title-" + clickSrc)
                .setAction("大咖-" + (subscribe ? "关注" : "取消关注"))
                .report();
    }

    // -------------------------- 事件订阅 --------------------------

    /**
     * 订阅全局事件：详情刷新、关注状态同步、直播信息刷新
     */
    private void subscribeEvents() {
        // Events are delivered on the main thread, and the subscription is tied to ON_DESTROY
        // through bindLifecycle, so the handlers can touch views directly.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        int eventType = baseEvent.getEventType();
                        switch (eventType) {
                            // Event 4097 reloads the whole detail, which rebuilds the header, live
                            // entry and tabs.
                            case 4097:
                                requestDetail();
                                break;
                            case 1025:
                                // Event 1025 carries a SubMasterBean under "extra_result". Its
                                // status is copied into the bean, and the header count is set to
                                // the raw subscribe count rather than the getSubCountWord text
                                // used elsewhere.
                                SubMasterBean subMasterBean = (SubMasterBean) baseEvent.getSerializableExtra("extra_result");
                                if (subMasterBean != null) {
                                    if (null != introductionBean) {
                                        introductionBean.setSubscribe_status(subMasterBean.getSubscribe_status());
                                    }
                                    refreshAttentionState();
                                    if (null != cp_info) {
                                        cp_info.setChange(String.valueOf(subMasterBean.getSubscribe_count()));
                                    }
                                }
                                break;
                            case 4104:
                                // Event 4104 only re-requests live-room data and leaves the header
                                // as it is.
                                requestLiveStream();
                                break;
                            default:
                        }
                    }
                });
    }

    // -------------------------- QuoteEventListener --------------------------

    @Override
    public void onQuoteEvent(int eventType, Object... params) {
        switch (eventType) {
            case 1004: // 获取大咖信息
                // The new detail is stored before bindHeader runs, so every reader sees it; the
                // live request is sent first and depends only on the bean.
                if (null != params && params.length > 0) {
                    introductionBean = (MasterDetailIntroductionBean) params[0];
                    requestLiveStream();
                    bindHeader();
                }
                break;
            case 13: // 直播在线人数
            case 82:
                // Codes 13 and 82 deliver a LiveVo, and codes 11 and 80 deliver a LiveInfoVo. Each
                // path only updates onlineCount and its label, and a missing or null payload is
                // ignored.
                if(null != params && params.length > 0 && null != params[0]){
                    onlineCount = ((LiveVo) params[0]).getOnlineNum();
                    refreshOnlineCount();
                }
                break;
            case 11: // 直播在线人数
                if(null != params && params.length > 0 && null != params[0]){
                    onlineCount = ((LiveInfoVo) params[0]).getOnlineCount();
                    refreshOnlineCount();
                }
                break;
            case 80: // 直播在线人数
                if(null != params && params.length > 0 && null != params[0]){
                    onlineCount = ((LiveInfoVo) params[0]).getOnlineCount();
                    refreshOnlineCount();
                }
                break;
            case 18: // 关注 / 取消关注结果
                if (null != params && params.length > 0) {
                    HttpResultVo resultVo = (HttpResultVo) params[0];
                    if (null != resultVo) {
                        // The server message is toasted for success and failure alike; only code 0
                        // with a non-null result updates the bean.
                        ToastUtils.getInstance().show(this, resultVo.getMessage());
                        if (resultVo.getCode() == 0) {
                            // 订阅/取消订阅成功
                            if (null != introductionBean && null != resultVo.getResult()) {
                                // The status and the count both come from the returned
                                // SubMasterBean, and then the follow controls and header count are
                                // redrawn from the bean.
                                introductionBean.setSubscribe_status(((SubMasterBean) resultVo.getResult()).getSubscribe_status());
                                introductionBean.setSubscribe_count(((SubMasterBean) resultVo.getResult()).getSubscribe_count());
                                refreshAttentionState();
                                if (null != cp_info) {
                                    cp_info.setChange(introductionBean.getSubCountWord());
                                }
                                // Sets a SpManager flag under a key built by
                                // HttpUrlHelper.buildUrl, so code that reads that key knows the
                                // master home needs refreshing.
                                SpManager.putBoolean(HttpUrlHelper.buildUrl("key_refresh_master_home"), true);
                            }
                        }
                    }
                }
                break;
            default:
        }
    }

    // -------------------------- 点击回调 --------------------------

    @OnClick(R.id.fl_live_container)
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.fl_live_container:
                try {
                    if (null != introductionBean && null != introductionBean.getProgram()) {
                        // Programs flagged isTxLive or isBz open the in-app live detail by program
                        // id and require login. Others open playing_url in a web page when it is
                        // present, and nothing happens without a URL. Any exception is printed and
                        // the click is dropped.
                        if (introductionBean.getProgram().isTxLive() || introductionBean.getProgram().isBz()) {
                            if (UserManager.getInstance().isLogin()) {
                                ActivityLauncher.launchMasterLiveDetail(this, introductionBean.getProgram().getId());
                            } else {
                                AppNavigator.login((Context) mContext);
                            }
                        } else if (!TextUtils.isEmpty(introductionBean.getProgram().getPlaying_url())) {
                            AppNavigator.openWeb((Context) this, introductionBean.getProgram().getPlaying_url());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id and source survive recreation; the initial tab is not saved.
        outState.putInt(MASTER_ID_EXTRA, masterId);
        outState.putString(CLICK_SRC_EXTRA, clickSrc);
    }

    // -------------------------- LifecycleListener --------------------------

    @Override
    public void onStart2() {
        // Ends a pull-to-refresh that is still running; onRefresh also calls this to stop the
        // spinner when the current page cannot handle the refresh.
        if (null != refresh_layout && refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public void onStop2() {
        if (null != refresh_layout && refresh_layout.isLoading()) {
            refresh_layout.finishLoadMore();
        }
    }

    // -------------------------- 静态启动入口 --------------------------

    /**
     * 标准启动方法
     *
     * @param context  上下文
     * @param masterId 大咖 id
     * @param tabType  初始 Tab
     * @param clickSrc 来源
     */
    public static void start(Context context, int masterId, ILauncher.MasterDetailTabEnum tabType, String clickSrc) {
        // A tabType of NONE opens on the first tab, and so does a tab this master does not have.
        Intent intent = new Intent(context, MasterDetailActivity.class);
        intent.putExtra(MASTER_ID_EXTRA, masterId);
        intent.putExtra(CLICK_SRC_EXTRA, clickSrc);
        intent.putExtra(SHOW_TAB_TYPE_EXTRA, tabType);
        context.startActivity(intent);
    }

    /**
     * 页面浏览埋点
     */
    private void trackPageView(String masterId) {
        // Reported once per fresh launch from readArguments, with the id as a decimal string.
        EventTracker.create().pageView()
                .setPageTitle("大咖个人页")
                .setContentId(masterId)
                .report();
    }

    /**
     * 分页 Fragment 适配器
     */
    static class MasterDetailPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Fragments built by setupPager. getItem returns them instead of creating new ones, so
         * callers can inspect the page at a position.
         */
        private List<Fragment> fragments;

        public MasterDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero pages, which onRefresh checks before it calls
            // getItem.
            return ListUtils.isEmpty(fragments) ? 0 : fragments.size();
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // This and the other lifecycle overrides wrap the super call in the tracing agent's begin
        // and end hooks and otherwise keep the base behaviour.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart(){
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

}
