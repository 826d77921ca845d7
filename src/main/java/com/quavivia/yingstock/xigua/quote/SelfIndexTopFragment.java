/*
 * Shows a live quote header and an intraday time chart for one of three market indexes: code
 * 000001 on sh, and codes 399001 and 399006 on sz. Each switch builds a new contract, hands it to
 * the presenter, turns the old subscriptions off, subscribes quotes and turns the minute-tick
 * stream back on through refreshTimeChart. The FullQuoteListener callbacks (updateDyna,
 * updateTradeStatus, updateTimeChart, updateTickDetail) write into both the header and the chart
 * component, and the first two finish by reapplying the presenter's static code data. Header
 * buttons open other screens or show and hide the chart, and most actions send a tracking event.
 */
package com.quavivia.yingstock.xigua.quote;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.presenter.QuoteDetailPresenter;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.FullQuoteListener;
import com.quavivia.yingstock.business.home.activity.RiskWarningActivity;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.quote.activity.QuoteFundsDetailActivity;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.component.MinChartView2;
import com.quavivia.yingstock.xigua.component.QuoteHeaderView;
import com.quavivia.yingstock.xigua.component.SelfIndexComponent;
import com.quavivia.yingstock.xigua.component.SelfIndexTimeChartComponent;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.TimeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import quote.DynaOuterClass;
import quote.Service;

public class SelfIndexTopFragment extends BaseRxFragment<QuoteDetailPresenter> implements FullQuoteListener, OnRefreshListener {
    /**
     * Intent extra key under which onBuyClick passes source to QuoteFundsDetailActivity.
     */
    public static final String KEY_SOURCE = "key_source";

    private ContractVo contract;

    /**
     * Sent as the KEY_SOURCE extra in onBuyClick; the SOURCE_TYPE constants below name the values
     * 0 to 3, and 0 is the default.
     */
    public int source = 0;

    public static final int SOURCE_TYPE_0 = 0;
    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;
    public static final int SOURCE_TYPE_3 = 3;
    @BindView(R.id.cp_layout_self_index)
    SelfIndexComponent cp_layout_self_index;

    @BindView(R.id.cp_layout_self_index_time_chart)
    SelfIndexTimeChartComponent cp_layout_self_index_time_chart;

    @BindView(R.id.layout_chart_view)
    View layout_chart_view;

    /**
     * Overwritten from each non-null dyna in updateDyna.
     */
    private double circulatingStock;

