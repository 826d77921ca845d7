/*
 * Charts three derived series from minute quotes: the XAU/XAG close ratio, the XAU/XPD close
 * ratio, and a spread of Ag(T+D) against XAG closes scaled by USDCNY. requestMissingData drives a
 * two-phase fetch: it subscribes previous-day history for every contract still missing, and only
 * once all five are stored does it subscribe today's minutes, one contract at a time. Every stored
 * event re-enters requestMissingData, which also posts a JinYinBiComputeEvent on RxBus for each
 * series whose inputs are present. The bus subscription made in subOn runs the matching compute
 * method, at most once per success thanks to the computed flags, and each compute method joins
 * closes by exact minute time, thins the points and hands them to renderChart.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.JinYinBiComputeEvent;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.presenter.MinChartPresenter;
import com.quavivia.yingstock.common.utils.FileUtils;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.JsonUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.Service;

/**
 * Screen state lives in the ten cached MinEvent fields and the three computed flags; the event
 * fields are assigned only inside null-guarded branches, so each series is built from the first
 * qualifying event per contract.
 */
public class JinYinBiActivity extends BaseRxActivity<MinChartPresenter> {

    public NBSTraceUnit traceUnit;

    @BindView(com.quavivia.plhb.R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.chart_jinyin)
    LineChart mJYBChart;

    @BindView(R.id.chart_jinpa)
    LineChart mJPBChart;
    @BindView(R.id.chart_td)
    LineChart mTDChart;

    /**
     * Previous-day events, one per contract, written by the history callback only while the field
     * is still null, so later deliveries never replace them.
     */
    private MinEvent xauPreMinEvent, xagPreMinEvent, xpdPreMinEvent, agTdPreMinEvent, usdcnyPreMinEvent;
    /**
     * Today events, written by the today callback only when the event carries a non-null today
     * list and the field is still null.
     */
    private MinEvent xauTodayMinEvent, xagTodayMinEvent, xpdTodayMinEvent, agTdTodayMinEvent, usdcnyTodayMinEvent;
    @BindView(R.id.tv_value_jyb)
    TextView jybValue;
    @BindView(R.id.tv_value_jpb)
    TextView jpbValue;
    @BindView(R.id.tv_value_td)
    TextView tdValue;

    /**
     * Replaced in initViewData by the list read from the asset file; findContract searches it, so
     * a code absent from that file resolves to null and its subscription is skipped.
     */
    private List<ContractVo> contracts = new ArrayList<>();

