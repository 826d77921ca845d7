/*
 * Landscape quote screen for one contract: a header of price figures above tabs that switch
 * between intraday, multi-day intraday, K-line and a signal chart. onCreate reads the contract,
 * initView creates the presenter, initData picks the gold or stock header and builds the tabs and
 * charts, and initListener selects the saved tab and starts the requests. Selecting a tab
 * subscribes through the presenter; unselecting it unsubscribes or clears the K-line data. The
 * presenter pushes results back through the FullQuoteListener callbacks, which write to the views.
 * The KLineManager singleton holds the index settings that both K-line charts read.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.alrevel.quote2.SocketTaskScheduler;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.presenter.QuoteDetailPresenter;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.FullQuoteListener;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.viewholder.KLineCrossViewHolder;
import com.quavivia.yingstock.business.quote.viewholder.MinCrossFloatViewHolder;
import com.quavivia.yingstock.business.quote.viewholder.MmpViewHolder;
import com.quavivia.yingstock.business.quote.views.DKKLineSignalChartView;
import com.quavivia.yingstock.business.quote.views.KLineChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView5Day;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.quavivia.yingstock.business.quote.vo.LiangZiIndexVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.xigua.component.DKKLineSignalChartViewComponent;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.TimeUtils;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import quote.DynaOuterClass;
import quote.Service;

/**
 * description: 个股详情-横屏图表页
 */
public class StockLandFragment extends BaseRxFragment<QuoteDetailPresenter> implements FullQuoteListener {

    /**
     * Read from the "page_extra" argument in onCreate. Most callbacks branch on isGold,
     * isIndexOrBKIndex or isSGEMarket, so the layout and the formatting both follow its type.
     */
    private ContractVo contract;
    private ArrayList<ContractVo> contractList = new ArrayList<>();
    /**
     * Written by updateTradeStatus and read by updateDyna. While it is empty, updateDyna leaves
     * the status line as it is.
     */
    private String tradeStatusText = "";

    /**
     * Circulating stock from the latest Dyna push. It is passed to klineHolder.bindKLine on a long
     * press, and it stays 0 until the first push arrives.
     */
    private double cirStock;

    /**
     * Set only for gold contracts in initData, from the static code. For other contracts it stays
     * 0 and is still passed to tickDetailHolder.bindData.
     */
    private int priceNum;

    /**
     * Last result of presenter.loadQuoteIndex. It is null until the first callback, and it is what
     * the dk_image click hands to toGetPermission.
     */
    private QuoteIndexVo quoteIndex;

    /**
     * Stock header. initData shows exactly one of this and mGoldIndex, depending on
     * contract.isGold().
     */
    @BindView(R.id.stock_index_land_layout)
    TableLayout mStockIndex;

    @BindView(R.id.gold_index_land_layout)
    LinearLayout mGoldIndex;

    @BindView(R.id.h_stock_name_tv)
    TextView mStockName;
    @BindView(R.id.h_latest_price_tv)
    TextView mLatestPrice;
    @BindView(R.id.h_zdf_tv)
    TextView mZdfText;
    @BindView(R.id.h_zde_tv)
    TextView mZdeText;
    @BindView(R.id.h_open_price_tv)
    TextView mOpenPrice;
    @BindView(R.id.h_pre_close_tv)
    TextView mPreClosePrice;
    @BindView(R.id.h_trade_status_tv)
    TextView mStatusText;
    @BindView(R.id.h_amount_tv)
    TextView mAmountText;
    @BindView(R.id.h_volume_tv)
    TextView mVolumeText;

    /**
     * Gold header fields. They are written only in the gold branches of updateStaticCode and
     * updateDyna.
     */
    @BindView(R.id.gold_open_price_tv)
    TextView mGoldOpenPrice;
    @BindView(R.id.gold_pre_close_price_tv)
    TextView mGoldPreClosePrice;
    @BindView(R.id.gold_pre_settle)
    TextView mGoldPreSettle;
    @BindView(R.id.gold_volume_tv)
    TextView mGoldVolumeText;
    @BindView(R.id.gold_highest_price_tv)
    TextView mGoldHighestText;
    @BindView(R.id.gold_lowest_price_tv)
    TextView mGoldLowestText;

