/*
 * Shows the 大咖 section as a row of channel tabs above a swipeable pager, with one page per tab.
 * Tab data arrives through onQuoteEvent and is filtered; when nothing is left, five fixed tabs are
 * used instead. setupTabs then builds the custom tab views and, through buildFragments, the
 * matching pages, so tabData, the tabs and fragments share one index. A tab selection listener and
 * a page change listener keep tab and page in step, and updateTabState restyles tabs and passes a
 * title to the chosen page. pendingIdentifyId comes from the arguments, picks the first tab to
 * open and is cleared after the first selection.
 */
package com.quavivia.yingstock.xigua;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.plhb.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.webview.HomeWebFragment;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.contract.StringCallback;
import com.quavivia.yingstock.xigua.contract.ToggleListener;
import com.quavivia.yingstock.xigua.headline.fragment.HRecommendFragment;
import com.quavivia.yingstock.xigua.headline.fragment.HVideoFragment;
import com.quavivia.yingstock.xigua.headline.fragment.NewHMessageFragment;
import com.quavivia.yingstock.xigua.headline.fragment.NewHRecommendFragment;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListPagerAdapter;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeAttentionFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeDynamicFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeRadioFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeTopicFragment;
import com.quavivia.yingstock.xigua.master.fragment.MasterHomeVideoFragment;
import com.quavivia.yingstock.xigua.master.fragment.RecommendVideoFragment;
import com.quavivia.yingstock.xigua.master.fragment.SelfChoiceFragment;
import com.quavivia.yingstock.xigua.master.fragment.VideoVerticalFragment;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.StringUtils;
import com.libs.core.web.WebVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大咖
 */
public class NewMasterFragment extends BaseRxFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, ToggleListener {
    /**
     * Special identify value that findTabIndex matches against the first tab of channel type "3"
     * instead of against an identify_id.
     */
    public static final int MESSAGE_IDENTIFY_ID = -10000;
    /**
     * Argument keys put into each page's bundle by buildFragments; the two list keys are present
     * only when their list is non-empty.
     */
    public static final String CHILD_LIST_KEY = "key_child_list";
    public static final String SPECIAL_LIST_KEY = "key_special_list";
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String CHANNEL_ID_KEY = "channel_id";

    @BindView(R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.tab_navigation)
    TabLayout tab_navigation;
    @BindView(R.id.vp_container)
    ViewPager vp_container;
    /**
     * Parallel lists: the tab at index i, tabData entry i and fragments entry i all describe the
     * same channel.
     */
    private List<HeadlineTabData> tabData;
    private List<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Icon heights in pt, turned into pixels with pt2px; the selected tab's icon is drawn taller.
     */
    private static final int TAB_ICON_SIZE = 28;
    private static final int TAB_ICON_SIZE_SELECTED = 42;
    /**
     * Tab to open when none is requested: taken from the first server tab's default_identify_id,
     * and left unchanged when the fixed tabs are used.
     */
    private int identifyId = 0;
    /**
     * Title handed to the selected page unless pendingIdentifyId asks for another.
     */
    private String masterTabName = "大咖";
    /**
     * Identify requested by the caller through the arguments, where -1 means none; the first tab
     * selection consumes it.
     */
    private int pendingIdentifyId = -1;

    @Override
    protected int getLayoutId() {
        return com.quavivia.yingstock.R.layout.fragment_new_master;
    }

    @Override
    protected void initView() {
        // Arguments are read before any tabs exist, so that setupTabs can open the requested tab.
        readArguments();
        presenter = new MasterPresenter(getContext());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initStatusBar();
        // 数据结构
        tabData = new ArrayList<>();
        fragments = new ArrayList<>();
        tab_navigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the tab and moves the pager to it; see updateTabState.
                updateTabState(tab, true);
                // 埋点代码
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
            }

