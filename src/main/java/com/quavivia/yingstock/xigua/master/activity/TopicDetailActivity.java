/*
 * Shows one topic's detail screen: a collapsing header with a background picture, title and
 * description, a card of up to three related stocks, and a paged list of dynamics below it.
 * initViewData wires the views and asks MasterPresenter for the topic and for page 1 of dynamics.
 * Results arrive through onQuoteEvent with codes 1010 and 1011, which bind the header or merge a
 * page into dynamicList. Quote updates arrive through updateDyna and updateStaticCode and are
 * routed to rows through the code-to-position maps, while K-line history for the first three
 * header stocks comes from a QuoteSubscriberImpl callback. Scrolling, refresh and RxBus events
 * reload data, reset the quote contracts for what is on screen and clear the playing dynamic.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.appbar.AppBarLayout;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeTopicBean;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.topic.TopicRecommendStockListComponent;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.contract.OnItemActionListener;
import com.quavivia.yingstock.xigua.helper.ConfirmDialogHelper;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.dialog.XGCommonBottomFragmentDialog;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.master.adapter.RTopicDetailDynamicListAdapter;
import com.quavivia.yingstock.xigua.master.adapter.TopicStockListAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.cache.StatusBarHelper;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.music.MusicPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * onQuoteEvent, updateDyna, updateStaticCode and onRefresh are the listener callbacks this
 * activity overrides, and each of them updates the bound views directly.
 */
public class TopicDetailActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener{

