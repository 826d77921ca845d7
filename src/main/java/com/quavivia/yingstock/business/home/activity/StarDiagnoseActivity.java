/*
 * Shows a ranked list of diagnosed stocks: the top stock in a header card, up to three more in a
 * RecyclerView with a footer row, and the today and all-time diagnosis counts. initViewData sets
 * up the top bar, pull-to-refresh and paddings, then asks the StockPresenter for page info and the
 * stock list. The presenter answers through showHomeResult, with code 3 for the list and code 8
 * for the counts. loadQuotes then hands each stock's contract to the presenter and records its
 * list index in stockIndexMap, so quote updates arriving in updateDyna and updateStaticCode redraw
 * only the header or row they concern.
 */
package com.quavivia.yingstock.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.home.vo.SearchPageVo;
import com.quavivia.yingstock.business.home.vo.SuperStockVo;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.helper.HomeDataRequester;
import com.quavivia.yingstock.xigua.helper.QuoteStateManager;
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.widget.DiagnoseStockNumberView;
import com.quavivia.yingstock.xigua.widget.StockFractionProgressView;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
 * desc: 个股诊断
 */
public class StarDiagnoseActivity extends BaseRxActivity<StockPresenter>
        implements HomeContract.HomeView {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.abl_container)
    AppBarLayout abl_container;

    @BindView(R.id.cd_stock_container)
    CardView cd_stock_container;

    @BindView(R.id.view_top_bg)
    View view_top_bg;
    @BindView(R.id.cp_diagnose_topbar)
    CommonTopBarComponent cp_diagnose_topbar;

    @BindView(R.id.cp_fraction_progress)
    StockFractionProgressView cp_fraction_progress;

    @BindView(R.id.cp_number_view)
    DiagnoseStockNumberView cp_number_view;

    @BindView(R.id.ll_diagnose_detail_container)
    LinearLayout ll_diagnose_detail_container;

    @BindView(R.id.tv_stock_name_and_float)
    TextView tv_stock_name_and_float;

    @BindView(R.id.tv_detail_fraction)
    TextView tv_detail_fraction;

    @BindView(com.alrevel.share.R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.tv_launch_to_detail)
    TextView tv_launch_to_detail;

    @BindView(R.id.tv_today_diagnose_count)
    TextView tv_today_diagnose_count;

    @BindView(R.id.rv_diagnose_list)
    RecyclerView rv_diagnose_list;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Created lazily by the first setAdapterData call and reused after that; it holds every stock
     * except the header one.
     */
    private DiagnoseStockListAdapter stockListAdapter;
    /**
     * Built in initViewData; loadPopVo passes it pop data on each pull refresh.
     */
    private HomePopManager stockListHelper;
    /**
     * Maps a contract's obj key to that stock's index in the full list from showHomeResult. Index
     * 0 is the header stock, and index n is adapter row n-1. If two stocks share a key, the later
     * index wins.
     */
    private Map<String, Integer> stockIndexMap = new HashMap<>();
    /**
     * The stock shown in the header card. The detail button reads it, and quote updates for index
     * 0 redraw it; it is null until a list arrives.
     */
    private SuperStockVo selectedStock;
    private boolean firstLoad = true;
    /**
     * Stays true until the page view is reported, so reportPageShow sends its event at most once
     * per activity instance.
     */
    private boolean statsReported = true;

    @Override
    protected void initPresenter() {
        mPresenter = new StockPresenter(mContext);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_diagnose_stock;
    }

    @Override
    protected void initViewData(Bundle bundle) {
        StatusBarUtils.setupStatusBar(this);

        cp_diagnose_topbar.setTitle("智能诊股");
        cp_diagnose_topbar.setOnTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // The top bar starts fully transparent, and updateTopBarAlpha fades it in as the app bar
        // collapses.
        cp_diagnose_topbar.setBackgroundAlpha(0.0F);

        cp_diagnose_topbar.setDividerVisible(false);
        reportPageShow();

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh reloads the list and counts, then the quote index and pop data.
                // showHomeResult stops the refresh animation when any result comes back.
                requestData();
                refreshAll();
            }
        });

        refresh_layout.setEnableRefresh(true);

        // Load-more is off because the list never shows more than three stocks plus the footer.
        refresh_layout.setEnableLoadMore(false);


        abl_container.addOnOffsetChangedListener((layout, offset) -> {
            updateTopBarAlpha(layout, offset);
        });

        StatusBarHelper.getStatusBarHeight(mContext, new StatusBarHelper.HeightListener() {
            @Override
            public void setHeight(int height) {
                // Posted so the view's layout params exist. The top background gets 72 pt plus the
                // status bar height, so it reaches under the status bar.
                view_top_bg.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top_bg.getLayoutParams();
                        layoutParams.height = AutoSizeUtils.pt2px(mContext, 72) + height;
                        view_top_bg.setLayoutParams(layoutParams);
                    }
                });
            }
        });

        // Posted so the top bar has been measured. The detail container's top padding becomes the
        // bar's height plus 32 pt, which keeps the header content below the overlaid bar.
        cp_diagnose_topbar.post(new Runnable() {
            @Override
            public void run() {
                ll_diagnose_detail_container.setPadding(ll_diagnose_detail_container.getPaddingLeft(),
                        cp_diagnose_topbar.getHeight() + AutoSizeUtils.pt2px(mContext, 32),
                        ll_diagnose_detail_container.getPaddingRight(),
                        ll_diagnose_detail_container.getPaddingBottom());
            }
        });


        rv_diagnose_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Installs the adapter with an empty list first, so the list shows only the footer until
        // data arrives.
        setAdapterData(new ArrayList<>());
        // Shows zero counts until a code 8 result replaces them.
        showDiagnoseCount(0, 0);
        requestData();
        stockListHelper = new HomePopManager((BaseRxActivity) mContext, 4, "自选列表-诊股");
        AdCache.getInstance().clearCachedId(2);
        loadZhengu();
        subscribeEvents();
    }

    /**
     * Fades the top bar in as the app bar scrolls. The offset is zero or negative while
     * collapsing, so its absolute value is compared with the stock card's top. Example: with the
     * card top at 200 px, an offset of -50 gives alpha 0.25, and -300 gives 1. The null check
     * skips calls that arrive when the card view isn't bound.
     */
    private void updateTopBarAlpha(AppBarLayout layout, int offset) {
        if (cd_stock_container != null) {
            offset = Math.abs(offset);
            float alpha = 0;
            if (offset <= cd_stock_container.getTop()) {
                alpha = offset * 1.0f / cd_stock_container.getTop();
            } else {
                alpha = 1.0f;
            }

            cp_diagnose_topbar.setBackgroundAlpha(alpha);
        }
    }

    /**
     * Both diagnosis entry views check the permission and log a click carrying the current
     * permission text. The detail button opens the header stock's diagnosis page.
     */
    @OnClick({R.id.tv_diagnose_stock, R.id.ll_diagnose_stock, R.id.tv_launch_to_detail})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.ll_diagnose_stock || id == R.id.tv_diagnose_stock) {
            checkStockPermission();
            EventTracker.create().click().setElementName("开诊股权限")
                    .setPageName("诊股明星榜")
                    .putProperty("permission", getPermissionText())
                    .track();
        } else if (id == R.id.tv_launch_to_detail) {
            if (selectedStock == null) {
                // The exit call must come before the early return so every enter call is paired
                // with an exit.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (UserManager.getInstance().isLoggedIn()) {
                AppNavigator.openDiagnosis(mContext, selectedStock.getStockCode());
            } else {
                // A logged-out user gets a web URL with the stock code and an empty token and uid;
                // it is handed to the login dialog so the page opens after login.
                String url = UrlBuilder.build("/xigua/#/?stockid=%s&token=%s&uid=%s", selectedStock.getStockCode(), "", "");
                showLoginTips(url);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Stops the refresh animation for every result code, then handles code 3 (stock list) and code
     * 8 (counts); other codes are ignored.
     */
    @Override
    public void showHomeResult(int code, Object... objects) {
        if (null != refresh_layout) {
            refresh_layout.finishRefresh();
        }
        switch (code) {
            case 3:
                //获取数据
                List<SuperStockVo> datas = (List<SuperStockVo>) objects[0];
                if (null != datas && !datas.isEmpty()) {
                    // The first stock goes to the header and the rest go to the adapter, while
                    // quotes are loaded for the whole list. Example: with 5 stocks, stock 0 is the
                    // header, the adapter gets 4 but shows 3 rows plus the footer, and all 5 are
                    // subscribed.
                    showTopStock(datas.get(0));
                    setAdapterData(datas.subList(1, datas.size()));
                    loadQuotes(datas);
                } else {
                    // A null or empty list only stops the quote subscription; the header and rows
                    // keep whatever they showed before.
                    subOff();
                }
                if (firstLoad) {
                    firstLoad = false;
                }
                break;
            case 8:
                SearchPageVo pageVo = (SearchPageVo) objects[0];
                if (null != pageVo) {
                    showDiagnoseCount(pageVo.getAllCount(), pageVo.getTodayCount());
                }
                break;
        }
    }

    @Override
    public void updateDyna(String event, DynaOuterClass.Dyna data) {
        refreshItem(event);
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        if (null == staticCodeVo) {
            return;
        }
        refreshItem(staticCodeVo.getObj());
    }

    /**
     * The first call creates and attaches the adapter. Later calls replace its stocks and redraw
     * every row.
     */
    private void setAdapterData(List<SuperStockVo> data) {
        if (null == stockListAdapter) {
            stockListAdapter = new DiagnoseStockListAdapter(mContext);
            stockListAdapter.setStocks(data);
            rv_diagnose_list.setAdapter(stockListAdapter);
        } else {
            stockListAdapter.setStocks(data);
            stockListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers the contracts of every stock with the presenter for quote updates. subOff runs
     * first so the old subscription ends before the contracts change. The index map is cleared so
     * keys from an earlier list cannot trigger redraws. An empty list leaves the subscription off.
     */
    private void loadQuotes(List<SuperStockVo> stocks) {
        subOff();
        stockIndexMap.clear();
        if (ListUtils.isEmpty(stocks)) {
            return;
        }

        List<ContractVo> contractVoList = new ArrayList<>();
        int count = stocks.size();
        for (int i = 0; i < count; i++) {
            contractVoList.add(stocks.get(i).getContractVO());
            stockIndexMap.put(stocks.get(i).getContractVO().getObj(), i);
        }
        // setContracts runs before subOn, so the new subscription covers the new list.
        mPresenter.setContracts(contractVoList);
        subOn();
    }

    /**
     * 显示第一名
     */
    private void showTopStock(SuperStockVo topStock) {
        // selectedStock is set even when null, which disables the detail button. The header views
        // are then left unchanged.
        selectedStock = topStock;
        if (topStock == null) {
            return;
        }

        ContractVo contractVo = topStock.getContractVO();
        StaticCodeVo staticCodeVo = contractVo.getStaticCodeVo();
        DynaOuterClass.Dyna dyna = contractVo.getDyna();


        String name = selectedStock.getStockName();

        String floatStr = "--";
        // Without both the quote and the static data, the header shows the list's stock name and
        // "--". With them it shows the instrument name and the change against the previous close.
        // Example: last 11 and previous close 10 give rate 0.1, and 10 is formatted with two
        // decimals. A previous close of 0 gives rate 0 instead of dividing by zero.
        if (dyna != null && staticCodeVo != null) {
            name = staticCodeVo.getInstrumentName();
            double rate = 0;
            if (staticCodeVo.getPreClosePrice() != 0) {
                rate = (dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice();
            }
            floatStr = FormatParser.parse2StringWithPercent(rate * 100, 2, true);
        }

        tv_stock_name_and_float.setText(name + "  " + floatStr);

        String description = topStock.getSummary();
        // Summaries longer than 25 characters are cut to their first 25 characters plus an
        // ellipsis; a 30-character summary keeps 25.
        if (!TextUtils.isEmpty(description) && description.length() > 25) {
            description = description.substring(0, 25) + "…";
        }

        tv_description.setText(description);

        cp_fraction_progress.setModel(StockFractionProgressView.ProgressModel.MODEL_DETAIL);
        // The score is truncated to an int, so 87.9 shows as 87 in both the progress view and the
        // text.
        cp_fraction_progress.setCurrentFraction((int) topStock.getScore());

        tv_detail_fraction.setText(String.valueOf((int) topStock.getScore()));
    }

    /**
     * 设置诊断数
     * @param todayCount 今天诊断数
     * @param allCount 总诊断数
     */
    private void showDiagnoseCount(int allCount, int todayCount) {
        cp_number_view.setNumber(todayCount);
        tv_today_diagnose_count.setText("历史诊断股票"+allCount+"次");
    }

    /**
     * Redraws what a quote update for the given contract key affects. Index 0 redraws the header
     * from selectedStock. Index n notifies adapter row n-1 with the STOCK payload, so only quote
     * fields rebind; for example, index 2 refreshes row 1. Unknown keys are ignored.
     */
    private void refreshItem(String stockCode) {
        if (null != stockIndexMap && stockIndexMap.containsKey(stockCode)) {
            int index = stockIndexMap.get(stockCode);
            if (index == 0) {
                showTopStock(selectedStock);
            } else {
                stockListAdapter.notifyItemChanged(index - 1, CommonAdapterRefreshItemType.STOCK);
            }
        }
    }

    /**
     * Results come back later through showHomeResult, with code 8 for page info and code 3 for the
     * stock list.
     */
    private void requestData() {
        if (null != mPresenter) {
            mPresenter.getPageInfo("");
            mPresenter.loadSuperStocks();
        }
    }

    private XGCommonFragmentDialog loginTipsDialog;

    /**
     * Returns early while a previous prompt is still showing, so prompts don't stack.
     */
    private void showLoginTips(final String url) {
        if (null != loginTipsDialog && loginTipsDialog.isDialogShowing()) {
            return;
        }

        // The confirm slot is labelled "取消" and the cancel slot "登录", so onCancel is the login
        // action. It opens login and then the given URL.
        loginTipsDialog = XGCommonFragmentDialog.Builder.init()
                .setTitle("提示")
                .setDescription("登录后可查看明星股诊断详情")
                .setConfirmBtnWord("取消")
                .setCancelBtnWord("登录")
                .setCallBack(new XGCommonFragmentDialog.ButtonCallback() {
                    @Override
                    public void onCancel(XGCommonFragmentDialog dialog) {
                        super.onCancel(dialog);
                        AppNavigator.loginAndOpenWeb((Context) mContext, url);
                    }
                }).create();
        // The dialog can't be dismissed by back or an outside tap; the user must pick a button.
        loginTipsDialog.setCancelable(false);
        loginTipsDialog.show(this.getSupportFragmentManager(), "diagnoseLoginTips");
    }

    /**
     * Handles every BaseEvent posted on the bus on the main thread. The subscription is disposed
     * at ON_DESTROY.
     */
    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<BaseEvent>bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        baseEvent.handle();
                    }
                });
    }

    /**
     * 上报诊股明星榜
     */
    private void reportPageShow() {
        if (!statsReported) {
            return;
        }
        statsReported = false;
        EventTracker.create().pageView().setPageName("诊股明星榜")
                .putProperty("permission", getPermissionText()).track();
    }

    /**
     * The quote index may be null; it is passed to getPermissionDescription as it is.
     */
    private String getPermissionText() {
        QuoteIndexVo vo = QuoteStateManager.getInstance().getQuoteIndex();
        return QuoteIndexVo.getPermissionDescription(vo);
    }

    /**
     * Shows at most the first three stocks it holds, followed by a footer that is always last.
     * Example: 0 stocks give 1 item (the footer only), and 5 stocks give 4 items.
     */
    class DiagnoseStockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_ITEM = 1;
        public static final int TYPE_FOOTER = -1024;

        private List<SuperStockVo> stocks = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;

        public DiagnoseStockListAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Copies the given list into the adapter's own list; null or empty input leaves it empty.
         * It does not notify the RecyclerView, so callers must.
         */
        public void setStocks(List<SuperStockVo> result) {
            stocks.clear();
            if (!ListUtils.isEmpty(result)) {
                stocks.addAll(result);
            }
        }



        @Override
        public int getItemCount() {
            int min = Math.min(3, stocks.size());
            return min + 1;
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {

                return new FooterViewHolder(inflater.inflate(R.layout.item_mianze, parent, false));
            } else {
                return new ContentViewHolder(
                        inflater.inflate(R.layout.item_diagnose_stock_rank, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only content rows bind data. Their position is always below min(3, size), so
            // stocks.get is in range.
            if (holder instanceof ContentViewHolder) {
                ((ContentViewHolder) holder).bind(stocks.get(position), position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     int position, List<Object> payloads) {
            // Empty payloads mean a full rebind. The super call routes to the two-argument
            // onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            if (holder instanceof ContentViewHolder) {
                for (Object payload : payloads) {
                    if (payload instanceof CommonAdapterRefreshItemType) {
                        // A STOCK payload rebinds only name, code and change, and leaves the
                        // summary and score as they are.
                        if (payload == CommonAdapterRefreshItemType.STOCK) {
                            ((ContentViewHolder) holder).bindQuote();
                        }
                    }
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer, whatever the stock count.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        }

        /**
         * A stock row. Row clicks and the quote fields use the base holder's data field.
         */
        class ContentViewHolder extends BindableViewHolder<SuperStockVo> {
            @BindView(R.id.tv_stock_fraction)
            TextView tv_stock_fraction;
            @BindView(R.id.tv_stock_name)
            TextView tv_stock_name;
            @BindView(R.id.tv_stock_code)
            TextView tv_stock_code;
            @BindView(R.id.tv_stock_float)
            TextView tv_stock_float;
            @BindView(com.alrevel.share.R.id.tv_description)
            TextView tv_description;

            public ContentViewHolder(View itemView) {
                super(itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // With no stock bound, a tap does nothing, but the tracking exit calls
                        // still run.
                        if (null == data) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (UserManager.getInstance().isLoggedIn()) {
                            AppNavigator.openDiagnosis((Activity) context, data.getStockCode());
                        } else {
                            String url = UrlBuilder.build("/xigua/#/?stockid=%s&token=%s&uid=%s", data.getStockCode(), "", "");
                            showLoginTips(url);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            @Override
            public void bind(SuperStockVo obj, int position) {
                super.bind(obj, position);
                bindQuote();
                if (TextUtils.isEmpty(data.getSummary())) {
                    tv_description.setVisibility(View.GONE);
                } else {
                    tv_description.setVisibility(View.VISIBLE);
                    tv_description.setText(data.getSummary());
                }
                tv_stock_fraction.setText(String.valueOf((int) data.getScore()));

            }

            /**
             * Uses the list's stock name and number, "--" and the default color for zero change,
             * unless both the quote and the static data are present. In that case it shows the
             * instrument name, ID, the percent change against the previous close, and a color
             * picked from the change rate. A previous close of 0 gives rate 0.
             */
            public void bindQuote() {
                if (null == data) {
                    return;
                }

                ContractVo contractVo = data.getContractVO();
                StaticCodeVo staticCodeVo = contractVo.getStaticCodeVo();
                DynaOuterClass.Dyna dyna = contractVo.getDyna();
                String name = data.getStockName();
                String code = data.getStockNo();
                String floatStr = "--";
                int color = ColorUtils.getDefaultColor(0.0);
                if (dyna != null && staticCodeVo != null) {
                    name = staticCodeVo.getInstrumentName();
                    code = staticCodeVo.getInstrumentID();

                    double rate = 0;
                    if (staticCodeVo.getPreClosePrice() != 0) {
                        rate = (dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice();
                    }
                    FormatParser.round2StringNotZero(dyna.getLastPrice(), 2);
                    floatStr = FormatParser.parse2StringWithPercent(rate * 100, 2, true);
                    color = ColorUtils.getColor(rate);
                }

                tv_stock_name.setText(name);
                tv_stock_code.setText(code);
                tv_stock_float.setText(floatStr);
                tv_stock_float.setTextColor(color);
            }
        }

        /**
         * The footer layout has no data to bind.
         */
        class FooterViewHolder extends BindableViewHolder<String> {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * With permission, it opens the common search page. Without permission, including when no
     * quote index is known yet, the null-safe QuoteIndexVo helper starts the permission flow.
     */
    private void checkStockPermission() {
        QuoteIndexVo vo = QuoteStateManager.getInstance().getQuoteIndex();
        if (vo != null && vo.hasPermission()) {
            AppNavigator.openCommonPage(mContext, "搜索页搜索框-诊股页");
        } else {
            QuoteIndexVo.toGetPermission(vo,mContext);
        }
    }

    private static void handlePermission(QuoteIndexVo vo) {
        // do nothing
    }

    /**
     * 刷新数据
     */
    private void refreshAll() {
        loadZhengu();
        loadPopVo();
    }

    /**
     * 检查诊股状态
     */
    private void loadZhengu() {
        // The result goes to handlePermission, which ignores it.
        HomeDataRequester.requestQuoteIndex("zhengu", false, this, StarDiagnoseActivity::handlePermission);
    }

    private void loadPopVo() {
        // Loaded pop data goes to stockListHelper once it exists. Closing the pop needs no action
        // here.
        HomeDataRequester.loadHomePop(false, this, new HomeDataRequester.PopCallback() {
            @Override
            public void onPopLoaded(HomePopVo vo) {
                if (stockListHelper != null) {
                    stockListHelper.setPopVo(vo);
                }
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * Opens this screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, StarDiagnoseActivity.class);
        context.startActivity(starter);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's create work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode,event);

    }
    @Override
    public void onRestart()
    {
        // Each lifecycle override wraps its super call in begin and end tracing calls and adds no
        // other behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }
    @Override
    public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }
    @Override
    public void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
