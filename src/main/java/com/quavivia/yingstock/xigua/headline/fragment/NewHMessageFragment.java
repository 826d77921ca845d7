/*
 * Shows a paged feed of headline messages grouped under sticky section headers, with
 * pull-to-refresh, load-more, an "only important" filter, a one-minute polling timer and live
 * quote refreshes for stocks in rows on screen. refreshData and onLoadMore ask the presenter for
 * data, and results come back through onEvent, where mode 10002 fills messageList and mode 10011
 * reports whether newer items exist. After each page is bound, reportVisibleStocks subscribes the
 * visible rows' contracts and records their row indexes in stockPositions. Quote callbacks then
 * use stockPositions to redraw only those rows. The filter state lives as a Boolean tag on
 * llOnlySeeImportant, so resetImportantFilter in initView must run before any code reads that tag.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.HeadlineMessage;
import com.quavivia.yingstock.xigua.bean.PublicStockDataBean;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.decoration.HeaderClickListener;
import com.quavivia.yingstock.xigua.decoration.StickyHeaderDecoration;
import com.quavivia.yingstock.xigua.headline.adapter.MasterHomeRadioAdapter;
import com.quavivia.yingstock.xigua.presenter.XiguaHomePresenter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * 大咖频道
 */
public class NewHMessageFragment extends BaseFragment<XiguaHomePresenter> implements QuoteSubscriber.Callback, LiveCallbacks.LiveEventListener {

    /**
     * Created lazily by refreshAdapter, first from initRecyclerView; refreshStockItem skips
     * notifying while it is null.
     */
    private MasterHomeRadioAdapter adapter;
    /**
     * 1 means the next result is a first page: onEvent then finishes the refresh spinner and
     * clears messageList instead of appending.
     */
    private int pageNum = 1;
    private List<HeadlineMessage.ListBeanX.ListBean> messageList = new ArrayList<>();
    /**
     * Paging cursor taken from the previous response's last_id; reset to empty on every refresh
     * and passed to setFollowState for the next page.
     */
    private String lastId = "";
    private QuoteSubscriberImpl quoteSubscriber;

