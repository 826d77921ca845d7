/*
 * Shows a header row of at most three recommended masters in a fixed horizontal RecyclerView,
 * above a one-page ViewPager holding a child detail fragment, inside a pull-to-refresh layout.
 * Presenter results all come back through onQuoteEvent: the master-list event fills allMasters and
 * displayMasters, a subscribe result updates one card's status, and the red-point event toggles
 * the header and the parent's indicator. Resume, un-hide, pull-to-refresh and two RxBus event
 * types each re-request the red-point state and ask the child page to refresh through
 * DismissListener. displayMasters is shared by onQuoteEvent, onSubMasterSelected and the adapter's
 * close callback.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.master.adapter.FragmentListPagerAdapter;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.NewMasterFragment;
import com.quavivia.yingstock.xigua.bean.AttentionRedPointData;
import com.quavivia.yingstock.xigua.bean.MasterData;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.SubMasterListener;
import com.quavivia.yingstock.xigua.master.activity.MasterListActivity;
import com.quavivia.yingstock.xigua.master.adapter.MasterAttentionAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖首页 —— 关注
 *
 */
public class MasterHomeAttentionFragment extends BaseFragment<MasterPresenter> implements View.OnClickListener,
        QuoteConstants.QuoteEventListener, SubMasterListener, OnRefreshListener {

    @BindView(R.id.refresh_news_master)
    SmartRefreshLayout refresh_news_master;
    @BindView(R.id.rv_master)
    RecyclerView rv_master;
    @BindView(R.id.vp_dynamic_container)
    ViewPager vp_dynamic_container;
    @BindView(R.id.layout_master_view)
    ConstraintLayout layout_master_view;
    @BindView(R.id.tv_master_dy)
    TextView tv_master_dy;

    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Holds at most three entries after a master-list event; once trimmed it is a subList view of
     * the list it was filled into, so set and remove in onCloseClick write through to that list.
     */
    private List<CategoryVo> displayMasters = new ArrayList<>();
    /**
     * The full list from the last master-list event. Entries not yet marked shown are the pool
     * onCloseClick uses for replacements.
     */
    private List<CategoryVo> allMasters = new ArrayList<>();
    /**
     * Created on the first non-empty master list; displayMasters only gains entries on that same
     * path, so the matching loops that touch it run only after it exists.
     */
    private MasterAttentionAdapter masterAdapter;
    private HomePopManager bannerViewHolder;
    /**
     * 首次onResume时不上报关注tab
     */
    private boolean hasResumed = false;

    public static Fragment newInstance() {
        return new MasterHomeAttentionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_home_attention;
    }

    @Override
    protected void initPresenter() {
        presenter = new MasterPresenter(this.context);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // The host context must be a BaseRxActivity, or this cast throws when the view is built.
        bannerViewHolder = new HomePopManager((BaseRxActivity) context, 6, "首页banner");

        // Load-more is off, so only a pull-down reaches onRefresh.
        refresh_news_master.setEnableLoadMore(false);
        refresh_news_master.setOnRefreshListener(this);
        refresh_news_master.setNestedScrollingEnabled(true);

        // The RxBus subscription starts with the view and is bound to ON_DESTROY.
        observeEvents();

        // Horizontal scrolling is switched off, so the user cannot swipe the row of header cards.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_master.setLayoutManager(layoutManager);

        initPagerAdapter();
    }

    @Override
    // SmartRefreshLayout 下拉刷新回调
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is not stopped here; onQuoteEvent finishes it when the next presenter event
        // of any type arrives.
        requestAttentionStatus();
        refreshChildFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAttentionStatus();
        refreshChildFragment();

        // hasResumed becomes true on the first pass, so every resume after the first reports the
        // tab.
        if (hasResumed) {
            trackAttentionTab();
        } else {
            hasResumed = true;
        }
    }

    @Override
    protected void initData() {
        // The list comes back later as event 33 in onQuoteEvent.
        presenter.loadMasterData(1, false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        trackAttentionTab();
    }

    /**
     * Both "more" links open the same master list screen.
     */
    @OnClick({R.id.tv_master_more, R.id.tv_recommend_master_more})
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_master_more:
            case R.id.tv_recommend_master_more:
                MasterListActivity.start(activity, "大咖");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 页面数据监听
     */
    @Override
    public void onQuoteEvent(int event, Object... obj) {

        // Any incoming event ends an active pull-to-refresh, whichever request it answers.
        if (refresh_news_master != null && refresh_news_master.isRefreshing()) {
            refresh_news_master.finishRefresh();
        }

        switch (event) {
            // 关注/取消关注结果
            case 18: {
                if (obj != null && obj.length > 0) {
                    HttpResultVo httpResultVo = (HttpResultVo) obj[0];
                    // The second argument is the id of the master the request was for, matched
                    // against the shown cards.
                    int id = (int) obj[1];
                    if (httpResultVo != null && httpResultVo.getCode() == 0) {

                        if (displayMasters == null || displayMasters.size() <= 0) {
                            return;
                        }
                        // The loop does not stop at the first match; each card with that id takes
                        // the status from the result's SubMasterBean.
                        for (int i = 0; i < displayMasters.size(); i++) {
                            if (displayMasters.get(i).getId() == id) {
                                displayMasters.get(i)
                                        .setAttentionStatus(((SubMasterBean) httpResultVo.getResult()).getSubscribe_status());
                                masterAdapter.setCategories(displayMasters);
                                masterAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
                break;
            }
            // 大咖列表
            case 33: {
                if (obj != null && obj.length > 0) {
                    MasterData data = (MasterData) obj[0];
                    if (data != null) {
                        // allMasters keeps the event's list object itself, while displayMasters
                        // copies its entries; both hold the same CategoryVo instances, so the
                        // setShow calls below are visible through allMasters.
                        allMasters = data.getMasters();
                        displayMasters.clear();
                        displayMasters.addAll(data.getMasters());
                        // Example: with five masters, indices 0 to 2 stay in the header and the
                        // other two remain unshown in allMasters as replacements.
                        if (displayMasters != null && displayMasters.size() > 3) {
                            displayMasters = displayMasters.subList(0, 3);
                        }
                        // Marking these shown means onCloseClick only picks from masters after the
                        // first three.
                        for (CategoryVo subMasterBean : displayMasters) {
                            subMasterBean.setShow(true);
                        }
                        updateMasterList();
                    }
                }
                break;
            }
            // 关注红点状态
            case 78: {
                if (obj != null && obj.length > 0) {
                    AttentionRedPointData data = (AttentionRedPointData) obj[0];
                    // A has_sub of 0 clears the red point and shows the recommendation header; any
                    // other value hides the header, leaving only the pager content.
                    if (data.getHas_sub() == 0) {
                        updateRedPoint(false);
                        setContentVisible(true);
                    } else {
                        setContentVisible(false);
                    }
                    // Only a NewMasterFragment parent hears about updates: has_updated 1 sends
                    // onToggle(true), any other value onToggle(false).
                    if (getParentFragment() instanceof NewMasterFragment) {
                        if (data.getHas_updated() == 1) {
                            ((NewMasterFragment) getParentFragment()).onToggle(true);
                        } else {
                            ((NewMasterFragment) getParentFragment()).onToggle(false);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state on to the pager's current child by hand, then on becoming
        // visible re-requests the red point and refreshes that child.
        if (pagerAdapter != null && vp_dynamic_container != null) {
            Fragment fragment = pagerAdapter.getFragment(vp_dynamic_container.getCurrentItem());
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }

        // 当前页面可见
        if (!hidden) {
            requestAttentionStatus();
            refreshChildFragment();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The guard covers calls made before initView has built the pager; otherwise the hint is
        // forwarded to the current child.
        if (pagerAdapter != null && vp_dynamic_container != null) {
            Fragment fragment = pagerAdapter.getFragment(vp_dynamic_container.getCurrentItem());
            if (fragment != null) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One page only, built on the child fragment manager, so the detail fragment lives inside this
     * fragment; refreshChildFragment and the visibility forwarding reach it through
     * getFragment(currentItem).
     */
    private void initPagerAdapter() {

        final List<Fragment> list = new ArrayList<>();
        Fragment attentionFragment = Master2DetailAttentionFragment.newInstance();
        list.add(attentionFragment);

        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), list);
        vp_dynamic_container.setAdapter(pagerAdapter);
    }

    private void refreshChildFragment() {
        // Does nothing before the pager exists or when the current page is not a DismissListener;
        // otherwise onDismiss is the refresh signal.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && vp_dynamic_container != null) {
            Fragment item = pagerAdapter.getFragment(vp_dynamic_container.getCurrentItem());
            if (item != null && item instanceof DismissListener) {
                ((DismissListener) item).onDismiss();
            }
        }
    }

    @Override
    public void onSubMasterSelected(String parentId, SubMasterBean subMasterBean) {
        if (subMasterBean != null) {
            try {
                if (displayMasters == null || displayMasters.size() <= 0) {
                    return;
                }
                for (int i = 0; i < displayMasters.size(); i++) {
                    // The String parentId is compared to the int id as text, so id 42 matches
                    // "42".
                    if (String.valueOf(displayMasters.get(i).getId()).equals(parentId)) {
                        displayMasters.get(i).setAttentionStatus(subMasterBean.getSubscribe_status());

                        masterAdapter.setCategories(displayMasters);
                        masterAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // Any exception while updating is printed and swallowed, so it never reaches the
                // caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置内容是否显示
     */
    private void setContentVisible(boolean visible) {
        // Header and its label are shown or hidden together; hiding sets the pager's top padding
        // to 40 pixels and showing resets it to 0.
        if (null != layout_master_view) {
            layout_master_view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (null != tv_master_dy) {
            tv_master_dy.setVisibility(visible ? View.VISIBLE : View.GONE);

            // Padding is only changed when tv_master_dy is bound.
            vp_dynamic_container.setPadding(
                    vp_dynamic_container.getPaddingLeft(),
                    visible ? 0 : 40,
                    vp_dynamic_container.getPaddingRight(),
                    vp_dynamic_container.getPaddingBottom());
        }
    }


    /**
     * 刷新大咖列表
     *
     */
    private void updateMasterList() {

        // An empty list hides the header and returns without touching the adapter.
        if (ListUtils.isEmpty(displayMasters)) {
            setContentVisible(false);
            return;
        } else {
            setContentVisible(true);
        }


        // The first non-empty list creates the adapter, attaches it and installs the listener
        // once; later calls only push the current list.
        if (null == masterAdapter) {
            masterAdapter = new MasterAttentionAdapter(activity);
            masterAdapter.setCategories(displayMasters);
            rv_master.setAdapter(masterAdapter);
            masterAdapter.setListener(new MasterAttentionAdapter.OnAttentionClickListener() {
                @Override
                public void onCloseClick(CategoryVo vo, int position) {
                    // Ignores positions outside the current list.
                    if (displayMasters == null || displayMasters.size() <= 0
                            || position < 0 || position >= displayMasters.size()) {
                        return;
                    }

                    // 用未展示过的大咖替换当前位置，没有则移除
                    for (int i = 0; i < allMasters.size(); i++) {
                        if (!allMasters.get(i).isShow()) {
                            allMasters.get(i).setShow(true);
                            displayMasters.set(position, allMasters.get(i));

                            masterAdapter.setCategories(displayMasters);
                            masterAdapter.notifyDataSetChanged();
                            return;
                        }
                    }

                    displayMasters.remove(position);
                    // Removing the last card hides the whole header.
                    if (displayMasters.size() == 0) {
                        setContentVisible(false);
                    } else {
                        setContentVisible(true);

                        masterAdapter.setCategories(displayMasters);
                        masterAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onAttentionClick(CategoryVo vo) {
                    toggleAttention(vo);
                }
            });
        } else {
            masterAdapter.setCategories(displayMasters);
            masterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关注 / 取消关注 大咖
     *
     * @param vo
     */
    private void toggleAttention(CategoryVo vo) {

        // Status 0 asks to subscribe and any other value to unsubscribe; the result returns as
        // event 18 in onQuoteEvent.
        if (!UserManager.getInstance().isLogin()) {
            // When logged out, the request runs only if the login flow reports success.
            AppNavigator.login(context, isLogin -> {
                attentionAfterCheck(vo, isLogin);
            });
        } else {
            presenter.toggleSubscribe(vo.getAttentionStatus() == 0 ? true : false, vo.getId());
        }
    }

    private void attentionAfterCheck(CategoryVo vo, boolean isLogin) {
        if (isLogin) {
            presenter.toggleSubscribe(vo.getAttentionStatus() == 0 ? true : false, vo.getId());
        }
    }


    private void observeEvents() {
        // Events are delivered on the main thread, and the subscription is disposed at ON_DESTROY.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object object) throws Exception {
                        handleEvent((BaseEvent) object);
                    }

                    public void handleEvent(BaseEvent baseEvent) throws Exception {
                        int eventType = baseEvent.getType();
                        switch (eventType) {
                            // Event types 4097 and 4098 both re-request the red point and refresh
                            // the child page; all other types are ignored.
                            case 4097:
                            case 4098: {
                                requestAttentionStatus();
                                refreshChildFragment();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 更新
     *
     * @param updated
     */
    private void updateRedPoint(boolean updated) {
        if (presenter != null) {
            // Skipped if the presenter is not set yet.
            presenter.updateRedPointState(1, updated);
        }
    }

    /**
     * 获取服务端此页面关注红点
     */
    private void requestAttentionStatus() {
        try {
            // Sends the user key and the stored APP_BACKGROUND_TIME divided by 1000, with 0 when
            // nothing is stored; a stored 5000 is sent as 5.
            presenter.loadAttentionRedPoint(UserManager.getInstance().getUkey(),
                    SpManager.getLong("APP_BACKGROUND_TIME", 0L) / 1000);
        } catch (Exception e) {

        }
    }


    private void trackAttentionTab() {
        // Called from onVisible and from every resume after the first.
        EventTracker.create()
                .tabEvent()
                .channel("大咖频道")
                .tab("关注")
                .track();
    }
}
