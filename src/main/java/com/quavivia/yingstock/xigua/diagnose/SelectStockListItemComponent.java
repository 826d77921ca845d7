/*
 * Shows one row of a stock list: a fixed name and code column, and a horizontally scrolling strip
 * of data cells. setData takes a SelectStockVo and derives the displayed code and an up/down color
 * from its contract's static data and live quote. It then rebuilds the five column definitions,
 * grows or trims the strip to five text cells, and fills each one through bindCell. Cell text
 * comes from SelfStockGroupManager.formatQuoteValue, and the last column shows a background image
 * instead of text. The row takes every touch away from its children.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.QuoteConfig;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

public class SelectStockListItemComponent extends FrameLayout implements StockItemView {

    private Context context;

    private AppCompatTextView stockNameView;
    private AppCompatTextView stockCodeView;

    private View gapLineView;

    private View bottomLineView;

    private SelectStockVo selectStockVo;

    /**
     * Column definitions, rebuilt on every setData. Entry i describes the i-th child of
     * dataContainer.
     */
    private List<SelfStockListTabHeaderBean> headerBeans;

    /**选股横向滚动view*/
    private SyncHScrollView scrollView;

    /**
     * new 列
     */
    private LinearLayout dataContainer;

    public SelectStockListItemComponent(Context context) {
        super(context);
        init(context);
    }

    public SelectStockListItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectStockListItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectStockListItemComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the row layout into this FrameLayout itself, so the inflated views become its
     * direct children.
     */
    private void init(Context context) {
        this.context = context;

        this.removeAllViews();
        View.inflate(this.context, R.layout.component_select_stock_list_item, this);
    }

    /**
     * This runs only when the row itself is inflated from a layout; a row created with new keeps
     * these fields null. The "--" placeholders show until setData runs, and the divider lines
     * start hidden.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        stockNameView = this.findViewById(R.id.tv_stock_name);
        gapLineView = this.findViewById(com.alrevel.share.R.id.view_gap_line);
        bottomLineView = this.findViewById(R.id.bottom_gap_line);
        stockCodeView = this.findViewById(R.id.tv_stock_code);


        scrollView = findViewById(R.id.hs_stock_data);
        dataContainer = findViewById(R.id.ll_stock_data_container_new);

        stockNameView.setText("--");
        stockCodeView.setText("--");
        setGapLineVisible(false);
    }


    @Override
    public void setData(SelectStockVo selectStockVo) {
        this.selectStockVo = selectStockVo;
        // A null item is stored and the method returns at once, so the views keep what they showed
        // before.
        if (selectStockVo == null) {
            return;
        }

        ContractVo vo = selectStockVo.getContractVO();

        // Defaults apply when the contract or its static data is missing: an empty name and code,
        // and the color for a zero rate.
        String stockName = "";
        String stockCode = "";
        int rateColorRes = ColorUtils.getRateColor(0d);
        StaticCodeVo staticCode = vo != null ? vo.getStaticCodeVo() : null;
        if (staticCode != null) {
            stockName = staticCode.getInstrumentName();
            // The exchange ID is compared without regard to case but is prefixed as stored, so
            // exchange "SH" with instrument "600000" gives "SH600000". Gold contracts show the
            // bare instrument ID, and every other contract gets "BK" in front.
            if (staticCode.getExchangeID().toLowerCase().equals("sh") || staticCode.getExchangeID().toLowerCase().equals("sz")) {
                stockCode = staticCode.getExchangeID() + staticCode.getInstrumentID();
            } else {
                if (vo.isGold()) {
                    stockCode = staticCode.getInstrumentID();
                } else {
                    stockCode = "BK" + staticCode.getInstrumentID();
                }
            }

            DynaOuterClass.Dyna dyna = vo.getDyna();
            if (dyna != null) {
                double rate;
                // Gold measures change against the previous settlement price when that price is
                // nonzero, and otherwise against the previous close. Other contracts always use
                // the previous close. Example: a last price of 10.5 with a previous close of 10
                // gives (10.5 - 10) / 10 = 0.05, a fraction rather than a percentage.
                if (vo.isGold()) {
                    if (staticCode.getPreSettlementPrice() == 0) {
                        rate = (dyna.getLastPrice() - staticCode.getPreClosePrice()) / staticCode.getPreClosePrice();
                    } else {
                        rate = (dyna.getLastPrice() - staticCode.getPreSettlementPrice()) / staticCode.getPreSettlementPrice();
                    }
                } else {
                    rate = (dyna.getLastPrice() - staticCode.getPreClosePrice()) / staticCode.getPreClosePrice();
                }

                rateColorRes = ColorUtils.getRateColor(rate);
            }
        }

        stockNameView.setText(stockName);
        stockCodeView.setText(stockCode);

        // initHeaderBeans always yields five entries, so with these columns the data strip is
        // always shown.
        initHeaderBeans();
        if (ListUtils.isEmpty(headerBeans)) {
            setShowStockDataContainer(false);
        } else {
            //需要动态显示多个 cell
            setShowStockDataContainer(true);
            int size = headerBeans.size();

            // After resizing, the container has exactly size children, so getChildAt(i) is
            // non-null. Any child that is not an AppCompatTextView would fail the cast.
            adjustCellCount(size);
            for (int i = 0; i < size; i++) {
                SelfStockListTabHeaderBean bean = headerBeans.get(i);
                AppCompatTextView cell = (AppCompatTextView) dataContainer.getChildAt(i);
                bindCell(selectStockVo, vo, bean, cell, rateColorRes);
            }
        }
    }

    /**
     * Column codes are the keys passed to formatQuoteValue and tested in bindCell. Their order
     * fixes the cell order, and "caozuo" is last.
     */
    private void initHeaderBeans() {
        String[] columnTitles = {"最新价", "涨跌幅", "主力净流入", "主力流入占比", "操作"};

        headerBeans = new ArrayList<>();
        SelfStockListTabHeaderBean codeBean = new SelfStockListTabHeaderBean();
        codeBean.setTitle(columnTitles[0]);
        codeBean.setCode("LastPrice");
        headerBeans.add(codeBean);
        SelfStockListTabHeaderBean bean = new SelfStockListTabHeaderBean();
        bean.setTitle(columnTitles[1]);
        bean.setCode("Increment");
        headerBeans.add(bean);

        SelfStockListTabHeaderBean bean2 = new SelfStockListTabHeaderBean();
        bean2.setTitle(columnTitles[2]);
        bean2.setCode("zhulijingliuru");
        headerBeans.add(bean2);

        SelfStockListTabHeaderBean bean3 = new SelfStockListTabHeaderBean();
        bean3.setTitle(columnTitles[3]);
        bean3.setCode("zhuliliuruzhanbi");
        headerBeans.add(bean3);

        SelfStockListTabHeaderBean bean4 = new SelfStockListTabHeaderBean();
        bean4.setTitle(columnTitles[4]);
        bean4.setCode("caozuo");
        headerBeans.add(bean4);
    }

    @Override
    public SyncHScrollView getSyncHScrollView() {
        return scrollView;
    }

    /**
     * Missing cells are added at the end, while extra cells are removed from the front. Example:
     * seven children with size 5 removes children 0 and 1 and keeps the last five.
     */
    private void adjustCellCount(int size) {
        int currentSize = dataContainer.getChildCount();
        if (currentSize < size) {
            for (int i = 0; i < size - currentSize; i++) {
                addCell();
            }
        } else {
            if (currentSize > size) {
                dataContainer.removeViews(0, currentSize - size);
            }
        }
    }

    /**
     * Each new cell is 180pt wide, the same width as the header's title cells, so data lines up
     * under titles. Text starts at 38pt, but uniform autosizing fits it between 30pt and 36pt in
     * 1pt steps, on one line.
     */
    private void addCell() {
        AppCompatTextView cell = new AppCompatTextView(context);
        cell.setTextColor(QuoteConfig.TEXT_COLOR_PRIMARY);
        cell.setText("--");

        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 38.0f));
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(AutoSizeUtils.pt2px(context, 4.0f), 0, AutoSizeUtils.pt2px(context, 20.0f), 0);
        cell.setIncludeFontPadding(false);
        cell.setMaxLines(1);
        cell.setWidth(AutoSizeUtils.dp2px(context, 10));
        cell.getPaint().setFakeBoldText(true);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(cell, AutoSizeUtils.pt2px(context, 30.0f), AutoSizeUtils.pt2px(context, 36.0f), AutoSizeUtils.pt2px(context, 1.0f), TypedValue.COMPLEX_UNIT_PX);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(context, 180.0f), AutoSizeUtils.pt2px(context, 40.0f));
        dataContainer.addView(cell, params);
    }

    private void setViewScreen(AppCompatTextView params) {
        ViewGroup.MarginLayoutParams cellLayoutParams = new ViewGroup.MarginLayoutParams(params.getLayoutParams());

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(cellLayoutParams);
        params2.width = AutoSizeUtils.dp2px(context, 91);
        params2.height = AutoSizeUtils.dp2px(context, 34);
        params.setLayoutParams(params2);
    }

    /**
     * Copies the cell's current layout params, sets 10dp left and right margins, then installs
     * LinearLayout params of 91dp by 34dp that carry those margins. This gives the action cell's
     * background image a fixed box in place of the 180pt cell size.
     */
    private void setViewSize(AppCompatTextView params) {
        ViewGroup.MarginLayoutParams cellLayoutParams = new ViewGroup.MarginLayoutParams(params.getLayoutParams());
        //设置Margin
        int top = AutoSizeUtils.dp2px(context, 0);
        int right = AutoSizeUtils.dp2px(context, 10);
        int marginLeft = AutoSizeUtils.dp2px(context, 10);
        cellLayoutParams.setMargins(marginLeft, top, right, 0);

        // 获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(cellLayoutParams);
        params2.width = AutoSizeUtils.dp2px(context, 91);
        params2.height = AutoSizeUtils.dp2px(context, 34);
        params.setLayoutParams(params2);
    }

    /**
     * A cell is filled only when the contract, its static data and its live quote are all present.
     * Otherwise it is reset to "--" with no background and the secondary color, which also clears
     * an action background left from an earlier bind.
     */
    private void bindCell(SelectStockVo selectStockVo, ContractVo vo, SelfStockListTabHeaderBean title, AppCompatTextView cell, int rateColorRes) {
        if (vo != null && vo.getStaticCodeVo() != null && vo.getDyna() != null) {
            String data = SelfStockGroupManager.getInstance().formatQuoteValue(selectStockVo, vo, title.getCode());
            cell.setText(data);
            // The action column shows an image chosen by isAddedSelf. Its formatted text is
            // cleared, and its right padding of 30 is in raw pixels, not a scaled unit.
            if (title.getCode().equals("caozuo")) {
                if(selectStockVo.isAddedSelf()){
                    cell.setBackgroundResource(R.mipmap.icon_self_have_select_stock_bg);
                }else{
                    cell.setBackgroundResource(R.mipmap.icon_self_select_stock_bg);
                }
                cell.setText("");
                setViewSize(cell);
                cell.setPadding(0, 0, 30, 0);
            }

            // Color is chosen by column code. Highest and lowest price are red above the previous
            // close, green at or below it, and secondary when absent or zero. Limit-up is always
            // red and limit-down always green. Ratio is red above 1, and committee and year change
            // are red when positive.
            if (TextUtils.equals(title.getCode(), "HighestPrice")) {
                if (vo.getDyna().hasHighestPrice() && vo.getDyna().getHighestPrice() != 0) {
                    rateColorRes = (vo.getDyna().getHighestPrice() - vo.getStaticCodeVo().getPreClosePrice()) > 0 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
                } else {
                    rateColorRes = QuoteConfig.TEXT_COLOR_SECONDARY;
                }
            } else {
                if (TextUtils.equals(title.getCode(), "LowestPrice")) {
                    if (vo.getDyna().hasLowestPrice() && vo.getDyna().getLowestPrice() != 0) {
                        rateColorRes = (vo.getDyna().getLowestPrice() - vo.getStaticCodeVo().getPreClosePrice()) > 0 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
                    } else {
                        rateColorRes = QuoteConfig.TEXT_COLOR_SECONDARY;
                    }
                } else {
                    if (TextUtils.equals(title.getCode(), "LimitUp")) {
                        rateColorRes = QuoteConfig.RED_COLOR;
                    } else {
                        if (TextUtils.equals(title.getCode(), "LimitDown")) {
                            rateColorRes = QuoteConfig.GREEN_COLOR;
                        } else {
                            if (TextUtils.equals(title.getCode(), "Ratio")) {
                                if (vo.getDyna().hasRatio()) {
                                    rateColorRes = vo.getDyna().getRatio() > 1 ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
                                } else {
                                    rateColorRes = QuoteConfig.TEXT_COLOR_SECONDARY;
                                }
                            } else {
                                if (TextUtils.equals(title.getCode(), "Commitee")) {
                                    if (vo.getDyna().hasCommittee() && vo.getDyna().getCommittee() != 0) {
                                        rateColorRes = (vo.getDyna().getCommittee() > 0) ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
                                    } else {
                                        rateColorRes = QuoteConfig.TEXT_COLOR_SECONDARY;
                                    }
                                } else {
                                    if (TextUtils.equals(title.getCode(), "YearUpDown")) {
                                        if (vo.getDyna().hasYearUpDown() && vo.getDyna().getYearUpDown() != 0) {
                                            rateColorRes = (vo.getDyna().getYearUpDown() > 0) ? QuoteConfig.RED_COLOR : QuoteConfig.GREEN_COLOR;
                                        } else {
                                            rateColorRes = QuoteConfig.TEXT_COLOR_SECONDARY;
                                        }
                                    } else {
                                        // With the current five columns, four keep the rate color
                                        // from setData and only "caozuo" gets the secondary color.
                                        if (isColoredColumn(title)) {
                                            rateColorRes = QuoteConfig.TEXT_COLOR_SECONDARY;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //列的内容颜色
            cell.setTextColor(rateColorRes);
        } else {
            cell.setText("--");
            cell.setBackgroundResource(0);
            cell.setTextColor(QuoteConfig.TEXT_COLOR_SECONDARY);
        }
    }

    /**
     * Returns false for codes whose text keeps the up/down rate color, and true for every other
     * code, which bindCell then paints in the secondary color.
     */
    private boolean isColoredColumn(SelfStockListTabHeaderBean title) {
        switch (title.getCode()) {
            case "LastPrice":
            case "Increment":
            case "zhulijingliuru":
            case "IncrementAmount":
            case "AveragePrice":
            case "zhuliliuruzhanbi":
                return false;

            default:
                return true;
        }
    }

    private void setShowStockDataContainer(boolean showStockDataContainer) {
        dataContainer.setVisibility(showStockDataContainer ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE keeps the lines' space, so toggling them leaves the row height unchanged.
     */
    public void setGapLineVisible(boolean showGapLine) {
        gapLineView.setVisibility(showGapLine ? VISIBLE : INVISIBLE);

        bottomLineView.setVisibility(showGapLine ? VISIBLE : INVISIBLE);
    }

    /**
     * Intercepting every event keeps all touches from the child views, the scroll view included.
     * onTouchEvent returning false means the row does not consume them either, so the gesture goes
     * back to the parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void refresh() {

    }
}