    /**
     * computeDisposable holds the bus subscription, historyDisposable the concurrent history
     * subscriptions and minDisposable the single today subscription; they are cleared separately
     * because each phase ends at a different moment.
     */
    private CompositeDisposable computeDisposable = new CompositeDisposable();
    private CompositeDisposable historyDisposable = new CompositeDisposable();
    private CompositeDisposable minDisposable = new CompositeDisposable();
    @Override
    protected void initViewData(Bundle savedInstanceState) {

        StatusBarUtils.setStatusBar(this, view_status_bar, R.color.white, 0);

        // All three charts get the same setup; auto-scale min/max makes the y range follow the
        // points in view while the user drags or scales.
        mJYBChart.setDrawGridBackground(false);
        mJYBChart.setDragEnabled(true);
        mJYBChart.setScaleEnabled(true);
        mJYBChart.setAutoScaleMinMaxEnabled(true);
        mJYBChart.setPinchZoom(false);
        mJYBChart.getDescription().setEnabled(false);
        mJYBChart.setDrawGridBackground(false);
        mJYBChart.getLegend().setEnabled(false);
        mJYBChart.setNoDataText("没有数据");

        mJPBChart.setDrawGridBackground(false);
        mJPBChart.setDragEnabled(true);
        mJPBChart.setScaleEnabled(true);
        mJPBChart.setAutoScaleMinMaxEnabled(true);
        mJPBChart.setPinchZoom(false);
        mJPBChart.getDescription().setEnabled(false);
        mJPBChart.setDrawGridBackground(false);
        mJPBChart.getLegend().setEnabled(false);
        mJPBChart.setNoDataText("没有数据");

        mTDChart.setDrawGridBackground(false);
        mTDChart.setDragEnabled(true);
        mTDChart.setScaleEnabled(true);
        mTDChart.setAutoScaleMinMaxEnabled(true);
        mTDChart.setPinchZoom(false);
        mTDChart.getDescription().setEnabled(false);
        mTDChart.setDrawGridBackground(false);
        mTDChart.getLegend().setEnabled(false);
        mTDChart.setNoDataText("没有数据");


        // Must run before subOn, because requestMissingData resolves every code through
        // findContract against this list.
        contracts = (List) JsonUtils.fromJson(FileUtils.readAssetText(mContext, "quote/jyb_contract.json"), new TypeToken<List<ContractVo>>() {
        }.getType());
        Logger.info(TAG, "默认金银比合约: " + contracts);
        subOn();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_jin_yin_bi;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void subOn() {
        // The loading indicator stays up until the first compute event reaches the main-thread
        // consumer below.
        showLoading("");
        // Clearing first keeps a repeated subOn call from stacking a second bus subscription that
        // would handle each event twice.
        computeDisposable.clear();
        // onBackpressureBuffer queues posted events instead of failing when the consumer falls
        // behind.
        computeDisposable.add(RxBus.getDefault().toFlowable(JinYinBiComputeEvent.class).onBackpressureBuffer()
                .subscribeOn(Schedulers.computation())
                .map(new Function<JinYinBiComputeEvent, JinYinBiComputeEvent>() {
                    @Override
                    public JinYinBiComputeEvent apply(JinYinBiComputeEvent jinYinBiComputeEvent) throws Exception {
                        // The series computation happens in this map step, before observeOn; the
                        // flag check means a series is built once even though requestMissingData
                        // posts its event again on every later delivery.
                        String type = jinYinBiComputeEvent.getType();
                        if ("TD".equals(type) && !tdComputed) {
                            computeTdSeries();
                        } else if ("JYB".equals(type) && !jybComputed) {
                            computeJybSeries();
                        } else if ("JPB".equals(type) && !jpbComputed) {
                            computeJpbSeries();
                        }
                        return jinYinBiComputeEvent;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JinYinBiComputeEvent>() {
                    @Override
                    public void accept(JinYinBiComputeEvent jinYinBiComputeEvent) throws Exception {
                        String type = jinYinBiComputeEvent.getType();
                        Logger.info(TAG, "show min chart type:" + type);

                        // Runs for every event, including ones whose series had already been
                        // computed.
                        hideLoading();
                    }
                }));

        // Starts phase one: on the first call every previous-day event is null, so history is
        // subscribed for all five codes.
        requestMissingData();
    }

    /**
     * Linear search returning the first contract with an equal code, or null when none matches;
     * TextUtils.equals also accepts two nulls as equal.
     */
    public ContractVo findContract(String code) {
        for (ContractVo contract : contracts) {
            if (TextUtils.equals(contract.getCode(), code)) {
                return contract;
            }
        }
        return null;
    }


    /**
     * Returns before subscribing on SubOff or a null contract. A null contract means the code is
     * missing from the asset list; its previous-day event then stays null and phase two never
     * begins.
     */
    public void subscribeHistory(ContractVo contract, Service.SubType subType) {
        if (subType == Service.SubType.SubOff) {
            return;
        }
        if (contract == null) {
            return;
        }
        // Mutates the ContractVo held in contracts; subscribeMin later sets 0 on the same object,
        // so the two subscription kinds depend on setting the limit right before each call.
        contract.setLimit(-1);
        Disposable historySubscription = Quote.subscribeMinHistory(TAG, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MinEvent>() {
                    @Override
                    public void accept(MinEvent minEvent) throws Exception {
                        onHistoryMinEvent(minEvent);
                    }

                    public void onHistoryMinEvent(MinEvent quoteEvent) throws Exception {
                        if (quoteEvent == null) {
                            return;
                        }
                        // The else-if chain matches on the contract's own code; if that field is
                        // already set, no other branch can match, so the event is dropped, though
                        // requestMissingData still runs.
                        if (contract.getCode().equals("XAG") && xagPreMinEvent == null) {
                            xagPreMinEvent = quoteEvent;
                        } else if (contract.getCode().equals("XAU") && xauPreMinEvent == null) {
                            xauPreMinEvent = quoteEvent;
                        } else if (contract.getCode().equals("XPD") && xpdPreMinEvent == null) {
                            xpdPreMinEvent = quoteEvent;
                        } else if (contract.getCode().equals("Ag(T+D)") && agTdPreMinEvent == null) {
                            agTdPreMinEvent = quoteEvent;
                        } else if (contract.getCode().equals("USDCNY") && usdcnyPreMinEvent == null) {
                            usdcnyPreMinEvent = quoteEvent;
                        }
                        // Re-enters the driver after each history delivery; while any previous-day
                        // event is still missing, that call invokes subscribeHistory again for
                        // each missing code, adding another subscription to historyDisposable.
                        requestMissingData();
                    }
                });

        historyDisposable.add(historySubscription);
    }

    public void subscribeMin(ContractVo contract, Service.SubType subType) {
        // Clearing here leaves at most one today subscription alive. Subscribing the next contract
        // cancels the previous one, so each contract's event must be captured from its first
        // delivery with today's minutes. SubOff or a null contract still clears.
        minDisposable.clear();
        if (subType == Service.SubType.SubOff) {
            return;
        }
        if (contract == null) {
            return;
        }
        // Today subscriptions use limit 0, history uses -1, on the same shared contract object.
        contract.setLimit(0);
        Disposable minDataDisposable = Quote.subscribeMin(TAG, contract)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_PAUSE))
                .subscribe(new Consumer<MinEvent>() {
                    @Override
                    public void accept(MinEvent minEvent) throws Exception {
                        onMinEvent(minEvent);
                    }

                    public void onMinEvent(MinEvent quoteEvent) throws Exception {
                        if (quoteEvent == null) {
                            return;
                        }
                        // The cached event the subscription replays first may hold only the
                        // previous day's minutes; it is kept once today's minutes are in it.
                        if (quoteEvent.getTodayMinDataList() == null) {
                            return;
                        }
                        // Same write-once rule as the history callback, keyed by the subscribed
                        // contract's code.
                        if (contract.getCode().equals("XAG") && xagTodayMinEvent == null) {
                            xagTodayMinEvent = quoteEvent;
                        } else if (contract.getCode().equals("XAU") && xauTodayMinEvent == null) {
                            xauTodayMinEvent = quoteEvent;
                        } else if (contract.getCode().equals("XPD") && xpdTodayMinEvent == null) {
                            xpdTodayMinEvent = quoteEvent;
                        } else if (contract.getCode().equals("Ag(T+D)") && agTdTodayMinEvent == null) {
                            agTdTodayMinEvent = quoteEvent;
                        } else if (contract.getCode().equals("USDCNY") && usdcnyTodayMinEvent == null) {
                            usdcnyTodayMinEvent = quoteEvent;
                        }
                        // After a capture, requestMissingData moves to the next contract, and its
                        // subscribeMin clears minDisposable, disposing this subscription from
                        // inside its own callback.
                        requestMissingData();
                    }
                });
        minDisposable.add(minDataDisposable);
    }


    /**
     * Traced order: once the fifth history event arrives, history is cleared and XAU today is
     * subscribed; XAU today leads to XAG; XAG today posts JYB; XPD today posts JPB; Ag(T+D) today
     * leads to USDCNY; USDCNY today posts TD and clears minDisposable.
     */
    public void requestMissingData() {
        if (xauPreMinEvent == null || xagPreMinEvent == null || xpdPreMinEvent == null || agTdPreMinEvent == null || usdcnyPreMinEvent == null) {
            if (xauPreMinEvent == null) {
                subscribeHistory(findContract("XAU"), Service.SubType.SubOn);
            }
            if (xagPreMinEvent == null) {
                subscribeHistory(findContract("XAG"), Service.SubType.SubOn);
            }
            if (xpdPreMinEvent == null) {
                subscribeHistory(findContract("XPD"), Service.SubType.SubOn);
            }
            if (agTdPreMinEvent == null) {
                subscribeHistory(findContract("Ag(T+D)"), Service.SubType.SubOn);
            }
            if (usdcnyPreMinEvent == null) {
                subscribeHistory(findContract("USDCNY"), Service.SubType.SubOn);
            }
        } else {
            // Ends every history subscription once all five previous-day events are stored; later
            // passes through this branch clear a group that is already empty.
            historyDisposable.clear();

            // Today's data is subscribed one contract at a time
            if (xauTodayMinEvent == null || xagTodayMinEvent == null || xpdTodayMinEvent == null || agTdTodayMinEvent == null || usdcnyTodayMinEvent == null) {
                // Fixed order XAU, XAG, XPD, Ag(T+D), USDCNY; the final else can assume USDCNY
                // because the outer condition guarantees at least one today event is null.
                if (xauTodayMinEvent == null) {
                    subscribeMin(findContract("XAU"), Service.SubType.SubOn);
                } else if (xagTodayMinEvent == null) {
                    subscribeMin(findContract("XAG"), Service.SubType.SubOn);
                } else if (xpdTodayMinEvent == null) {
                    subscribeMin(findContract("XPD"), Service.SubType.SubOn);
                } else if (agTdTodayMinEvent == null) {
                    subscribeMin(findContract("Ag(T+D)"), Service.SubType.SubOn);
                } else {
                    subscribeMin(findContract("USDCNY"), Service.SubType.SubOn);
                }
            } else {
                // All ten events are stored, so the last today subscription is cancelled.
                minDisposable.clear();
            }
        }



        // These posts run on every call, not only when a field changes; the computed flags in the
        // bus map step absorb the repeats.
        if (this.xauPreMinEvent != null && this.xauTodayMinEvent != null && xagPreMinEvent != null && xagTodayMinEvent != null) {
            RxBus.getDefault().post(new JinYinBiComputeEvent("JYB"));
        }
        if (this.xauPreMinEvent != null && this.xauTodayMinEvent != null && xpdTodayMinEvent != null && xpdPreMinEvent != null) {
            RxBus.getDefault().post(new JinYinBiComputeEvent("JPB"));
        }
        // TD is posted only when the XAU, Ag(T+D) and USDCNY pairs are all stored; with the fixed
        // order above, that first happens on the USDCNY today delivery.
        if (this.xauPreMinEvent != null && this.xauTodayMinEvent != null && agTdTodayMinEvent != null && agTdPreMinEvent != null && usdcnyTodayMinEvent != null && usdcnyPreMinEvent != null) {
            RxBus.getDefault().post(new JinYinBiComputeEvent("TD"));
        }

    }

    /**
     * Read by the bus map step, set true after the entries are built and reset to false by any
     * exception so a later event can retry.
     */
    boolean jybComputed = false;
    /**
     * Builds the XAU/XAG ratio: XAG closes are indexed by minute time per day, then each XAU
     * minute with a matching XAG minute yields close divided by XAG close, e.g. 2000 / 25 gives
     * 80.
     */
    public void computeJybSeries() {
        try {
            Log.e(TAG, "start computeJYB2");
            List<Entry> jybEntries = new ArrayList<>();

            // put overwrites, so if a minute time repeats, the last close for that time wins.
            Map<Long, Double> todayAg = new HashMap<>();
            List<MinDataVo> agTodayData = xagTodayMinEvent.getTodayMinDataList();
            for (MinDataVo minDataVo : agTodayData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                todayAg.put(time, close);
            }

            Map<Long, Double> preAg = new HashMap<>();
            List<MinDataVo> agPreData = xagPreMinEvent.getPreMinDataList();
            for (MinDataVo minDataVo : agPreData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                preAg.put(time, close);
            }

            List<MinDataVo> preMinData = xauPreMinEvent.getPreMinDataList();
            for (MinDataVo minDataVo : preMinData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                Double value = preAg.get(time);
                // Skips minutes with no XAG counterpart and any pair where either close is zero or
                // negative, which also keeps the division away from zero.
                if (value != null && value > 0 && close > 0) {
                    double ratio = FormatParser.divide(close, value, 6);
                    // Previous-day points are appended before today's, in XAU list order; x still
                    // holds the raw time here.
                    jybEntries.add(new Entry(time, (float) ratio));
                }
            }
            List<MinDataVo> xauTodayData = xauTodayMinEvent.getTodayMinDataList();
            for (MinDataVo minDataVo : xauTodayData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                Double value = todayAg.get(time);
                if (value != null && value > 0 && close > 0) {
                    double ratio = FormatParser.divide(close, value, 6);
                    jybEntries.add(new Entry(time, (float) ratio));
                }
            }

            // Set before rendering so that a failure there is also caught: with no matched minutes
            // the list is empty, renderChart's read of the last entry throws, and the flag goes
            // back to false.
            jybComputed = true;

            // Keep every fifth point; x becomes the point's index, the original time goes to timeList
            List<Entry> shown = new ArrayList<>();
            List<Float> timeList = new ArrayList<>();
            int max = 0;
            for (int i = 0; i < jybEntries.size(); i++) {
                // Example: 12 entries keep indices 0, 5 and 10, giving x values 0, 1, 2 and
                // timeList [t0, t5, t10].
                if (i % 5 == 0) {
                    Entry entry = jybEntries.get(i);
                    timeList.add(entry.getX());
                    // Overwrites x on the entry object itself, so jybEntries no longer holds times
                    // for the kept points.
                    entry.setX(max);
                    max++;
                    shown.add(entry);
                }
            }
            renderChart(mJYBChart, shown, timeList, 1);
        } catch (Exception e) {
            e.printStackTrace();
            jybComputed = false;
        }
    }

    /**
     * Reconfigures the axes and replaces the chart data on each call; evenJybEntries must be
     * non-empty because its last entry is read at the end, and type picks which value label is
     * updated.
     */
    private void renderChart(LineChart lineChart, List<Entry> evenJybEntries, List<Float> timeList, int type) {
        XAxis xAxisJpb = lineChart.getXAxis();
        xAxisJpb.setDrawAxisLine(true);
        xAxisJpb.setDrawGridLines(false);
        xAxisJpb.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisJpb.setDrawLabels(true);
        // A forced count of two places labels only at the axis minimum and maximum.
        xAxisJpb.setLabelCount(2, true);
        xAxisJpb.setAvoidFirstLastClipping(true);
        xAxisJpb.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // The x value is a position into timeList because the compute methods replaced x
                // with an index; the stored time is multiplied by 1000 before formatting, so it is
                // treated as seconds. Positions past the list's end get an empty label.
                int index = (int) value;
                if (index < timeList.size()) {
                    float time = timeList.get(index);
                    return formatTime("MM月dd日", (long) (time * 1000));
                }
                return "";
            }
        });

        YAxis leftAxisJpb = lineChart.getAxisLeft();
        // Six evenly forced labels, each rounded to two decimals by the formatter below.
        leftAxisJpb.setLabelCount(6, true);
        leftAxisJpb.setDrawAxisLine(true);
        leftAxisJpb.setDrawTopYLabelEntry(true);
        leftAxisJpb.setDrawGridLines(false);
        leftAxisJpb.resetAxisMinimum();
        leftAxisJpb.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                return FormatParser.round2String(value, 2);
            }
        });

        YAxis rightAxisJpb = lineChart.getAxisRight();
        rightAxisJpb.setEnabled(false);

        LineDataSet dataSetJpb = new LineDataSet(evenJybEntries, "");
        dataSetJpb.setDrawCircles(false);
        dataSetJpb.setDrawFilled(false);
        // Draws a smoothed black line with no circles, fill, value text or highlight, bound to the
        // left axis since the right one is disabled.
        dataSetJpb.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSetJpb.setHighlightEnabled(false);
        dataSetJpb.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSetJpb.setDrawValues(false);
        dataSetJpb.setColor(getResources().getColor(R.color.black));

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSetJpb);
        LineData lineDataJpb = new LineData(dataSets);
        // invalidate is needed after setData so the chart redraws with the new series.
        lineChart.setData(lineDataJpb);
        lineChart.invalidate();

        // The label shows the last kept point, not the last computed one: with 12 entries it is
        // the value from index 10.
        Entry entry = evenJybEntries.get(evenJybEntries.size() - 1);
        if(type == 1) {
            jybValue.setText(FormatParser.round2String(entry.getY(), 2));
        } else if(type == 2) {
            jpbValue.setText(FormatParser.round2String(entry.getY(), 2));
        } else {
            tdValue.setText(FormatParser.round2String(entry.getY(), 2));
        }
    }

    boolean jpbComputed = false;
    /**
     * Builds the XAU/XPD ratio the same way as computeJybSeries; the maps named todayXauMap and
     * preXauMap are filled from the XPD events.
     */
    public void computeJpbSeries() {
        try {
            Log.e(TAG, "start computeJPB2");

            List<Entry> jpbEntries = new ArrayList<>();

            List<MinDataVo> todayXauData = xpdTodayMinEvent.getTodayMinDataList();
            Map<Long, Double> todayXauMap = new HashMap<>();
            for (MinDataVo minDataVo : todayXauData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                todayXauMap.put(time, close);
            }

            List<MinDataVo> preXauData = xpdPreMinEvent.getPreMinDataList();
            Map<Long, Double> preXauMap = new HashMap<>();
            for (MinDataVo minDataVo : preXauData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                preXauMap.put(time, close);
            }

            List<MinDataVo> xauPreData = xauPreMinEvent.getPreMinDataList();
            // An empty XPD map logs an error and skips only this day's half; today's half is still
            // attempted.
            if (preXauMap.size() > 0) {
                for (MinDataVo minDataVo : xauPreData) {
                    long time = minDataVo.getTime();
                    double close = minDataVo.getClose();
                    Double xau = preXauMap.get(time);
                    // Both closes must be positive and the minute must exist in the XPD map, e.g.
                    // XAU 2000 over XPD 1000 gives 2.
                    if (null != xau && xau > 0 && close > 0) {
                        double jpb = FormatParser.divide(close, xau, 6);
                        jpbEntries.add(new Entry(time, (float) jpb));
                    }
                }
            } else {
                Logger.error("computeJPB2", "pa pre size:" + preXauMap.size());
            }


            List<MinDataVo> xauTodayData = xauTodayMinEvent.getTodayMinDataList();
            if (todayXauMap.size() > 0) {
                for (MinDataVo minDataVo : xauTodayData) {
                    long time = minDataVo.getTime();
                    double close = minDataVo.getClose();
                    Double todayXau = todayXauMap.get(time);
                    if (null != todayXau && todayXau > 0 && close > 0) {
                        double jpb = FormatParser.divide(close, todayXau, 6);
                        jpbEntries.add(new Entry(time, (float) jpb));
                    }
                }
            } else {
                Logger.error("computeJPB2", "pa today size:" + todayXauMap.size());
            }

            // As in computeJybSeries, an empty result makes renderChart throw, which resets this
            // flag in the catch.
            jpbComputed = true;

            Logger.error("JPB2", "all data size:" + jpbEntries.size());

            List<Entry> shown = new ArrayList<>();
            List<Float> timeList = new ArrayList<>();
            int max = 0;
            for (int i = 0; i < jpbEntries.size(); i++) {
                // Same every-fifth thinning as the JYB series, so 7 entries keep indices 0 and 5.
                if (i % 5 == 0) {
                    Entry entry = jpbEntries.get(i);
                    timeList.add(entry.getX());
                    entry.setX(max);
                    max++;
                    shown.add(entry);
                }
            }
            renderChart(mJPBChart, shown, timeList, 2);
        } catch (Exception e) {
            e.printStackTrace();
            jpbComputed = false;
        }

    }


    boolean tdComputed = false;
    /**
     * Builds the spread series: the maps named todayXau and preXau are filled from the XAG events,
     * todayUsd and preUsd from the USDCNY events, and Ag(T+D) minutes are looked up in both by
     * exact time.
     */
    public void computeTdSeries() {
        try {
            Log.e(TAG, "start computeTD2");
            List<Entry> usdcnyEntries = new ArrayList<>();

            Map<Long, Double> todayXau = new HashMap<>();
            List<MinDataVo> xauTodayData = xagTodayMinEvent.getTodayMinDataList();
            for (MinDataVo minDataVo : xauTodayData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                todayXau.put(time, close);
            }

            Map<Long, Double> preXau = new HashMap<>();
            List<MinDataVo> xauPreData = xagPreMinEvent.getPreMinDataList();
            for (MinDataVo minDataVo : xauPreData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                preXau.put(time, close);
            }

            Map<Long, Double> todayUsd = new HashMap<>();
            List<MinDataVo> usdTodayData = usdcnyTodayMinEvent.getTodayMinDataList();
            for (MinDataVo minDataVo : usdTodayData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                todayUsd.put(time, close);
            }

            Map<Long, Double> preUsd = new HashMap<>();
            List<MinDataVo> usdPreData = usdcnyPreMinEvent.getPreMinDataList();
            for (MinDataVo minDataVo : usdPreData) {
                long time = minDataVo.getTime();
                double close = minDataVo.getClose();
                preUsd.put(time, close);
            }

            // Spread of Ag(T+D) against silver converted with the USD/CNY rate
            List<MinDataVo> agPreData = agTdPreMinEvent.getPreMinDataList();
            // Both lookup maps must be non-empty, or the previous-day half is skipped with an
            // error log.
            if (preXau.size() > 0 && preUsd.size() > 0) {
                for (MinDataVo minDataVo : agPreData) {
                    long time = minDataVo.getTime();
                    double close = minDataVo.getClose();

                    Double preXauVal = preXau.get(time);
                    Double preUsdVal = preUsd.get(time);

                    // A point needs a positive Ag(T+D) close plus a positive XAG close and a
                    // positive rate at the same minute.
                    if (close > 0 && preXauVal != null && preXauVal > 0 && preUsdVal != null && preUsdVal > 0) {
                        BigDecimal bigXau = new BigDecimal(preXauVal);
                        // The quotient is rounded to DECIMAL64 precision (ROUND_HALF_EVEN),
                        // independent of the scale of bigXau.
                        bigXau = bigXau.divide(new BigDecimal("31.1035"), MathContext.DECIMAL64);
                        BigDecimal bigUsd = new BigDecimal(preUsdVal);
                        // Example: XAG 25 gives 25 / 31.1035 ≈ 0.803768, times rate 7 ≈ 5.626376,
                        // times 1000 ≈ 5626.376; an Ag(T+D) close of 5700 then gives a spread of
                        // about 73.62.
                        BigDecimal preResult = bigXau.multiply(bigUsd).multiply(new BigDecimal(1000));

                        BigDecimal bigD = new BigDecimal(close);
                        float usdcny = bigD.subtract(preResult).floatValue();
                        // Spreads of zero or below are dropped; with the numbers above, a close of
                        // 5600 gives about -26.4 and adds no point.
                        if (usdcny > 0) {
                            usdcnyEntries.add(new Entry(time, usdcny));
                        }
                    }
                }
            } else {
                Logger.error("computeTD2", "yin pre size:" + preXau.size() + " , usd pre size:" + preUsd.size());
            }

            List<MinDataVo> agTodayData = agTdTodayMinEvent.getTodayMinDataList();
            // Same calculation for today's minutes; the variables named preXauVal and preUsdVal
            // here hold today's values.
            if (todayXau.size() > 0 && todayUsd.size() > 0) {
                for (MinDataVo minDataVo : agTodayData) {
                    long time = minDataVo.getTime();
                    double close = minDataVo.getClose();
                    Double preXauVal = todayXau.get(time);
                    Double preUsdVal = todayUsd.get(time);
                    if (close > 0 && preXauVal != null && preXauVal > 0 && preUsdVal != null && preUsdVal > 0) {
                        BigDecimal bigXau = new BigDecimal(preXauVal);
                        bigXau = bigXau.divide(new BigDecimal("31.1035"), MathContext.DECIMAL64);
                        BigDecimal bigUsd = new BigDecimal(preUsdVal);
                        BigDecimal preResult = bigXau.multiply(bigUsd).multiply(new BigDecimal(1000));

                        BigDecimal bigD = new BigDecimal(close);
                        float usdcny = bigD.subtract(preResult).floatValue();
                        if (usdcny > 0) {
                            usdcnyEntries.add(new Entry(time, usdcny));
                        }
                    }
                }
            } else {
                Logger.error("computeTD2", "yin today size:" + todayXau.size() + " , usd today size:" + todayUsd.size());

            }

            tdComputed = true;

            Logger.error("TDB2", "all data size:" + usdcnyEntries.size());

            List<Entry> shown = new ArrayList<>();
            List<Float> timeList = new ArrayList<>();
            int max = 0;
            for (int i = 0; i < usdcnyEntries.size(); i++) {
                // Keeps every second point instead of every fifth: 5 entries keep indices 0, 2 and
                // 4 as x 0, 1, 2.
                if (i % 2 == 0) {
                    Entry entry = usdcnyEntries.get(i);
                    timeList.add(entry.getX());
                    entry.setX(max);
                    max++;
                    shown.add(entry);
                }
            }
            renderChart(mTDChart, shown, timeList, 3);
        } catch (Exception e) {
            e.printStackTrace();
            tdComputed = false;
        }
    }

    @OnClick({R.id.fl_back})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The click enter and exit instrumentation calls bracket the handling, so finish runs
        // between them.
        if (view.getId() == R.id.fl_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Creates a new formatter on each call, using the default locale and time zone, so axis dates
     * follow the device's zone.
     */
    public String formatTime(String pattern, long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Cancels the bus, history and today subscriptions; onResume does not call subOn, while the
     * cached events and computed flags are kept.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (computeDisposable != null) {
            computeDisposable.clear();
        }
        if (historyDisposable != null) {
            historyDisposable.clear();
        }
        if (minDisposable != null) {
            minDisposable.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the traced span covers the
        // base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press before passing it on unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers wrap super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told before super.onStart, and the start marker is ended after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told of the stop before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
