/*
 * Shows a single news flash with its title, linkified content, two vote buttons, previous and next
 * navigation, and a list of related stocks with live quotes. The id comes from the launching
 * intent and is read in initPresenter; initViewData then asks the presenter to load it. Results
 * come back through onQuoteEvent: type 30 replaces expressVo and redraws every section through
 * bindExpressData, and type 4000 updates only the vote buttons. Related stocks are subscribed
 * through quoteManager, and its callbacks use stockIndexMap to turn a contract obj into a row
 * index so that only that row is redrawn.
 */
package com.quavivia.yingstock.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.share.PosterShareActivity;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.manager.SelfStockManager;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.home.adapter.ExpressStockAdapter;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriberImpl;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.topbar.ItemAdapter;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.helper.NewsReadCache;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.media.ClickThrottle;
import com.quavivia.yingstock.xigua.media.StockLinkText;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.DrawableUtils;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * Acts both as the presenter's event listener (onQuoteEvent) and as the quote subscriber's
 * callback (dyna, static and K-line data), so all asynchronous results for this page arrive
 * through methods of this class.
 */
public class NewsDetailActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener, QuoteSubscriber.Callback {

    @BindView(com.quavivia.plhb.R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.tvNewsContent)
    TextView tvNewsContent;
    @BindView(R.id.viewGapLine)
    View viewGapLine;
    @BindView(R.id.tvStockTitle)
    TextView tvStockTitle;
    @BindView(R.id.tvStockListExpandBtn)
    TextView tvStockListExpandBtn;
    @BindView(R.id.rvStockList)
    RecyclerView rvStockList;
    @BindView(R.id.tvJumpToMySelfStock)
    TextView tvJumpToMySelfStock;
    @BindView(R.id.tvPreviousPageBtn)
    TextView tvPreviousPageBtn;
    @BindView(R.id.tvNextPageBtn)
    TextView tvNextPageBtn;
    @BindView(R.id.tvKanDuoCount)
    TextView tvKanDuoCount;
    @BindView(R.id.tvKanKongCount)
    TextView tvKanKongCount;
    @BindView(R.id.iftJumpToMySelfArrow)
    IconFontTextView iftJumpToMySelfArrow;
    @BindView(R.id.llKanDuoContainer)
    LinearLayout llKanDuoContainer;
    @BindView(R.id.llKanKongContainer)
    LinearLayout llKanKongContainer;
    @BindView(R.id.llShareContainer)
    LinearLayout llShareContainer;

    /**
     * Intent key written by launch and read by readExpressIdFromIntent; the id travels as a String
     * and is parsed to int where it is marked read.
     */
    public static final String EXTRA_EXPRESS_ID = "extra_express_id";
    public NBSTraceUnit traceUnit;
    /**
     * Id from the intent. It is used for the first load, and for the silent reload on bus event
     * 4097 while no item has been loaded yet.
     */
    private String expressId;

    /**
     * Item currently shown. It stays null until the first type 30 result arrives and is replaced
     * as a whole when the user moves to the previous or next item; many methods return early while
     * it is null.
     */
    private ExpressVo expressVo;

    private ExpressStockAdapter stockAdapter;

    private QuoteSubscriberImpl quoteManager;

    /**
     * Stays true until the page view has been tracked. trackDetailPage sets it to false, so the
     * page view is sent once per activity instance, even after navigating to other items.
     */
    private boolean reported = true;

