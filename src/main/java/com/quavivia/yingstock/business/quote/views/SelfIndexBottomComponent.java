/*
 * Shows an index intraday chart under three tabs, each bound to a fixed index code, and fills in
 * price, change and volume labels from quote pushes. Tapping a tab restyles the tabs, retitles the
 * chart, stores the tab's code in mCurrentCode and notifies the ChartCallBack. setContractVo must
 * run before setRootView, because setRootView builds the cross-hair float holder and chart
 * listener from the contract. setCallBack must run before the user can tap. onStaticCallBack
 * stores static data, applies the longitude theme and redraws the chart. onDynaCallBack writes the
 * labels and then runs onStaticCallBack again, so every dyna push also redraws the chart.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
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
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.chart.QuoteSubscriber;
import com.quavivia.yingstock.business.quote.contract.ChartView;
import com.quavivia.yingstock.business.quote.viewholder.MinCrossFloatViewHolder;
import com.libs.core.common.utils.ColorUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;
import java.util.Queue;

import quote.DynaOuterClass;

public class SelfIndexBottomComponent extends FrameLayout implements QuoteSubscriber.Callback, ChartView {
    /**
     * These three codes are the only values mCurrentCode takes, one per tab; a chart tap reports
     * whichever one is current.
     */
    private static String CYCODE = "399006";
    private static String SZCODE = "399001";
    private static String SHCODE = "000001";

    private Context mContext;
    private View mRootView;
    private View layout_time_chart;
    private MinChartView cp_min_chart_view;
    private View mMinChartLay;
    private TextView tv_index_cy;
    private TextView tv_index_sz;
    private TextView tv_index_sh;
    private StaticCodeVo staticCodeVo;
    /**
     * setDraw, onDynaCallBack, onStaticCallBack and initAllChartView all read this without a null
     * check, so it must be set before any of them run.
     */
    private ContractVo mContractVo;
    private int mDecimal;
    private MinCrossFloatViewHolder mMinCrossViewHolder;

    private TextView tv_time_chart_index_name, tv_time_chart_index_num, tv_time_chart_up, tv_time_chart_percent, tv_volume_of_transaction_num, tv_trading_volume_num;

    /**
     * The tab handlers and the chart's single-tap listener call this without a null check, so
     * setCallBack must come before the first tap.
     */
    private ChartView.ChartCallBack selfIndexTimeChartCallBack;
    /**
     * Starts at SHCODE, so a chart tap before any tab tap reports the SHCODE index.
     */
    private String mCurrentCode = SHCODE;

    public SelfIndexBottomComponent(Context context) {
        super(context);
        init(context);
    }

    public SelfIndexBottomComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelfIndexBottomComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelfIndexBottomComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    /**
     * Every constructor ends here; the layout is inflated with this view as parent, which is why
     * findView can locate children with this view's findViewById.
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.component_self_index_bottom, this);
        findView();
        initClick();
    }

    private void findView() {
        layout_time_chart = findViewById(R.id.layout_time_chart);
        cp_min_chart_view = findViewById(R.id.cp_min_chart_view);
        mMinChartLay = findViewById(R.id.cp_min_chart_lay);
        tv_index_cy = findViewById(R.id.tv_index_cy);
        tv_index_sz = findViewById(R.id.tv_index_sz);
        tv_index_sh = findViewById(R.id.tv_index_sh);

        tv_time_chart_index_name = findViewById(R.id.tv_time_chart_index_name);
        tv_time_chart_index_num = findViewById(R.id.tv_time_chart_index_num);
        tv_time_chart_up = findViewById(R.id.tv_time_chart_up);
        tv_time_chart_percent = findViewById(R.id.tv_time_chart_percent);
        tv_volume_of_transaction_num = findViewById(R.id.tv_volume_of_transaction_num);
        tv_trading_volume_num = findViewById(R.id.tv_trading_volume_num);
    }

    private void initClick() {

        // Each tab handler runs the same steps: it signals the tab-specific callback, applies the
        // highlight, reports the display name, stores the code and records the switch. The
        // instrumentation enter and exit calls bracket those steps.
        tv_index_cy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // onChartClickA, B and C tell the caller which tab was hit, but all three handlers
                // report the name through onChartClickAWithValue.
                selfIndexTimeChartCallBack.onChartClickA();
                setCyClick();
                selfIndexTimeChartCallBack.onChartClickAWithValue("创业板指");
                mCurrentCode = CYCODE;
                track("切换创业版指");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_index_sz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selfIndexTimeChartCallBack.onChartClickB();
                setSzClick();
                selfIndexTimeChartCallBack.onChartClickAWithValue("深证成指");
                mCurrentCode = SZCODE;
                track("切换深证成指");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_index_sh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selfIndexTimeChartCallBack.onChartClickC();
                setShClick();
                selfIndexTimeChartCallBack.onChartClickAWithValue("上证指数");
                mCurrentCode = SHCODE;
                track("切换上证指数");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    /**
     * Each of the three setters restyles all three tabs, so exactly one tab is highlighted after
     * any call. The setters are public so a caller can restore the selection without firing the
     * callback, because the callback is only called from the click handlers.
     */
    public void setCyClick() {
        tv_index_cy.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_index_cy.setBackgroundResource(R.drawable.shape_bg_e03c34_r4);
        tv_index_sz.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_index_sz.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r4);
        tv_index_sh.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_index_sh.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r4);
        tv_time_chart_index_name.setText("创业板指");
        mCurrentCode = CYCODE;
    }

    public void setSzClick() {
        tv_index_cy.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_index_cy.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r4);
        tv_index_sz.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_index_sz.setBackgroundResource(R.drawable.shape_bg_e03c34_r4);
        tv_index_sh.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_index_sh.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r4);
        tv_time_chart_index_name.setText("深证成指");
        mCurrentCode = SZCODE;
    }

    public void setShClick() {
        tv_index_cy.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_index_cy.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r4);
        tv_index_sz.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        tv_index_sz.setBackgroundResource(R.drawable.shape_bg_f5f5f5_r4);
        tv_index_sh.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_index_sh.setBackgroundResource(R.drawable.shape_bg_e03c34_r4);
        tv_time_chart_index_name.setText("上证指数");
        mCurrentCode = SHCODE;
    }


    /**
     * The chart is switched to software rendering before the listener is attached. The float
     * holder is built from mRootView and mContractVo, so both must already be set.
     */
    private void initAllChartView() {
        cp_min_chart_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mMinCrossViewHolder = new MinCrossFloatViewHolder(mRootView, mContractVo.isGold());
        cp_min_chart_view.setOnMinListener(new MinChartView.OnMinListener() {
            @Override
            public void listener(View view, List<MinDataVo> data, int p) {
                // p comes from the chart as an index into data; an index outside the list makes
                // get throw before anything is bound.
                MinDataVo minDataVo = data.get(p);
                if (null != mMinCrossViewHolder) {
                    mMinCrossViewHolder.bindData(minDataVo, mDecimal);
                }
            }

            @Override
            public void isMove(View view, boolean b, float v) {
                // While b is true, the cross-hair float is shown. Once movement ends, it is hidden
                // again.
                if (b) {
                    if (null != mMinCrossViewHolder) {
                        mMinCrossViewHolder.showFloat();
                    }
                } else {
                    if (null != mMinCrossViewHolder) {
                        mMinCrossViewHolder.hideFloat();
                    }
                }
            }

            @Override
            public void onSingleClick(View view) {
                // Sends the selected tab's code; for example, after a tap on the 深证成指 tab, this
                // sends SZCODE.
                selfIndexTimeChartCallBack.onChartClickBWithValue(mCurrentCode);
            }

            @Override
            public void onDoubleClick(View view) {

            }
        });
    }

    /**
     * 设置静态数据
     *
     * @param staticCodeVo 静态数据
     */
    @Override
    public void setStaticCodeVo(StaticCodeVo staticCodeVo) {
        this.staticCodeVo = staticCodeVo;
    }

    @Override
    public void setLongitudeTheme() {
        // Reads staticCodeVo without a null check; onStaticCallBack sets it just before calling
        // this.
        cp_min_chart_view.setLongitudeTheme(staticCodeVo.getDuration());
    }

    @Override
    public void setContractVo(ContractVo contractVo) {
        mContractVo = contractVo;
    }

    @Override
    public void setRootView(View mRootView) {
        this.mRootView = mRootView;
        // Each call rebuilds the float holder and replaces the chart listener, so a second call
        // discards the first holder.
        initAllChartView();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void setDraw(MinEvent event) {
        try {
            // The second chart is turned off only when isGold is true and isSGEMarket is false.
            // Every other contract keeps it.
            boolean isDrawSecondView = true;//是否有第二张图

            if (mContractVo.isGold() && !mContractVo.isSGEMarket()) {
                isDrawSecondView = false;
            }

            // Volume drawing is forced on for both the event and the view, whatever the event
            // carried.
            event.setDrawVol(true);
            cp_min_chart_view.setDrawVol(true);
            cp_min_chart_view.setTD(mContractVo.isGold());
            cp_min_chart_view.setDrawViceChart(isDrawSecondView);
            cp_min_chart_view.setMinData(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCallBack(ChartView.ChartCallBack callBack) {
        this.selfIndexTimeChartCallBack = callBack;
    }

    @Override
    public void setUpdateTickDetail(Queue<Map<String, Object>> tickPriceDetail, double change, int latestPrice) {

    }

    @Override
    public void setTextTime(String text) {

    }

    @Override
    public void setTextZjs(String text, String spec, String num) {

    }

    @Override
    public void setChartLatestPrice(String text) {
        tv_time_chart_index_num.setText(text);
    }

    @Override
    public void setChartUpDownNum(String text) {
        tv_time_chart_up.setText(text);
    }

    @Override
    public void setChartUpDownPercent(String text) {
        tv_time_chart_percent.setText(text);
    }

    @Override
    public void setChartLatestPriceColor(int color) {
        tv_time_chart_index_num.setTextColor(color);
    }

    @Override
    public void setChartUpDownNumColor(int color) {
        tv_time_chart_up.setTextColor(color);
    }

    @Override
    public void setChartUpDownPercentColor(int color) {
        tv_time_chart_percent.setTextColor(color);
    }

    /**
     * Volume goes to tv_trading_volume_num and amount to tv_volume_of_transaction_num; the view
     * ids pair the other way round from the method names.
     */
    @Override
    public void setIndexVolume(String text) {
        tv_trading_volume_num.setText(text);
    }

    @Override
    public void setIndexAmount(String text) {
        tv_volume_of_transaction_num.setText(text);
    }

    @Override
    public void onStaticCallBack(String code, StaticCodeVo staticCodeVo) {
        // A null static object is ignored, so the earlier static data and drawing stay in place.
        if (staticCodeVo == null) {
            return;
        }
        setStaticCodeVo(staticCodeVo);
        setLongitudeTheme();
        // The redraw builds a fresh MinEvent from the contract's own data instead of using pushed
        // minute data.
        setDraw(new MinEvent(this.mContractVo.getObj()));
    }

    @Override
    public void onDynaCallBack(String code, DynaOuterClass.Dyna dyna) {
        if (dyna == null) {
            return;
        }
        // For gold contracts the latest-price label is left untouched here.
        if (!mContractVo.isGold()) {
            setChartLatestPrice(FormatParser.round2StringNotZero(dyna.getLastPrice(), 2));
        }

        StaticCodeVo staticCodeVo = mContractVo.getStaticCodeVo();
        // Skipping a zero previous close avoids a division by zero; the change labels and colors
        // then keep their earlier values.
        if (staticCodeVo != null && staticCodeVo.getPreClosePrice() != 0) {

            double priceNum = staticCodeVo.getPriceNum();
            double mUpDown = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
            // For example, a last price of 3050 over a previous close of 3000 gives mUpDown 50 and
            // a ratio of about 0.016667. Scaled by 100, that is 1.67 at 2 decimals.
            double mUpDownPercent = mUpDown / staticCodeVo.getPreClosePrice();

            if (mContractVo.isGold()) {//贵金属有前结算价时按前结算价计算涨跌
                double goldUpDown;
                double goldUpDownPercent;
                // A zero pre-settlement price means there is none, so the change falls back to the
                // previous close.
                if (staticCodeVo.getPreSettlementPrice() == 0) {
                    goldUpDown = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                    goldUpDownPercent = mUpDown / staticCodeVo.getPreClosePrice();
                } else {
                    goldUpDown = dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                    goldUpDownPercent = goldUpDown / staticCodeVo.getPreSettlementPrice();
                }

                // The decimal count comes from the contract's priceNum, truncated to int; for
                // example, 3.0 gives 3 decimals.
                setChartUpDownNum(FormatParser.round2String(goldUpDown, (int) priceNum, true));
                setChartUpDownPercent(FormatParser.parse2StringWithPercent(goldUpDownPercent * 100, 2, true));
            } else {
                // Non-gold contracts always format the change with 2 decimals.
                setChartUpDownNum(FormatParser.round2String(mUpDown, 2, true));
                setChartUpDownPercent(FormatParser.parse2StringWithPercent(mUpDownPercent * 100, 2, true));
            }

            // All three colors follow the difference from the previous close, even when a gold
            // contract shows its change against the pre-settlement price.
            setChartLatestPriceColor(ColorUtils.getUpDownColor(mUpDown));
            setChartUpDownNumColor(ColorUtils.getUpDownColor(mUpDown));
            setChartUpDownPercentColor(ColorUtils.getUpDownColor(mUpDown));
        }

        // Indexes and stocks are formatted the same way. Volume is divided by 100 before
        // formatting and suffixed with 手. Other contract types leave both labels untouched.
        if (mContractVo.isIndexOrBKIndex()) {
            setIndexVolume(FormatParser.round2StringWithChinese(dyna.getVolume() / 100, 2) + "手");
            setIndexAmount(FormatParser.round2StringWithChinese(dyna.getAmount(), 2));
        } else if (mContractVo.isStock()) {
            setIndexVolume(FormatParser.round2StringWithChinese(dyna.getVolume() / 100, 2) + "手");
            setIndexAmount(FormatParser.round2StringWithChinese(dyna.getAmount(), 2));
        }
        // Every non-null push ends by rerunning the static handling with the contract's static
        // data, which redraws the chart.
        onStaticCallBack("", mContractVo.getStaticCodeVo());

    }


    @Override
    public void updateTimeChart(MinEvent minEvent) {
        // Pushed minute events take the same path as static redraws, through setDraw.
        setDraw(minEvent);
    }

    @Override
    public void updateTickDetail(Queue<Map<String, Object>> tickList, double upDownPercent, int latestPrice) {
        // This forwards to setUpdateTickDetail, whose body is empty here, so tick updates change
        // nothing on screen.
        setUpdateTickDetail(tickList, upDownPercent, latestPrice);

    }

    @Override
    public void updateMmp(DynaOuterClass.Mmp mmp, double mUpDownPercent, int priceNum) {

    }

    private void track(String event){
    }


}