            // Selecting the already selected tab lands here instead of in onTabSelected, so the
            // tab and page listeners do not keep calling each other.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //点击当前已选择的tab
            }
        });

        vp_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Keeps the tab row in step with swiping; selecting the tab leads to
                // updateTabState, which sets the same pager item.
                if (tab_navigation != null && tab_navigation.getTabAt(position) != null) {
                    tab_navigation.getTabAt(position).select();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
        presenter.loadHeadlineTabs(true, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Light status bar mode is applied again on every start, and in onHiddenChanged whenever
        // the fragment is shown again.
        StatusBarUtils.setStatusBarLightMode(activity, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page view for 大咖首页 on every resume.
        EventTracker.create().event("AppPageView").page("大咖首页").send();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarLightMode(activity, true);
        }
        // Child pages do not get this callback when their parent is hidden or shown, so it is
        // passed on to the page on screen; the null checks cover calls before the pager is set up
        // and after the views are unbound.
        if (vp_container != null && pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragment(vp_container.getCurrentItem());
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * 初始化
     */
    private void initStatusBar() {
        // On older versions the placeholder keeps its layout height; the cast requires its parent
        // to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.fetchStatusBarHeight(getActivity(), new StatusBarHelper.HeightListener() {
                @Override
                public void setHeight(int statusBarHeight) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view_status_bar.getLayoutParams();
                    linearParams.height = statusBarHeight;
                    view_status_bar.setLayoutParams(linearParams);
                }
            });
        }
    }


    private static final String BK_NEWS_KEY = "bk_news";
    private static final String BK_AFFICHE_KEY = "bk_affiche";
    /**
     * Names and order of the fixed tabs used when no server tab survives the filter in
     * onQuoteEvent.
     */
    private static final String[] TAB_TITLES = {"关注", "推荐", "音频", "视频", "话题"};

    /**
     * Builds pages from this.tabData in tab order, because page index and tab index are used
     * interchangeably. Unlisted channel types, and type "12" without a page url, get an empty page.
     */
    private void buildFragments(List<HeadlineTabData> tabData) {
        fragments.clear();
        //遍历构建每个分类的内容Fragment
        for (int i = 0; i < this.tabData.size(); i++) {
            HeadlineTabData childCategoryData = this.tabData.get(i);
            String channelType = childCategoryData.getChannel_type();
            Bundle bundle = new Bundle();
            // Each page gets the channel id twice, once as a string and once as an int, under
            // different keys.
            bundle.putString(CATEGORY_ID_KEY, childCategoryData.getId() + "");
            bundle.putInt(CHANNEL_ID_KEY, childCategoryData.getId());
            if (childCategoryData.getChild() != null && childCategoryData.getChild().size() != 0) {
                bundle.putSerializable(CHILD_LIST_KEY, (Serializable) childCategoryData.getChild());
            }
            if (childCategoryData.getSpecial() != null && childCategoryData.getSpecial().size() != 0) {
                bundle.putSerializable(SPECIAL_LIST_KEY, (Serializable) childCategoryData.getSpecial());
            }

            switch (channelType) {
                case "1":
                    HRecommendFragment hRecommendFragment = new HRecommendFragment();
                    hRecommendFragment.setArguments(bundle);
                    fragments.add(hRecommendFragment);
                    break;
                case "2":
                    // Direction 1 gives a vertical video feed, 2 a recommended video feed, and any
                    // other value the plain video page.
                    if (childCategoryData.getDirection() == 1) {
                        //VideoVerticalFragment:竖屏视频
                        VideoVerticalFragment videoVerticalFragment = new VideoVerticalFragment();
                        videoVerticalFragment.setArguments(bundle);
                        fragments.add(videoVerticalFragment);
                    } else if (childCategoryData.getDirection() == 2) {
                        RecommendVideoFragment recommendVideoFragment = new RecommendVideoFragment();
                        recommendVideoFragment.setArguments(bundle);
                        fragments.add(recommendVideoFragment);
                    } else {
                        HVideoFragment hVideoFragment = new HVideoFragment();
                        hVideoFragment.setArguments(bundle);
                        fragments.add(hVideoFragment);
                    }

                    break;
                case "3":
                    NewHMessageFragment newHMessageFragment = new NewHMessageFragment();
                    newHMessageFragment.setArguments(bundle);
                    fragments.add(newHMessageFragment);

                    break;
                case "12":
                    if (!StringUtils.isEmpty(childCategoryData.getPage_url()))
                        fragments.add(createWebFragment(childCategoryData.getPage_url()));
                    else
                        fragments.add(new Fragment());
                    break;
                case "10":
                    //话题
                    fragments.add(MasterHomeTopicFragment.newInstance());
                    break;
                case "11": //关注
                    fragments.add(MasterHomeAttentionFragment.newInstance());
                    break;
                case "13":
                    fragments.add(SelfChoiceFragment.Factory.newInstance());
                    break;
                case "6":
                    fragments.add(MasterHomeDynamicFragment.newInstance());
                    break;
                case "8":
                    //音频
                    fragments.add(MasterHomeRadioFragment.newInstance());
                    break;
                case "9":
                    //视频
                    fragments.add(MasterHomeVideoFragment.newInstance());
                    break;
                case "5":
                    //推荐
                    NewHRecommendFragment newHRecommendFragment = new NewHRecommendFragment();
                    newHRecommendFragment.setArguments(bundle);
                    fragments.add(newHRecommendFragment);
                    break;
                default:
                    fragments.add(new Fragment());
                    break;
            }
        }
        // The adapter wraps the finished list, so every page must be added before this line.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        vp_container.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays loaded and switching tabs does not
        // recreate a page and lose its state.
        vp_container.setOffscreenPageLimit(fragments.size());
    }

    private View createTabView(HeadlineTabData tabData) {
        // Inflated without a parent; TabLayout places it as the tab's custom view.
        View tabView = LayoutInflater.from(activity).inflate(com.quavivia.yingstock.R.layout.new_item_tab_navigation_marter_home, null);
        TextView titleView = tabView.findViewById(com.quavivia.yingstock.R.id.tv_tab_title);
        ImageView bgView = tabView.findViewById(com.quavivia.yingstock.R.id.iv_tab_bg);
        View pointView = tabView.findViewById(com.quavivia.yingstock.R.id.layout_view_red_point);
        titleView.setText(tabData.getName());
        // With an image url the image replaces the title text, but the title still holds the name,
        // which updateTabState reads for tracking and for the 关注 check.
        if (!StringUtils.isEmpty(tabData.getImg_url())) {
            bgView.setVisibility(View.VISIBLE);
            int iconHeight = AutoSizeUtils.pt2px(getContext(), TAB_ICON_SIZE);
            ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
            // Width keeps the image's aspect ratio at the icon height: if pt2px gives 84 px and
            // the image is 120 by 40, the width is 84 / 40 * 120 = 252. With an image height of 0
            // the raw image width is used.
            layoutParams.width = tabData.getImg_height() == 0 ? tabData.getImg_width() : (int) ((float) iconHeight / (float) tabData.getImg_height() * tabData.getImg_width());
            layoutParams.height = iconHeight;
            bgView.setLayoutParams(layoutParams);
            Glide.with(this).load(tabData.getImg_url()).into(bgView);
            titleView.setVisibility(View.GONE);
        } else {
            bgView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }

        return tabView;
    }

    @Override
    public void onToggle(boolean toggle) {
        try {
            // Only the first tab of channel type "11" (关注) has its red point shown or hidden, and
            // the loop stops at that tab. Any exception, such as a call before tabData exists, is
            // printed and ignored.
            for (int i = 0; i < tabData.size(); i++) {
                if ("11".equals(tabData.get(i).getChannel_type())) {
                    if (tab_navigation != null && tab_navigation.getTabAt(i) != null) {
                        TabLayout.Tab tab = tab_navigation.getTabAt(i);
                        if (tab == null) return;
                        View view = tab.getCustomView();
                        if (view == null) return;
                        View vPointView = view.findViewById(com.quavivia.yingstock.R.id.layout_view_red_point);
                        vPointView.setVisibility(toggle ? View.VISIBLE : View.GONE);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTabState(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        View tabView = tab.getCustomView();
        if (tabView == null) return;
        TextView title = tabView.findViewById(com.quavivia.yingstock.R.id.tv_tab_title);
        ImageView bgView = tabView.findViewById(com.quavivia.yingstock.R.id.iv_tab_bg);
        // Selected tabs get 21sp bold red text; the others get 15sp normal dark text.
        int titleColor = ContextCompat.getColor(activity, selected ? com.quavivia.yingstock.R.color.color_E03C34 : com.quavivia.yingstock.R.color.color_333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 21 : 15);
        title.setTypeface(selected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        title.setTextColor(titleColor);
        // Only tabs showing an image icon are resized, to the selected or the normal icon height.
        if (bgView.getVisibility() == View.VISIBLE) {
            HeadlineTabData tabData = this.tabData.get(tab.getPosition());
            //判断tabData是否为空或者是否有宽高
            if (tabData == null || tabData.getImg_height() == 0 || tabData.getImg_width() == 0) {
                int currentHeight = bgView.getHeight();
                int currentWidth = bgView.getWidth();
                int newHeight = AutoSizeUtils.pt2px(getContext(), selected ? TAB_ICON_SIZE_SELECTED : TAB_ICON_SIZE);
                //计算新的宽度
                int newWidth = (int) (((float) newHeight) / ((float) currentHeight) * currentWidth);
                ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
                layoutParams.height = newHeight;
                layoutParams.width = newWidth;
                bgView.setLayoutParams(layoutParams);
            } else {
                //以图片宽高为基准，根据参数设置tab的宽高
                int newHeight = AutoSizeUtils.pt2px(getContext(), selected ? TAB_ICON_SIZE_SELECTED : TAB_ICON_SIZE);
                //计算新的宽度
                int newWidth = (int) (((float) newHeight) / ((float) tabData.getImg_height()) * tabData.getImg_width());
                ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
                layoutParams.height = newHeight;
                layoutParams.width = newWidth;
                bgView.setLayoutParams(layoutParams);
            }
        }
        // Everything below runs only for the newly selected tab.
        if (!selected) return;
        String tabTitle = title.getText().toString();
        int position = tab.getPosition();
        // Moves the pager to the page with the tab's index, which matches because tabs and pages
        // were built in the same order.
        vp_container.setCurrentItem(position, true);
        //根据待选的频道标识调整传给子页面的标题
        String identify = masterTabName;
        // A requested identify of 3 or 4 replaces the default title; for example, opening with
        // extra_common_key2 = 3 sends "股市电台" to the page.
        if (pendingIdentifyId == 3) {
            identify = "股市电台";
        } else if (pendingIdentifyId == 4) {
            identify = "视频解盘";
        }
        // Cleared so that every later selection by the user sends the default title.
        pendingIdentifyId = -1;
        Fragment fragment = fragments.get(vp_container.getCurrentItem());
        // Only pages implementing StringCallback receive the title.
        if (fragment != null) {
            if (fragment instanceof StringCallback)
                ((StringCallback) fragment).onResult(identify);
        }

        //点击的是关注的页面,则更新时间
        trackTabSwitch(tabTitle);
        // Opening the 关注 tab stores the current time under APP_BACKGROUND_TIME and hides that
        // tab's red point.
        if (tabTitle.equals("关注")) {
            SpManager.putLong("APP_BACKGROUND_TIME", System.currentTimeMillis());
            onToggle(false);
        }
    }

    private void readArguments() {
        if (getArguments() == null) return;
        try {
            getArguments().containsKey("extra_common_key");
            // The int stored under extra_common_key2 becomes the pending identify, which
            // findTabIndex looks up once the tabs are set up.
            if (getArguments().containsKey("extra_common_key2")) {
                pendingIdentifyId = getArguments().getInt("extra_common_key2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQuoteEvent(int event, Object... datas) {
        // Only EVENT_48 is handled, and its first payload entry is taken as the list of tabs.
        if (event == QuoteConstants.EVENT_48) {
            List<HeadlineTabData> remove = new ArrayList<>();
            if (datas != null && datas.length > 0) {
                List<HeadlineTabData> headlineTabData = (List<HeadlineTabData>) datas[0];
                if (headlineTabData != null && headlineTabData.size() != 0) {
                    for (HeadlineTabData tabData : headlineTabData) {
                        // Keeps every tab whose channel type is not "4", so remove holds the kept
                        // tabs. A missing or empty payload leaves the list empty, which makes
                        // setupTabs use the fixed tabs.
                        if (!tabData.getChannel_type().equals("4")) {
                            remove.add(tabData);
                        }

                    }
                }
            }
            setupTabs(remove);
        }

    }

    private void setupTabs(List<HeadlineTabData> tabData) {
        // Tabs are set up only once; after the tab row has tabs, later lists are ignored.
        if (tab_navigation != null && tab_navigation.getTabCount() > 0) return;
        this.tabData.clear();
        if (tabData.size() == 0) {
            // Builds one tab per TAB_TITLES name with a fixed id, channel type and identify_id;
            // for example, 音频 gets channel type "8" (the radio page in buildFragments) and
            // identify_id 3.
            List<HeadlineTabData> removeTabData = new ArrayList<HeadlineTabData>();
            for (String title : TAB_TITLES) {
                HeadlineTabData headlineTabData = new HeadlineTabData();
                switch (title) {
                    case "关注":
                        headlineTabData.setId(11);
                        headlineTabData.setChannel_type(String.valueOf(11));
                        headlineTabData.identify_id = 6;
                        break;
                    case "推荐":
                        headlineTabData.setId(6);
                        headlineTabData.setChannel_type(String.valueOf(6));
                        headlineTabData.identify_id = 1;
                        break;
                    case "视频":
                        headlineTabData.setId(9);
                        headlineTabData.setChannel_type(String.valueOf(9));
                        headlineTabData.identify_id = 4;
                        break;
                    case "话题":
                        headlineTabData.setId(10);
                        headlineTabData.setChannel_type(String.valueOf(10));
                        headlineTabData.identify_id = 5;
                        break;
                    case "音频":
                        headlineTabData.setId(8);
                        headlineTabData.setChannel_type(String.valueOf(8));
                        headlineTabData.identify_id = 3;
                        break;
                    default:
                        break;
                }
                headlineTabData.setName(title);
                removeTabData.add(headlineTabData);
            }
            tabData = removeTabData;
            this.tabData.addAll(tabData);

        } else {
            this.tabData.addAll(tabData);
            // The first tab's default_identify_id names the tab to open when nothing was
            // requested.
            this.identifyId = this.tabData.get(0).default_identify_id;
        }

        tab_navigation.removeAllTabs();
        for (int i = 0; i < this.tabData.size(); i++) {
            TabLayout.Tab tab = tab_navigation.newTab();
            tab.setCustomView(createTabView(this.tabData.get(i)));
            // Tabs are added unselected, so no selection event fires before the pages are built.
            tab_navigation.addTab(tab, false);
        }
        buildFragments(this.tabData);
        // A requested identify wins when some tab has it, then identifyId, then the first tab.
        // Example: with the fixed tabs and pendingIdentifyId 3, findTabIndex returns 2 (音频).
        int newIndex = (pendingIdentifyId != -1 && findTabIndex(pendingIdentifyId) != -1)
                ? findTabIndex(pendingIdentifyId) : findTabIndex(identifyId);
        newIndex = newIndex != -1 ? newIndex : 0;
        int finalNewIndex = newIndex;
        // The selection is posted to run after the current main-thread work, once tabs and pages
        // are in place; it then triggers updateTabState, which moves the pager and passes the
        // title.
        tab_navigation.post(() -> {
            if (tab_navigation.getTabAt(finalNewIndex) != null) {
                tab_navigation.getTabAt(finalNewIndex).select();
            }
        });

    }

    public void selectIdentify(int identify, String identifyName) {
        // An identify that no tab has falls back to the first tab.
        int index = findTabIndex(identify);
        if (index == -1) {
            index = 0;
        }
        if (tab_navigation != null) {
            int finalNewIndex = index;
            // Posted for the same reason as in setupTabs; an index with no tab is ignored by
            // selectTabAt.
            tab_navigation.post(() -> {
                selectTabAt(finalNewIndex);
            });
        }

    }

    private void selectTabAt(int newIndex) {
        if (tab_navigation == null) return;
        TabLayout.Tab tab = tab_navigation.getTabAt(newIndex);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * 在tab中寻找
     */
    private int findTabIndex(int identify) {
        // -1 never matches, and an empty or missing tab list gives -1. Null entries are skipped,
        // and the first match wins.
        if (identify == -1 || ListUtils.isEmpty(this.tabData)) return -1;
        for (int i = 0; i < this.tabData.size(); ++i) {
            HeadlineTabData data = this.tabData.get(i);
            if (data == null) continue;
            // MESSAGE_IDENTIFY_ID selects the first tab of channel type "3"; any other value is
            // compared with identify_id.
            if ((identify == MESSAGE_IDENTIFY_ID && TextUtils.equals(data.getChannel_type(), "3"))
                    || data.identify_id == identify) {
                return i;
            }
        }
        return -1;
    }

    private Fragment createWebFragment(String pageUrl) {
        HomeWebFragment fragment = new HomeWebFragment();
        // The page url is wrapped with a new JS bridge and passed to the web page under "web_vo".
        WebVo web = new WebVo(pageUrl, new JSAppBridgeImpl(), false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_vo", web);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sent for each tab selection, with the tab's name as the content.
     */
    private void trackTabSwitch(String tabName) {
        //埋点
        EventTracker.create().clickEvent().action("切换Tab").page("大咖频道").module("一级导航").content(tabName).send();
    }
}
