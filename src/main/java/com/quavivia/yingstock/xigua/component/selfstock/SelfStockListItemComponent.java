/*
 * Renders one row of the self-selected stock table: a fixed name and code block, plus a horizontal
 * strip of value cells with one cell per header bean, in header order. bindData works out the
 * display name, the code and an up/down color from the contract's static and live quote data. It
 * then resizes the strip to the header count and formats and colors each cell. The row intercepts
 * every touch and does not consume it, so its children get no touch events and the events go back
 * up to the parent. The inner scroll view is exposed through getSyncHScrollView for outside code.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.QuoteConfig;
import com.quavivia.yingstock.xigua.quote.cache.DepartmentStockEvents;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * @func  自选股票列表数据item，stock 数据bean，表头bean，---》 列表数据ui渲染
 *
 */
public class SelfStockListItemComponent extends FrameLayout implements SelfStockItemView {

    private View gapLine;
    private AppCompatTextView nameText;
    private AppCompatTextView codeText;
    private SyncHScrollView scrollView;
    private LinearLayout dataContainer;
    private View maskView;

    /**
     * This is the last value passed to bindData and may be null.
     */
    private SelfStockVo stockVo;
    private Context context;

    /**
     * The header list from the last bindData; it decides the number and order of the cells.
     */
    private List<SelfStockListTabHeaderBean> tabHeaderBeans;


