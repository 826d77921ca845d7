/*
 * Shows a master's home page as one list: the introduction bean from the arguments and the home
 * data fetched by the presenter feed a single adapter, which also hosts audio playback. The home
 * data is requested on lazyLoad and again after onDismiss. Replies reach onQuoteEvent, where event
 * 1000 carries the home bean; the bean is pushed into the adapter and the stocks it holds are
 * subscribed, and later quote updates refresh the stock rows. An RxBus subscription made in
 * initPresenter refreshes the audio rows when the player's state changes. Scrolling, pausing,
 * leaving the pager page or dismissing clears the adapter's playing position.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.master.vo.GroupGuide;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterDetailHomeBean;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.master.adapter.RMasterDetailHomeListAdapter;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.music.MusicPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import quote.DynaOuterClass;

/**
 * 大师详情主页.
 */
public class MasterDetailHomeFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, DismissListener {

    /**
     * The key stores the whole serialized introduction bean, not an id string; initPresenter reads it
     * back under the same key.
     */
    public static final String EXTRA_MASTER_ID = "extra_master_id";

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout      smart_refresh;
    @BindView(R.id.rv_container)
    RecyclerView            rv_container;

    /**
     * Built from the introduction bean's id by string concatenation; it stays null when no bean
     * was passed, and loadMessageCenter then sends that null.
     */
    private String         masterId;

    /**
     * Null until the first event 1000 arrives, so the adapter built in initView starts with no
     * home data.
     */
    private MasterDetailHomeBean homeBean;
    private MasterDetailIntroductionBean introBean;

    private LinearLayoutManager     layoutManager;
    private RMasterDetailHomeListAdapter adapter;
    /**
     * Set by onDismiss and consumed by the next quote event of any type, which then calls onStart2
     * on the host activity once.
     */
    private boolean                 waitingResult;


