/*
 * Drives the Shanghai/Shenzhen market page: an index minute chart with market alarms, index and
 * sector holders, a three-page main-funds pager, several module components and a per-stock
 * movement list. Setup runs in three steps. initView creates the QuoteSubscribePresenter, initData
 * binds the holders, adapters, funds pager and movement list, and initListener sets the index
 * contract and fires the first requests. Pushed data comes back through updateTimeChart,
 * updateAlarms and updateInfo, which share alarmList with alarmAdapter and the chart view.
 * Subscriptions are switched in subOn, onHiddenChanged and onDestroy, while pull-to-refresh
 * reloads the visible funds page, the modules and the movement list.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.quavivia.yingstock.business.quote.presenter.QuoteSubscribePresenter;
import com.quavivia.yingstock.business.quote.adapter.FragmentListPagerAdapter;
import com.quavivia.yingstock.business.quote.adapter.FragmentPagerListAdapter;
import com.quavivia.yingstock.business.quote.activity.SystemAlarmActivity;
import com.quavivia.yingstock.business.quote.adapter.FinanceIndicatorAdapter;
import com.quavivia.yingstock.business.quote.adapter.SystemAlarmAdapter;
import com.quavivia.yingstock.business.quote.contract.MarketDataView;
import com.quavivia.yingstock.business.quote.views.MarketChangeChartView;
import com.quavivia.yingstock.business.quote.viewholder.MarketIndexViewHolder;
import com.quavivia.yingstock.business.quote.viewholder.PlateViewHolder;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.business.quote.vo.SelfStockSHTransactionJsonData;
import com.quavivia.yingstock.business.quote.vo.SelfStockSZTransactionJsonData;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionData;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionJsonData;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.BaseServiceBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.QuoteUpDownAnalysisModuleComponent;
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangStockListComponent;
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangTabHeaderItemComponent;
import com.quavivia.yingstock.xigua.component.longhubang.LongHuBangEntranceComponent;
import com.quavivia.yingstock.xigua.component.quote.QuoteFundsModuleComponent;
import com.quavivia.yingstock.xigua.component.quote.SHSZRankComponent;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.QuoteRequests;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.http.HttpCallback;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.base.BaseView;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import quote.Service;

public class NewMarketFragment extends BaseRxFragment<QuoteSubscribePresenter> implements QuoteCallbacks.FullQuoteListener, LifecycleListener, OnRefreshListener {

    @BindView(R.id.refresh_new_market)
    SmartRefreshLayout refresh;

    @BindView(R.id.view_market_change)
    MarketChangeChartView view_market_change;

    @BindView(R.id.rv_abnormal_stock)
    RecyclerView rvAbnormalStock;

    @BindView(R.id.financeVP)
    ViewPager financeVP;

    @BindView(R.id.rvIndicator)
    RecyclerView rvIndicator;

    @BindView(R.id.tv_funds_title)
    TextView tv_funds_title;

    @BindView(R.id.cpUpDownAnalysisModule)
    QuoteUpDownAnalysisModuleComponent cpUpDownAnalysisModule;

    @BindView(R.id.cpFundsModule)
    QuoteFundsModuleComponent cpFundsModule;

    @BindView(R.id.cpLongHuBangEntrance)
    LongHuBangEntranceComponent cpLongHuBangEntrance;

    @BindView(R.id.cpSHSZRank)
    SHSZRankComponent cpSHSZRank;

    @BindView(R.id.ll_finance_content)
    View ll_finance_content;

    @BindView(R.id.ll_finance_more)
    LinearLayout financeMore;

    /**
     * Both holders are created together in initData; the hidden-state handler only touches
     * subscriptions once both exist.
     */
    private MarketIndexViewHolder marketHolder;
    private PlateViewHolder sectorHolder;

    private String[] rankTitles = {"涨幅榜", "跌幅榜", "换手榜", "振幅榜"};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Holds at most the two alarms kept by updateAlarms. alarmAdapter is built on this same list
     * instance, so the list is edited in place and followed by notifyDataSetChanged rather than
     * replaced.
     */
    private List<AlarmBean> alarmList = new ArrayList<>();
    private SystemAlarmAdapter alarmAdapter;

    /**
     * One empty entry per funds page, added in initFinancePager, so the indicator adapter draws
     * one marker for each of the three pages.
     */
    private List<String> indicatorTitles = new ArrayList<>();

    /**
     * Filled only with FinanceHotFragment instances, which is what lets onViewClicked cast the
     * current page to that type.
     */
    private List<Fragment> financeFragments;
    private FragmentListPagerAdapter financePagerAdapter;
    private FragmentPagerListAdapter marketAdapter;

    @BindView(R.id.g_more)
    View g_more;

    /**
     * Routes the bound clicks to the tab switchers, the full movement list or the detail page of
     * the funds page currently showing.
     */
    @OnClick({R.id.ll_finance_more, R.id.tv_yd_dp, R.id.tv_yd_gg, R.id.tv_ggyd_all, R.id.tv_ggyd_self, R.id.tv_ggyd_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ggyd_more:
                openGgydMore();
                break;
            case R.id.ll_finance_more:
                int currentItem = financeVP.getCurrentItem();
                // Guards against an empty page list or a pager index past its end before opening
                // the detail page and reporting the click.
                if (!ListUtils.isEmpty(financeFragments)) {
                    if (currentItem < financeFragments.size()) {
                        Fragment fragment = financeFragments.get(currentItem);
                        ((FinanceHotFragment) fragment).openDetailPage();

                        trackMoreClick("主力资金");
                    }
                }
                break;
            case R.id.ll_abnormal_more:
                startActivity(new Intent(activity, SystemAlarmActivity.class));

                trackMoreClick("大盘异动");
                break;
            case R.id.tv_yd_dp:
                setYdTab(true);
                break;
            case R.id.tv_yd_gg:
                setYdTab(false);
                break;
            case R.id.tv_ggyd_self:
                setGgydTab(false);
                break;
            case R.id.tv_ggyd_all:
                setGgydTab(true);
                break;
        }
    }

    /**
     * Switches the movement section between its two panels. The chosen tab gets red bold text and
     * its underline and panel shown, while the other tab gets grey regular text and its underline
     * and panel hidden. Nothing is requested here.
     */
    private void setYdTab(boolean isDp) {
        if (isDp) {
            tv_yd_dp.setTextColor(ContextCompat.getColor(activity, R.color.color_d93a32));
            tv_yd_dp.setTypeface(Typeface.DEFAULT_BOLD);
            tv_yd_gg.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            tv_yd_gg.setTypeface(Typeface.DEFAULT);
            v_bottom_dp.setVisibility(View.VISIBLE);
            v_bottom_gg.setVisibility(View.GONE);
            layout_dp.setVisibility(View.VISIBLE);
            layout_gg.setVisibility(View.GONE);
        } else {
            tv_yd_gg.setTextColor(ContextCompat.getColor(activity, R.color.color_d93a32));
            tv_yd_gg.setTypeface(Typeface.DEFAULT_BOLD);
            tv_yd_dp.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            tv_yd_dp.setTypeface(Typeface.DEFAULT);
            v_bottom_dp.setVisibility(View.GONE);
            v_bottom_gg.setVisibility(View.VISIBLE);
            layout_dp.setVisibility(View.GONE);
            layout_gg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restyles the all/self filter buttons and records the choice in ggydType (1 for all, 0 for
     * self-selected). It then reloads the list, so both the request and the "more" screen see the
     * new value.
     */
    private void setGgydTab(boolean isAll) {
        if (isAll) {
            tv_ggyd_all.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv_ggyd_all.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_radius_26_e03c34));
            tv_ggyd_all.setTypeface(Typeface.DEFAULT_BOLD);

            tv_ggyd_self.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            tv_ggyd_self.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_stock_26_e03c34));
            tv_ggyd_self.setTypeface(Typeface.DEFAULT);

            ggydType = 1;
        } else {
            tv_ggyd_self.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv_ggyd_self.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_radius_26_e03c34));
            tv_ggyd_self.setTypeface(Typeface.DEFAULT_BOLD);

            tv_ggyd_all.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            tv_ggyd_all.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_stock_26_e03c34));
            tv_ggyd_all.setTypeface(Typeface.DEFAULT);

            ggydType = 0;
        }
        requestGgydData();
    }

    /**
     * Passes the current ggydType so the full list screen opens on the same filter as this page.
     */
    private void openGgydMore() {
        ActivityLauncher.launchSelfStockTransactionWithType(activity, ggydType);
    }

    private void onFinanceTabChanged(TabLayout.Tab tab, boolean isFirst) {
    }

    /**
     * When hidden, stops the holders' pushes and the presenter's minute push. When shown again,
     * restarts them plus the system alarm subscription. Nothing is switched until both holders
     * exist and the presenter is set, but the funds pager is notified of the change in either
     * case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (marketHolder != null && sectorHolder != null) {
                //取消订阅走势及排行数据
                if (presenter != null) {
                    marketHolder.subOff();
                    sectorHolder.subOff();
                    presenter.subscribeMinute(Service.SubType.SubOff);
                }
            }
        } else {
            if (marketHolder != null && sectorHolder != null) {
                //订阅走势及排行数据
                if (presenter != null) {
                    marketHolder.subOn();
                    sectorHolder.subOn();
                    presenter.subscribeMinute(Service.SubType.SubOn);
                    presenter.subscribeSystemAlarm();

                }
            }
        }
        notifyPagerHiddenChanged(hidden, financeVP, financePagerAdapter);
    }

    /**
     * 订阅及展示数据
     */
    @Override
    public void subOn() {
        super.subOn();
        // Unlike onHiddenChanged there are no null checks here, so this assumes initData has built
        // both holders and initView has set the presenter.
        marketHolder.subOn();
        sectorHolder.subOn();
        presenter.subscribeMinute(Service.SubType.SubOn);
        presenter.subscribeSystemAlarm();

    }

    /**
     * Only the holders are unsubscribed here, each guarded on its own since either may be absent
     * if initData never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (marketHolder != null) {
            marketHolder.subOff();
        }
        if (sectorHolder != null) {
            sectorHolder.subOff();
        }
    }

    /**
     * Wraps pageFrom in the "page_from" argument of a new QuoteFloatFragment.
     */
    private Fragment createQuoteFloatFragment(int pageFrom) {
        QuoteFloatFragment fragment = new QuoteFloatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_from", pageFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_market_layout;
    }

    @Override
    protected void initView() {
        // The presenter created here is used by initListener and by every subscribe and
        // unsubscribe path.
        presenter = new QuoteSubscribePresenter(activity);
    }

    @Override
    protected void initData(Bundle bundle) {
        EventReporter.onEvent("quote_home", "沪深");
        refresh.setOnRefreshListener(this);
        marketHolder = new MarketIndexViewHolder(this, rootView);
        sectorHolder = new PlateViewHolder(this, rootView, "SECTORAGN");
        rvAbnormalStock.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given alarmList itself, so later edits to that list show after a notify
        // call.
        alarmAdapter = new SystemAlarmAdapter(R.layout.item_system_alarm_layout, alarmList);
        rvAbnormalStock.setAdapter(alarmAdapter);
        initFinancePager();
        initPanels();
        // Tapping the chart's black area opens the same alarm list screen as the "more" entry and
        // reports the same click event.
        view_market_change.setOnBlackClickListener(new MarketChangeChartView.OnBlackClickListener() {
            @Override
            public void onClickListener() {
                startActivity(new Intent(activity, SystemAlarmActivity.class));
                trackMoreClick("大盘异动");
            }
        });
        // When the chart reports new alarms, the ones already in alarmList are appended to that
        // incoming list, so a single subscribeStaticAndStatistics call covers both sets. A null or
        // empty report is ignored.
        view_market_change.setCallBack(new MarketDataView.AlarmListCallBack() {
            @Override
            public void onAlarmListChanged(List<AlarmBean> alarmBeanList) {
                if (ListUtils.isEmpty(alarmBeanList)) {
                    return;
                }
                if (!ListUtils.isEmpty(alarmList)) {
                    alarmBeanList.addAll(alarmList);
                }
                if (presenter != null) {
                    presenter.subscribeStaticAndStatistics(alarmBeanList);
                }
            }
        });
        ll_finance_content.setVisibility(View.GONE);

        // 个股异动模块
        initGgydList();
    }

    private BaseQuickAdapter<SelfStockTransactionData, BaseViewHolder> ggydAdapter = null;

    @BindView(R.id.rv_yd)
    RecyclerView rv_yd;

    @BindView(R.id.g_empry)
    View g_empry;

    /**
     * Creates the movement adapter only once, so repeated calls reuse it along with its item click
     * handler, while the layout manager and adapter are reattached on each call.
     */
    private void initGgydList() {
        if (null == ggydAdapter) {
            (ggydAdapter = new BaseQuickAdapter<SelfStockTransactionData, BaseViewHolder>(R.layout.item_rv_new_market_ggyd) {
                @Override
                protected void convert(BaseViewHolder holder, SelfStockTransactionData item) {
                    bindItem(holder, item);
                }

                protected void bindItem(BaseViewHolder helper, SelfStockTransactionData item) {
                    // The alarm time is multiplied by 1000, treating it as seconds and converting
                    // it to milliseconds for formatting.
                    String alarmTime = TimeUtils.formatTime(item.getAlarmTime() * 1000L);
                    int upDownColor = ColorUtils.getUpDownColor(item.getLastUpDown());
                    String type = item.getRuleSubType();
                    helper
                            .setText(R.id.tv_time, TextUtils.isEmpty(alarmTime) ? "" : alarmTime)
                            .setText(R.id.tv_name, item.getInstName())
                            .setText(R.id.tv_sign, item.getName());

                    // Defaults of 0 lots and a ratio of 1 remain when ruleContent is null, lacks
                    // the keys, or fails to parse (the JSONException is only printed).
                    int entrustVol = 0;
                    int multiTime = 1;
                    if (item.getRuleContent() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(item.getRuleContent());
                            if (!jsonObject.isNull("TICK_VOL")) {
                                // Integer division by 100, for example a TICK_VOL of 2,500,000
                                // gives 25,000.
                                entrustVol = jsonObject.getInt("TICK_VOL") / 100;
                            }
                            if (!jsonObject.isNull("MIN3_AVG_VOL") && !jsonObject.isNull("PRE_MIN12_AVG_VOL")) {
                                // Ratio of MIN3_AVG_VOL to PRE_MIN12_AVG_VOL using integer
                                // division, so 900/300 gives 3 and 500/300 gives 1. A zero divisor
                                // yields 1 instead of throwing.
                                multiTime = jsonObject.getInt("PRE_MIN12_AVG_VOL") == 0 ? 1 : jsonObject.getInt("MIN3_AVG_VOL") / jsonObject.getInt("PRE_MIN12_AVG_VOL");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String entrustStr;
                    // Counts of 10,000 or more are divided by 10,000 and shown with two decimals
                    // and the 万手 suffix, for example 25,000 becomes "2.50万手". Smaller counts keep
                    // the 手 suffix, so 9,999 becomes "9999手".
                    if (entrustVol >= 10000) {
                        //万
                        float value = entrustVol / 10000f;
                        entrustStr = String.format("%.2f", value) + "万手";
                    } else {
                        entrustStr = entrustVol + "手";
                    }
                    // 按异动子类型设置数值、颜色和图标
                    switch (type) {
                        // These subtypes show lastUpDown times 100 as a signed percentage in the
                        // rise/fall colour, with the sign text and the rising icon in red.
                        // Subtypes not listed in any case leave the value and icon views
                        // untouched.
                        case "7":
                        case "9":
                        case "39":
                        case "41":
                        case "44":
                        case "45":
                        case "50":
                            helper.setText(R.id.tv_updown, FormatParser.parse2StringWithPercent(item.getLastUpDown() * 100, 2, true))
                                    .setTextColor(R.id.tv_updown, upDownColor)
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_E03C34))
                                    .setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_E03C34))
                                    .setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_up));
                            break;
                        // Mirror of the group above, with the sign text in green and the falling
                        // icon.
                        case "8":
                        case "10":
                        case "40":
                        case "42":
                        case "43":
                        case "46":
                        case "51":

                            helper.setText(R.id.tv_updown, FormatParser.parse2StringWithPercent(item.getLastUpDown() * 100, 2, true))
                                    .setTextColor(R.id.tv_updown, upDownColor)
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_1EA373))
                                    .setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_1EA373))
                                    .setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_down));
                            break;
                        // Subtypes 21 and 22 show lastPrice times 100 as a percentage with the
                        // sign flag off, coloured fixed red (21) or green (22) instead of by
                        // rise/fall.
                        case "21":
                            helper.setText(R.id.tv_updown, FormatParser.parse2StringWithPercent(item.getLastPrice() * 100, 2, false))
                                    .setTextColor(R.id.tv_updown, getContext().getResources().getColor(R.color.color_E03C34))
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_E03C34))
                                    .setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_up))
                                    .setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_E03C34));

                            break;
                        case "22":

                            helper.setText(R.id.tv_updown, FormatParser.parse2StringWithPercent(item.getLastPrice() * 100, 2, false))
                                    .setTextColor(R.id.tv_updown, getContext().getResources().getColor(R.color.color_1EA373))
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_1EA373))
                                    .setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_down))
                                    .setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_1EA373));
                            break;
                        // Subtypes 37 and 38 show the lot count built in entrustStr, red with the
                        // rising icon or green with the falling icon.
                        case "37":
                            helper.setText(R.id.tv_updown, entrustStr)
                                    .setTextColor(R.id.tv_updown, getContext().getResources().getColor(R.color.color_E03C34))
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_E03C34))
                                    .setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_up))
                                    .setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_E03C34));
                            break;
                        case "38":
                            helper.setText(R.id.tv_updown, entrustStr)
                                    .setTextColor(R.id.tv_updown, getContext().getResources().getColor(R.color.color_1EA373))
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_1EA373))
                                    .setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_down))
                                    .setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_1EA373));
                            break;
                        // Subtypes 47, 48 and 49 show the volume ratio multiTime followed by 倍. 47
                        // is red, 48 is green, and 49 is grey with its icon hidden.
                        case "47":
                            helper.setText(R.id.tv_updown, multiTime + "倍")
                                    .setTextColor(R.id.tv_updown, getContext().getResources().getColor(R.color.color_E03C34))
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_E03C34))
                                    .setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_up))
                                    .setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_E03C34));
                            break;
                        case "48":
                            helper.setText(R.id.tv_updown, multiTime + "倍")
                                    .setTextColor(R.id.tv_updown, getContext().getResources().getColor(R.color.color_1EA373))
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_1EA373))
                                    .setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_down))
                                    .setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_1EA373));
                            break;
                        case "49":
                            helper.setText(R.id.tv_updown, multiTime + "倍")
                                    .setTextColor(R.id.tv_updown, getContext().getResources().getColor(R.color.color_333333))
                                    .setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_333333))
                                    .setVisible(R.id.icon_sign, false);
                            break;
                    }
                }
            }).setOnItemClickListener(this::onGgydItemClick);
        }

        rv_yd.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_yd.setAdapter(ggydAdapter);
    }

    /**
     * Builds a ContractVo from the tapped row's market and instrument and opens that contract's
     * page.
     */
    private void onGgydItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelfStockTransactionData transactionData = ggydAdapter.getItem(position);
        ContractVo contractVo = new ContractVo();
        contractVo.setMarket(transactionData.getMarket());
        contractVo.setCode(transactionData.getInstrument());
        AppNavigator.openContract((Context) activity, contractVo);
    }

    @BindView(R.id.layout_dp)
    View layout_dp;
    @BindView(R.id.layout_gg)
    View layout_gg;
    @BindView(R.id.v_bottom_dp)
    View v_bottom_dp;
    @BindView(R.id.v_bottom_gg)
    View v_bottom_gg;
    @BindView(R.id.tv_yd_dp)
    TextView tv_yd_dp;
    @BindView(R.id.tv_yd_gg)
    TextView tv_yd_gg;
    @BindView(R.id.tv_ggyd_self)
    TextView tv_ggyd_self;
    @BindView(R.id.tv_ggyd_all)
    TextView tv_ggyd_all;
    /**
     * 1 means all stocks and 0 means self-selected. It starts at 1, so the first request from
     * initListener asks for all stocks.
     */
    private int ggydType = 1;

    private void initPanels() {
        setupPanels();
    }

    private void setupPanels() {
    }

    private void cleanupPanels() {
    }

    /**
     * Inflates the tab header without a parent and sets its title, using an empty string when the
     * title is null or empty.
     */
    private View createTabHeaderView(String title) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.tab_head_line_choice_navigation, null);
        TextView tvTitle = rootView.findViewById(com.alrevel.share.R.id.tv_title);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        return rootView;
    }

    @Override
    protected void initListener() {
        // Sets the presenter's contract to the sh market index with code 000001 before any module
        // loads or subscribes.
        presenter.setContract(new ContractVo("上证指数", "000001", "sh"));

        //龙虎榜
        requestTradeDay();

        cpSHSZRank.refresh();

        cpUpDownAnalysisModule.loadData(this);

        cpFundsModule.bind(this);

        requestGgydData();
    }

    /**
     * Builds the movement list request from ggydType and posts it to searchSysAlarm on the quote
     * server. Every request asks for page 1 with 5 items under Org "YR", and the result always
     * ends in showGgydData.
     */
    private void requestGgydData(){

        Map<String, Object> params;
        if (ggydType == 1) {
            //全部
            List<String> listAll = new ArrayList<>();
            // In "all" mode both market lists are the same empty list instance.
            SelfStockTransactionJsonData jsonData = new SelfStockTransactionJsonData();
            jsonData.setSh(listAll);
            jsonData.setSz(listAll);


            params = new HashMap<>();
            params.put("InstMap", jsonData);
            params.put("Org", "YR");
            params.put("Count", 5);
            params.put("PageNum", 1);
        } else {
            List<SelfStockVo> allLocalData = SelfStockCache.getInstance().getStocks();
            // With no self-selected stocks the empty state is shown at once and no network request
            // is made.
            if (allLocalData == null || allLocalData.size()==0) {

                //自选股为空时
                showGgydData(false,null);
                return;
            }

            //获取数据拼接参数
            SelfStockTransactionJsonData jsonData = new SelfStockTransactionJsonData();
            List<String> listSh = new ArrayList<>();
            List<String> listSz = new ArrayList<>();
            int len = allLocalData.size();
            // Each cached stock is sorted into the sh or sz code list by its market; stocks in any
            // other market are dropped.
            for (int i = 0; i < len; i++) {
                if (TextUtils.equals(allLocalData.get(i).getStock_market(), "sh")) {
                    listSh.add(allLocalData.get(i).getStock_no());
                }
                if (TextUtils.equals(allLocalData.get(i).getStock_market(), "sz")) {
                    listSz.add(allLocalData.get(i).getStock_no());
                }
            }

            jsonData.setSh(listSh);
            jsonData.setSz(listSz);

            //仅沪市
            SelfStockSHTransactionJsonData shData = new SelfStockSHTransactionJsonData();
            shData.setSh(listSh);
            //仅深市
            SelfStockSZTransactionJsonData szData = new SelfStockSZTransactionJsonData();
            szData.setSz(listSz);

            params = new HashMap<>();
            // Picks the payload shape: the two-market object when both lists have codes, the
            // sh-only object when only sh does, and otherwise the sz-only object. The last case
            // also covers both lists being empty, for example when every cached stock is in
            // another market, which sends an sz payload with an empty list.
            if (!ListUtils.isEmpty(listSh) && !ListUtils.isEmpty(listSz)) {
                params.put("InstMap", jsonData);
            } else if (!ListUtils.isEmpty(listSh)) {
                params.put("InstMap", shData);
            } else {
                params.put("InstMap", szData);
            }
            params.put("Org", "YR");
            params.put("Count", 5);
            params.put("PageNum", 1);
        }

        // The parameter map is serialized to JSON and sent as a UTF-8 JSON request body.
        String json = JsonUtils.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        ApiFactory<MarketApi> factory_market = new ApiFactory<>();
        MarketApi api = factory_market.create(MarketApi.class, UrlConfig.getQuoteServerUrl());

        // The call runs on the io scheduler, delivers on the main thread and is tied to the
        // fragment lifecycle through bindLifecycle.
        api.searchSysAlarm(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockTransactionData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockTransactionData>> result) {
                        handleResult(result);
                    }

                    public void handleResult(HttpResultVo<List<SelfStockTransactionData>> result) {
                        // Code 0 counts as success, but the data can still be null or empty, which
                        // showGgydData treats the same as a failure.
                        if (result.getCode() == 0) {
                            showGgydData(true, result.getData());
                        } else {
                            showGgydData(false, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error is printed and falls back to the empty state.
                        e.printStackTrace();
                        showGgydData(false, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Failure, null or no rows clears the adapter, hides "more" and shows the empty view.
     * Otherwise the rows replace the adapter data and the empty view is hidden.
     */
    private void showGgydData(boolean isSuccess, List<SelfStockTransactionData> data) {
        if (!isSuccess || data == null || data.size() <=0) {
            g_more.setVisibility(View.GONE);
            g_empry.setVisibility(View.VISIBLE);
            ggydAdapter.setNewData(new ArrayList<>());
        } else {
            // "More" appears only when a full page of 5 came back, matching the Count sent in the
            // request: 5 rows show it and 4 rows hide it.
            if (data.size() >= 5)
                g_more.setVisibility(View.VISIBLE);
            else
                g_more.setVisibility(View.GONE);
            ggydAdapter.setNewData(data);
            g_empry.setVisibility(View.GONE);
        }
    }

    /**
     * On success the entrance receives the trade day and the LongHuBang list is then requested. On
     * failure the entrance is left unchanged.
     */
    private void requestTradeDay() {
        QuoteRequests.loadTradeDay(this, new QuoteRequests.TradeDayCallback() {
            @Override
            public void onSuccess(long timestamp) {
                cpLongHuBangEntrance.setTradeDay(timestamp);
                requestLongHuBang();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void requestLongHuBang() {
        // The date comes from QuoteRequests.getTradeDay() rather than the timestamp passed to the
        // trade-day callback.
        QuoteRequests.loadDailyLongHuBang(true, "", QuoteRequests.getTradeDay(), this, new HttpCallback<List<BaseServiceBean.DailyLongHuBangBean>>() {
            @Override
            public void onSuccess(List<BaseServiceBean.DailyLongHuBangBean> dailyLongHuBangBeans, String s) {
                if (!ListUtils.isEmpty(dailyLongHuBangBeans)) {
                    // sort
                    Collections.sort(dailyLongHuBangBeans,
                            new DailyLongHuBangStockListComponent.StockComparator(new SelfStockListTabHeaderBean("4", "买入额"), DailyLongHuBangTabHeaderItemComponent.SortStatus.DESC));

                    cpLongHuBangEntrance.setData(dailyLongHuBangBeans);
                }
            }
        });
    }

    @Override
    public void updateTimeChart(MinEvent minEvent) {
        // Volume drawing is turned off on both the event and the chart before the minute data is
        // set. Any exception is printed, so bad push data does not reach the caller.
        try {
            minEvent.setDrawVol(false);
            view_market_change.setDrawVol(false);
            view_market_change.setMinData(minEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateIndividualStock(IndividualStockBean data) {

    }

    /**
     * Keeps only the last two incoming alarms, reversed so the final element comes first. For
     * example, [a,b,c,d,e] becomes subList(3,5) = [d,e], stored as [e,d]. The chart still receives
     * the full list, and a null or empty list changes nothing.
     */
    @Override
    public void updateAlarms(List<AlarmBean> alarmBeanList) {
        if (ListUtils.isEmpty(alarmBeanList)) {
            return;
        }

        alarmList.clear();
        if (alarmBeanList.size() > 2) {
            alarmList.addAll(alarmBeanList.subList(alarmBeanList.size() - 2, alarmBeanList.size()));
        } else {
            alarmList.addAll(alarmBeanList);
        }

        Collections.reverse(alarmList);
        alarmAdapter.notifyDataSetChanged();

        // Only the two kept alarms are subscribed for static and statistics data here.
        presenter.subscribeStaticAndStatistics(alarmList);

        view_market_change.setMarketChangeList(alarmBeanList);
    }

    /**
     * Every alarm whose code equals the instrument gets alarmNo as its title, and the adapter is
     * notified only if at least one matched. The chart is updated whether or not the short list
     * held that instrument.
     */
    @Override
    public void updateInfo(Integer minute, String alarmNo, String instrument) {
        boolean isHasData = false;
        if (alarmAdapter != null) {
            for (int i = 0; i < alarmList.size(); i++) {
                AlarmBean vo = alarmList.get(i);
                if (vo != null) {
                    if (TextUtils.equals(vo.getCode(), instrument)) {
                        alarmList.get(i).setTitle(alarmNo);
                        isHasData = true;
                    }
                }
            }
            if (isHasData) {
                alarmAdapter.notifyDataSetChanged();
            }
        }
        view_market_change.setMarketChangItemData(instrument, alarmNo);
    }

    @Override
    public void onStart2() {
        finishRefresh();
    }

    @Override
    public void onStop2() {

    }

    /**
     * Pull-to-refresh reloads the visible funds page, the up/down market data, the funds module
     * and the movement list. The spinner is closed later in onStart2, not here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();

        cpUpDownAnalysisModule.loadMarketData();
        cpFundsModule.refresh();
        requestGgydData();
    }

    @Override
    public void onRefresh() {
        if (financeVP != null && financePagerAdapter != null) {
            // The pager adapter is asked for the fragment at the current page, and only a BaseView
            // page is refreshed, so the other two funds pages keep their data.
            Fragment fragment = (Fragment) this.financePagerAdapter.instantiateItem(this.financeVP, this.financeVP.getCurrentItem());
            if (fragment != null && fragment instanceof BaseView) {
                ((BaseView) fragment).onRefresh();
            }
        }
    }

    /**
     * Builds three FinanceHotFragment pages, attaches them with the child fragment manager and
     * links an indicator row and the title text to page changes.
     */
    private void initFinancePager() {
        financeFragments = new ArrayList<>();
        for (int index = 0; index < 3; index++) {
            FinanceHotFragment fragment = new FinanceHotFragment();
            Bundle bundle = new Bundle();
            if (index == 0) {
                // Pages 0, 1 and 2 get key_source 2, 3 and 1, and their titles come from
                // getFinanceTitle at the same positions.
                bundle.putInt("key_source", 2);
            } else if (index == 1) {
                bundle.putInt("key_source", 3);
            } else {
                bundle.putInt("key_source", 1);
            }
            fragment.setArguments(bundle);

            financeFragments.add(fragment);
        }
        financePagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), financeFragments);
        // The offscreen limit equals the page count (3), so every funds page stays alive while
        // swiping.
        financeVP.setOffscreenPageLimit(financeFragments.size());
        financeVP.setAdapter(financePagerAdapter);
        rvIndicator.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        indicatorTitles.add("");
        indicatorTitles.add("");
        indicatorTitles.add("");
        FinanceIndicatorAdapter adapter = new FinanceIndicatorAdapter(R.layout.item_indicator_layout, indicatorTitles);
        rvIndicator.setAdapter(adapter);
        financeVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selection handler is wrapped in the NBSActionInstrumentation enter and exit
                // calls. Inside it, the indicator highlight and the title are moved to the new
                // position.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                adapter.setSelectedPosition(position);
                tv_funds_title.setText(getFinanceTitle(position));
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The first title is set directly because onPageSelected does not fire for the initial
        // page.
        tv_funds_title.setText(getFinanceTitle(0));
    }

    private void finishRefresh() {
        // Only finishes the refresh when the layout exists and is actually refreshing.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view is reported on resume only while the fragment is visible;
        // dispatchVisibility reports it when the fragment becomes visible.
        if (isFragmentVisible()) {
            trackQuoteTab();
        }
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        if (visible) {
            trackQuoteTab();
        }
    }

    private void trackQuoteTab() {
        EventTracker.create().pageView().page("行情频道").param("tab", "沪深").report();
    }

    /**
     * Reports a "view more" click on the page, labelled with the section title passed in.
     */
    private void trackMoreClick(String title) {
        EventTracker.create().click()
                .element("查看更多")
                .page("沪深页面")
                .title(title)
                .report();
    }

    /**
     * Position 0 and position 1 have their own titles, and any other position, including 2, gets
     * the third title.
     */
    private String getFinanceTitle(int position) {
        if (position == 0) {
            return "行业主力净流入(亿)";
        } else if (position == 1) {
            return "概念主力净流入(亿)";
        } else {
            return "个股主力净流入(亿)";
        }
    }
}
