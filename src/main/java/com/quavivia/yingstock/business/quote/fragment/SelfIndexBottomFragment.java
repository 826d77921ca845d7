/*
 * Shows a bottom quote strip for the contract passed in the fragment arguments. The upper
 * component shows price, change and a toolbar (watchlist, diagnosis, future K-line). The lower
 * component is a time-sharing chart that switches among three fixed index contracts. readArguments
 * keeps the passed contract plus selfContract, a copy holding only its code and market. Each index
 * switch replaces contract, points the presenter at it, cancels the old subscriptions, subscribes
 * again and rebinds the chart. Pushed quote, minute and tick updates then reach both components
 * through updateDyna, updateTimeChart and updateTickDetail, while watchlist changes end in
 * updateState.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alrevel.quote2.events.MarketInstrumentEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.quavivia.yingstock.business.quote.presenter.QuoteDetailPresenter;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.contract.ChartView;
import com.quavivia.yingstock.business.quote.contract.PortBottomView;
import com.quavivia.yingstock.business.quote.views.SelfIndexBottomComponent;
import com.quavivia.yingstock.business.quote.views.StockPortBottomComponent;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.business.quote.vo.LiangZiIndexVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassChangeVo;
import com.quavivia.yingstock.business.quote.vo.StockScoreData;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.helper.QuoteStateManager;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import quote.Customsector;
import quote.DynaOuterClass;
import quote.Service;

/**
 * Works as the presenter's quote view and as a subscriber callback, but only the dyna, static
 * code, trade status, minute chart, tick, score and watchlist callbacks act; the rest have empty
 * bodies.
 */