    /**
     * Since putSerializable takes a Serializable, the bean must be one; it stays in the arguments
     * for initPresenter.
     */
    public static MasterDetailHomeFragment newInstance(MasterDetailIntroductionBean datum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MASTER_ID, datum);
        MasterDetailHomeFragment fragment = new MasterDetailHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_detail_home;
    }

    @Override
    protected void initPresenter() {
        if (getArguments() != null && getArguments().containsKey(EXTRA_MASTER_ID)) {
            introBean = (MasterDetailIntroductionBean) getArguments().getSerializable(EXTRA_MASTER_ID);
            if(introBean!=null) {
                // Appending "" turns the id into a string; an id of 42 gives masterId "42".
                masterId = introBean.getId() + "";
            }
        }
        presenter = new MasterPresenter(getContext());
        // The subscription is tied to this fragment's ON_DESTROY, not to this fragment's view.
        loadXiguaStocks();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pull-to-refresh, load-more and over-scroll are all off; data is reloaded only through
        // lazyLoad and onDismiss.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableOverScrollDrag(false);
        layoutManager = new LinearLayoutManager(getContext());
        rv_container.setLayoutManager(layoutManager);
        rv_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Acts only while something plays, meaning the adapter reports a position of 0 or
                // more; a negative value means nothing plays.
                if (Math.abs(dy) > 0 && adapter.getPlayingPosition() >= 0) {
                    int p = adapter.getPlayingPosition();

                    if (dy > 0) { // 下滑
                        // Scrolling down: once the first visible row reaches the playing row,
                        // playback is cleared; with p = 3, first visible 3 clears it and first
                        // visible 2 does not.
                        if (layoutManager.findFirstVisibleItemPosition() >= p) {
                            adapter.clearPlayingPosition();
                        }
                    } else if (dy < 0) { // 上滑
                        // Scrolling up: cleared once the last visible row is at or above the
                        // playing row; with p = 5, a last visible row of 5 or 4 clears it.
                        if (p >= layoutManager.findLastVisibleItemPosition()) {
                            adapter.clearPlayingPosition();
                        }
                    }
                }

            }
        });

        // Creates the adapter here, before any home data exists, so the list first shows only what
        // the introduction bean provides.
        checkUpdate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the pager page stops playback; adapter can still be null if this runs before
        // initView.
        if(!isVisibleToUser) {
            if(adapter!=null) {
                adapter.clearPlayingPosition();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adapter!=null) {
            adapter.clearPlayingPosition();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {
        // Fetches the home data only when the page first becomes visible, not at creation.
        loadMessageCenter();
    }

    @Override
    public void onQuoteEvent(int event, Object... obj) {

        // Whatever event arrives first after a dismiss ends the wait, even one that is not the
        // reload's reply.
        if (waitingResult) {
            waitingResult = false;
            if (getActivity() instanceof LifecycleListener) {
                ((LifecycleListener) getActivity()).onStart2();
            }
        }

        switch (event) {
            case 1000: { // 首页数据
                if (obj != null && obj.length > 0) {
                    // Only obj[0] is read, and it must be a MasterDetailHomeBean or the cast
                    // throws ClassCastException.
                    homeBean = (MasterDetailHomeBean) obj[0];
                    // The adapter receives the new bean before the stocks in it are subscribed, so
                    // quote refreshes act on current rows.
                    checkUpdate();
                    loadSelfStocks();
                }
                break;
            }
            case 24: { // 进入群聊
                // obj[0] must be the group number as a String; the chat opens with the host
                // activity as context.
                String groupNum = (String) obj[0];
                AppNavigator.openChatGroup((Context) getActivity(), groupNum);
                break;
            }
        }
    }

    @Override
    public void onDismiss() {
        if(adapter!=null) {
            adapter.clearPlayingPosition();
        }

        // Marks the pending reload so that the reply can notify the activity through onStart2.
        waitingResult = true;
        loadMessageCenter();
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if (staticCodeVo == null) {
            return;
        }
        notifyStockChanged(staticCodeVo.getObj());
    }

    @Override
    public void updateDyna(String stockCode, DynaOuterClass.Dyna dyna) {
        notifyStockChanged(stockCode);
    }

    /**
     * The stock code is ignored: every quote update, for any stock, refreshes all stock rows in
     * the adapter.
     */
    private void notifyStockChanged(String stockCode) {
        if(adapter==null) {
            return;
        }
        adapter.refreshStockItems();
    }

    /**
     * 收集首页数据中的股票并订阅行情
     */
    private void loadSelfStocks() {
        if(homeBean!=null) {
            // A raw list that only forwards contract objects to the presenter; duplicates between
            // the top and hot sections are kept.
            List contractVos = new ArrayList<>();
            // Top-section stocks are collected first, then the stocks of each hot dynamic,
            // skipping null dynamics and empty stock lists.
            if(homeBean.getTop()!=null && !ListUtils.isEmpty(homeBean.getTop().getStocks())) {
                List<StockMsgBean> stockMsgBeans = homeBean.getTop().getStocks();
                for(StockMsgBean stockMsgBean:stockMsgBeans) {
                    contractVos.add(stockMsgBean.getContracoVo());
                }
            }

            if(!ListUtils.isEmpty(homeBean.getHot())) {
                List<MasterDynamicBean> dynamicBeans = homeBean.getHot();
                for(MasterDynamicBean dynamicBean:dynamicBeans) {
                    if(dynamicBean!=null && !ListUtils.isEmpty(dynamicBean.getStocks())) {
                        List<StockMsgBean> stockBeans = dynamicBean.getStocks();
                        for(StockMsgBean stockMsgBean:stockBeans) {
                            contractVos.add(stockMsgBean.getContracoVo());
                        }
                    }
                }
            }

            // Subscribes only when at least one contract was found; a home page without stocks
            // leaves the presenter's contracts untouched.
            if(!ListUtils.isEmpty(contractVos)) {
                presenter.setContracts(contractVos);
                subOn();
            }
        }
    }

    /**
     * The first call builds the adapter and wires the group-guide click; later calls push the
     * current homeBean and redraw every row.
     */
    private void checkUpdate() {
        if(adapter==null) {
            adapter = new RMasterDetailHomeListAdapter(getActivity());
            adapter.setHomeBean(homeBean);
            // The introduction bean is set only on creation, since it comes from the arguments and
            // does not change.
            adapter.setIntroductionBean(introBean);
            adapter.setGroupGuideListener(new RMasterDetailHomeListAdapter.GroupGuideListener() {
                @Override
                public void onGroupGuideSelected(GroupGuide guide) {
                    onGroupGuideClick(guide);
                }
            });
            rv_container.setAdapter(adapter);
        } else {
            // After the view is recreated, the new RecyclerView has no adapter, so the surviving
            // adapter is attached again instead of a new one being built.
            if (rv_container.getAdapter() != adapter) {
                rv_container.setAdapter(adapter);
            }
            adapter.setHomeBean(homeBean);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadMessageCenter() {
        // presenter is created in initPresenter; the guard covers calls that arrive before it.
        if (presenter != null) {
            presenter.loadMasterDetail2(masterId);
        }
    }

    private void onGroupGuideClick(GroupGuide guide) {
        // A guest is sent to login and the join is not attempted; the click is not replayed after
        // login.
        if (!UserManager.getInstance().isLoggedIn()) {
            AppNavigator.login((Context) getActivity());
            return;
        }
        if (guide != null) {
            // Joins with the logged-in user's id and the guide's group id; a null guide does
            // nothing.
            presenter.joinGroup(UserManager.getInstance().getUserId(), guide.getGroup_id());
        }
    }

    private void loadXiguaStocks() {
        // The subscription ends with this fragment's own lifecycle.
        RxBus.getInstance().toObservable(BaseEvent.class).
                observeOn(AndroidSchedulers.mainThread()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY))).
                subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives Object, so the cast restores the BaseEvent
                        // type of the observable.
                        handleEvent((BaseEvent) o);
                    }
                    public void handleEvent(BaseEvent eventBus) throws Exception {
                        // 音频状态更新
                        if (eventBus.getType() == MusicPlayer.EVENT_STATE_CHANGED) {
                            // The adapter may not exist yet, because this subscription starts in
                            // initPresenter and the adapter is built in initView.
                            if(adapter!=null) {
                                adapter.refreshAudioItems();
                            }
                        }
                    }
                });
    }
}