    // contract obj -> position in the stock list
    private Map<String, Integer> stockIndexMap = new HashMap<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initPresenter() {
        // The id must be read here, before initViewData calls loadExpress with it, and the
        // presenter created next is the one that loadExpress uses.
        readExpressIdFromIntent();
        mPresenter = new MasterPresenter(this);
        // This activity is passed as the callback, so quote updates land in onDynaCallBack,
        // onStaticCallBack and onKLineData.
        quoteManager = new QuoteSubscriberImpl(getClass().getSimpleName(), NewsDetailActivity.this, this);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, view_status_bar, R.color.white, 0);
        // Rounded grey background with a 30pt radius, converted to pixels for the current screen.
        GradientDrawable gradientDrawable = DrawableUtils.createRoundDrawable(ContextCompat.getColor(this, R.color.color_f0f0f0), AutoSizeUtils.pt2px(this, 30));
        tvStockListExpandBtn.setBackground(gradientDrawable);
        // The stock section is prepared and hidden before any data exists; bindExpressData fills
        // it in and shows it later.
        setupStockList();
        subscribeEvents();
        loadExpress(expressId, true);
    }

    @Override
    public void onQuoteEvent(int eventType, Object... objs) {
        // Type 30 carries the loaded item in objs[0]. trackDetailPage runs even when objs is
        // empty, but it does nothing while expressVo is still null.
        if (eventType == 30) {
            if (objs != null && objs.length > 0) {
                expressVo = (ExpressVo) objs[0];
                bindExpressData();
            }
            trackDetailPage(expressVo);
        } else if (eventType == 4000) {
            if (objs != null && objs.length > 0) {
                int expressId = (int) objs[0];
                int code = (int) objs[1];
                ExpressVo.KanDuoOrKanKongBean kanDuoOrKanKongBean = (ExpressVo.KanDuoOrKanKongBean) objs[2];
                if (expressVo != null && Integer.parseInt(expressVo.getId()) == expressId
                        && code == 0 && kanDuoOrKanKongBean != null) {
                    expressVo.onRefreshStatus(kanDuoOrKanKongBean);
                    updateKanButtons();
                }
            }
        }
    }

    @OnClick({R.id.tvPreviousPageBtn, R.id.tvNextPageBtn, R.id.llKanDuoContainer
            , R.id.llKanKongContainer, R.id.llShareContainer, R.id.tvJumpToMySelfStock
            , R.id.tvStockListExpandBtn, R.id.ivNewsLabel, R.id.fl_back})
    void onClick(View view) {
        // Instrumentation enter and exit calls must stay paired, so the early return for a
        // throttled click also calls exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Clicks that come too soon after the previous one are dropped, so a double tap cannot
        // load or vote twice.
        if (ClickThrottle.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.tvPreviousPageBtn:
                loadAdjacentExpress(true);
                trackClickEvent("上一篇");
                break;
            case R.id.tvNextPageBtn:
                loadAdjacentExpress(false);
                trackClickEvent("下一篇");
                break;
            case R.id.llKanDuoContainer:
                voteKanDuoOrKanKong(true);
                trackClickEvent("看多");
                break;
            case R.id.llKanKongContainer:
                voteKanDuoOrKanKong(false);
                trackClickEvent("看空");
                break;
            case R.id.llShareContainer:
                shareExpress();
                trackClickEvent("分享");
                break;
            case R.id.tvJumpToMySelfStock:
                MainActivity.startMainActivity(NewsDetailActivity.this);
                trackClickEvent("前往自选页");
                break;
            case R.id.tvStockListExpandBtn:
                toggleStockListExpand();
                break;
            case R.id.ivNewsLabel:
                // Routes to another page through JumpRouter, using page code 8009 both as the
                // route string and inside the JSON extras, with the feed tab set to -10000.
                HomePopVo.ExtraBean extraBean = new HomePopVo.ExtraBean();
                extraBean.setGoto_page(8009);
                extraBean.setMaster_feed_tab(-10000);
                JumpRouter.jump(mContext, "8009", JsonUtils.toJson(extraBean));
                trackClickEvent("前往7X24列表");
                break;
            case R.id.fl_back:
                // The back click is tracked before finish, while expressVo is still available for
                // the tracking fields.
                trackClickEvent("返回");
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void readExpressIdFromIntent() {
        if (null != getIntent()) {
            expressId = getIntent().getStringExtra(EXTRA_EXPRESS_ID);
            // Marks the item read as soon as the page opens; bindExpressData marks each loaded
            // item again, which also covers items reached through previous and next.
            NewsReadCache.getInstance().markRead(Integer.parseInt(expressId));
        }
    }

    private void setupStockList() {
        // Scrolling is turned off in both directions, so the list never scrolls by itself;
        // together with nested scrolling being off, touch scrolling is left to the enclosing
        // views.
        rvStockList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        rvStockList.setNestedScrollingEnabled(false);
        // Starting state: the button shows the collapsed label and the whole section stays hidden
        // until a loaded item has stocks.
        setExpandButtonText(false);
        setStockSectionVisible(false);
    }

    private void shareExpress() {
        if (null == expressVo)
            return;
        // Shares a poster built from the current item's time, title and content; it does nothing
        // before an item has loaded.
        PosterShareActivity.launch(this, expressVo.getDtime(), expressVo.getTitle(), expressVo.getContent());
    }

    private void trackDetailPage(ExpressVo vo) {
        if (null != vo && reported) {
            reported = false;
            EventTracker.create()
                    .event()
                    .pageName("快讯详情页")
                    .itemId(vo.getId())
                    .itemTitle(vo.getTitle())
                    .track();
        }
    }

    /**
     * showLoading is true for loads the user starts and false for the silent reload triggered by
     * the bus. Nothing happens if there is no presenter.
     */
    private void loadExpress(String id, boolean showLoading) {
        if (mPresenter != null)
            mPresenter.loadExpress(id, showLoading);
    }

    /**
     * Loads previous_id or next_id of the current item. When there is no such page, it only
     * reapplies the button state instead of loading.
     */
    private void loadAdjacentExpress(boolean previous) {
        if (expressVo == null)
            return;

        if (previous) {
            if (expressVo.isHasPreviousPage())
                loadExpress(expressVo.getPrevious_id() + "", true);
            else
                updatePageButtons();
        } else {
            if (expressVo.isHasNextPage())
                loadExpress(expressVo.getNext_id() + "", true);
            else
                updatePageButtons();
        }
    }

    /**
     * Logged-out users are sent to login and no vote is sent. Otherwise kanDuo true sends option 1
     * and false sends option 0, and the reply comes back later as event type 4000.
     */
    private void voteKanDuoOrKanKong(boolean kanDuo) {

        if (!UserManager.getInstance().isLoggedIn()) {
            AppNavigator.login((Context) this);
            return;
        }

        if (mPresenter == null || expressVo == null)
            return;

        int expressId = Integer.parseInt(expressVo.getId());
        int kanOption = kanDuo ? 1 : 0;

        mPresenter.vote(expressId, kanOption, true);
    }

    /**
     * Marks the item read, posts a CommonEvent of type -3000 on the bus, and shows or hides the
     * title and content. The three update calls at the end run even when expressVo is null,
     * because each of them handles null itself.
     */
    private void bindExpressData() {

        if (null != expressVo) {
            NewsReadCache.getInstance().markRead(Integer.parseInt(expressVo.getId()));
            CommonEvent commonEvent = new CommonEvent(-3000);
            RxBus.getInstance().post(commonEvent);
            if (TextUtils.isEmpty(expressVo.getTitle()))
                tvNewsTitle.setVisibility(View.GONE);
            else {
                tvNewsTitle.setVisibility(View.VISIBLE);
                tvNewsTitle.setText(expressVo.getTitle());
            }

            if (TextUtils.isEmpty(expressVo.getContent()))
                tvNewsContent.setVisibility(View.GONE);
            else {
                tvNewsContent.setVisibility(View.VISIBLE);
                // The content is passed through StockLinkText.applyStockLinks. LinkMovementMethod
                // is needed so the clickable spans in the text respond to taps.
                tvNewsContent.setText(StockLinkText.applyStockLinks(this, expressVo.getContent()));
                tvNewsContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        updateKanButtons();
        updateStockList();
        updatePageButtons();
    }

    /**
     * Both buttons are hidden when no item is loaded. They start with the unvoted style, and the
     * else-if gives hasKanDuo precedence, so at most one button shows the voted style.
     */
    private void updateKanButtons() {
        if (expressVo == null) {
            llKanDuoContainer.setVisibility(View.GONE);
            llKanKongContainer.setVisibility(View.GONE);
            return;
        } else {
            llKanDuoContainer.setVisibility(View.VISIBLE);
            llKanKongContainer.setVisibility(View.VISIBLE);
        }

        int cornerRadius = AutoSizeUtils.pt2px(this, 30);
        Drawable drawKanDuo = DrawableUtils.createRoundDrawable(ContextCompat.getColor(this, R.color.color_E03C34), cornerRadius);
        Drawable drawKanKong = DrawableUtils.createRoundDrawable(ContextCompat.getColor(this, R.color.color_1FA373), cornerRadius);
        boolean hasKanDuo = expressVo.isHasKanDuo();
        boolean hasKanKong = expressVo.isHasKanKong();

        String kanDuoWord = "看多";
        int kanDuoWordColor = ContextCompat.getColor(this, R.color.color_live_white);
        int kanDuoIcon = R.mipmap.icon_kanduo_flag;

        String kanKongWord = "看空";
        int kanKongWordColor = ContextCompat.getColor(this, R.color.color_live_white);
        int kanKongIcon = R.mipmap.icon_kankong_flag;

        String kanDuoCountWord = expressVo.getKanDuoCountWord();
        String kanKongCountWord = expressVo.getKanKongCountWord();

        if (hasKanDuo) {
            kanDuoWord = "已看多";
            kanDuoWordColor = ContextCompat.getColor(this, R.color.color_E03C34);
            kanDuoIcon = R.mipmap.icon_already_kanduo_flag;
            drawKanDuo = DrawableUtils.createRoundDrawable(ContextCompat.getColor(this, R.color.color_FBEBEA), cornerRadius);
        } else if (hasKanKong) {
            kanKongWord = "已看空";
            kanKongWordColor = ContextCompat.getColor(this, R.color.color_1FA373);
            kanKongIcon = R.mipmap.icon_already_kankong_flag;
            drawKanKong = DrawableUtils.createRoundDrawable(ContextCompat.getColor(this, R.color.color_E4F5EF), cornerRadius);
        }

        // The count word is appended directly after the label, with no separator, and the same is
        // done for the other button below.
        String kanDuoCount = String.format("%s%s", kanDuoWord, kanDuoCountWord);
        tvKanDuoCount.setText(kanDuoCount);
        tvKanDuoCount.setTextColor(kanDuoWordColor);
        Drawable drawable = getResources().getDrawable(kanDuoIcon);
        // setCompoundDrawables draws with the drawable's current bounds, unlike the
        // WithIntrinsicBounds variant. Without setBounds the bounds would be empty and no icon
        // would appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvKanDuoCount.setCompoundDrawables(drawable, null, null, null);

        llKanDuoContainer.setBackground(drawKanDuo);


        String kanKongCount = String.format("%s%s", kanKongWord, kanKongCountWord);
        tvKanKongCount.setText(kanKongCount);
        tvKanKongCount.setTextColor(kanKongWordColor);
        Drawable kankongDrawable = getResources().getDrawable(kanKongIcon);
        kankongDrawable.setBounds(0, 0, kankongDrawable.getMinimumWidth(), kankongDrawable.getMinimumHeight());
        tvKanKongCount.setCompoundDrawables(kankongDrawable, null, null, null);
        llKanKongContainer.setBackground(drawKanKong);

        // Once either vote exists, both containers are disabled, so a second vote cannot be cast
        // from this page.
        llKanDuoContainer.setEnabled(!expressVo.isHasKanDuoOrKanKong());
        llKanKongContainer.setEnabled(!expressVo.isHasKanDuoOrKanKong());
    }

    /**
     * Does nothing until the adapter exists. The tracking label is chosen from the state before
     * the flip, so it names the action being taken.
     */
    private void toggleStockListExpand() {
        if (null == stockAdapter)
            return;

        trackClickEvent(stockAdapter.isExpanded() ? "折叠相关股票" : "展开相关股票");

        stockAdapter.setExpanded(!stockAdapter.isExpanded());
        setExpandButtonText(stockAdapter.isExpanded());
    }

    private void setExpandButtonText(boolean expand) {
        tvStockListExpandBtn.setText(expand ? "收起" : "展开");
    }

    /**
     * The section is hidden when there is no item or it has no stocks. Otherwise
     * setStockSectionVisible(true) also shows the expand button, so the next line must run after
     * it to limit the button to lists of more than 3 stocks: 4 stocks show it, 3 hide it.
     */
    private void updateStockList() {
        if (expressVo == null || ListUtils.isEmpty(expressVo.getStocks())) {
            setStockSectionVisible(false);
            return;
        }

        setStockSectionVisible(true);
        setExpandButtonVisible(expressVo.getStocks().size() > 3);

        setupStockAdapter();
        // Resets the button to the collapsed label for the newly bound item, and then subscribes
        // quotes for its stock list.
        setExpandButtonText(false);
        subscribeQuotes();
    }

    /**
     * The adapter is created only once. Later calls only pass in the current item's stock list,
     * which also happens on bus events 1028 and 1029 so the rows redraw.
     */
    private void setupStockAdapter() {
        if (null == stockAdapter) {
            stockAdapter = new ExpressStockAdapter(NewsDetailActivity.this, expressVo.getStocks());
            // In this callback, onItemBind routes to quote-click tracking and onItemUpdate routes
            // to adding or removing the stock from the self-selected list.
            stockAdapter.setCallBack(new ItemAdapter() {
                @Override
                public void onItemBind(Object data, int position) {
                    onStockQuoteClick((ExpressVo.Stock) data, position);
                }

                @Override
                public void onItemUpdate(Object data, int position) {
                    onStockSelfClick((ExpressVo.Stock) data, position);
                }

                public void onStockSelfClick(ExpressVo.Stock data, int position) {
                    toggleSelfStock(data, position);
                }

                public void onStockQuoteClick(ExpressVo.Stock data, int position) {
                    //前往行情详情页
                    trackClickEvent("前往行情详情页");
                }

            });
            rvStockList.setAdapter(stockAdapter);
        } else {
            stockAdapter.setStockList(expressVo.getStocks());
        }

    }

    /**
     * Requires login. SelfStockCache decides whether to remove or add the stock. On success only
     * row idx is redrawn, with the SELFSTOCK payload, while the click is tracked right away
     * whatever the result.
     */
    private void toggleSelfStock(ExpressVo.Stock stock, int idx) {
        if (!UserManager.getInstance().isLoggedIn()) {
            AppNavigator.login((Context) this);
            return;
        }

        if (stock == null)
            return;

        ContractVo contractVo = stock.getContractVo();
        boolean selfed = SelfStockCache.getInstance().containsContract(contractVo);
        if (selfed) {
            SelfStockManager.removeSelfStock(contractVo, this, new SelfStockManager.SelfStockCallback() {
                @Override
                public void onRemoveResult(boolean success, String msg) {
                    if (success && stockAdapter != null) {
                        stockAdapter.notifyItemChanged(idx, CommonAdapterRefreshItemType.SELFSTOCK);
                    }
                }
            });
            trackClickEvent("删除自选");
        } else {
            SelfStockManager.addSelfStock(contractVo, this, new SelfStockManager.SelfStockCallback() {
                @Override
                public void onAddResult(boolean success, String msg) {

                    if (success && stockAdapter != null) {
                        stockAdapter.notifyItemChanged(idx, CommonAdapterRefreshItemType.SELFSTOCK);
                    }
                }
            });
            trackClickEvent("添加自选");
        }
    }

    private void subscribeQuotes() {

        // Old mappings and K-line subscriptions are cleared first, so callbacks for the previous
        // item's stocks find no row.
        stockIndexMap.clear();
        quoteManager.clearKlineHistory();
        if (!ListUtils.isEmpty(expressVo.getStocks())) {
            int idx = 0;
            int size = expressVo.getStocks().size();
            // Each contract obj maps to its list position: for stocks A, B, C the map is A->0,
            // B->1, C->2. If an obj appears twice, the later index overwrites the earlier one.
            for (int i = 0; i < size; i++) {
                ExpressVo.Stock stock = expressVo.getStocks().get(i);
                ContractVo contractVo = stock.getContractVo();
                stockIndexMap.put(contractVo.getObj(), idx++);
                quoteManager.addStaticContract(contractVo);//获取静态数据
                quoteManager.subscribeKlineHistory(contractVo);
            }
            // Static data is requested once, after every contract has been added in the loop.
            quoteManager.subscribeStatic();
        }
    }

    /**
     * Redraws only the row mapped to obj, with the STOCK payload. An unknown obj is ignored, and
     * an index at or beyond the current list size is skipped.
     */
    private void refreshStockItem(String obj) {
        if (stockIndexMap.size() > 0 && !ListUtils.isEmpty(expressVo.getStocks()) && stockAdapter != null) {
            Integer idx = stockIndexMap.get(obj);
            if (idx != null) {
                if (idx < expressVo.getStocks().size()) {
                    stockAdapter.notifyItemChanged(idx, CommonAdapterRefreshItemType.STOCK);
                }
            }
        }
    }


    /**
     * The dyna payload is not used here; only the matching row is asked to redraw.
     */
    @Override
    public void onDynaCallBack(String obj, DynaOuterClass.Dyna dyna) {
        refreshStockItem(obj);
    }

    /**
     * As with dyna data, only the row is redrawn and the static data is not kept here.
     */
    @Override
    public void onStaticCallBack(String obj, StaticCodeVo staticCodeVo) {
        refreshStockItem(obj);
    }

    /**
     * Stores the K-line list on the stock at the mapped index, then redraws that row with the
     * KLine60 payload. The code is looked up as a key of stockIndexMap.
     */
    @Override
    public void onKLineData(String code, List<KLineDataVo> kLineDataVos) {
        if (stockIndexMap.size() > 0 && !ListUtils.isEmpty(expressVo.getStocks()) && stockAdapter != null) {
            Integer idx = stockIndexMap.get(code);
            if (idx != null && idx < expressVo.getStocks().size()) {
                expressVo.getStocks().get(idx).setHistoryKLineList(kLineDataVos);
                stockAdapter.notifyItemChanged(idx, CommonAdapterRefreshItemType.KLine60);
            }
        }
    }

    private void setExpandButtonVisible(boolean visible) {
        tvStockListExpandBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches all six section views together, including the expand button, so any caller that
     * needs a conditional expand button must call setExpandButtonVisible after this.
     */
    private void setStockSectionVisible(boolean visible) {
        viewGapLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvStockTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        setExpandButtonVisible(visible);
        rvStockList.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvJumpToMySelfStock.setVisibility(visible ? View.VISIBLE : View.GONE);
        iftJumpToMySelfArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both buttons default to true when no item is loaded, so they stay enabled and dark before
     * the first result. An enabled button uses color_333333 and a disabled one color_999999.
     */
    private void updatePageButtons() {
        boolean hasPrevious = true;
        boolean hasNext = true;
        if (expressVo != null) {
            hasPrevious = expressVo.isHasPreviousPage();
            hasNext = expressVo.isHasNextPage();
        }
        tvPreviousPageBtn.setTextColor(ContextCompat.getColor(this, hasPrevious ? R.color.color_333333 : R.color.color_999999));
        tvPreviousPageBtn.setEnabled(hasPrevious);

        tvNextPageBtn.setTextColor(ContextCompat.getColor(this, hasNext ? R.color.color_333333 : R.color.color_999999));
        tvNextPageBtn.setEnabled(hasNext);
    }


    private void subscribeEvents() {
        // Events are handled on the main thread, and the subscription is disposed at ON_DESTROY
        // through bindLifecycle.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        handleBusEvent(baseEvent);
                    }

                    public void handleBusEvent(BaseEvent event) throws Exception {
                        int eventType = event.getEventType();

                        // Events 1028 and 1029 pass the stock list to the adapter again, but only
                        // after an item has loaded. Event 4097 silently reloads the current item's
                        // id, or the intent id if nothing has loaded yet.
                        if ((eventType == 1028 || eventType == 1029) && expressVo != null) {
                            setupStockAdapter();
                        } else if (eventType == 4097) {
                            loadExpress(expressVo == null ? expressId : expressVo.getId(), false);
                        }
                    }
                });
    }

    /**
     * Nothing is sent before an item has loaded. The page name matches the one in trackDetailPage,
     * and the item fields come from the item shown at the time of the click.
     */
    private void trackClickEvent(String name) {
        if (null == expressVo)
            return;

        EventTracker.create()
                .click()
                .elementName(name)
                .pageName("快讯详情页")
                .itemId(expressVo.getId())
                .itemTitle(expressVo.getTitle())
                .track();
    }

    /**
     * Entry point for other screens. The id is passed as a String under EXTRA_EXPRESS_ID.
     */
    public static void launch(Context context, String expressId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_EXPRESS_ID, expressId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // The lifecycle overrides from here on only wrap the super call with performance
        // instrumentation calls; the base class does the actual work.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing is started before super.onCreate, and the create-end hook runs after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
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
