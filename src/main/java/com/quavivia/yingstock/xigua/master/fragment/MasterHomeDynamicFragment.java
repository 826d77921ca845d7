/*
 * Shows the master home page: a pull-to-refresh layout holding a horizontal category list, a
 * banner carousel with a separate page indicator, and a ViewPager with one child fragment.
 * onResume and onRefresh ask the presenter for page 1, and the result comes back through
 * onQuoteEvent; event 33 refills the categories and the banners and redraws both. A banner tap is
 * copied into a pop bean and handed to the pop manager, and both banner display and banner taps
 * are sent as tracking events. A floating activity view may be shown on resume or when the
 * fragment becomes visible, and it is dismissed on pause or when the fragment becomes invisible.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListPagerAdapter;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.xigua.bean.MasterActivityTaskBean;
import com.quavivia.yingstock.xigua.bean.MasterData;
import com.quavivia.yingstock.xigua.component.IndicatorComponent;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.helper.ClickDebouncer;
import com.quavivia.yingstock.xigua.master.adapter.MasterAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.widget.floating.MasterActivityFloatingView;
import com.elvemex.floating.core.FloatingView;
import com.elvemex.floating.model.FloatingIntent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/***
 * 动态 -- 列表
 */
public class MasterHomeDynamicFragment extends BaseFragment<MasterPresenter>
        implements QuoteConstants.QuoteEventListener, OnRefreshListener {

    /**
     * Passing this value as the tag turns off the floating activity view for that instance,
     * because showMasterActivityFloating returns early on a match.
     */
    public static final String FRAGMENT_TAG = "fragment_home";

    @BindView(R.id.refresh_news_master)
    SmartRefreshLayout refresh_news_master;
    @BindView(R.id.rv_master)
    RecyclerView rv_master;
    @BindView(R.id.cl_banner_container)
    ConstraintLayout cl_banner_container;
    @BindView(R.id.banner_view)
    Banner banner_view;
    @BindView(R.id.cp_banner_indicator)
    IndicatorComponent cp_banner_indicator;
    @BindView(R.id.vp_dynamic_container)
    ViewPager vp_dynamic_container;
    /**
     * Built in initView with pop type 6; it is used both to fetch a pop on pull-to-refresh and to
     * route banner taps.
     */
    private HomePopManager popHelper;

    private MasterAdapter masterAdapter;

    private FragmentListPagerAdapter pagerAdapter;

    /**
     * A single list instance is cleared and refilled in place on each result, and the same
     * instance is handed to the adapter.
     */
    private List<CategoryVo> categories = new ArrayList<>();
    /**
     * Replaced by each result's banner list; the page-change listener reads it to track the shown
     * banner, so it may be empty or shorter than the carousel at that moment.
     */
    private List<BannerVo.Banner> banners = new ArrayList<>();
    private RequestOptions glideOptions;
    /**
     * Set to true in onResume just before its own check, so that check depends only on
     * isFragmentVisible.
     */
    private boolean resumed = false;
    /**
     * Set by the one-argument constructor, which keeps it in the arguments too, so an instance the
     * framework rebuilds gets it back. It stays null for newInstance(), so the floating-view check
     * goes on for those instances.
     */
    private String tag;

    public MasterHomeDynamicFragment() {
    }

    public MasterHomeDynamicFragment(String tag) {
        this.tag = tag;
        Bundle args = new Bundle();
        args.putString("tag", tag);
        setArguments(args);
    }

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_home_dynamic;
    }

    @Override
    protected void initView(Bundle bundle) {
        // This overwrites any value set by the constructor; when the bundle has no "tag" key,
        // getString yields null and the floating-view check runs.
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
        // Every banner image is requested at 690x180 pt converted to pixels, center-cropped and
        // then given 12 pt rounded corners, and one placeholder covers loading, error and a null
        // URL.
        glideOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_banner)
                .error(R.drawable.placeholder_home_banner)
                .fallback(R.drawable.placeholder_home_banner)
                .priority(Priority.HIGH)
                .override(AutoSizeUtils.pt2px(context, 690), AutoSizeUtils.pt2px(context, 180))
                .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context, 12)));
        // The cast requires the hosting context to be a BaseRxActivity; any other host throws
        // ClassCastException here.
        popHelper = new HomePopManager((BaseRxActivity) context, 6, "首页banner");

        // Load-more is disabled because this screen only ever requests page 1.
        refresh_news_master.setEnableLoadMore(false);
        refresh_news_master.setOnRefreshListener(this);
        refresh_news_master.setNestedScrollingEnabled(true);

        rv_master.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        // The list stays hidden until a result brings a non-empty category list (see
        // updateMasterList).
        rv_master.setVisibility(View.GONE);

        banner_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator has to be moved by hand because updateBanners turns off the
                // banner's built-in indicator with NOT_INDICATOR.
                if (cp_banner_indicator != null) {
                    cp_banner_indicator.setSelectedIndex(position);
                }
                // Bounds check against the current list; for example, with 3 banners a position of
                // 3 or -1 sends no event.
                if (!ListUtils.isEmpty(banners) && position >= 0 && position < banners.size()) {
                    EventTracker.create()
                            .event("AutoAppClick")
                            .action("运营位展示")
                            .page("大咖首页")
                            .property("component_type", "banner")
                            .property("element_ID", banners.get(position).getId())
                            .elementTitle(banners.get(position).getTitle())
                            .send();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupPager();
    }

    /**
     * Pull-to-refresh fetches a pop again, reloads page 1 with refresh=false (onResume passes
     * true), and calls onDismiss on the current child; the spinner is stopped in onQuoteEvent.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (popHelper != null) {
            popHelper.fetchAndShowPop();
        }
        presenter.loadMasterData(1, false);
        refreshCurrentChild();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, not only the first one, because lazyLoad is empty.
        loadData(true);
        resumed = true;
        if (isFragmentVisible() && resumed) {
            showMasterActivityFloating();
        }
    }

    /**
     * Paired with onVisible and onPause, so the floating view exists only while this fragment is
     * visible and resumed.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        FloatingView.dismiss(MasterActivityFloatingView.class);
    }

    @Override
    protected void lazyLoad() {}

    @Override
    protected void onVisible() {
        super.onVisible();
        showMasterActivityFloating();
    }

    @Override
    public void onQuoteEvent(int eventID, Object... params) {
        // Any quote event ends a running refresh, whatever its id, so the spinner stops even when
        // the event carries no master data.
        if (refresh_news_master != null && refresh_news_master.isRefreshing()) {
            refresh_news_master.finishRefresh();
        }
        if (eventID == 33
                && params != null && params.length > 0) {
            // params[0] is cast without a check; any other type throws ClassCastException.
            MasterData masterData = (MasterData) params[0];
            if (masterData != null) {
                categories.clear();
                categories.addAll(masterData.getMasters());

                // Categories are redrawn before banners; both come from the same MasterData
                // result.
                updateMasterList();
                updateBanners(masterData.getBanners());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Passes the hidden state on to the pager's current child so it reacts as if it had been
     * hidden or shown itself.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pagerAdapter != null && vp_dynamic_container != null) {
            Fragment fragment = pagerAdapter.getFragment(vp_dynamic_container.getCurrentItem());
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    /**
     * Can run before views are bound, hence the null checks; the visibility hint is passed on to
     * the current child in the same way.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null && vp_dynamic_container != null) {
            Fragment fragment = pagerAdapter.getFragment(vp_dynamic_container.getCurrentItem());
            if (fragment != null) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FloatingView.dismiss(MasterActivityFloatingView.class);

    }

    /**
     * The pager holds a single Master2DetailDynamicFragment, so the current item is always index
     * 0.
     */
    private void setupPager() {
        List<Fragment> titles = new ArrayList<>();
        titles.add(Master2DetailDynamicFragment.newInstance());
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), titles);

        vp_dynamic_container.setAdapter(pagerAdapter);
    }

    /**
     * banner data
     *
     * @param banners
     */
    private void updateBanners(List<BannerVo.Banner> banners) {
        // The field is replaced before the empty check, so for an empty or null result the page
        // listener also sees nothing to track while the container is hidden.
        this.banners = banners;
        if (ListUtils.isEmpty(banners)) {
            cl_banner_container.setVisibility(View.GONE);
            return;
        }
        cl_banner_container.setVisibility(View.VISIBLE);

        List<String> bannerImgUrls = Lists.newArrayList();
        for (BannerVo.Banner banner : banners) {
            bannerImgUrls.add(banner.getImg_url());
        }
        // The indicator gets one dot per image and is reset to the first page, matching a
        // restarted carousel.
        cp_banner_indicator.setDataSize(bannerImgUrls.size());
        cp_banner_indicator.setSelectedIndex(0);
        banner_view.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner_view.setImages(bannerImgUrls);
        banner_view.setBannerAnimation(Transformer.Default);
        // The carousel auto-advances every 3000 ms.
        banner_view.setDelayTime(3000);
        banner_view.isAutoPlay(true);
        // The click lambda captures this call's list, so the click position indexes the same list
        // the images were built from.
        banner_view.setOnBannerListener(position -> onBannerClick(banners, position)).
                setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        loadImage(context, path, imageView);
                    }

                    public void loadImage(Context context, Object path, ImageView imageView) {
                        // path is one of the URL strings passed to setImages, which is why the
                        // String cast holds.
                        Glide.with(context).load((String) path).apply(glideOptions).into(imageView);
                    }
                })
                .start();
    }

    /***
     * banner click
     */
    private void onBannerClick(List<BannerVo.Banner> banners, int position) {
        // Taps that come too fast in a row are dropped before any navigation or tracking.
        if (ClickDebouncer.isRapidClick()) {
            return;
        }
        // The banner's fields are copied into a PopBean so the tap reuses the pop manager's
        // routing by page type, jump URL, WeChat data or mini-program id.
        BannerVo.Banner banner = banners.get(position);

        HomePopVo.PopBean popBean = new HomePopVo.PopBean();
        popBean.setPage_type(banner.getPage_type());
        popBean.setDirect_url(banner.getJump_url());
        popBean.setWebchat_id(banner.getWebchat_id());
        popBean.setImage(banner.getWebchat_img_url());
        popBean.setMini_program_id(banner.getMini_program_id());
        popBean.setExtra(banner.getExtra());

        if (popHelper != null) {
            // The pop type is set to 6 again before each tap, the same value the manager was built
            // with.
            popHelper.setPopType(6);
            popHelper.handlePopClick(popBean);
        }

        EventTracker.create()
                .event("NativeAppClick")
                .action("点击运营位")
                .page("大咖首页")
                .property("component_type", "banner")
                .property("element_ID", banner.getId())
                .elementTitle(banner.getTitle())
                .send();
    }

    /**
     * Only a child that implements DismissListener is notified, through onDismiss; with no pages
     * or an unbound pager nothing happens.
     */
    private void refreshCurrentChild() {
        if (pagerAdapter != null
                && pagerAdapter.getCount() > 0
                && vp_dynamic_container != null) {
            Fragment fragment = pagerAdapter.getFragment(vp_dynamic_container.getCurrentItem());
            if (fragment != null && fragment instanceof DismissListener) {
                ((DismissListener) fragment).onDismiss();
            }
        }
    }

    /**
     * An empty list hides the row. The adapter is created on the first non-empty result, and later
     * results reuse it with a full notifyDataSetChanged.
     */
    private void updateMasterList() {
        if (ListUtils.isEmpty(categories)) {
            rv_master.setVisibility(View.GONE);
            return;
        }
        rv_master.setVisibility(View.VISIBLE);

        if (masterAdapter == null) {
            masterAdapter = new MasterAdapter(activity);
            masterAdapter.setCategories(categories);
            rv_master.setAdapter(masterAdapter);
        } else {
            masterAdapter.setCategories(categories);
            masterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The presenter may still be null here; the page is always 1 and only the refresh flag varies.
     */
    private void loadData(boolean refresh) {
        if (presenter != null) {
            presenter.loadMasterData(1, refresh);
        }
    }

    public static Fragment newInstance() {
        return new MasterHomeDynamicFragment();
    }

    public static Fragment newInstance(String tag) {
        return new MasterHomeDynamicFragment(tag);
    }

    /**
     * Skipped for FRAGMENT_TAG instances. Otherwise any existing floating view is dismissed first,
     * so repeated calls from onResume and onVisible start from none. A new view is shown in mode 1
     * if the stored date differs from today's formatted date, or no task bean is stored, or its
     * status is not 1. For example, status 1 saved today shows nothing, while the same status
     * saved on an earlier day shows the view.
     */
    private void showMasterActivityFloating() {
       if (FRAGMENT_TAG.equals(tag)) {
            return;
        }
        FloatingView.dismiss(MasterActivityFloatingView.class);
        MasterActivityTaskBean taskBean = SpManager.getObject("receiver_master_activity_key_status", MasterActivityTaskBean.class);
        //展示
        if (!TimeUtils.formatDate(new Date()).equals(SpManager.getString("sp_master_activity_key_time", "")) || taskBean == null || taskBean.status != 1) {
            FloatingIntent intent = new FloatingIntent(MasterActivityFloatingView.class);
            intent.setMode(1);
            FloatingView.show(getActivity(), intent);
        }
    }
}