    public SelfStockListItemComponent(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SelfStockListItemComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfStockListItemComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelfStockListItemComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Old children are cleared before the row layout is inflated into this view, so a repeated
        // init does not duplicate it.
        removeAllViews();

        inflate(this.context, R.layout.component_self_stock_list_item, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        nameText = findViewById( R.id.tv_stock_name);
        gapLine  = findViewById( com.alrevel.share.R.id.view_gap_line);
        // This row keeps its gap line hidden at all times.
        gapLine.setVisibility(GONE);

        maskView = findViewById( R.id.view_shadow_mask);
        codeText = findViewById( R.id.tv_stock_code);
        scrollView = findViewById( R.id.hs_stock_data);
        dataContainer = findViewById( R.id.ll_stock_data_container);


        // Placeholders stay until bindData supplies a contract with static data or fallback names.
        nameText.setText("--");
        codeText.setText("--");

        // The mask toggles between VISIBLE and INVISIBLE, so the row's layout does not shift when
        // it is shown.
        setMaskVisible(false);

    }

    @Override
    public void bindData(SelfStockVo vo, List<SelfStockListTabHeaderBean> tabHeaderBeans) {

        stockVo = vo;
        this.tabHeaderBeans = tabHeaderBeans;

        // A null vo returns after storing the fields, so whatever the row showed before stays on
        // screen.
        if(vo == null){
            return;
        }


        // The color starts as the value for a zero change ratio, which is used when there is no
        // static or live data.
        String stockCode = "";
        String stockName = "";
        int color = ColorUtils.getUpDownColor(0d);

        // A non-null vo must carry a non-null ContractVo, because it is dereferenced right away.
        ContractVo contractVO = vo.getContractVO();
        if (contractVO.getStaticCodeVo() != null) {
            stockName = contractVO.getStaticCodeVo().getInstrumentName();
            // The exchange match ignores case. SH and SZ codes get the exchange prefix, so
            // exchange "sh" with instrument "600000" becomes "sh600000" and shows as "SH600000".
            // This check runs before isGold, so a gold contract on sh or sz takes this branch.
            // Other gold contracts use the bare id, and everything else gets a "BK" prefix.
            if (contractVO.getStaticCodeVo().getExchangeID().toLowerCase().equals("sh")
                    || contractVO.getStaticCodeVo().getExchangeID().toLowerCase().equals("sz")) {
                stockCode = contractVO.getStaticCodeVo().getExchangeID() + contractVO.getStaticCodeVo().getInstrumentID();
            } else if(contractVO.isGold()){
                stockCode = contractVO.getStaticCodeVo().getInstrumentID() ;
            }else{
                stockCode = "BK" + contractVO.getStaticCodeVo().getInstrumentID() ;
            }

            //涨跌颜色
            DynaOuterClass.Dyna dyna = contractVO.getDyna();
            if (dyna != null) {
                // a is the change and b is the reference price, and the color comes from a / b.
                // Gold uses the pre-settlement price unless it is 0, in which case it uses
                // pre-close. Example: last 10.5 against a reference of 10 gives 0.5 / 10 = 0.05,
                // an up color. A zero b makes the double division produce Infinity or NaN instead
                // of throwing.
                double a, b;
                if(contractVO.isGold()){
                    if(contractVO.getStaticCodeVo().getPreSettlementPrice() == 0){
                        a = dyna.getLastPrice() - contractVO.getStaticCodeVo().getPreClosePrice();
                        b = contractVO.getStaticCodeVo().getPreClosePrice();
                    }else{
                        a = dyna.getLastPrice() - contractVO.getStaticCodeVo().getPreSettlementPrice();
                        b = contractVO.getStaticCodeVo().getPreSettlementPrice();
                    }
                }else{
                    a = dyna.getLastPrice() - contractVO.getStaticCodeVo().getPreClosePrice();
                    b = contractVO.getStaticCodeVo().getPreClosePrice();
                }
                color = ColorUtils.getUpDownColor(a / b);
            }

        }


        // Fallbacks apply only when the static data gave nothing. The name falls back to vo's
        // stock name, or "--"; the code falls back to the market code word.
        if(TextUtils.isEmpty(stockName)){
            stockName = TextUtils.isEmpty(vo.getStock_name()) ? "--" : vo.getStock_name();
        }
        if(TextUtils.isEmpty(stockCode)){
            stockCode = vo.getMarketCodeWord();
        }

        nameText.setText(stockName);

        codeText.setText(stockCode.toUpperCase());


        //set DATA VIEW
        if(ListUtils.isEmpty(tabHeaderBeans)){
            // With no header beans the whole value strip is hidden, and its existing cells are
            // left untouched.
            setShowStockDataContainer(false);
        }
        else{
            setShowStockDataContainer(true);
            // adjustColumnCount runs first so that getChildAt(i) exists for every i. The cast
            // relies on the container holding only TextViews from createColumnView.
            int length = tabHeaderBeans.size();
            //设置长度
            adjustColumnCount(length);

            for (int i = 0; i < length; i++) {
                SelfStockListTabHeaderBean tabHeaderBean = tabHeaderBeans.get(i);
                TextView columnView = (TextView) dataContainer.getChildAt(i);
                // The row's up/down color is passed in for the price columns that share it;
                // bindColumn chooses per column.
                bindColumn(contractVO, tabHeaderBean, columnView, color);
            }

        }

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every touch away from the child views, including the scroll view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the event returns it to the parent view.
        return false;
    }

    @Override
    public void refresh() {
    }

    private float defaultScrollDistance;

    @Override
    public SyncHScrollView getSyncHScrollView() {
        return scrollView;
    }

    public void setDefaultScrollDistance(float defaultScrollDistance) {
        this.defaultScrollDistance = defaultScrollDistance;
    }


    /**
     * 订阅行情
     */
    private void subscribeQuote() {
        SelfStockManager.getInstance().showStockPopup(context, this, stockVo, new DepartmentStockEvents.ItemClickListener() {
            @Override
            public void onStockTop(SelfStockVo selfStockVo) {

            }

            @Override
            public void onStockDelete(SelfStockVo selfStockVo) {

            }

            @Override
            public void onStockClick(SelfStockVo selfStockVo) {

            }

            @Override
            public void onStockEdit(SelfStockVo selfStockVo) {

            }
        });
    }

    /**
     * 调整数据列数量
     * @param size 长度
     */
    private void adjustColumnCount(int size){
        // Missing cells are appended at the end, and extra cells are removed from the front. For
        // example, 5 cells with size 3 drops cells 0 and 1. The position does not matter because
        // bindData rebinds every remaining cell straight after.
        int childCount = dataContainer.getChildCount();

        if(childCount < size){
            int needAddColumnCount = size - childCount;

            for (int i = 0; i < needAddColumnCount; i++) {
                createColumnView();
            }
        }
        else if( childCount > size){
            int needDelCount = childCount - size;
            dataContainer.removeViews(0, needDelCount);
        }
    }

    private void createColumnView() {
        // Each cell is 180pt wide, the same width SelfStockListTabHeaderComponent gives its header
        // cells, so each value sits under its header.
        TextView targetView = new TextView(context);
        targetView.setTextColor(QuoteConfig.TEXT_COLOR_PRIMARY);
        targetView.setText("--");
        // The 38pt size is converted to pixels and set in PX units, so no second scaling is
        // applied.
        targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 38));
        targetView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        targetView.setIncludeFontPadding(false);
        targetView.setMaxLines(1);
        targetView.getPaint().setFakeBoldText(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(context, 180), ViewGroup.LayoutParams.MATCH_PARENT);