public class SelfIndexBottomFragment extends BaseRxFragment<QuoteDetailPresenter> implements QuoteCallbacks.FullQuoteListener,
        QuoteSubscriber.Callback,
        OnRefreshListener {

    @BindView(R.id.cp_layout_self_index)
    StockPortBottomComponent cp_layout_self_index; // 上方组件

    @BindView(R.id.cp_layout_self_index_time_chart)
    SelfIndexBottomComponent cp_layout_self_index_time_chart; // 底下组件（分时-上证指标-深证成指-创业板指）

    @BindView(R.id.layout_chart_view)
    View layout_chart_view;

    public static final String KEY_SOURCE = "key_source";
    public static final int SOURCE_NONE = 0;
    public int source = SOURCE_NONE;

    /**
     * The instrument currently shown and subscribed. It starts as the argument contract and is
     * replaced by a fresh index contract each time an index is selected.
     */
    private ContractVo contract;
    /**
     * Code-and-market copy of the argument contract. Index selection leaves it unchanged, so
     * watchlist, diagnosis and future K-line actions keep targeting the original instrument; it
     * stays null when the arguments carry no contract.
     */
    private ContractVo selfContract;
    /**
     * Label taken from the trade status string array, or empty when the pushed status number falls
     * outside that array.
     */
    private String tradeStatusText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_index_bottom;
    }

    @Override
    protected void initView() {
        // Every later method calls into this presenter, so it has to exist before initData or any
        // quote callback runs.
        presenter = new QuoteDetailPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must come first: setData, the permission-gated score load and the toolbar callbacks all
        // read contract or selfContract.
        readArguments();
        cp_layout_self_index.setData(contract);
        bindChartClick();
        // hasPermission reads the quote index permission from QuoteStateManager. The score request
        // key is market followed by code, e.g. market "sh" and code "600000" give "sh600000".
        cp_layout_self_index.setDiagnosePermission(hasPermission());
        if (hasPermission() && selfContract != null) {
            presenter.loadStockScore(selfContract.getMarket() + selfContract.getCode()); // 个股诊断
        }

        // Toolbar actions: A and B show or hide the chart, C toggles the watchlist entry, D opens
        // diagnosis and E opens the future K-line page.
        cp_layout_self_index.setCallBack(new PortBottomView.PortBottomCallBack() {
            @Override
            public void onActionA() {
                // The overlay is shown and made clickable together with the chart; onActionB
                // reverses all three so the hidden overlay no longer takes taps.
                cp_layout_self_index_time_chart.setVisibility(View.VISIBLE);
                layout_chart_view.setVisibility(View.VISIBLE);
                layout_chart_view.setClickable(true);
            }

            @Override
            public void onActionB() {
                cp_layout_self_index_time_chart.setVisibility(View.GONE);
                layout_chart_view.setVisibility(View.GONE);
                layout_chart_view.setClickable(false);
            }

            @Override
            public void onActionC() {
                // A second tap within 1000 ms is dropped, so a double tap cannot send two add or
                // remove requests.
                if (AppNavigator.isRepeatedClick(1000L)) {
                    return;
                }

                if (selfContract == null) {
                    return;
                }

                // Whether the local cache already holds the contract decides between removing and
                // adding.
                if (SelfStockCache.getInstance().containsContract(selfContract)) {
                    EventTracker.getInstance().newEvent()
                            .eventName("点击行情工具")
                            .pageName("行情详情页")
                            .stock(selfContract.getObj())
                            .put("component_type", "行情工具")
                            .put("element_title", "删除自选")
                            .send();
                    // Logged-in users change the server list through the presenter. Logged-out
                    // removal only touches the local cache, so updateState is called here
                    // directly.
                    if (UserManager.getInstance().isLogin()) {
                        presenter.cancelContract(selfContract);
                    } else {
                        // 客户端直接删除自选
                        SelfStockCache.getInstance().removeContract(selfContract);
                        updateState(false);
                    }
                } else {
                    EventTracker.getInstance().newEvent()
                            .eventName("点击行情工具")
                            .pageName("行情详情页")
                            .stock(selfContract.getObj())
                            .put("component_type", "行情工具")
                            .put("element_title", "添加自选")
                            .send();
                    // Adding needs a login; a logged-out user is sent to the login screen and
                    // nothing is added.
                    if (UserManager.getInstance().isLogin()) {
                        presenter.requestContract(selfContract);
                    } else {
                        AppNavigator.login((Context) activity);
                    }
                }
            }

            @Override
            public void onActionD() {
                //个股诊断
                openQuoteDetail();
            }

            @Override
            public void onActionE() {
                if (selfContract == null) return;
                // Query is appended to the built base URL, e.g. code "600000" and market "sh" give
                // "...?code=600000&market=sh".
                openWeb(UrlBuilder.buildUrl("/futurekline/#/") + "?code=" + selfContract.getCode() + "&market=" + selfContract.getMarket(), "未来k线");
            }
        });

        //分时图组件 index
        cp_layout_self_index_time_chart.setCallBack(new ChartView.ChartCallBack() {

            // Taps A, B and C switch the chart to the 399006, 399001 and 000001 index contracts
            // respectively.
            @Override
            public void onChartClickA() {
                //深-创业板指
                selectChiNextIndex();
            }

            @Override
            public void onChartClickB() {
                //深-深证成指
                selectSzIndex();
            }

            @Override
            public void onChartClickC() {
                //沪-上证指数
                selectShIndex();
            }

            @Override
            public void onChartClickAWithValue(String code) {
                //大盘指数名称
                cp_layout_self_index.setTextName(code);
            }

            @Override
            public void onChartClickBWithValue(String code) {
                // Opens a separate contract page for the tapped index: 399001 and 399006 are given
                // market "sz", 000001 is given "sh".
                ContractVo vo = new ContractVo();
                switch (code) {
                    case "399001"://深证成指
                        vo.setCode("399001");
                        vo.setMarket("sz");
                        onIndexSelected("分时-深圳成指");
                        break;
                    case "399006":// 创业板指
                        vo.setCode("399006");
                        vo.setMarket("sz");
                        onIndexSelected("分时-创业板指");
                        break;
                    case "000001": //上证指数
                        vo.setCode("000001");
                        vo.setMarket("sh");
                        onIndexSelected("分时-上证指数");
                        break;
                    default:
                        break;
                }
                AppNavigator.openContract((Context) activity, vo);
            }
        });

    }

    private void onIndexSelected(String name) {
    }

    /**
     * A tap on the chart overlay is forwarded to the upper component's setOnClick.
     */
    private void bindChartClick() {
        layout_chart_view.setOnClickListener(new View.OnClickListener() {
            /**
             * <p>Called when a view has been clicked.</p>
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for click instrumentation, and the
                // tracking call records the tap afterwards.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //分时
                if (cp_layout_self_index != null) {
                    cp_layout_self_index.setOnClick();
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initListener() {

        // Picks the starting index from the argument contract. For "sh" or "AHZSECTOR" it is
        // 000001. For "sz" with a code starting "300" (e.g. 300750) it is 399006, and for any
        // other "sz" code it is 399001. The "300" test must come before the plain "sz" branch, or
        // it would never be reached. Markets are compared ignoring case, and any other market
        // selects nothing, so no subscription starts here.
        if (contract != null) {
            String market = contract.getMarket();
            String code = contract.getCode();
            if (market.equalsIgnoreCase("sh")) {
                //点击上证指数
                selectShIndex();
            } else if (market.equalsIgnoreCase("AHZSECTOR")) {
                //A股板块
                selectShIndex();
            } else if (market.equalsIgnoreCase("sz") && code.startsWith("300")) {
                //点击创业板指
                selectChiNextIndex();
            } else if (market.equalsIgnoreCase("sz")) {
                //点击深证指数
                selectSzIndex();
            }
        }
    }

    /**
     * 实时动态切片函数回调
     *
     * @param obj
     * @param dyna
     */
    @Override
    public void onDynaCallBack(String obj, DynaOuterClass.Dyna dyna) {

    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        // A null slice is ignored.
        if (dyna == null) return;
        // Non-gold contracts show the last price rounded to 2 decimals; for gold the price text is
        // left as it was.
        if (!contract.isGold()) {
            cp_layout_self_index.setLatestPrice(FormatParser.round2StringNotZero(dyna.getLastPrice(), 2));
            cp_layout_self_index_time_chart.setChartLatestPrice(FormatParser.round2StringNotZero(dyna.getLastPrice(), 2));
        }
        StaticCodeVo staticCode = presenter.getStaticCode();
        // Change is computed only once static data is loaded and the previous close is nonzero,
        // which keeps the division defined. Example: last 3010 and previous close 3000 give a
        // change of 10 and 10 / 3000 = 0.00333, shown as 0.33%.
        if (staticCode != null && staticCode.getPreClosePrice() != 0) {
            double priceNum = staticCode.getPriceNum();
            double priceUpDown = dyna.getLastPrice() - staticCode.getPreClosePrice();
            double UpDownPercent = priceUpDown / staticCode.getPreClosePrice();
            if (contract.isGold()) { //贵金属
                double goldPriceUpDown = 0f;
                double goldUpDownPercent = 0f;
                // For gold the base is the previous settlement price unless it is 0, in which case
                // the previous close is used, and the change uses the contract's own price
                // decimals. Example: last 450 and settlement 440 give 10 and 2.27%.
                if (staticCode.getPreSettlementPrice() == 0) { //前结算为0
                    goldPriceUpDown = dyna.getLastPrice() - staticCode.getPreClosePrice();
                    goldUpDownPercent = priceUpDown / staticCode.getPreClosePrice();
                } else {
                    //贵金属前结算价
                    goldPriceUpDown = dyna.getLastPrice() - staticCode.getPreSettlementPrice();
                    goldUpDownPercent = goldPriceUpDown / staticCode.getPreSettlementPrice();
                }
                cp_layout_self_index.setUpDownNum(FormatParser.round2String(Double.valueOf(goldPriceUpDown), staticCode.getPriceNum(), true));
                cp_layout_self_index.setUpDownPercent(FormatParser.parse2StringWithPercent(goldUpDownPercent * 100, 2, true));
                //分时图组件
                cp_layout_self_index_time_chart.setChartUpDownNum(FormatParser.round2String(Double.valueOf(goldPriceUpDown), staticCode.getPriceNum(), true));
                cp_layout_self_index_time_chart.setChartUpDownPercent(FormatParser.parse2StringWithPercent(goldUpDownPercent * 100, 2, true));
            } else {
                cp_layout_self_index.setUpDownNum(FormatParser.round2String(Double.valueOf(priceUpDown), 2, true));
                cp_layout_self_index.setUpDownPercent(FormatParser.parse2StringWithPercent(UpDownPercent * 100, 2, true));
                //分时图组件
                cp_layout_self_index_time_chart.setChartUpDownNum(FormatParser.round2String(Double.valueOf(priceUpDown), 2, true));
                cp_layout_self_index_time_chart.setChartUpDownPercent(FormatParser.parse2StringWithPercent(UpDownPercent * 100, 2, true));
            }

            //添加颜色因子
            cp_layout_self_index.setLatestPriceColor(ColorUtils.getUpDownColor(priceUpDown));
            cp_layout_self_index.setUpDownNumColor(ColorUtils.getUpDownColor(priceUpDown));
            cp_layout_self_index.setUpDownPercentColor(ColorUtils.getUpDownColor(priceUpDown));

            cp_layout_self_index_time_chart.setChartLatestPriceColor(ColorUtils.getUpDownColor(priceUpDown));
            cp_layout_self_index_time_chart.setChartUpDownNumColor(ColorUtils.getUpDownColor(priceUpDown));
            cp_layout_self_index_time_chart.setChartUpDownPercentColor(ColorUtils.getUpDownColor(priceUpDown));
        }

        // Volume is divided by 100 in long arithmetic and suffixed with 手, so 12345 becomes 123
        // and the remainder is dropped. Amount is formatted with Chinese magnitude units.
        if (contract.isIndexOrBKIndex()) {
            //分时图组件
            cp_layout_self_index_time_chart.setIndexVolume(FormatParser.round2StringWithChinese(Long.valueOf(dyna.getVolume() / 100L), 2) + "手");
            cp_layout_self_index_time_chart.setIndexAmount(FormatParser.round2StringWithChinese(Double.valueOf(dyna.getAmount()), 2));
        } else if (contract.isStock()) {
            //分时图组件
            cp_layout_self_index_time_chart.setIndexVolume(FormatParser.round2StringWithChinese(Long.valueOf(dyna.getVolume() / 100L), 2) + "手");
            cp_layout_self_index_time_chart.setIndexAmount(FormatParser.round2StringWithChinese(Double.valueOf(dyna.getAmount()), 2));
        }
        //如果当前主题是指数板块的需要显示沪深的总量
        if (contract != null) {
            if (contract.isIndexOrBKIndex()) {
                // The three market breadth counts are cast to int and shown only for index or
                // board contracts.
                int totalZ = (int) dyna.getZ();
                int totalP = (int) dyna.getP();
                int totalD = (int) dyna.getD();
                cp_layout_self_index_time_chart.setTextZjs(totalZ + "", totalP + "", totalD + "");
            }
        }

        // Static data is pushed to the chart again after every slice, so the chart picks up static
        // data that arrived after the contract was bound.
        updateStaticCode(presenter.getStaticCode());
    }

    @Override
    public void onStaticCallBack(String obj, StaticCodeVo staticCodeVo) {

    }

    @Override
    public void refreshStaticCode(StaticCodeVo staticCode) {

    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCode) {
        // Null static data is ignored; otherwise the chart gets it and reapplies its longitude
        // theme.
        if (staticCode == null) return;
        cp_layout_self_index_time_chart.setStaticCodeVo(staticCode);
        cp_layout_self_index_time_chart.setLongitudeTheme();
    }

    @Override
    public void onTradeStatus(TradeStatusEvent tradeStatusEvent) {

    }

    @Override
    public void updateTradeStatus(TradeStatusEvent tradeStatusEvent) {
        //获取状态描述数组资源
        String[] tradstatus = getResources().getStringArray(R.array.jpq_trade_status);
        //获取交易状态数值, 判断是否超出实际情况,有超出显示空
        int statusType = tradeStatusEvent.getStatus().getStatusType().getNumber();
        // The status number indexes the string array, e.g. with 5 entries a status of 5 or more
        // yields empty text.
        if (statusType > (tradstatus.length - 1)) {
            tradeStatusText = "";
        } else {
            //获取交易状态值
            tradeStatusText = tradstatus[statusType];
        }
        updateStaticCode(presenter.getStaticCode());
    }

    @Override
    public void refreshDyna(String code, DynaOuterClass.Dyna dyna) {

    }

    @Override
    public void updateInfo(Integer number, String code, String content) {

    }

    @Override
    public void updateMmp(DynaOuterClass.Mmp mmp, double selery, int event) {

    }

    @Override
    public void subOff() {
        // Stops the quote subscription and turns off the minute tick feed. Each index switch calls
        // this before subscribing the new contract, so only one stream stays active.
        presenter.unsubscribe();
        //取消trade_tick的订阅
        presenter.subscribeMinTick(Service.SubType.SubOff);
    }

    @Override
    public void updateMinData(MinEvent event) {

    }

    /**
     * 分时更新
     *
     * @param minEvent
     */
    @Override
    public void updateTimeChart(MinEvent minEvent) {
        /**
         * 指数分时更新
         */
        cp_layout_self_index_time_chart.setDraw(minEvent);
    }

    @Override
    public void updateTickDetail(Queue<Map<String, Object>> tickDetails, double fiveQuotation, int time) {
        // Tick queue, price and time go straight to the chart component.
        cp_layout_self_index_time_chart.setUpdateTickDetail(tickDetails, fiveQuotation, time);
    }

    @Override
    public void updateSectorPool(String obj, List<Customsector.SectorPoolMem> sectorPoolMems) {

    }

    @Override
    public void updateSubType(Service.SubType subType) {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void notifyPagerHiddenChanged(boolean forIndex, ViewPager pager, FragmentStatePagerAdapter fm) {

    }

    @Override
    public void notifyPagerHiddenChanged(boolean forIndex, ViewPager pager, FragmentPagerAdapter fm) {

    }

    @Override
    public void updateMarketInstrument(MarketInstrumentEvent event) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void updateIndividualStock(IndividualStockBean bean) {

    }

    @Override
    public void updateLiangZiIndex(LiangZiIndexVo vo) {

    }

    @Override
    public void updateCompassChange(StockCompassChangeVo vo) {

    }

    @Override
    public void updateDkList(List<KLineDataVo.DKVo> list) {

    }

    @Override
    public void updateKLines(boolean isIndex, final Service.PeriodType periodGroup
            , List<KLineDataVo> list) {

    }

    @Override
    public void refreshLiangZiIndex(LiangZiIndexVo vo) {

    }

    @Override
    public void updateContracts(String obj, List<ContractVo> contracts) {

    }

    @Override
    public void updateAlarms(List<AlarmBean> beans) {

    }

    @Override
    public void onInstPoolMembers(String obj, List<Customsector.SectorPoolMem> sectorPoolMems) {

    }

    @Override
    public void updateScenes(List<BannerVo.Scenes> sceneses) {

    }

    @Override
    public void onInstListContracts(String block, List<ContractVo> contracts) {

    }

    /**
     * 读取传入的合约参数
     */
    private void readArguments() {
        // Any exception while reading, such as a failed cast, is logged, and the fields keep
        // whatever was set before it.
        try {
            Bundle args = getArguments();
            if (args == null) return;
            if (args.containsKey("mContractVo")) {
                contract = (ContractVo) args.getSerializable("mContractVo");
                if (contract == null) return;
                // Only code and market are copied, so no other field of the argument contract
                // reaches selfContract.
                selfContract = new ContractVo();
                selfContract.setCode(contract.getCode());
                selfContract.setMarket(contract.getMarket());
            }
        } catch (Exception e) {
            Logger.error(this.tag, "", e);
        }
    }


    /**
     * 自选合约变化
     *
     * @param hasContract
     */
    @Override
    public void updateState(boolean hasContract) {
        //点击添加或删除自选后调用方法
        modifySelfView(hasContract);
        //发送自选变化广播
        BaseEvent event = new StockEvent(8208);
        // Other screens receive the change through RxBus, with selfContract under the key
        // "stock_vo".
        event.putExtra("stock_vo", selfContract);
        RxBus.getInstance().post(event);

        // The monitoring dialog appears only after an add, and not for index, board or gold
        // contracts.
        if (hasContract && selfContract != null && !selfContract.isIndexOrBKIndex() && !selfContract.isGold()) {
            //添加成功弹框
            showAddSelfDialog(selfContract.getMarket() + selfContract.getCode());
        }

    }

    /**
     * 添加自选成功 dialog
     */
    private void showAddSelfDialog(final String code) {
        // An empty code shows nothing.
        if (TextUtils.isEmpty(code)) return;

        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("已加入自选股").setMessage("建议加上极智监控哦，为您监控股票的多空走势，不错过一次行情")
                .setPositiveButton("一键设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        // The dialog is dismissed before the presenter request for the
                        // market-and-code string is sent.
                        presenter.requestCode(code);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setDialogCancelable(false).show();
        // Button colours are set after show; the dialog cannot be cancelled, so only its two
        // buttons close it.
        dialog.getNegativeButton().setTextColor(ContextCompat.getColor(activity, R.color.color_dialog_cancel));
        dialog.getPositiveButton().setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
    }

    /**
     * 自选操作
     *
     * @param hasContract
     */
    private void modifySelfView(boolean hasContract) {
        cp_layout_self_index.modifySelfView(hasContract);
    }

    /**
     * 个股诊断
     */
    private void openQuoteDetail() {
        QuoteIndexVo indexVo = QuoteStateManager.getInstance().getQuoteIndex();
        // When the quote index is missing or lacks permission, the user is routed to obtain it and
        // diagnosis is not opened.
        if (indexVo == null || !indexVo.hasPermission()) {
            QuoteIndexVo.toGetPermission(indexVo, activity);
            return;
        }
        // Diagnosis is opened with the market-and-code key and this fragment's name as its source.
        if (selfContract != null)
            AppNavigator.openDiagnosis(activity, selfContract.getMarket() + selfContract.getCode(), "SelfIndexBottomFragment");
    }

    private boolean hasPermission() {
        QuoteIndexVo indexVo = QuoteStateManager.getInstance().getQuoteIndex();
        return indexVo != null && indexVo.hasPermission();
    }

    @Override
    public void updateScore(StockScoreData score) {
        // A null score is ignored; otherwise the overall score is drawn as a circle in the upper
        // component.
        if (score != null) {
            int currentScore = score.getScoreAll();
            cp_layout_self_index.onDrawCircle(currentScore);
        }
    }

    /**
     * Steps run in a fixed order: point the presenter at the new contract, cancel the old
     * subscriptions, subscribe, then bind the chart, which turns the tick feed on again. The three
     * select methods differ only in code, market, name and chart tab.
     */
    private void selectShIndex() {
        contract = new ContractVo();
        contract.setCode("000001");
        contract.setMarket("sh");
        presenter.setContract(contract);
        subOff();//取消订阅
        presenter.subscribeQuote();
        bindContractToChart();
        //上方组件显示名称
        cp_layout_self_index.setName("上证指数");
        //分时图组件
        cp_layout_self_index_time_chart.setShClick();
    }

    private void selectSzIndex() {
        contract = new ContractVo();
        contract.setCode("399001");
        contract.setMarket("sz");
        presenter.setContract(contract);
        subOff();//取消订阅
        presenter.subscribeQuote();
        bindContractToChart();
        //上方组件显示名称
        cp_layout_self_index.setName("深证成指");
        //分时图组件
        cp_layout_self_index_time_chart.setSzClick();
    }

    /**
     * 点击创业板指
     */
    private void selectChiNextIndex() {
        contract = new ContractVo();
        contract.setCode("399006");
        contract.setMarket("sz");
        presenter.setContract(contract);
        subOff();//取消订阅
        presenter.subscribeQuote();
        bindContractToChart();
        //上方组件显示名称
        cp_layout_self_index.setName("创业板指");
        //分时图组件
        cp_layout_self_index_time_chart.setCyClick();
    }

    /**
     * Gives the chart the contract and root view, adds static data only if the presenter already
     * holds it, then subscribes the minute tick feed.
     */
    private void bindContractToChart() {
        if (contract == null) return;
        cp_layout_self_index_time_chart.setContractVo(contract);
        StaticCodeVo staticCode = presenter.getStaticCode();
        cp_layout_self_index_time_chart.setRootView(rootView);
        if (staticCode != null) {
            cp_layout_self_index_time_chart.setStaticCodeVo(staticCode);
            cp_layout_self_index_time_chart.setLongitudeTheme();
        }
        //订阅trade_tick成交明细走势图
        presenter.subscribeMinTick(Service.SubType.SubOn);
    }

    /**
     * Opens a web page with a JS bridge, passed to WebActivity under the "web_vo" extra.
     */
    private void openWeb(String url, String title) {
        WebVo vo = new WebVo(url, new JSAppBridgeImpl(), true);
        vo.setTitle(title);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_vo", vo);
        startActivity(intent);
    }
}