    /**
     * key:  股票标识
     * value：每个股票在recyclerview中出现的位置集合
     */
    private Map<String, Set<Integer>> stockPositions = new HashMap<>();

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rv_radio_list)
    RecyclerView rv_radio_list;

    @BindView(R.id.tv_refresh_tips)
    TextView tv_refresh_tips;

    /**
     * Its tag holds the Boolean filter state; onLoadMore, refreshData and onClick unbox it, so it
     * must have been set by updateImportantFilter first.
     */
    @BindView(R.id.llOnlySeeImportant)
    LinearLayout llOnlySeeImportant;

    @BindView(R.id.iftSelectedStatusBtn)
    IconFontTextView iftSelectedStatusBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_head_line_message;
    }

    @Override
    protected void initPresenter() {
        presenter = new XiguaHomePresenter(context);
        quoteSubscriber = new QuoteSubscriberImpl(getClass().getSimpleName(), this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        // Auto load-more fires onLoadMore by itself when the list nears its end, without the user
        // pulling.
        smart_refresh.setEnableAutoLoadMore(true);
        smart_refresh.setEnableOverScrollDrag(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Any value above 1 makes the next 10002 result append to messageList and finish
                // the load-more spinner instead of the refresh one.
                pageNum += +1;
                EventTracker.create().click()
                        .setLabel("加载下一页")
                        .setModuleName("7X24")
                        .send();
                // Load-more always passes false as the third argument; refreshData passes !pull,
                // so only a non-pull refresh passes true.
                presenter.setFollowState(lastId, (Boolean) llOnlySeeImportant.getTag(), false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(true);
            }
        });
        initRecyclerView();
        // Sets the tag to false before anything can read it; this also sends a "cancel only
        // important" click event.
        resetImportantFilter();
        subscribeEvents();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onEvent(int mode, Object... objects) {
        // The matching spinner is finished before the mode is checked, so this happens for every
        // mode, including 10011 and unknown ones.
        if (smart_refresh != null) {
            if (pageNum == 1) {
                smart_refresh.finishRefresh();
            } else {
                smart_refresh.finishLoadMore();
            }
        }
        switch (mode) {
            case 10002:
                // A first page replaces the list: it is cleared here and then filled from the
                // response, so rows from earlier pages disappear.
                if (pageNum == 1) {
                    messageList.clear();
                }
                if (objects != null && objects.length > 0) {
                    HeadlineMessage headlineMessage = (HeadlineMessage) objects[0];
                    // messageList is passed in to be filled; the adapter is given this same list
                    // object, so it is rebound right after.
                    headlineMessage.addGroupType(messageList);
                    refreshAdapter();
                    // Deferred to a post so the visible range is read after the new data has been
                    // laid out.
                    postUpdateVisibleStocks();
                    // No-more-data is set only when a later page comes back empty; an empty first
                    // page leaves load-more enabled.
                    if (pageNum != 1 && ListUtils.isEmpty(headlineMessage.getList())) {
                        smart_refresh.setNoMoreData(true);
                    } else {
                        smart_refresh.setNoMoreData(false);
                    }
                    // Stored after the list is bound; the next onLoadMore sends it as the cursor.
                    lastId = headlineMessage.getLast_id();
                }
                break;
            case 10011:
                if (objects != null && objects.length > 0) {
                    // True shows the "new messages" tip and stops polling; refreshData restarts
                    // the timer once the tip has been shown.
                    boolean hasNew = (boolean) objects[0];
                    if (hasNew) {
                        setRefreshTipsVisible(true);
                        stopCountDown();
                    } else {
                        setRefreshTipsVisible(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs also resume. Only a visible page refreshes here; onVisible covers becoming
        // visible later.
        if (isFragmentVisible()) {
            refreshAndStartTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCountDown();
    }

    @OnClick({R.id.llOnlySeeImportant, R.id.tv_refresh_tips})
    void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.llOnlySeeImportant:
                // Flips the stored state, reloads page 1 with the new filter and jumps to the top
                // so the old scroll offset is not applied to the new list.
                boolean isSelected = (boolean) llOnlySeeImportant.getTag();
                updateImportantFilter(!isSelected);
                refreshData(false);
                rv_radio_list.scrollToPosition(0);
                break;
            case R.id.tv_refresh_tips:
                // autoRefresh runs onRefresh, which calls refreshData(true); that hides the tip
                // and restarts the countdown.
                smart_refresh.autoRefresh();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDynaCallBack(String contractObj, DynaOuterClass.Dyna dyna) {
        //动态
        refreshStockItem(contractObj);
    }

    @Override
    public void onStaticCallBack(String contractObj, StaticCodeVo staticVo) {
        //静态
        refreshStockItem(contractObj);
    }

    /**
     * @param pull: 是否是下拉刷新
     *              刷新7*24数据
     */
    private void refreshData(boolean pull) {
        // Resets paging so the following onEvent treats the response as page 1.
        pageNum = 1;
        lastId = "";
        presenter.setFollowState(lastId, (Boolean) llOnlySeeImportant.getTag(), !pull);
        // The tip is only visible after polling was stopped in onEvent 10011, so the timer is
        // restarted here before the tip is hidden.
        if (tv_refresh_tips.getVisibility() == View.VISIBLE) {
            startCountDown();
        }
        setRefreshTipsVisible(false);
    }

    private void refreshAdapter() {
        // On the first call the adapter is built and attached. Later calls hand over the list
        // again and redraw everything.
        if (adapter == null) {
            adapter = new MasterHomeRadioAdapter(context);
            adapter.setListener(NewHMessageFragment::onExpressItemClick);
            adapter.setMessages(messageList);
            rv_radio_list.setAdapter(adapter);
        } else {
            adapter.setMessages(messageList);
            adapter.notifyDataSetChanged();
        }
    }

    private void requestLatest() {
        // The top row's id is the newest id shown; nothing is sent while the presenter is null or
        // the list is empty.
        if (presenter != null && !ListUtils.isEmpty(messageList)) {
            HeadlineMessage.ListBeanX.ListBean list = messageList.get(0);
            int top_id = list.getId();
            Log.d(tag, "last id = " + top_id);
            presenter.showToast(top_id + "");
        }
    }

    private void setRefreshTipsVisible(boolean visible) {
        if (tv_refresh_tips != null) {
            // Returns early when the tip is already in the requested state, so an animation only
            // plays on a real change.
            if ((visible && tv_refresh_tips.getVisibility() == View.VISIBLE) || (!visible && tv_refresh_tips.getVisibility() == View.GONE)) {
                return;
            }
            TranslateAnimation animation;
            if (visible) {
                // Showing slides the tip down from one own-height above into place; hiding slides
                // it up by its own height. Both run linearly for 300 ms.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0.0f);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f);
            }
            animation.setInterpolator(new LinearInterpolator()); //线性变化
            animation.setDuration(300);
            // Keeps the view at the end position of the animation after it finishes.
            animation.setFillAfter(true);
            tv_refresh_tips.setAnimation(animation);
            tv_refresh_tips.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handle of the single running poll timer; startCountDown always stops the previous one first,
     * so two timers never run together.
     */
    private Disposable countDownDisposable;

    //每隔1min请求7*24最新一条数据的id
    private void startCountDown() {
        stopCountDown();
        Logger.info(tag, " start count down ");
        // The first tick comes one minute after subscribing, then one every minute. Ticks are
        // handled on the main thread, and the subscription is also bound to the fragment
        // lifecycle.
        Observable.interval(1, TimeUnit.MINUTES).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so stopCountDown can cancel this timer from onPause, onInvisible
                        // or onEvent.
                        countDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Logger.info(tag, "---定时请求快讯-----");
                        requestLatest();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void stopCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            Logger.info(tag, " stop count down ");
        }
        // Always cleared, even if the timer was already disposed, so a later stop call finds
        // nothing to cancel.
        countDownDisposable = null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        refreshAndStartTimer();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        stopCountDown();
    }

    private void refreshAndStartTimer() {
        // A page-view event is sent each time the page resumes while visible or becomes visible.
        EventTracker.create().pageView()
                .setModuleName("大咖频道")
                .setSubModuleName("7X24")
                .send();
        // Reloads from the top, then restarts polling. Both onResume and onVisible go through here.
        refreshData(false);
        startCountDown();
    }

    /**
     * 重置只看重要为“未选中”状态
     */
    private void resetImportantFilter() {
        updateImportantFilter(false);
    }

    private void updateImportantFilter(boolean isSelected) {
        // The icon glyph and the red or grey colour show the state; the tag stores it for the
        // request code.
        iftSelectedStatusBtn.setText(isSelected ? R.string.icon_choose_click : R.string.icon_choose_normal);
        iftSelectedStatusBtn.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.color_E03C34 : R.color.color_666666));
        llOnlySeeImportant.setTag(isSelected);
        EventTracker.create().click()
                .setLabel(isSelected ? "选择只看重要" : "取消只看重要")
                .setModuleName("7X24")
                .send();
    }

    private void initRecyclerView() {
        rv_radio_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Subscriptions are recomputed only when scrolling settles, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleStocks();
                }
            }
        });
        rv_radio_list.setLayoutManager(new LinearLayoutManager(context));
        // Rows are grouped under sticky headers keyed by each row's typeWord; sizes are converted
        // from pt to px.
        StickyHeaderDecoration.StickyHeaderBuilder builder = StickyHeaderDecoration.StickyHeaderBuilder
                .init(position -> getTypeWordAt(position))
                .setGroupBackground(Color.parseColor("#FFFFFF"))
                .setGroupHeight(AutoSizeUtils.pt2px(context, 116))
                .setGroupTextColor(ContextCompat.getColor(context, R.color.color_333333))
                .setGroupTextSize(AutoSizeUtils.pt2px(context, 36))
                .setTextSideMargin(AutoSizeUtils.pt2px(context, 30))
                .setHeaderClickListener(new HeaderClickListener() {
                    @Override
                    public void onHeaderClick(int itemPosition, int itemId) {

                    }
                });
        rv_radio_list.addItemDecoration(builder.build());
        refreshAdapter();
    }

    private String getTypeWordAt(int position) {
        // Indexes outside the list return null instead of throwing.
        if (messageList.size() > position && position > -1) {
            HeadlineMessage.ListBeanX.ListBean list = messageList.get(position);
            return list.getTypeWord();
        }
        return null;
    }

    private void postUpdateVisibleStocks() {
        // Runs after the current layout pass, when the first and last visible positions match the
        // new data.
        rv_radio_list.post(this::onListPosted);
    }

    private void onListPosted() {
        //list change的时候，如果recyclerview没停止滑动，要手动更新。
        //如果滑动，在滑动停止后有监听会自行更新
        reportVisibleStocks();
    }

    private void reportVisibleStocks() {
        try {
            if (rv_radio_list == null) {
                return;
            }
            LinearLayoutManager manager = (LinearLayoutManager) rv_radio_list.getLayoutManager();
            if (manager == null) {
                return;
            }
            int bindTop = manager.findFirstVisibleItemPosition();
            int bindEnd = manager.findLastVisibleItemPosition();
            // With no visible rows, an empty list, or a visible index past the list's end, every
            // quote subscription is dropped.
            if (bindTop < 0 || bindEnd < 0 || ListUtils.isEmpty(messageList) || bindEnd >= messageList.size()) {
                quoteSubscriber.unsubscribeAll();
                return;
            }
            List<ContractVo> newVisibleStocks = new ArrayList<>();
            // Example: if rows 3 to 7 are visible and row 5 lists two stocks, both contracts are
            // collected and each gets position 5 in stockPositions.
            for (int i = bindTop; i <= bindEnd; i++) {
                HeadlineMessage.ListBeanX.ListBean article = messageList.get(i);
                if (!ListUtils.isEmpty(article.getStocks())) {
                    for (PublicStockDataBean stockDataBean : article.getStocks()) {
                        newVisibleStocks.add(stockDataBean.getContractVO());
                        addStockPosition(stockDataBean.getContractVO().getObj(), i);
                    }
                }
            }
            if (!ListUtils.isEmpty(newVisibleStocks)) {
                // Contracts are added first and then the static subscription is started; nothing
                // is sent when no visible row has stocks.
                quoteSubscriber.addStaticContracts(newVisibleStocks);
                quoteSubscriber.subscribeStatic();
            }
        } catch (Exception e) {
        }
    }

    private void addStockPosition(String contractObj, int position) {
        // Gets the set for this contract or creates one; a duplicate position is absorbed by the
        // set.
        Set<Integer> positions = stockPositions.get(contractObj);
        if (positions == null) {
            positions = new HashSet<>();
        }
        positions.add(position);
        stockPositions.put(contractObj, positions);
    }

    private void refreshStockItem(String contractObj) {
        // Positions outside the current list are skipped. The rest are notified with the STOCK
        // payload, so the adapter can redraw only the stock part of the row.
        Set<Integer> positions = stockPositions.get(contractObj);
        if (positions != null && !ListUtils.isEmpty(messageList)) {
            if (adapter == null) {
                return;
            }
            for (Integer position : positions) {
                if (position != null && position >= 0 && position < messageList.size()) {
                    adapter.notifyItemChanged(position, CommonAdapterRefreshItemType.STOCK);
                }
            }
        }
    }

    private void subscribeEvents() {
        // Bus events are handled on the main thread until ON_DESTROY.
        RxBus.getInstance().toObservable(BaseEvent.class).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(this::onBaseEvent);
    }

    private void onBaseEvent(BaseEvent event) throws Exception {
        // Event type -3000 triggers a full redraw of the list.
        if (event.getType() == -3000) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private static void onExpressItemClick(ExpressVo expressVo, int type) {
    }

    /**
     * Sends a click event in the 7X24 module with the given label, title and detail.
     */
    private void trackClick(String label, String title, String detail) {
        EventTracker.create().click()
                .setLabel(label)
                .setModuleName("7X24")
                .setTitle(title)
                .setDetail(detail)
                .send();
    }
}
