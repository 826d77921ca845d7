/*
 * Shows an intraday time chart for one of three stock indexes, with tabs to switch between them.
 * It also shows the selected index's price and change figures, amount, volume, update time and an
 * up/down breadth bar. A tab tap restyles the tabs, renames the index, stores its code in
 * currentCode, reports the choice through ChartListener and logs an analytics event; fresh figures
 * arrive through the setter methods. setContractVo must be called before setRootView, which builds
 * the crosshair float holder and chart listener from the contract, and setStaticCodeVo must be
 * called before hideChart. setDraw hands a MinEvent to MinChartView, and a single tap on the chart
 * reports currentCode back through the listener.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.viewholder.MinCrossFloatViewHolder;
import com.quavivia.yingstock.business.quote.views.MinChartView;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView;
import com.libs.core.business.http.UrlBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public class SelfIndexTimeChartComponent extends FrameLayout implements MinChartView2 {
    private static String SH_INDEX_CODE = "000001";
    private static String SZ_INDEX_CODE = "399001";
    private static String CYB_INDEX_CODE = "399006";

    private Context context;
    private View timeChartLayout;
    private MinChartView minChartView;
    private View minChartLayout;

    private TextView chiNextTab;
    private TextView szTab;
    private TextView shTab;

    private TextView indexNameView;
    private TextView latestPriceView;
    private TextView upDownNumView;
    private TextView upDownPercentView;

    private TextView amountView;
    private  TextView volumeView;
    private  TextView timeView;

    private TextView upNumView;
    private TextView downMiddleView;
    private TextView downNumView;

    /**
     * Must be set before any tab tap or chart single tap, since both call it directly.
     */
    private ChartListener callBack;


    /**
     * Both are supplied by the host: contractVo is read in setupChart and setDraw, and
     * staticCodeVo in hideChart.
     */
    private StaticCodeVo staticCodeVo;
    private ContractVo contractVo;
    private View rootView;
    /**
     * Created in setupChart; the crosshair callbacks fill this panel and show or hide it.
     */
    private MinCrossFloatViewHolder viewHolder;
    private int digits;
    /**
     * Starts equal to SH_INDEX_CODE, so a chart tap before any tab choice reports that code.
     */
    private String currentCode  = "000001";

    UpDownBalProportionView upDownBalanceView;

    public SelfIndexTimeChartComponent(Context context) {
        super(context);
        initView(context);
    }

    public SelfIndexTimeChartComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfIndexTimeChartComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelfIndexTimeChartComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.component_self_index_time_chart, this);
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        timeChartLayout = findViewById(R.id.layout_time_chart);
        minChartView = (MinChartView) findViewById(R.id.min_chart_view);
        minChartLayout = findViewById(R.id.cp_min_chart_lay);

        chiNextTab = findViewById(R.id.tv_index_cy);
        szTab = findViewById(R.id.tv_index_sz);
        shTab = findViewById(R.id.tv_index_sh);

        indexNameView=findViewById(R.id.tv_time_chart_index_name);
        latestPriceView = findViewById(R.id.tv_time_chart_index_num);
        upDownNumView = findViewById(R.id.tv_time_chart_up);
        upDownPercentView = findViewById(R.id.tv_time_chart_percent);

        amountView = findViewById(R.id.tv_volume_of_transaction_num);
        volumeView = findViewById(R.id.tv_trading_volume_num);
        timeView = findViewById(R.id.tv_quote_update_time);

        upNumView = findViewById(R.id.tv_up_num);
        downMiddleView = findViewById(R.id.tv_down_middle);
        downNumView = findViewById(R.id.tv_down_num);

        // Fed only by setSummaryTexts, and only when all three counts are non-null.
        upDownBalanceView = (UpDownBalProportionView) findViewById(R.id.self_index_progress);
    }

    private void bindClickListeners() {
        // Each tab handler first calls a different callback method. It then restyles the tabs
        // through its highlight method, sets the shown name, reports that name through
        // onTabSelected, stores the matching code and logs the switch. The three handlers differ
        // only in those values.
        chiNextTab.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // 切换至创业板指
            callBack.onChartClick();
            highlightChiNext();
            indexNameView.setText("创业板指");
            callBack.onTabSelected("创业板指");
            currentCode = CYB_INDEX_CODE;
            logOptionalEvent("切换创业版指");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        szTab.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // 切换至深证成指
            callBack.onFullScreen();
            highlightSz();
            indexNameView.setText("深证成指");
            callBack.onTabSelected("深证成指");
            currentCode = SZ_INDEX_CODE;
            logOptionalEvent("切换深证成指");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        shTab.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // 切换至上证指数
            callBack.onRefresh();
            highlightSh();
            indexNameView.setText("上证指数");
            callBack.onTabSelected("上证指数");
            currentCode = SH_INDEX_CODE;
            logOptionalEvent("切换上证指数");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Works whichever tab is selected: it opens the market overview page at the URL from
        // UrlBuilder and reports the b_market_overview event.
        findViewById(R.id.ll_market_overview).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // 跳转至市场概览
            ActivityLauncher.launchMarketOverviewWeb(context, UrlBuilder.getMarketOverviewUrl());
            LegacyEventBuilder.create()
                    .setEventId("b_market_overview")
                    .setEventName("自选-查看详情")
                    .report();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Exactly one tab gets white bold text on the e03c34 background, and the other two get normal
     * 333333 text on f5f5f5. Because each highlight method restyles all three tabs, the previous
     * selection never needs to be tracked.
     */
    private void highlightChiNext() {
        chiNextTab.setTextColor(ContextCompat.getColor(context, R.color.white));
        chiNextTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        chiNextTab.setBackgroundResource(R.drawable.shape_bg_e03c34_r36);
        szTab.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        szTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        szTab.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r36);
        shTab.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        shTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        shTab.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r36);
    }

    private void highlightSz() {
        chiNextTab.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        chiNextTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        chiNextTab.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r36);
        szTab.setTextColor(ContextCompat.getColor(context, R.color.white));
        szTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        szTab.setBackgroundResource(R.drawable.shape_bg_e03c34_r36);
        shTab.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        shTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        shTab.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r36);
    }

    private void highlightSh() {
        chiNextTab.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        chiNextTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        chiNextTab.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r36);
        szTab.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        szTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        szTab.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r36);
        shTab.setTextColor(ContextCompat.getColor(context, R.color.white));
        shTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shTab.setBackgroundResource(R.drawable.shape_bg_e03c34_r36);
    }

    @Override
    public void showChart() {

    }

    @Override
    public void hideChart() {
        // Applies staticCodeVo's duration as the chart's longitude theme; setStaticCodeVo must
        // have been called first.
        minChartView.setLongitudeTheme(staticCodeVo.getDuration());
    }

    @Override
    public void resetChart() {

    }

    @Override
    public void setStaticCodeVo(StaticCodeVo staticCodeVo) {
        this.staticCodeVo = staticCodeVo;
    }

    @Override
    public void setContractVo(ContractVo contractVo) {
        this.contractVo = contractVo;
    }

    @Override
    public void setRootView(View rootView) {
        this.rootView = rootView;
        // setupChart reads contractVo.isGold(), so setContractVo must be called before this.
        setupChart();
    }

    @Override
    public void setDraw(MinEvent minEvent) {
        try {
            // The vice chart is drawn unless the contract is gold outside SGE: gold on SGE gives
            // true, other gold gives false, and non-gold gives true. Volume is forced on in both
            // the event and the view. If any step throws, including on a null contractVo, the
            // trace is printed and setMinData is not reached.
            boolean isDrawViceChart = !contractVo.isGold() || contractVo.isSGEMarket();
            minEvent.setDrawVol(true);
            minChartView.setDrawVol(true);
            minChartView.setTD(contractVo.isGold());
            minChartView.setDrawViceChart(isDrawViceChart);
            minChartView.setMinData(minEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void drawChart(Queue<Map<String, Object>> queue, double preClose, int maxLines) {

    }

    @Override
    public void setCallBack(ChartListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setChartLatestPrice(String latestPrice) {
        latestPriceView.setText(latestPrice);
    }

    @Override
    public void setChartUpDownNum(String upDownNum) {
        upDownNumView.setText(upDownNum);
    }

    @Override
    public void setChartUpDownPercent(String upDownPercent) {
        upDownPercentView.setText(upDownPercent);
    }


    @Override
    public void setChartLatestPriceColor(int color) {
        latestPriceView.setTextColor(color);
    }

    @Override
    public void setChartUpDownNumColor(int color) {
        upDownNumView.setTextColor(color);
    }

    @Override
    public void setChartUpDownPercentColor(int color) {
        upDownPercentView.setTextColor(color);
    }

    @Override
    public void setIndexVolume(String volume) {
        volumeView.setText(volume);
    }
    @Override
    public void setIndexAmount(String amount) {
        amountView.setText(amount);
    }
    @Override
    public void setTextTime(String time) {
        // Prepends the 数据更新于 label to the raw time string.
        timeView.setText("数据更新于" + time);
    }

    @Override
    public void setSummaryTexts(String upNum, String middle, String downNum) {
        // A count of exactly "0" is shown as "--", but the bar below still receives 0. For
        // example, up "12", middle "3" and down "0" display 12, 3 and --, and call setData(12, 0,
        // 3).
        upNumView.setText(TextUtils.equals(upNum,"0")?"--":upNum);
        downMiddleView.setText(TextUtils.equals(middle,"0")?"--":middle);
        downNumView.setText(TextUtils.equals(downNum,"0")?"--":downNum);

        // Skipped if any count is null; otherwise each must parse as an int or parseInt throws.
        // setData takes up, down and middle in that order.
        if (upNum != null && middle != null && downNum != null) {
            upDownBalanceView.setData(Integer.parseInt(upNum), Integer.parseInt(downNum), Integer.parseInt(middle));
        }
    }

    private void setupChart() {
        // A software layer turns off hardware acceleration for this view's drawing.
        minChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Binds the float panel to the host's rootView and passes the gold flag, which is why
        // rootView and contractVo must both be set first.
        viewHolder = new MinCrossFloatViewHolder(rootView, contractVo.isGold());
        minChartView.setOnMinListener(new MinChartView.OnMinListener() {
            @Override
            public void listener(View v, List<MinDataVo> arr, int index) {
                // 十字线移动到某个数据点时更新浮窗
                MinDataVo info = arr.get(index);
                // index is the crosshair's position in arr; the data point at that position is
                // bound together with the digits field.
                if (viewHolder != null) viewHolder.bindData(info, digits);
            }

            @Override
            public void isMove(View view, boolean isMove, float startPrice) {
                // The float panel is shown while the crosshair is being dragged and hidden when
                // the drag ends.
                if (isMove) {
                    if (viewHolder != null) viewHolder.showFloat();
                } else {
                    if (viewHolder != null) viewHolder.hideFloat();
                }
            }

            @Override
            public void onSingleClick(View v) {
                // Reports the selected index code, for example 399006 after the ChiNext tab was
                // tapped.
                callBack.onPeriodSelected(currentCode);
            }

            @Override
            public void onDoubleClick(View v) {
            }
        });
    }

    /**
     * All three tab switches share the b_market_optional event id; only the event name tells them
     * apart.
     */
    private void logOptionalEvent(String pageName) {
        LegacyEventBuilder.create()
                .setEventId("b_market_optional")
                .setEventName(pageName)
                .report();
    }

}