        dataContainer.addView(targetView, layoutParams);

    }

    /**显示或隐藏行情数据列*/
    private void setShowStockDataContainer(boolean show){

        // GONE removes the strip from layout, leaving only the name and code block.
        dataContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMaskVisible(boolean show){
        // INVISIBLE rather than GONE keeps the mask's space in the layout.
        maskView.setVisibility(show ? VISIBLE : INVISIBLE);
    }



    private void bindColumn(ContractVo contractVO, SelfStockListTabHeaderBean tabHeaderBean, TextView columnView, int colorValue) {
        // Without static or live data the cell shows "--" in the secondary color. This early
        // return also skips the typeface change below.
        if(contractVO == null || contractVO.getStaticCodeVo() == null || contractVO.getDyna() == null){
            columnView.setText("--");
            columnView.setTextColor(QuoteConfig.TEXT_COLOR_SECONDARY);
            return;
        }

        // The header bean's code picks which field formatField renders.
        String text = SelfStockManager.getInstance().formatField(contractVO, tabHeaderBean.getCode());
        columnView.setText(text);


        final int defaultColor = QuoteConfig.TEXT_COLOR_SECONDARY;
        int textColor;

        if(TextUtils.equals(tabHeaderBean.getCode(), "HighestPrice")){
            //涨红跌绿
            if(contractVO.getDyna().hasHighestPrice() && contractVO.getDyna().getHighestPrice() != 0){
                // The highest price is red when above pre-close and green when equal or below. For
                // example, 10.2 against 10 gives 0.2, which is red. A missing or zero high uses
                // the default color.
                double cha;
                cha = contractVO.getDyna().getHighestPrice() - contractVO.getStaticCodeVo().getPreClosePrice();
                if(cha > 0){
                    textColor = QuoteConfig.RED_COLOR;
                }else{
                    textColor = QuoteConfig.GREEN_COLOR;
                }
            }else{
                textColor = defaultColor;
            }
        }
        else  if(TextUtils.equals(tabHeaderBean.getCode(), "LowestPrice")){
            //涨红跌绿
            if(contractVO.getDyna().hasLowestPrice() && contractVO.getDyna().getLowestPrice() != 0){
                // The same rule applies to the lowest price, so a low equal to pre-close shows
                // green.
                double cha;
                cha = contractVO.getDyna().getLowestPrice() - contractVO.getStaticCodeVo().getPreClosePrice();
                if(cha > 0){
                    textColor = QuoteConfig.RED_COLOR;
                }else{
                    textColor = QuoteConfig.GREEN_COLOR;
                }
            }else{
                textColor = defaultColor;
            }
        }
        else  if(TextUtils.equals(tabHeaderBean.getCode(), "LimitUp")){
            //恒红色
            textColor = QuoteConfig.RED_COLOR;
        }
        else  if(TextUtils.equals(tabHeaderBean.getCode(), "LimitDown")){
            //恒绿色
            textColor = QuoteConfig.GREEN_COLOR;
        }
        else  if(TextUtils.equals(tabHeaderBean.getCode(), "Ratio")){
            //  大于1 为红色, 小于等于1 为绿色
            if(contractVO.getDyna().hasRatio()){
                // A ratio of exactly 1 counts as green, and only values strictly above 1 are red.
                if(contractVO.getDyna().getRatio() > 1){
                    textColor = QuoteConfig.RED_COLOR;
                }else{
                    textColor = QuoteConfig.GREEN_COLOR;
                }
            }else{
                textColor = defaultColor;
            }
        }
        else if(TextUtils.equals(tabHeaderBean.getCode(), "Commitee")){
            //大于0 为红色，  等于0为默认色，  小于0为绿色
            if(contractVO.getDyna().hasCommittee() && contractVO.getDyna().getCommittee() != 0){
                // A committee value of zero, or a missing one, uses the default color. Positive
                // values are red and negative values are green.
                if(contractVO.getDyna().getCommittee() > 0){
                    textColor = QuoteConfig.RED_COLOR;
                }else{
                    textColor = QuoteConfig.GREEN_COLOR;
                }
            }else{
                textColor = defaultColor;
            }
        }
        else  if(TextUtils.equals(tabHeaderBean.getCode(), "YearUpDown")){
            //年涨跌幅  涨红跌绿
            if(contractVO.getDyna().hasYearUpDown() && contractVO.getDyna().getYearUpDown() != 0){
                // A yearly change of zero, or a missing one, uses the default color; otherwise the
                // sign picks red or green.
                if(contractVO.getDyna().getYearUpDown() > 0){
                    textColor = QuoteConfig.RED_COLOR;
                }else{
                    textColor = QuoteConfig.GREEN_COLOR;
                }
            }else{
                textColor = defaultColor;
            }
        }
        else{
            //非最新价外面默认二级颜色，
            if(isColoredColumn(tabHeaderBean)){
                // isColoredColumn returns true for every code except the four price columns, so
                // these codes get the secondary color. LastPrice, Increment, IncrementAmount and
                // AveragePrice take the row's up/down color instead.
                textColor = QuoteConfig.TEXT_COLOR_SECONDARY;
            }else{
                //涨跌色
                textColor = colorValue;
            }
        }


        columnView.setTextColor(textColor);
        // A new Typeface is created from the asset on each call, which means once per cell on
        // every bind.
        columnView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/TG-TYPE-Bold.ttf"));

    }

    /**
     * This returns false only for the four codes listed, which follow the row color. A null code
     * makes the String switch throw a NullPointerException.
     */
    private boolean isColoredColumn(SelfStockListTabHeaderBean tabHeaderBean) {

        switch (tabHeaderBean.getCode()){

            case "LastPrice":
            case "Increment":
            case "IncrementAmount":
            case "AveragePrice":
                return false;
            default:
                return true;
        }
    }
}