    @BindView(R.id.cp_topbar)
    CommonTopBarComponent cp_topbar;
    @BindView(R.id.ll_header_container)
    LinearLayout ll_header_container;
    @BindView(R.id.iv_bg_picture)
    ImageView iv_bg_picture;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.rv_stock_list)
    RecyclerView rv_stock_list;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_dynamic_list)
    RecyclerView rv_dynamic_list;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.cd_stock_container)
    CardView cd_stock_container;

    @BindView(R.id.abl_container)
    AppBarLayout abl_container;

    /**
     * Topic key from the launching intent, sent unchanged with both loadHomeTopic and
     * loadMasterDynamicList; it stays null when the extra is absent.
     */
    private String topicKey;
    /**
     * Click source extra, written by start alongside the topic key.
     */
    private String clickSource;

    private TopicStockListAdapter stockAdapter;

    private RTopicDetailDynamicListAdapter dynamicAdapter;
    private LinearLayoutManager dynamicLayoutManager;
    /**
     * Latest topic delivered with code 1010. Its stock list backs the header card, the K-line
     * position map and the all-stocks dialog, and K-line data is written straight into its beans.
     */
    private MasterHomeTopicBean topicBean;
    /**
     * One list instance shared with dynamicAdapter: page 1 clears it and later pages append to it,
     * so the reference is never replaced.
     */
    private List<MasterDynamicBean> dynamicList = new ArrayList<>();
    /**
     * Contracts of the stock page shown in the header card. nextStockPage rebuilds it, and it is
     * appended to the visible dynamic stocks whenever contracts are reset, so header quotes are
     * kept while scrolling.
     */
    private List<ContractVo> contractList = new ArrayList<>();
    /**
     * Maps a contract's getObj code to the dynamic row that last showed it.
     * loadVisibleDynamicStocks fills it, refreshStockItem reads it, and entries are only added or
     * overwritten.
     */
    private Map<String,Integer> dynamicPositionMap = new HashMap<>();
    /**
     * Page of dynamics to request: set to 1 on first load, on refresh and on event 4097, and
     * incremented on each load more.
     */
    private int page;
    private RequestOptions requestOptions;
    /**
     * Lets reportTopicView send the page view only once per activity instance, not again on each
     * refresh.
     */
    private boolean firstLoad = true;
    /**
     * Subscriber for the K-line history of the header stocks; its callback writes into topicBean's
     * stock beans by index.
     */
    private QuoteSubscriberImpl quoteSubscriber;
    /**
     * Maps a contract's getObj code to its index in topicBean.getStock() for the first three
     * stocks only, so K-line data can be routed to the matching card row.
     */
    private Map<String, Integer> stockPositionMap = new HashMap<>();

    private XGCommonBottomFragmentDialog stockDialog;
    private TopicRecommendStockListComponent stockListComponent;
    /**
     * Start index in topicBean.getStock() of the next three-stock page; bindTopicData resets it to
     * 0 before it takes a page.
     */
    private int stockOffset;

    @Override
    protected void initPresenter() {
        // Reads the two extras written by start; without an intent both stay null.
        if (getIntent()!=null){
            topicKey = getIntent().getStringExtra("extra_common_key");
            clickSource = getIntent().getStringExtra("extra_click_src");
        }
        mPresenter = new MasterPresenter(mContext);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarHelper.setLightMode(this,true);
        registerEventBus();
        initViews();
        // Glide options for the header picture, built before the first topic load is started. The
        // banner placeholder covers loading, errors and null URLs, and the image is sized to
        // 750x420 pt converted to pixels and center-cropped.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_banner)
                .error(R.drawable.placeholder_home_banner)
                .fallback(R.drawable.placeholder_home_banner)
                .override(AutoSizeUtils.pt2px(this,750),AutoSizeUtils.pt2px(this,420))
                .transform(new CenterCrop());
        // The first topic load shows a loading indicator, unlike onRefresh. page must be 1 before
        // loadDynamics because its value is sent with the request.
        loadTopic(true);
        page = 1;
        loadDynamics();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing clears the adapter's playing position, the same step onRefresh and every
        // dynamics reload take.
        stopPlayback();
    }

    /**
     * Any pending refresh or load-more animation is finished first, whatever the code. The switch
     * sits inside the smart_refresh null check, so no data is handled when that view is not bound.
     */
    @Override
    public void onQuoteEvent(int code, Object... datas) {
        if (smart_refresh!=null){
            if (smart_refresh.isRefreshing()) {
                smart_refresh.finishRefresh();
            }
            if (smart_refresh.isLoading()){
                smart_refresh.finishLoadMore();
            }

        switch (code){
            // Code 1010 carries the topic bean in datas[0]. reportTopicView is called even when no
            // bean came, but it sends nothing until topicBean is non-null.
            case 1010:
                if (datas != null && datas.length > 0) {
                    topicBean = (MasterHomeTopicBean) datas[0];
                    bindTopicData();
                }
                reportTopicView();
                break;
            // Code 1011 carries one page of dynamics. Page 1 replaces the list and later pages
            // append to it. The adapter is then updated, and the stocks in the visible rows are
            // re-read after layout.
            case 1011:
                if (datas != null && datas.length > 0) {
                    List<MasterDynamicBean> result = (List<MasterDynamicBean>) datas[0];
                    if (page == 1) {
                        dynamicList.clear();
                    }
                    if (!ListUtils.isEmpty(result)) {
                        dynamicList.addAll(result);
                    }
                    setupDynamicList();
                    postScrollCheck();

                    // No-more-data is set only for an empty later page. Page 3 returning nothing
                    // stops load more, but an empty page 1 leaves it enabled, so pulling up still
                    // requests page 2.
                    if (page != 1 && ListUtils.isEmpty(result)) {
                        smart_refresh.setNoMoreData(true);
                    } else {
                        smart_refresh.setNoMoreData(false);
                    }
                }
                break;
        }
    }
    }

    /**
     * Wires the top bar, the app bar fade, both lists, the refresh callbacks and the K-line
     * subscriber. The stock card starts hidden until a topic with stocks is bound.
     */
    private void initViews() {
        cp_topbar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        cp_topbar.setRightVisible(false);
        // The bar background and its title start fully transparent and fade in as the header
        // collapses.
        setTopBarAlpha(0);
        cp_topbar.setTitleAlpha(0);
        abl_container.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout,verticalOffset));

        // The header stock list never scrolls itself. With nested scrolling also off, it only lays
        // out its few rows inside the collapsing header.
        rv_stock_list.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_stock_list.setNestedScrollingEnabled(false);
        tvMore.setOnClickListener(v -> onMoreClick(v));
        // 动态列表
        dynamicLayoutManager = new LinearLayoutManager(this);
        rv_dynamic_list.setLayoutManager(dynamicLayoutManager);
        rv_dynamic_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
        .size(AutoSizeUtils.pt2px(this,40)).build());
        // Contracts for the rows on screen are reset only when scrolling stops, not on every frame
        // of a fling.
        rv_dynamic_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleDynamicStocks();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dynamicAdapter==null){
                    return;
                }
                // Only real movement is checked. Playback is cleared once the playing row reaches
                // or passes the edge of the visible range, as a fast fling can skip it.
                if (Math.abs(dy) > 0) {
                    if (dynamicAdapter.getPlayingPosition()>=0) {
                        int playingIndex = dynamicAdapter.getPlayingPosition();
                        // 向上滚动 当前播放位第一条可见项时停止播放
                        if (dy > 0) {
                            // Example: playing row 5; once the first visible position reaches 5 or
                            // more, the row is at or above the top edge and playback is cleared.
                            int first = dynamicLayoutManager.findFirstVisibleItemPosition();
                            if (first >= playingIndex) {
                                dynamicAdapter.clearPlayingPosition();
                            }
                        } else {
                            // 向下滚动时，滚到当前播放项 底部停止播放
                            int last = dynamicLayoutManager.findLastVisibleItemPosition();
                            // Example: playing row 5; moving back toward the top, once the last
                            // visible position falls to 5 or less, the row is at or below the
                            // bottom edge.
                            if (last <= playingIndex) {
                                dynamicAdapter.clearPlayingPosition();
                            }
                        }
                    }
                }
            }
        });
        // Refresh
        smart_refresh.setEnableAutoLoadMore(true);
        // Pull-to-refresh delegates to onRefresh. Load more advances page before loadDynamics so
        // the next page is requested, and onQuoteEvent then appends it because page is no longer
        // 1.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                TopicDetailActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadDynamics();
            }
        });
        // The card stays hidden, with the larger 292 pt header padding, until setupStockList finds
        // stocks.
        setStockContainerVisible(false);
        // Keyed by the full class name. The callback drops data until a topic with stocks, the
        // adapter and the position map all exist. A code missing from the map, or an index past
        // the current stock list, is ignored.
        quoteSubscriber = new QuoteSubscriberImpl(getClass().getName(), this,
                new QuoteSubscriber.Callback() {

                    @Override
                    public void onKLineData(String code, List<KLineDataVo> list) {
                        if (topicBean==null||stockPositionMap.size()<=0||ListUtils.isEmpty(topicBean.getStock())
                                ||stockAdapter==null){
                            return;
                        }
                        Integer pos = stockPositionMap.get(code);
                        if (pos!=null&&pos.intValue()<topicBean.getStock().size()){
                            topicBean.getStock().get(pos).setHistoryKLineList(list);
                            // KLine60 is passed as the payload, so the adapter can tell a K-line
                            // change from a quote change on the same row.
                            stockAdapter.notifyItemChanged(pos, CommonAdapterRefreshItemType.KLine60);
                        }
                    }

                });
    }

    /**
     * Fades the top bar in as the header collapses: alpha is the scrolled distance over the
     * picture height, and it is 1 once the distance exceeds that height. Example: a 400 px picture
     * with verticalOffset -100 gives 0.25, and -500 gives 1.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (iv_bg_picture==null){
            return;
        }
        int offset = Math.abs(verticalOffset);
        float alpha = 1.0f;
        if (offset<=iv_bg_picture.getHeight()){
            alpha = offset*1.0f/iv_bg_picture.getHeight();
        }
        setTopBarAlpha(alpha);
        cp_topbar.setTitleAlpha(alpha);
    }

    private void onMoreClick(View view) {
        // Rapid repeat clicks skip the dialog, but the click is still passed to the Sensors
        // auto-track helper on both paths.
        if (ClickThrottle.isRapidClick()){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        showAllStocksDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Refresh
     */
    @Override
    public void onRefresh() {
        // Playback is cleared first. When the reloaded topic arrives, bindTopicData resets
        // stockOffset, so the card goes back to its first page of stocks.
        stopPlayback();
        loadTopic(false);
        page = 1;
        loadDynamics();
    }


    @Override
    public void updateDyna(String contractCode, DynaOuterClass.Dyna dyna) {
        refreshStockItem(contractCode);
    }

    @Override
    public void updateStaticCode(StaticCodeVo codeVo) {
        // Static data is routed by its getObj code, the same key dynamicPositionMap uses.
        if (codeVo==null){
            return;
        }
        refreshStockItem(codeVo.getObj());
    }

    private void setHeaderPadding(boolean hasStock) {
        // Top padding is 200 pt when the stock card is shown and 292 pt without it, converted to
        // pixels.
        ll_header_container.setPadding(ll_header_container.getPaddingLeft(),
                AutoSizeUtils.pt2px(this, hasStock ? 200 : 292),
                ll_header_container.getPaddingRight(),
                ll_header_container.getPaddingBottom());
    }

    private void bindTopicData() {
        // stockOffset is reset before the null check, so each new topic shows its stocks from the
        // first page. The order below matters: setupStockList rebuilds contractList, and then the
        // More button and the K-line map are derived from the same stock list.
        stockOffset = 0;
        if (topicBean == null) {
            return;
        }
        // The title gets a leading # only when it is present; an empty title leaves both the bar
        // and the header blank.
        String title = TextUtils.isEmpty(topicBean.getTitle()) ? "" : "#" + topicBean.getTitle();
        cp_topbar.setTitle(title);

        Glide.with(this).load(topicBean.getBackground_img_url()).apply(requestOptions).into(iv_bg_picture);
        tv_title.setText(title);
        String desc = TextUtils.isEmpty(topicBean.getDescribe()) ? "" : topicBean.getDescribe();
        tv_description.setText(desc);
        setupStockList();
        updateMoreButton();
        registerKlineSubscriptions();
    }

    private void refreshStockItem(String code) {
        // The header adapter is redrawn in full because its rows are not indexed by code. Dynamic
        // rows are looked up by code and checked against the current item count, since the map can
        // still hold positions from an older, longer list.
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
        if (dynamicAdapter != null && dynamicPositionMap.size()!=0) {
            Integer pos = dynamicPositionMap.get(code);
            if (pos != null && pos>=0 && pos<dynamicAdapter.getItemCount()){
                dynamicAdapter.notifyItemChanged(pos, CommonAdapterRefreshItemType.STOCK);
            }
        }
    }

    private void refreshStockAdapter() {
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on scroll idle and after each page arrives. For a valid range it collects every
     * non-null contract in the visible rows, records each code's row, appends the header contracts
     * and passes the merged list to the presenter. Example: rows 2 to 4 visible, row 3 holding two
     * stocks and three header stocks give five contracts. Any exception is swallowed.
     */
    private void loadVisibleDynamicStocks() {
        try {
            if (rv_dynamic_list==null){
                return;
            }
            LinearLayoutManager lLayout = (LinearLayoutManager) rv_dynamic_list.getLayoutManager();
            if (lLayout==null){
                return;
            }
            int startPosition = lLayout.findFirstVisibleItemPosition();
            int endPosition = lLayout.findLastVisibleItemPosition();
            // Any visible range that cannot be indexed into dynamicList keeps only the header stock
            // subscriptions rather than keeping ones for rows that are off screen.
            if (startPosition<0||endPosition<0||ListUtils.isEmpty(dynamicList)
                    ||endPosition>=dynamicList.size()){
                if (ListUtils.isEmpty(contractList)) {
                    mPresenter.unsubscribe();
                } else {
                    mPresenter.setContracts(contractList);
                    subOn();
                }
                return;
            }
            List<ContractVo> allStockList = new ArrayList<>();
            for (int postion=startPosition;postion<=endPosition;postion++){
                MasterDynamicBean model = dynamicList.get(postion);
                if (model==null||ListUtils.isEmpty(model.getStocks())){
                    continue;
                }
                for (StockMsgBean stock : model.getStocks()) {
                    if (stock == null || stock.getContracoVo() == null) {
                        continue;
                    }
                    allStockList.add(stock.getContracoVo());
                    dynamicPositionMap.put(stock.getContracoVo().getObj(), postion);
                }
            }
            // When no visible row has stocks, setContracts is not called, so the presenter keeps
            // the contracts it had before.
            if (!ListUtils.isEmpty(allStockList)) {
                allStockList.addAll(contractList);
                mPresenter.setContracts(allStockList);
                subOn();
            }
        } catch (Exception e) {
        }
    }

    /***
     * 关联股票区域显隐
     */
    private void setStockContainerVisible(boolean visible) {
        // GONE makes the card take no space, and the header padding is changed to match.
        cd_stock_container.setVisibility(visible ? View.VISIBLE : View.GONE);
        setHeaderPadding(visible);
    }


    private void updateMoreButton() {
        // More shows only with four or more stocks, since the card holds three. The label carries
        // the total, so 7 stocks give 更多 (7 ).
        if (topicBean == null || ListUtils.isEmpty(topicBean.getStock()) ||
                topicBean.getStock().size() <= 3) {
            tvMore.setVisibility(View.GONE);
            return;
        }
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("更多 (" + topicBean.getStock().size() + " )");
    }

    private void setTopBarAlpha(float alpha) {
        if (cp_topbar != null) {
            cp_topbar.setBackgroundAlpha(alpha);
        }
    }

    /**
     * Needs a topicBean with stocks; otherwise the card is hidden. The adapter and its listener
     * are created once, and later topics only swap in the next page, which also resets the header
     * contracts.
     */
    private void setupStockList() {
        if (topicBean == null || ListUtils.isEmpty(topicBean.getStock())) {
            setStockContainerVisible(false);
            return;
        }
        setStockContainerVisible(true);
        if (stockAdapter == null) {
            stockAdapter = new TopicStockListAdapter(this, nextStockPage());
            // A tap opens the contract page and reports the click. A long press adds the stock to
            // the self-selected list or removes it. Rows without a contract are ignored.
            stockAdapter.setListener(new OnItemActionListener<StockMsgBean>() {
                @Override
                public void onItemClick(StockMsgBean data, int position) {
                    openStockDetail(data, position);
                }

                @Override
                public void onItemLongClick(StockMsgBean data, int position) {
                    toggleStockSelf(data, position);
                }

                public void toggleStockSelf(StockMsgBean data, int position) {
                    if (data == null || data.getContracoVo() == null) {
                        return;
                    }
                    toggleSelfStock(data.getContracoVo());
                }

                public void openStockDetail(StockMsgBean data, int position) {
                    if (data == null || data.getContracoVo() == null) {
                        return;
                    }
                    AppNavigator.openContract(mContext, data.getContracoVo());
                    reportStockClick("前往行情详情页");
                }
            });
            rv_stock_list.setAdapter(stockAdapter);
            return;
        }
        stockAdapter.setStockList(nextStockPage());
    }

    private void toggleSelfStock(ContractVo contractVo) {
        // A logged-out user is sent to login instead. The cache key is the market followed by the
        // code: a present key means remove and an absent key means add. The presenter calls take
        // keys built by SelfStockManager, in a different form for delete and for add.
        if (UserManager.getInstance().isLogin()) {
            if (SelfStockCache.getInstance().containsKey(contractVo.getMarket() + contractVo.getCode())) {
                mPresenter.deleteSelfStock(com.quavivia.yingstock.business.manager.SelfStockManager.toCodeKey(contractVo));
                reportStockClick("取消自选");
            } else {
                mPresenter.moveStocks(com.quavivia.yingstock.business.manager.SelfStockManager.toMarketCode(contractVo));
                reportStockClick("添加自选");
            }
        } else {
            AppNavigator.login(mContext);
        }
    }

    /**
     * Returns the three-stock page that starts at stockOffset and advances the offset, wrapping to
     * the start of the list. With 5 stocks: offset 0 gives 0-2 and moves to 3; offset 3 gives
     * 3,4,0 and moves to 1; offset 1 gives 1-3. With 6 stocks, offset 6 falls to the last branch
     * and restarts at 0. Three or fewer stocks are returned whole. Needs a non-empty stock list.
     */
    private List<StockMsgBean> nextStockPage() {
        List<StockMsgBean> stockList;
        if (topicBean.getStock().size()>3){
            if (stockOffset+3<=topicBean.getStock().size()){
                // subList is a view over topicBean's list, so the card rows hold the same bean
                // objects the K-line callback writes into.
                stockList = topicBean.getStock().subList(stockOffset,stockOffset+3);
                stockOffset+=3;
            }else
            if (stockOffset<topicBean.getStock().size()&&stockOffset+3>topicBean.getStock().size()){
                // 末尾不足3个时从列表开头补齐
                stockList = new ArrayList<>();
                stockList.addAll(topicBean.getStock().subList(stockOffset,topicBean.getStock().size()));
                int pullStart = 3 -(topicBean.getStock().size()-stockOffset);
                stockList.addAll(topicBean.getStock().subList(0,pullStart));
                stockOffset = pullStart;
            }else {
                stockOffset = 0;
                stockList = topicBean.getStock().subList(stockOffset,stockOffset+3);
                stockOffset+=3;
            }
        }else {
            stockList = topicBean.getStock();
        }
        // The page's contracts replace contractList and go to the presenter before subOn, so quote
        // contracts follow whichever page is shown.
        contractList.clear();
        for (StockMsgBean stockMsgBean : stockList) {
            if (stockMsgBean == null || stockMsgBean.getContracoVo() == null) {
                continue;
            }
            contractList.add(stockMsgBean.getContracoVo());
        }
        mPresenter.setContracts(contractList);
        subOn();
        return stockList;
    }

    /**
     * The adapter is created on the first page and bound to dynamicList; later pages pass that
     * same list through setData.
     */
    private void setupDynamicList() {
        if (dynamicAdapter == null) {
            dynamicAdapter = new RTopicDetailDynamicListAdapter(this, dynamicList);
            // A long press on a dynamic that has a master opens the follow or unfollow confirm
            // dialog for that master.
            dynamicAdapter.setItemListener(new OnItemActionListener<MasterDynamicBean>() {
                @Override
                public void onItemLongClick(MasterDynamicBean data, int position) {
                    onDynamicClick(data,position);
                }
                public void onDynamicClick(MasterDynamicBean data, int position) {
                    if (data==null||data.getMaster()==null){
                        return;
                    }
                    onFollowClick(data);
                }
            });
            rv_dynamic_list.setAdapter(dynamicAdapter);
        } else {
            dynamicAdapter.setData(dynamicList);
        }
    }

    private void onFollowClick(MasterDynamicBean data) {
        // The dialog gets the row's current attention flag and the master id. Its result is
        // forwarded to the presenter's toggleSubscribe.
        ConfirmDialogHelper.getInstance().showUnfollowDialog(this,
                data.isHasAttention(),
                data.getMaster().getId(),
                (hasAttention,masterId) -> onSubscribeResult(hasAttention,masterId));
    }

    private void onSubscribeResult(boolean hasAttention, int masterId) {
        if (mPresenter!=null) {
            mPresenter.toggleSubscribe(hasAttention, masterId);
        }
    }

    private void stopPlayback() {
        if (dynamicAdapter != null) {
            dynamicAdapter.clearPlayingPosition();
        }
    }

    private void loadTopic(boolean showLoading) {
        if (mPresenter != null) {
            mPresenter.loadHomeTopic(topicKey, showLoading);
        }
    }

    /**
     * Playback is cleared before each request, since page 1 replaces the list the playing position
     * refers to.
     */
    private void loadDynamics() {
        if (mPresenter != null) {
            stopPlayback();
            mPresenter.loadMasterDynamicList(topicKey, page);
        }
    }

    /**
     * Posted to the list so the visible positions are read after the new items have been laid out;
     * read at once, they could still describe the old list.
     */
    private void postScrollCheck() {
        rv_dynamic_list.post(new Runnable() {
            @Override
            public void run() {
                loadVisibleDynamicStocks();
            }
        });
    }
    /**
     * 显示更多
     */
    private void showAllStocksDialog() {
        // Repeat taps while the dialog is up are ignored. The component is created once and
        // reused, so it is first removed from the previous dialog's view tree, because a View that
        // still has a parent cannot be added elsewhere. A new dialog is then built each time with
        // the full stock list.
        if (stockDialog != null && stockDialog.isDialogShowing()) {
            return;
        }
        if(stockListComponent == null) {
            createStockListComponent();
        }
        if(stockListComponent!=null&&stockListComponent.getParent()!=null){
            ((ViewGroup)stockListComponent.getParent()).removeView(stockListComponent);
        }
        stockListComponent.setStockList(topicBean.getStock());
        stockDialog = XGCommonBottomFragmentDialog.Builder.init()
                .setContentView(stockListComponent)
                .create();
        stockDialog.setCancelable(true);
        stockDialog.show(this.getSupportFragmentManager(), "allStockListDialog");
    }

    /**
     * Gives the component its own QuoteSubscriberImpl, keyed by the simple class name rather than
     * the full name quoteSubscriber uses. Closing it or tapping its container dismisses the
     * dialog.
     */
    private View createStockListComponent() {
        stockListComponent = new TopicRecommendStockListComponent(this);
        stockListComponent.setCallBack(new TopicRecommendStockListComponent.TopicStockListListener() {
            @Override
            public void onClose() {
                dismissStockDialog();
            }

            @Override
            public void onContainerClick() {
                dismissStockDialog();
            }
        });
        stockListComponent.setDynaManager(new QuoteSubscriberImpl(this.getClass().getSimpleName(),
                this, stockListComponent.getDynaCallBack()));
        return stockListComponent;
    }

    private void dismissStockDialog(){
        if (stockDialog != null && stockDialog.isDialogShowing()) {
            stockDialog.dismiss();
        }
    }

    /**
     * Rebuilds the code-to-index map from scratch and subscribes K-line history for the first
     * min(3, size) stocks. These are the rows the card shows once bindTopicData has reset
     * stockOffset. Example: 5 stocks map indices 0-2, and 2 stocks map 0-1.
     */
    private void registerKlineSubscriptions() {
        stockPositionMap.clear();
        if (topicBean == null || ListUtils.isEmpty(topicBean.getStock())) {
            return;
        }
        int maxSize = 3;
        int size = Math.min(maxSize, topicBean.getStock().size());
        for (int i = 0; i < size; i++) {
            ContractVo contractVo = topicBean.getStock().get(i).getContracoVo();
            stockPositionMap.put(contractVo.getObj(), i);
            quoteSubscriber.subscribeKlineHistory(contractVo);
        }
    }

    /**
     * Events are handled on the main thread, and the subscription is bound through bindLifecycle
     * to ON_DESTROY.
     */
    private void registerEventBus() {
        RxBus.getInstance().toObservable(BaseEvent.class).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent o) throws Exception {
                        onEvent(o);
                    }

                    public void onEvent(BaseEvent event) throws Exception {
                        switch (event.getCode()) {
                            // 1028 and 1029 only redraw the header stocks. 4097 reloads dynamics
                            // from page 1. Player state changes refresh the audio rows, and 1025
                            // passes the SubMasterBean from extra_result to the adapter.
                            case 1028:
                            case 1029:
                                refreshStockAdapter();
                                break;
                            case 4097:
                                page = 1;
                                loadDynamics();
                                break;
                            case MusicPlayer.EVENT_STATE_CHANGED:
                                if (dynamicAdapter!=null) {
                                    dynamicAdapter.refreshAudioItems();
                                }
                                break;
                            case 1025:
                                SubMasterBean subMasterBean = (SubMasterBean) event.getSerializableExtra("extra_result");
                                if (subMasterBean!=null&&dynamicAdapter!=null) {
                                    dynamicAdapter.updateSubscribe(subMasterBean);
                                }
                                break;
                        }
                    }
                });
    }


    /********************************数据统计**********************************************/
    private void reportTopicView() {
        // Sent on the first 1010 that brings a topic. An empty first result leaves firstLoad set,
        // so a later result can still report.
        if (topicBean!=null&&firstLoad) {
            firstLoad = false;
            EventTracker.create().pageView().pageName("话题详情页")
                    .contentId(topicBean.getId()).contentTitle(topicBean.getTitle()).send();
        }
    }

    /**
     * Click events share the page and module names, and only the click name differs per action.
     */
    private void reportStockClick(String clickName) {
        EventTracker.create().click().clickName(clickName).pageName("话题详情页").moduleName("关联股票").send();
    }

    /**
     * Launches the screen with the two extras that initPresenter reads back.
     */
    public static void start(Activity activity, String key, String clickSrc) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("extra_common_key", key);
        intent.putExtra("extra_click_src", clickSrc);
        activity.startActivity(intent);
    }

}