    /**
     * Container for the intraday chart together with the order-book views. mmpHolder is bound to
     * it, and it is shown only for the intraday tab.
     */
    @BindView(R.id.min_chart_lay)
    View mMinChartLay;
    @BindView(R.id.min_chart_view)
    MinChartView mMinChartView;
    @BindView(R.id.min_chart_5day_view)
    MinChartView5Day mMinChart5DayView;
    @BindView(R.id.kline_chart_view)
    KLineChartView mKLineChartView;
    @BindView(R.id.layout_dk)
    DKKLineSignalChartViewComponent mLayoutDK;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.iv_full_screen_kline_signal)
    ImageView iv_full_screen_kline_signal;
    @BindView(R.id.iv_full_screen_fs)
    ImageView iv_full_screen_fs;


    /**
     * All three holders are created in initAllChartViews. They are null before that, which is why
     * each listener and callback checks them first.
     */
    private MinCrossFloatViewHolder tickDetailHolder;
    private KLineCrossViewHolder klineHolder;
    private MmpViewHolder mmpHolder;


    /**
     * Starts as the "select_tab_text" argument and is then overwritten with the text of each tab
     * that updateTabSelect handles.
     */
    private String selectedTabName;
    private TabLayout.Tab selectedTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                // The cast expects a ContractVo under this key. Any exception is caught and
                // printed below.
                contract = (ContractVo) getArguments().getSerializable("page_extra");
            }
            // Without a contract the host activity is finished. initData and initListener return
            // early in that case; the other callbacks call contract directly and assume it is set.
            if (contract == null) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail_land;
    }

    @Override
    protected void initView() {
        // initData and initListener both call the presenter, so it has to exist before they run.
        // setContract is skipped when no contract was passed.
        this.presenter = new QuoteDetailPresenter(activity);
        if (contract != null) {
            presenter.setContract(contract);
        }

        // initAllChartViews calls init again before the charts read their chart config and index
        // types from this singleton.
        KLineManager.getInstance().init(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (contract == null) {
            return;
        }
        // Gold contracts get the gold header and every other contract gets the stock header. The
        // same isGold split decides the formatting in updateStaticCode and updateDyna.
        if (contract.isGold()){
            mStockIndex.setVisibility(View.GONE);
            mGoldIndex.setVisibility(View.VISIBLE);
        }else {
            mStockIndex.setVisibility(View.VISIBLE);
            mGoldIndex.setVisibility(View.GONE);
        }
        // Tabs are built before the chart views exist. The first tab is selected by addTab before
        // the listener is registered, so building the tabs starts no subscription.
        initTabLayout();

        initAllChartViews();

        // The static code may not have arrived yet. In that case priceNum and the longitude themes
        // wait for updateStaticCode, which sets the themes again on every call.
        StaticCodeVo staticCode = presenter.getStaticCode();
        if (staticCode != null) {
            if (contract.isGold()){
                priceNum = staticCode.getPriceNum();
            }
            mMinChartView.setLongitudeTheme(staticCode.getDuration());
            mMinChart5DayView.setLongitudeTheme(staticCode.getDuration());
        }

        // The signal explanation and both full-screen buttons are hidden on this screen.
        mLayoutDK.setSignalExplainVisible(false);
        iv_full_screen_kline_signal.setVisibility(View.GONE);
        iv_full_screen_fs.setVisibility(View.GONE);
    }


    @Override
    protected void initListener() {
        if (contract == null) {
            return;
        }
        // The name comes from the presenter, which received the contract in initView.
        mStockName.setText(presenter.getDisplayName());

        if (getArguments() != null){
            selectedTabName = getArguments().getString("select_tab_text");
            Logger.error("quote_land","land current:" + selectedTabName);
        }

        for (int i = 0; i < mTabLayout.getTabCount(); i++){
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // The tab listener is registered in initTabLayout, so select() here runs
            // updateTabSelect and starts the chart for that tab. addTab already selected the first
            // tab before the listener existed. If the saved name is that first tab, select() only
            // reaches the empty onTabReselected, and loading then depends on updateSubType. A
            // null or unmatched name leaves the first tab selected.
            if (tab != null && TextUtils.equals(selectedTabName, tab.getText())){
                tab.select();
            }
        }
        // Bus events are observed only after the tab selection above has run.
        observeEvents();

        // Loads the "liangzi" quote index. The result only sets quoteIndex and the DK image, and
        // it does not reload chart data.
        requestLiangziIndex();
        // Plain stocks also request minute data. Index, sector-index and gold contracts skip this
        // request.
        if (!contract.isIndexOrBKIndex() && !contract.isGold()) {
            presenter.requestMinute(contract.getMarket() + contract.getCode(), TimeUtils.getCurrentTime(), 600);
        }
    }

    /**
     * Subscribes to every BaseEvent on the RxBus and delivers it on the main thread. bindLifecycle
     * ties the subscription to this fragment's lifecycle.
     */
    private void observeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        handleEvent(event);
                    }

                    public void handleEvent(BaseEvent event) {
                        int key = event.getKey();
                        // Only two keys are handled and every other key is ignored. Each handled
                        // key re-reads a setting from KLineManager and pushes it to one chart.
                        switch (key) {
                            case 20481:
                                // Whenever the standard K-line chart is not visible, the DK chart
                                // receives the update. That includes the intraday tabs, where both
                                // K-line charts are hidden.
                                if (mKLineChartView.getVisibility() == View.VISIBLE){
                                    mKLineChartView.setIndexType(KLineManager.getInstance().getCurrentMainIndex(),KLineManager.getInstance().getCurrentViceIndex());
                                }else {
                                    mLayoutDK.getChartView().setIndexType(KLineManager.getInstance().getCurrentMainIndex(),KLineManager.getInstance().getCurrentViceIndex());
                                }
                                break;
                            case 20482:
                                if (mKLineChartView.getVisibility() == View.VISIBLE){
                                    mKLineChartView.setKChartConfigVo(KLineManager.getInstance().getChartConfig());
                                }else {
                                    mLayoutDK.getChartView().setKChartConfigVo(KLineManager.getInstance().getChartConfig());
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Rebuilds the tabs from one of three string arrays, picked by contract type: index or sector
     * index, gold, or anything else. updateTabSelect compares tab text against string resources,
     * so every array entry must match one of those strings or it falls through to the 60-minute
     * branch.
     */
    private void initTabLayout() {
        Logger.info(tag, "initTabLayout");
        List<String> tabs;
        if (contract.isIndexOrBKIndex()) {
            tabs = Arrays.asList(getResources().getStringArray(R.array.stock_chart_land_tabs_index));
        } else if (contract.isGold()){
            tabs = Arrays.asList(getResources().getStringArray(R.array.stock_chart_land_tabs_gold));
        } else {
            tabs = Arrays.asList(getResources().getStringArray(R.array.stock_chart_land_tabs));
        }
        // Clears existing tabs so that a second call does not append duplicates.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(tabs.get(i));
            // The custom view carries the visible label. The tab's own text is still set, because
            // the selection handlers compare against tab.getText().
            tab.setCustomView(createTabView(i, tabs.get(i)));
            mTabLayout.addTab(tab);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabSelect(tab);
                // Selection is also reported to the tracking helper, after the chart has been
                // switched.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The unselect handler runs before the newly selected tab's handler. Subscriptions
                // for the old tab are therefore torn down before the new ones start.
                selectedTab = tab;
                updateTabUnselect(tab);
            }

            // Tapping the current tab again does nothing, so it neither reloads nor re-subscribes.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Wires all four chart views and the three holders. It must run after the contract is known,
     * because the holders and gear visibility depend on isGold, isStockOnly and isSGEMarket.
     */
    private void initAllChartViews() {
        Logger.info(tag, "initAllChartView");
        // All four charts are drawn on a software layer.
        mMinChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mMinChart5DayView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mKLineChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mLayoutDK.getChartView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // mmpHolder is bound to the intraday container, while the two cross-hair holders below are
        // bound to the whole root view.
        mmpHolder = new MmpViewHolder(mMinChartLay, contract.isGold());
        // 个股和 SGE 市场显示盘口
        mmpHolder.setGearDetailVisible(contract.isStockOnly() || contract.isSGEMarket());
        tickDetailHolder = new MinCrossFloatViewHolder(rootView,contract.isGold());

        mMinChartView.setOnMinListener(new MinChartView.OnMinListener() {
            @Override
            public void listener(View view, List<MinDataVo> infoBeans, int index) {
                // The chart supplies the index. The list is read at that position without a bounds
                // check.
                MinDataVo minDataVo = infoBeans.get(index);
                if (tickDetailHolder != null) {
                    tickDetailHolder.bindData(minDataVo,priceNum);
                }
            }

            @Override
            public void isMove(View view, boolean ismove, float yPercent) {
                // Dragging shows the intraday float and releasing hides it. The K-line cross panel
                // is hidden in both cases, so only one overlay is ever visible.
                if (ismove) {
                    if (tickDetailHolder != null) {
                        tickDetailHolder.showFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.hide();
                    }
                } else {
                    if (tickDetailHolder != null) {
                        tickDetailHolder.hideFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.hide();
                    }
                }
            }

            @Override
            public void onSingleClick(View view) {
            }

            // Double-tapping any chart closes the screen, and so does the back button.
            @Override
            public void onDoubleClick(View view) {
                finishActivity();
            }

        });

        mMinChart5DayView.setOnMinListener(new MinChartView5Day.OnMinListener() {
            @Override
            public void listener(View view, List<MinDataVo> infoBeans, int index) {
                MinDataVo minDataVo = infoBeans.get(index);
                if (tickDetailHolder != null) {
                    tickDetailHolder.bindData(minDataVo,priceNum);
                }
            }

            @Override
            public void isMove(View view, boolean ismove, float yPercent) {
                if (ismove) {
                    if (tickDetailHolder != null) {
                        tickDetailHolder.showFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.hide();
                    }
                } else {
                    if (tickDetailHolder != null) {
                        tickDetailHolder.hideFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.hide();
                    }
                }
            }

            @Override
            public void onDoubleClick(View view) {
                finishActivity();
            }
        });

        KLineManager.getInstance().init(activity);
        final KLineManager mKLineManager = KLineManager.getInstance();

        // Both K-line charts start from the same config and index types. switchPeriod and the bus
        // events re-apply them later.
        mKLineChartView.setKChartConfigVo(mKLineManager.getChartConfig());
        mKLineChartView.setIndexType(mKLineManager.getCurrentMainIndex(), mKLineManager.getCurrentViceIndex());
        klineHolder = new KLineCrossViewHolder(rootView,contract.isGold());
        mKLineChartView.setKLineListener(new KLineChartView.OnKLineListener() {


            @Override
            public void onSingleClick(View view, int eventId) {
                // An eventId of 2 cycles the sub-chart index and any other positive id cycles the
                // main index. An id of zero or below hides both floating panels.
                if (eventId > 0) {
                    if (eventId == 2) {
                        selectNextViceIndex();
                    } else {
                        selectNextMainIndex();
                    }
                } else {
                    if (tickDetailHolder != null) {
                        tickDetailHolder.hideFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.hide();
                    }
                }

            }

            @Override
            public void onDoubleClick(View view) {
                finishActivity();
            }

            @Override
            public boolean onLeftLoadMore() {
                presenter.subscribeKlineHistory();
                return true;
            }

            @Override
            public void transferData(View view, boolean isLongPress, float percentY, List<KLineDataVo> infoBeans, int index, KIndexVo kIndexVo) {
                if (isLongPress) {

                    if (tickDetailHolder != null) {
                        tickDetailHolder.hideFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.show();
                        // The previous bar's close is the comparison base for the bar under the
                        // finger. At index 0 there is no previous bar, so lastClose stays 0. At
                        // index 5 it is bar 4's close.
                        int compareIndex = index - 1;
                        double lastClose = 0;
                        if (compareIndex >= 0) {
                            lastClose = infoBeans.get(compareIndex).getClose();
                        }
                        // The date pattern puts the year and the month/day on two lines.
                        klineHolder.bindKLine(infoBeans.get(index), lastClose, cirStock, "yyyy\nMM/dd");
                    }
                } else {
                    if (tickDetailHolder != null) {
                        tickDetailHolder.hideFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.hide();
                    }
                }
            }
        });


        // A DK tab click reloads that tab's quote index. applyQuoteIndexAndRefresh then requests
        // data for it.
        mLayoutDK.setOnTabClickListener(this::onTabClick);

        mLayoutDK.getChartView().setKChartConfigVo(mKLineManager.getChartConfig());
        mLayoutDK.getChartView().setIndexType(mKLineManager.getCurrentMainIndex(), mKLineManager.getCurrentViceIndex());
        mLayoutDK.getChartView().setKLineListener(new DKKLineSignalChartView.OnKLineListener() {


            @Override
            public void onSingleClick(View view, int eventId) {
                if (eventId > 0) {
                    if (eventId == 2) {
                        selectNextViceIndex();
                    } else {
                        selectNextMainIndex();
                    }
                } else {
                    if (tickDetailHolder != null) {
                        tickDetailHolder.hideFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.hide();
                    }
                }

            }

            @Override
            public void onDoubleClick(View view) {
                finishActivity();
            }

            @Override
            public boolean onLeftLoadMore() {
                presenter.subscribeKlineHistory();
                return false;
            }

            @Override
            public void transferData(View view, boolean isLongPress, float percentY, List<KLineDataVo> infoBeans, int index, KIndexVo kIndexVo) {
                if (isLongPress) {

                    if (tickDetailHolder != null) {
                        tickDetailHolder.hideFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.show();
                        int compareIndex = index - 1;
                        double lastClose = 0;
                        if (compareIndex >= 0) {
                            lastClose = infoBeans.get(compareIndex).getClose();
                        }
                        klineHolder.bindKLine(infoBeans.get(index), lastClose, cirStock, "yyyy\nMM/dd");
                    }
                } else {
                    if (tickDetailHolder != null) {
                        tickDetailHolder.hideFloat();
                    }
                    if (klineHolder != null) {
                        klineHolder.hide();
                    }
                }
            }

        });
    }

    /**
     * The position is ignored; the tab type is read from mLayoutDK in requestDkIndex.
     */
    private void onTabClick(int position) {
        requestDkIndex();
    }

    // 更新Tab
    private void updateTabSelect(TabLayout.Tab tab) {
        Logger.info(tag, "updateTabSelect");
        // The tab is styled first and the chart is switched after. A tab with empty text still
        // gets the selected style but starts nothing.
        View view = tab.getCustomView();
        if (view != null) {
            TextView titleView = view.findViewById(R.id.title_name);
            TextView indicatorView = view.findViewById(R.id.indicator_view);
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTextSize(16f);
            indicatorView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(tab.getText())) {
            return;
        }
        String text = tab.getText().toString();
        if (TextUtils.equals(text, getString(R.string.kline_tab_min))) {
            mMinChartLay.setVisibility(View.VISIBLE);
            mMinChart5DayView.setVisibility(View.GONE);
            mKLineChartView.setVisibility(View.GONE);
            mLayoutDK.setVisibility(View.GONE);
            // Subscribes to intraday ticks. updateTimeChart, updateMmp and updateTickDetail then
            // fill the intraday views.
            presenter.subscribeMinTick(Service.SubType.SubOn);

        } else if (TextUtils.equals(text, getString(R.string.kline_tab_5day)) || TextUtils.equals(text, getString(R.string.kline_tab_2day))) {
            mMinChart5DayView.setVisibility(View.VISIBLE);
            mMinChartLay.setVisibility(View.GONE);
            mKLineChartView.setVisibility(View.GONE);
            mLayoutDK.setVisibility(View.GONE);
            presenter.subscribeMinWithHistory(Service.SubType.SubOn);
            // 调用5日分时图图表的接口
        } else if (TextUtils.equals(text, getString(R.string.kline_tab_day))) { // 日线K线
            switchPeriod(Service.PeriodType.Day, false);
        } else if (TextUtils.equals(text, getString(R.string.kline_tab_quantum))) { // 量子
            showQuantumChart();
        } else if (TextUtils.equals(text, getString(R.string.kline_tab_week))) {
            switchPeriod(Service.PeriodType.Week, false);

        } else if (TextUtils.equals(text, getString(R.string.kline_tab_month))) {
            switchPeriod(Service.PeriodType.Month, false);
        } else if (TextUtils.equals(text, getString(R.string.kline_tab_1m))) {
            switchPeriod(Service.PeriodType.Min1, false);
        } else if (TextUtils.equals(text, getString(R.string.kline_tab_5m))) {
            switchPeriod(Service.PeriodType.Min5, false);
        } else if (TextUtils.equals(text, getString(R.string.kline_tab_15m))) {
            switchPeriod(Service.PeriodType.Min15, false);
        } else if (TextUtils.equals(text, getString(R.string.kline_tab_30m))) {
            switchPeriod(Service.PeriodType.Min30, false);
        } else {
            switchPeriod(Service.PeriodType.Min60, false);
        }
        // The socket scheduler is flushed after every tab switch, whichever subscription call ran.
        SocketTaskScheduler.getInstance().flush();
        // Records the tab actually shown. This can differ from the argument value when that name
        // matched no tab.
        selectedTabName = text;
    }

    /**
     * Reverses updateTabSelect for the tab being left. The style goes back to gray, non-bold and
     * 15sp, and its data source is stopped.
     */
    private void updateTabUnselect(TabLayout.Tab tab) {
        Logger.info(tag, "updateTabUnSelect");
        View view = tab.getCustomView();
        if (view != null) {
            TextView titleView = view.findViewById(R.id.title_name);
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.color_text_gray1));
            titleView.getPaint().setFakeBoldText(false);
            titleView.setTextSize(15f);
            view.findViewById(R.id.indicator_view).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tab.getText())) {
            return;
        }
        String text = tab.getText().toString();
        if (TextUtils.equals(text, getString(R.string.kline_tab_min))) {
            // Leaving the intraday tab passes null tick data to the order-book detail before the
            // tick subscription is turned off.
            mmpHolder.updateDetail(null, 2, 2);
            // 调用分时图图表的接口, 关闭分时数据
            presenter.subscribeMinTick(Service.SubType.SubOff);

        } else if (TextUtils.equals(text, getString(R.string.kline_tab_5day)) || TextUtils.equals(text, getString(R.string.kline_tab_2day))) {
            // 调用5日分时图图表的接口，关闭分时数据
            presenter.subscribeMinWithHistory(Service.SubType.SubOff);

        } else {
            // 其他周期：清除K线图的数据
            clearChartData();
        }
    }

    /**
     * Inflates the shared tab layout. Position 0 is styled as selected because TabLayout selects
     * the first added tab without calling the listener, so no other code would style it. The
     * image_lz icon is hidden on every tab.
     */
    private View createTabView(int position, String label) {
        View view = View.inflate(activity, R.layout.item_home_tab_view, null);
        TextView titleView = view.findViewById(R.id.title_name);
        TextView indicatorView = view.findViewById(R.id.indicator_view);
        indicatorView.setBackgroundResource(R.color.color_home_red2);
        titleView.setText(label);

        if (position == 0) {
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTextSize(16f);
            indicatorView.setVisibility(View.VISIBLE);
        }
        View view1 = view.findViewById(R.id.image_lz);
        view1.setVisibility(View.GONE);
        return view;
    }

    /**
     * The quantum tab clears both charts and the K-line subscriptions, restores the DK component's
     * tab, and then subscribes to daily bars. Those bars go to the DK chart because switchPeriod
     * makes it the visible one.
     */
    private void showQuantumChart() {
        clearChartData();
        mLayoutDK.restoreCurrentTab();

        switchPeriod(Service.PeriodType.Day, true);
    }

    private void showKLineData(boolean isSub, List<KLineDataVo> kLineDataVos) {

        // The DK chart always hides the time axis labels, whatever period it receives.
        mLayoutDK.getChartView().setShowTime(false);

        mLayoutDK.getChartView().setKLineData(kLineDataVos, isSub);
    }
    /**
     * The DK tab type picks the request. For "liangzi" it requests minute data; for any other type
     * it loads K-line data for that type. In both cases position is passed as the count argument.
     */
    private void requestLiangziData(int position) {

        if ("liangzi".equals(mLayoutDK.getTabType())) {
            presenter.requestMinute(contract.getMarket() + contract.getCode(), TimeUtils.getCurrentTime(), position);

        } else {
            presenter.loadKLinePeriod(contract.getCode(), TimeUtils.getCurrentTime(), position,mLayoutDK.getTabType());

        }
    }

    /**
     * Hides both intraday views and shows exactly one K-line chart. The KLineManager settings are
     * re-applied before subscribing, because updateKLines sends bars to the DK chart only while it
     * is visible. Calling this order-sensitive: visibility must be set before the subscription's
     * data arrives.
     */
    private void switchPeriod(Service.PeriodType period, boolean isLiangZi) {
        mMinChartLay.setVisibility(View.GONE);
        mMinChart5DayView.setVisibility(View.GONE);
        if (isLiangZi){
            mKLineChartView.setVisibility(View.GONE);
            mLayoutDK.setVisibility(View.VISIBLE);
            mLayoutDK.getChartView().setKChartConfigVo(KLineManager.getInstance().getChartConfig());
            mLayoutDK.getChartView().setIndexType(KLineManager.getInstance().getCurrentMainIndex(), KLineManager.getInstance().getCurrentViceIndex());
        }else {
            mKLineChartView.setVisibility(View.VISIBLE);
            mLayoutDK.setVisibility(View.GONE);
            mKLineChartView.setKChartConfigVo(KLineManager.getInstance().getChartConfig());
            mKLineChartView.setIndexType(KLineManager.getInstance().getCurrentMainIndex(), KLineManager.getInstance().getCurrentViceIndex());
        }
        presenter.subscribeKline(period);
    }

    /**
     * Empties both K-line charts and drops the presenter's K-line subscriptions. It runs when any
     * K-line tab is left and before the quantum chart is shown.
     */
    private void clearChartData() {
        mKLineChartView.clearData();
        mLayoutDK.getChartView().clearData();
        presenter.clearKlineSubscriptions();
    }

    /**
     * Cycles the main index and wraps to 0 past the end. With 4 entries and current index 3, the
     * next is 4, which exceeds 3, so 0 is stored. With current index 1, the next is 2. An empty
     * list also yields 0. The new value is only stored in KLineManager.
     */
    private void selectNextMainIndex() {
        List<KIndexVo> list = KLineManager.getInstance().getMainIndexList();
        int mainIndex = (KLineManager.getInstance().getIndexConfig().getMainIndex()) + 1;
        if (mainIndex < 0 || mainIndex > list.size() - 1) {
            mainIndex = 0;
        }
        KLineManager.getInstance().setMainIndex(mainIndex);
    }

    /**
     * Same wrap-around rule as selectNextMainIndex, applied to the sub-chart index list.
     */
    private void selectNextViceIndex() {
        List<KIndexVo> list = KLineManager.getInstance().getViceIndexList();
        int viceIndex = (KLineManager.getInstance().getIndexConfig().getViceIndex()) + 1;
        if (viceIndex < 0 || viceIndex > list.size() - 1) {
            viceIndex = 0;
        }
        KLineManager.getInstance().setViceIndex(viceIndex);
    }


    /**
     * ButterKnife binds both views. The instrumentation enter and exit calls wrap the whole
     * switch.
     */
    @OnClick({R.id.img_back, R.id.dk_image})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.dk_image:
                // quoteIndex is null until the first loadQuoteIndex callback has run.
                QuoteIndexVo.toGetPermission(quoteIndex, getActivity());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Reuses a fragment already registered under the tag. Otherwise it instantiates the class
     * named by the tag with the bundle, so the tag must be a fragment class name.
     * commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    private void replaceFragment(String fragmentTag, Bundle bundle) {
        FragmentManager manager = ((AppCompatActivity)activity).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        Fragment fragment = manager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, fragmentTag, bundle);
        }
        transaction.replace(R.id.fragment_container, fragment, fragmentTag);
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void subOn() {
        // Quote subscribe and unsubscribe are delegated to the presenter unchanged.
        presenter.subscribeQuote();
    }

    @Override
    public void subOff() {
        presenter.unsubscribe();
    }

    /**
     * Uses the status type's enum number as an index into the status string array. For example,
     * number 2 selects the third entry. The static-code header is then redrawn.
     */
    @Override
    public void updateTradeStatus(TradeStatusEvent status) {
        String[] tradeStatusArr = getResources().getStringArray(R.array.jpq_trade_status);
        int statusIndex = status.getStatus().getStatusType().getNumber();
        // An index beyond the status array gives an empty text. updateDyna then leaves the
        // status line unchanged.
        if (statusIndex >= tradeStatusArr.length) {
            tradeStatusText = "";
        } else {
            tradeStatusText = tradeStatusArr[statusIndex];
        }
        if (presenter.getStaticCode() != null) {
            updateStaticCode(presenter.getStaticCode());
        }
    }

    /**
     * The longitude themes are reset on every call. Gold shows open, pre-close and pre-settlement
     * with the contract's priceNum decimals. It colors the open against pre-settlement, or against
     * pre-close when pre-settlement is 0. Stocks use 2 decimals and compare the open with
     * pre-close.
     */
    @Override
    public void updateStaticCode(StaticCodeVo staticCode) {
        mMinChartView.setLongitudeTheme(staticCode.getDuration());
        mMinChart5DayView.setLongitudeTheme(staticCode.getDuration());
        double openPrice = staticCode.getOpenPrice();
        double preClosePrice = staticCode.getPreClosePrice();
        if (contract.isGold()){
            mGoldOpenPrice.setText(FormatParser.round2StringNotZero(openPrice, staticCode.getPriceNum()));
            mGoldPreClosePrice.setText(FormatParser.round2StringNotZero(preClosePrice, staticCode.getPriceNum()));
            mGoldPreSettle.setText(FormatParser.round2StringNotZero(staticCode.getPreSettlementPrice(), staticCode.getPriceNum()));
            if (staticCode.getPreSettlementPrice() == 0){
                mGoldOpenPrice.setTextColor(ColorUtils.getRiseFallColor(openPrice -  preClosePrice));
            }else {
                mGoldOpenPrice.setTextColor(ColorUtils.getRiseFallColor(openPrice -  staticCode.getPreSettlementPrice()));
            }
        }else {
            mOpenPrice.setText(FormatParser.round2StringNotZero(openPrice, 2));
            mPreClosePrice.setText(FormatParser.round2StringNotZero(preClosePrice, 2));
            mOpenPrice.setTextColor(ColorUtils.getRiseFallColor(openPrice -  preClosePrice));
        }
    }


    @Override
    public void updateLiangZiIndex(LiangZiIndexVo vo) {

    }

    @Override
    public void updateIndividualStock(IndividualStockBean vo) {

    }

    /**
     * The contract parameter is the cache key string and shadows the field, so the contract type
     * is read through this.contract.
     */
    @Override
    public void updateDyna(String contract, DynaOuterClass.Dyna dyna) {
        if (dyna == null) {
            return;
        }
        // Stored before the static-code check, so the K-line cross panel gets circulating stock
        // even when no static code is cached.
        cirStock = dyna.getCirStock();

        if (!TextUtils.isEmpty(tradeStatusText)) {
            // The time is multiplied by 1000 before formatting, so 60 becomes 60000. The status
            // line is written only after updateTradeStatus has produced a non-empty text.
            mStatusText.setText(String.valueOf(tradeStatusText + " " + TimeUtils.formatTime(dyna.getTime() * 1000L)));
        }

        StaticCodeVo staticCode = Quote.getStaticCache(contract);

        if (staticCode != null) {
            // Change against pre-close. For example, last 10.50 against pre-close 10.00 gives diff
            // 0.50 and diffPercent 0.05, shown as 5.00%.
            double diff = dyna.getLastPrice() - staticCode.getPreClosePrice();
            double diffPercent = diff / staticCode.getPreClosePrice();

            if (this.contract.isGold()){
                double zde = 0;
                double zdf = 0;
                // Gold measures change from pre-settlement when it is non-zero. For example, last
                // 404 against pre-settlement 400 gives zde 4 and zdf 0.01, shown as 1.00%. With
                // pre-settlement 0 it falls back to pre-close.
                if (staticCode.getPreSettlementPrice() == 0){
                    zde = dyna.getLastPrice() - staticCode.getPreClosePrice();
                    zdf = diff / staticCode.getPreClosePrice();
                }else {
                    zde = dyna.getLastPrice() -staticCode.getPreSettlementPrice();
                    zdf = zde / staticCode.getPreSettlementPrice();
                }
                diff = zde;
                mLatestPrice.setText(FormatParser.round2String(dyna.getLastPrice(),staticCode.getPriceNum()));
                mZdeText.setText(FormatParser.round2String(zde,staticCode.getPriceNum(), true));
                mZdfText.setText(FormatParser.parse2StringWithPercent(zdf * 100, 2, true));

            }else {
                mLatestPrice.setText(FormatParser.round2String(dyna.getLastPrice(),2));
                mZdeText.setText(FormatParser.round2String(diff, 2, true));
                mZdfText.setText(FormatParser.parse2StringWithPercent(diffPercent * 100, 2, true));
            }

            // These colors follow diff, which for gold holds the same change as the text above.
            mLatestPrice.setTextColor(ColorUtils.getRiseFallColor(diff));
            mZdeText.setTextColor(ColorUtils.getRiseFallColor(diff));
            mZdfText.setTextColor(ColorUtils.getRiseFallColor(diff));
        }

        // Gold uses 2 decimals unless the static code supplies priceNum. The high and low colors
        // are updated only when static code exists, but their text is always written.
        if (this.contract.isGold()){
            int num = 2;
            if (staticCode != null){
                num = staticCode.getPriceNum();
                if (staticCode.getPreSettlementPrice() == 0){
                    mGoldHighestText.setTextColor(ColorUtils.getRiseFallColor(dyna.getHighestPrice() -
                            staticCode.getPreClosePrice()));
                    mGoldLowestText.setTextColor(ColorUtils.getRiseFallColor(dyna.getLowestPrice() -
                            staticCode.getPreClosePrice()));
                }else {
                    mGoldHighestText.setTextColor(ColorUtils.getRiseFallColor(dyna.getHighestPrice() -
                            staticCode.getPreSettlementPrice()));
                    mGoldLowestText.setTextColor(ColorUtils.getRiseFallColor(dyna.getLowestPrice() -
                            staticCode.getPreSettlementPrice()));
                }
            }
            mGoldVolumeText.setText(FormatParser.round2StringNotZero(dyna.getVolume(), num));
            mGoldHighestText.setText(FormatParser.round2StringNotZero(dyna.getHighestPrice(), num));
            mGoldLowestText.setText(FormatParser.round2StringNotZero(dyna.getLowestPrice(), num));

        }else {
            // Volume is divided by 100 before formatting and the lots suffix is appended. Amount
            // is formatted directly.
            mVolumeText.setText(String.valueOf(FormatParser.round2StringWithChinese(dyna.getVolume() / 100, 2) + "手"));
            mAmountText.setText(FormatParser.round2StringWithChinese(dyna.getAmount(), 2));
        }

        // The header's open and pre-close are redrawn on every push, from the presenter's static
        // code rather than the cache lookup above.
        if (presenter.getStaticCode() != null) {
            updateStaticCode(presenter.getStaticCode());
        }

    }

    @Override
    public void updateTimeChart(MinEvent event) {
        try {
            // Despite its name, this flag is true for every non-gold contract and for gold
            // contracts on the SGE market. Only other gold contracts skip the vice chart. The same
            // rule applies in updateMinData.
            boolean isGold = !contract.isGold() || contract.isSGEMarket();

            // Volume drawing is switched on for both the event and the view. setTD receives the
            // gold flag.
            event.setDrawVol(true);
            mMinChartView.setDrawVol(true);

            mMinChartView.setTD(contract.isGold());

            mMinChartView.setDrawViceChart(isGold);

            mMinChartView.setMinData(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateMinData(MinEvent event) {
        try {
            boolean isGold = !contract.isGold() || contract.isSGEMarket();

            event.setDrawVol(true);
            mMinChart5DayView.setDrawVol(true);
            // The multi-day chart's longitude labels come from the dates carried by the event.
            mMinChart5DayView.setLongitudesTime(event.getDates());
            mMinChart5DayView.setTD(contract.isGold());
            mMinChart5DayView.setDrawViceChart(isGold);
            mMinChart5DayView.setMinData(event);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports ready only while the multi-day intraday chart is on screen.
     */
    @Override
    public boolean isReady() {
        return mMinChart5DayView != null && mMinChart5DayView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void updateMmp(DynaOuterClass.Mmp mmp, double preClose, int priceNum) {
        // Order-book updates can arrive before initAllChartViews has created the holder, so they
        // are dropped until it exists.
        if (mmpHolder != null) {
            mmpHolder.updateGear(mmp, preClose, priceNum);
        }
    }

    @Override
    public void updateTickDetail(Queue<Map<String, Object>> tickData, double preClose, int num) {
        if (mmpHolder != null) {
            mmpHolder.updateDetail(tickData, preClose, num);
        }
    }

    /**
     * A null list is ignored. Bars go to the DK chart when it is visible, otherwise to the
     * standard chart, which hides time labels for day, week and month and shows them for minute
     * periods. Exceptions are printed and swallowed.
     */
    @Override
    public void updateKLines(boolean isSub, Service.PeriodType period, List<KLineDataVo> beans) {
        if (beans == null) {
            return;
        }
        try {
            if (mLayoutDK.getVisibility() == View.VISIBLE){
                showKLineData(isSub, beans);
            }else {
                if (period == Service.PeriodType.Day || period == Service.PeriodType.Week || period == Service.PeriodType.Month) {
                    mKLineChartView.setShowTime(false);
                } else {
                    mKLineChartView.setShowTime(true);
                }
                mKLineChartView.setTD(contract.isGold());
                mKLineChartView.setKLineData(beans, isSub);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        // Only the standard K-line chart's left-edge loading state is reset.
        mKLineChartView.setLeftLoading(false);
    }

    /**
     * Replays the select or unselect handling for the current tab. SubOn restarts its subscription
     * and anything else tears it down.
     */
    @Override
    public void updateSubType(Service.SubType subType) {
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        if (tab == null){
            return;
        }
        if (subType == Service.SubType.SubOn) {
            updateTabSelect(tab);
        } else {
            updateTabUnselect(tab);
        }
    }

    @Override
    public void refreshLiangZiIndex(LiangZiIndexVo vo) {

    }

    @Override
    public void updateState(boolean isShow) {


    }

    //将数据给K线图回显
    @Override
    public void updateDkList(List<KLineDataVo.DKVo> dkVoList){
        // Passes the DK list into the DK chart alongside its K-line data.
        mLayoutDK.getChartView().setDKVoData(dkVoList);
    }



    /**
     * Uses the fixed "liangzi" type, whatever DK tab is current. The callback does not request
     * chart data.
     */
    public void requestLiangziIndex() {
        presenter.loadQuoteIndex("liangzi", this::applyQuoteIndex);
    }
    private void applyQuoteIndex(QuoteIndexVo quoteIndex) {
        this.quoteIndex = quoteIndex;
        mLayoutDK.setImage(quoteIndex);

    }

    /**
     * Uses the DK component's current tab type. The callback also reloads the chart data.
     */
    public void requestDkIndex() {
        presenter.loadQuoteIndex(mLayoutDK.getTabType(),this::applyQuoteIndexAndRefresh);

    }
    private void applyQuoteIndexAndRefresh(QuoteIndexVo quoteIndex) {
        this.quoteIndex = quoteIndex;
        mLayoutDK.setImage(quoteIndex);
        // The current bar count is passed as the position. For example, 120 loaded bars send 120,
        // and no data yet sends 0.
        requestLiangziData(mLayoutDK.getChartView().getKLineData() == null ? 0 : mLayoutDK.getChartView().getKLineData().size());
    }

}