    /**
     * Label picked by updateTradeStatus, or empty when the status number has no entry; updateDyna
     * pushes it to the header on every tick.
     */
    private String tradeStatus = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_index_top;
    }

    @Override
    protected void initView() {
        // Creates the presenter and a default 000001/sh contract, so the presenter already holds a
        // contract before initListener cancels and resubscribes.
        presenter = new QuoteDetailPresenter(activity);
        contract = new ContractVo();
        contract.setCode("000001");
        contract.setMarket("sh");
        if (null != contract) {
            presenter.setContract(contract);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindChartClick();
        cp_layout_self_index.setCallBack(new QuoteHeaderView.QuoteHeaderListener() {
            @Override
            public void onShareClick() {

            }

            @Override
            public void onCollectClick() {
                // Hides the chart and makes its overlay untappable; onRefreshClick below reverses
                // all three steps.
                cp_layout_self_index_time_chart.setVisibility(View.GONE);
                layout_chart_view.setVisibility(View.GONE);
                layout_chart_view.setClickable(false);
            }

            @Override
            public void onMinuteClick() {
                startActivity(new Intent(activity, RiskWarningActivity.class));
                trackEvent("风险");
            }

            @Override
            public void onKlineClick() {
                AppNavigator.openCommonPage(activity, "行情-自选");
                trackEvent("诊股");
            }

            @Override
            public void onDetailClick() {

            }

            @Override
            public void onBuyClick() {
                Intent i = new Intent(activity, QuoteFundsDetailActivity.class);
                i.putExtra(KEY_SOURCE, source);
                activity.startActivity(i);
                trackEvent("资金");
            }

            @Override
            public void onSellClick() {
                ActivityLauncher.launchSelfStockTransaction(activity);
                trackEvent("异动");
            }

            @Override
            public void onRefreshClick() {//显示图表
                cp_layout_self_index_time_chart.setVisibility(View.VISIBLE);
                layout_chart_view.setVisibility(View.VISIBLE);
                layout_chart_view.setClickable(true);
            }
        });

        // The first three chart callbacks each switch the live index through a load method, while
        // onPeriodSelected leaves this screen and opens the chosen contract.
        cp_layout_self_index_time_chart.setCallBack(new MinChartView2.ChartListener() {
            @Override
            public void onRefresh() {//切换上证指数
                loadShanghaiIndex();
            }

            @Override
            public void onFullScreen() {//切换深圳成指
                loadShenzhenIndex();
            }

            @Override
            public void onChartClick() {//切换创业板指
                loadChiNextIndex();
            }

            @Override
            public void onTabSelected(String contractName) {
                cp_layout_self_index.setTextName(contractName);
            }

            @Override
            public void onPeriodSelected(String code) {

                // A code matching none of the cases leaves vo without code or market, and it still
                // goes to openContract.
                ContractVo vo = new ContractVo();
                switch (code) {
                    case "000001"://上证指数
                        vo.setCode("000001");
                        vo.setMarket("sh");
                        trackEvent("分时-上证指数");
                        break;
                    case "399001"://深圳成指
                        vo.setCode("399001");
                        vo.setMarket("sz");
                        trackEvent("分时-深圳成指");
                        break;
                    case "399006"://创业板指
                        vo.setCode("399006");
                        vo.setMarket("sz");
                        trackEvent("分时-创业板指");
                        break;
                }
                AppNavigator.openContract(activity, vo);
            }
        });
    }

    private void bindChartClick() {
        // Tapping the chart overlay asks the header to refresh its quote; the null check covers a
        // tap after the views have been unbound.
        layout_chart_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cp_layout_self_index != null) {
                    cp_layout_self_index.updateQuote();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Cancels any running quote first so that the sh index becomes the only active
        // subscription.
        presenter.cancelQuote();
        loadShanghaiIndex();
    }

    @Override
    public void updateScenes(List<BannerVo.Scenes> list) {
        // A null or empty list leaves the scenes already shown unchanged.
        if (list != null && list.size() > 0)
            cp_layout_self_index.setScenes(list);
    }

    @Override
    public void updateIndividualStock(IndividualStockBean bean) {

    }

    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dyna) {
        // 实时
        if (dyna == null) {
            return;
        }
        circulatingStock = dyna.getCirStock();

        cp_layout_self_index.setTradeStatus(tradeStatus);
        // Dyna time is in seconds; multiplying by 1000L gives milliseconds in long arithmetic, so
        // large times cannot overflow an int.
        cp_layout_self_index_time_chart.setTextTime(TimeUtils.formatTime(dyna.getTime() * 1000L));

        // Gold contracts skip the latest-price fields; both price and chart get the value rounded
        // to 2 decimals.
        if (!contract.isGold()) {//黄金不需要设置数据更新
            cp_layout_self_index.setLatestPrice(FormatParser.round2StringNotZero(dyna.getLastPrice(), 2));
            cp_layout_self_index_time_chart.setChartLatestPrice(FormatParser.round2StringNotZero(dyna.getLastPrice(), 2));
        }

        StaticCodeVo staticCodeVo = presenter.getStaticCode();
        // Needs static data with a nonzero previous close, both to avoid dividing by zero and
        // because the change is measured from it; otherwise change values and colours keep their
        // old state. Example: last 3050, previous close 3000 gives upDown 50 and upDownRange
        // 0.016667, passed on as 1.6667 with 2 decimals.
        if (staticCodeVo != null && staticCodeVo.getPreClosePrice() != 0) {
            double upDown = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
            double upDownRange = upDown / staticCodeVo.getPreClosePrice();
            if (contract.isGold()) {
                double goldUpDown;
                double goldUpDownRange;
                // Gold measures change from the previous settlement price when it is nonzero, else
                // from the previous close.
                if (staticCodeVo.getPreSettlementPrice() == 0) {
                    goldUpDown = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                    goldUpDownRange = upDown / staticCodeVo.getPreClosePrice();
                } else {
                    goldUpDown = dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                    goldUpDownRange = goldUpDown / staticCodeVo.getPreSettlementPrice();
                }
                // Gold formats the change with the contract's own price decimals; other contracts
                // use a fixed 2.
                cp_layout_self_index.setUpDownNum(FormatParser.round2String(goldUpDown, staticCodeVo.getPriceNum(), true));
                cp_layout_self_index.setUpDownPercent(FormatParser.parse2StringWithPercent(goldUpDownRange * 100, 2, true));
                cp_layout_self_index_time_chart.setChartUpDownNum(FormatParser.round2String(goldUpDown, staticCodeVo.getPriceNum(), true));
                cp_layout_self_index_time_chart.setChartUpDownPercent(FormatParser.parse2StringWithPercent(goldUpDownRange * 100, 2, true));
            } else {
                cp_layout_self_index.setUpDownNum(FormatParser.round2String(upDown, 2, true));
                cp_layout_self_index.setUpDownPercent(FormatParser.parse2StringWithPercent(upDownRange * 100, 2, true));
                cp_layout_self_index_time_chart.setChartUpDownNum(FormatParser.round2String(upDown, 2, true));
                cp_layout_self_index_time_chart.setChartUpDownPercent(FormatParser.parse2StringWithPercent(upDownRange * 100, 2, true));
            }

            // 颜色始终按相对昨收价的涨跌计算
            cp_layout_self_index.setLatestPriceColor(ColorUtils.getUpDownColor(upDown));
            // All six fields get one colour from the sign of upDown, so header and chart always
            // agree.
            cp_layout_self_index.setUpDownNumColor(ColorUtils.getUpDownColor(upDown));
            cp_layout_self_index.setUpDownPercentColor(ColorUtils.getUpDownColor(upDown));
            cp_layout_self_index_time_chart.setChartLatestPriceColor(ColorUtils.getUpDownColor(upDown));
            cp_layout_self_index_time_chart.setChartUpDownNumColor(ColorUtils.getUpDownColor(upDown));
            cp_layout_self_index_time_chart.setChartUpDownPercentColor(ColorUtils.getUpDownColor(upDown));
        }

        if (this.contract.isIndexOrBKIndex()) {
            // Volume is divided by 100 in integer long arithmetic before formatting, e.g. 123456
            // becomes 1234, then "手" is appended; index and stock contracts format volume and
            // amount identically.
            cp_layout_self_index_time_chart.setIndexVolume(FormatParser.round2StringWithChinese(dyna.getVolume() / 100L, 2) + "手");
            cp_layout_self_index_time_chart.setIndexAmount(FormatParser.round2StringWithChinese(dyna.getAmount(), 2));

        } else if (this.contract.isStock()) {
            cp_layout_self_index_time_chart.setIndexVolume(FormatParser.round2StringWithChinese(dyna.getVolume() / 100L, 2) + "手");
            cp_layout_self_index_time_chart.setIndexAmount(FormatParser.round2StringWithChinese(dyna.getAmount(), 2));
        }

        if (this.contract != null && this.contract.isIndexOrBKIndex()) {
            //大盘指数
            int up = (int) dyna.getZ();
            int down = (int) dyna.getP();
            int stop = (int) dyna.getD();
            cp_layout_self_index_time_chart.setSummaryTexts(up + "", down + "", stop + "");
        }

        // Reapplies static data after every tick, which also calls hideChart on the chart
        // component through updateStaticCode.
        StaticCodeVo vo = presenter.getStaticCode();
        updateStaticCode(vo);
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        // Without static data the chart keeps its previous static values.
        if (staticCodeVo == null) {
            return;
        }
        cp_layout_self_index_time_chart.setStaticCodeVo(staticCodeVo);

        cp_layout_self_index_time_chart.hideChart();

        double openPrice = 0;
        double preClosePrice = 0;
        openPrice = staticCodeVo.getOpenPrice();
        preClosePrice = staticCodeVo.getPreClosePrice();
    }


    @Override
    public void updateTradeStatus(TradeStatusEvent statusEvent) {
        // The status type number indexes the string array; a number past its last index gives an
        // empty label, e.g. with 5 entries, number 5 yields "".
        String[] status = getResources().getStringArray(R.array.jpq_trade_status);
        int statusSize = statusEvent.getStatus().getStatusType().getNumber();
        if ((statusSize) > (status.length - 1)) {
            tradeStatus = "";
        } else {
            tradeStatus = status[statusSize];
        }

        // An empty label updates nothing here; otherwise the header shows it and the time comes
        // from the cached dyna of the current contract, when there is one.
        if (!TextUtils.isEmpty(tradeStatus)) {
            DynaOuterClass.Dyna dyna = Quote.getDynaCache(contract.getObj());
            cp_layout_self_index.setTradeStatus(tradeStatus);
            if (null != dyna) {
                cp_layout_self_index_time_chart.setTextTime(TimeUtils.formatTime(dyna.getTime() * 1000L));
            }
        }

        StaticCodeVo vo = presenter.getStaticCode();
        updateStaticCode(vo);
    }

    @Override
    public void subOff() {
        // Stops the quote stream and sends SubOff for minute ticks; the load methods call this
        // after setContract and before subscribing again.
        presenter.unsubscribe();
        presenter.subscribeMinTick(Service.SubType.SubOff);
    }

    @Override
    public void updateTimeChart(MinEvent event) {
        // Passes minute data straight to the chart, which does the drawing.
        cp_layout_self_index_time_chart.setDraw(event);
    }

    @Override
    public void updateTickDetail(Queue<Map<String, Object>> quoteTickDetail, double oldVolume, int number) {
        // Tick queue, previous volume and count go to the chart unchanged.
        cp_layout_self_index_time_chart.drawChart(quoteTickDetail, oldVolume, number);
    }

    /**
     * Order matters here. The presenter gets the new contract first, so subscribeQuote and the later
     * SubOn target it. subOff drops the previous index's stream before the new one starts.
     */
    private void loadShanghaiIndex() {
        contract = new ContractVo();
        contract.setCode("000001");
        contract.setMarket("sh");
        presenter.setContract(contract);
        subOff();
        presenter.subscribeQuote();
        refreshTimeChart();
    }

    /**
     * Same order as loadShanghaiIndex, for code 399001 on sz.
     */
    private void loadShenzhenIndex() {
        contract = new ContractVo();
        contract.setCode("399001");
        contract.setMarket("sz");
        presenter.setContract(contract);
        subOff();
        presenter.subscribeQuote();
        refreshTimeChart();
    }

    /**
     * Same order as loadShanghaiIndex, for code 399006 on sz.
     */
    private void loadChiNextIndex() {
        contract = new ContractVo();
        contract.setCode("399006");
        contract.setMarket("sz");
        presenter.setContract(contract);
        subOff();
        presenter.subscribeQuote();
        refreshTimeChart();
    }

    /**
     * Points the chart at the current contract and root view, applies static data when the
     * presenter already has it, and ends with SubOn, so in the load methods it has to come after
     * subOff.
     */
    private void refreshTimeChart() {
        if (null == contract) {
            return;
        }
        cp_layout_self_index_time_chart.setContractVo(contract);
        StaticCodeVo vo = presenter.getStaticCode();
        cp_layout_self_index_time_chart.setRootView(rootView);
        if (null != vo) {
            cp_layout_self_index_time_chart.setStaticCodeVo(vo);
            cp_layout_self_index_time_chart.hideChart();
        }
        presenter.subscribeMinTick(Service.SubType.SubOn);
    }

    private void trackEvent(String pramam) {
        // Every tracked action is sent under one event id, told apart only by its label.
        LegacyEventBuilder.create()
                .eventId("b_market_optional")
                .label(pramam)
                .send();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
