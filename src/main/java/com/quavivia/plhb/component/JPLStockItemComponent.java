/*
 * Builds one stock row: name and uppercased exchange plus code on the left, and a horizontally
 * scrollable strip of value columns on the right. bind sizes the column strip to the header beans,
 * then fills column i from bean i by matching its code to a stock field, with its own format and
 * color. The scroll view is exposed through getSyncHScrollView, presumably so it can be scrolled
 * together with the header's. Touches are intercepted and left unconsumed, so the row's children
 * never handle them.
 */
package com.quavivia.plhb.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.quavivia.pbase.util.DateUtils;
import com.quavivia.pbase.util.NumberUtils;
import com.quavivia.pbase.widget.JPBSyncHScrollView;
import com.quavivia.plhb.R;
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean;
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock;
import com.quavivia.plhb.support.StockColorHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class JPLStockItemComponent extends FrameLayout {

    // 单位pt
    public static final int HEADER_WIDTH_PT = 220;
    /**
     * Column widths and text sizes are in pt and are converted with AutoSizeUtils.pt2px when views
     * are created; DATA_WIDTH_PT matches HEADER_WIDTH_PT so that data columns line up under the
     * header columns.
     */
    public static final int DATA_WIDTH_PT = 220;
    public static final int TEXT_SIZE_PT = 38;
    public static final int TEXT_SIZE_SMALL_PT = 34;

    public static final String EMPTY_VALUE = "--";

    public static final int COLOR_DEFAULT_TEXT = Color.parseColor("#333333");
    public static final int COLOR_NEUTRAL = Color.parseColor("#333333");
    public static final int COLOR_UP = Color.parseColor("#E03C34");
    public static final int COLOR_DOWN = Color.parseColor("#1EA373");

    private Context mContext;

    private AppCompatTextView mStockNameView;
    private AppCompatTextView mMarketCodeView;
    private View mGapLine;
    private View mShadowView;
    private JPBSyncHScrollView mSyncHScrollView;
    private LinearLayout mDataContainer;

    public JPLStockItemComponent(Context context) {
        super(context);
        init(context);
    }

    public JPLStockItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JPLStockItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public JPLStockItemComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context){
        mContext = context;
        // Clearing first means a repeated init call cannot stack a second copy of the layout
        // inside this frame.
        removeAllViews();
        inflate(context, R.layout.jpl_component_stock_list_item, this);
    }

    @Override
    protected void onFinishInflate() {
        // Child lookups happen here, and the framework calls this when this view is itself
        // inflated from XML; the fields stay null until it runs.
        super.onFinishInflate();

        mStockNameView =findViewById(R.id.tv_stock_name);
        mGapLine =findViewById(R.id.view_gap_line);
        mGapLine.setVisibility(GONE);
        mShadowView = findViewById(R.id.view_shadow);
        mMarketCodeView = findViewById(R.id.tv_stock_market_code);
        mSyncHScrollView = findViewById(R.id.hs_stock_data);
        mDataContainer = findViewById(R.id.ll_stock_data_container);

        setShadowVisible(false);
    }

    public void setShadowVisible(boolean visible) {
        mShadowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void bind(DragonTigerTopDepartmentStock stock, List<JPLStockListTabHeaderBean> tabHeaderBeans) {
        mStockNameView.setText(stock.getInstName());
        // Example: exchange "sz" and code "000001" display as "SZ000001".
        mMarketCodeView.setText(stock.getExchangeID().toUpperCase() + stock.getInstrumentID());

        if (tabHeaderBeans == null || tabHeaderBeans.size() == 0) {
            setShowStockDataContainer(false);
            return;
        }

        setShowStockDataContainer(true);

        int size = tabHeaderBeans.size();
        // Column count is fixed before the loop so that getChildAt(i) exists and is a TextView for
        // every bean index.
        ensureColumnCount(size);

        for (int i = 0; i < size; i++) {
            JPLStockListTabHeaderBean headerBean = tabHeaderBeans.get(i);
            TextView columnView = (TextView) mDataContainer.getChildAt(i);
            bindColumn(stock, headerBean, columnView);
        }
    }

    private void ensureColumnCount(int targetCount) {
        int existing = mDataContainer.getChildCount();
        if (existing < targetCount) {
            for (int i = existing; i < targetCount; i++) {
                addColumnView();
            }
        } else if (existing > targetCount) {
            // Surplus columns are removed from the front; this is harmless because each remaining
            // column is rebound by position right after. Example: 5 columns for 3 beans removes
            // children 0 and 1.
            mDataContainer.removeViews(0, existing - targetCount);
        }
    }

    private void addColumnView() {
        TextView textView = new TextView(mContext);
        textView.setTextColor(COLOR_DEFAULT_TEXT);
        textView.setText(EMPTY_VALUE);
        // Text size is passed in pixels because pt2px has already converted the pt value.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, TEXT_SIZE_PT));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        textView.setIncludeFontPadding(false);
        textView.setMaxLines(1);
        textView.getPaint().setFakeBoldText(false);
        // Each column gets a fixed converted width and fills the row height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(mContext, DATA_WIDTH_PT), ViewGroup.LayoutParams.MATCH_PARENT);
        mDataContainer.addView(textView, params);
    }

    private void bindColumn(DragonTigerTopDepartmentStock stock, JPLStockListTabHeaderBean headerBean, TextView targetView) {

        if(stock == null){
            return;
        }
        String title;
        int textColor;
        // The bean's code picks both the stock field and its color. The amount columns use neutral
        // text, while the close price and the change column are colored by the sign-based helper
        // from getUpDown.
        switch (headerBean.getCode()){
            case "mce":
                title = NumberUtils.formatWithUnits(stock.getSaleSum(), 2);
                textColor = ContextCompat.getColor(mContext, R.color.jpl_color_333333);
                break;

            case "mre":
                title = NumberUtils.formatWithUnits(stock.getBuySum(), 2);
                textColor = ContextCompat.getColor(mContext, R.color.jpl_color_333333);
                break;

            case "jmm":
                // Net value is buy sum minus sale sum; example: buy 300 and sale 500 yields -200
                // before unit formatting.
                title = NumberUtils.formatWithUnits(stock.getBuySum() - stock.getSaleSum(), 2);
                textColor = ContextCompat.getColor(mContext, R.color.jpl_color_333333);
                break;

            case "spj":
                title = NumberUtils.formatFixedOrDash(Double.valueOf(stock.getClosePrice()),2);
                textColor = StockColorHelper.INSTANCE.getChangeColor(mContext, stock.getUpDown());
                break;

            case "zdf":
                // getUpDown is a fraction. Example: 0.0523 becomes 5.23 before being formatted
                // with 2 decimals and a sign.
                title = NumberUtils.formatSignedPercent(stock.getUpDown() * 100.0,2, true);
                textColor = StockColorHelper.INSTANCE.getChangeColor(mContext, stock.getUpDown());
                break;

            case "sbrq":
                // Trade day is stored in seconds, so it is scaled to milliseconds before being
                // formatted as two-digit year/month/day.
                title = DateUtils.formatMillis(stock.getTradeDay() * 1000L, "yy/MM/dd");
                textColor = ContextCompat.getColor(mContext, R.color.jpl_color_333333);
                break;

            default:
                title = "";
                // An unrecognized code leaves the column blank, and color int 0 is fully
                // transparent.
                textColor = 0;
                break;
        }
        targetView.setText(title);
        targetView.setTextColor(textColor);
        // The font is reloaded from assets on every column bind.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/TG-TYPE-Bold.ttf");
        targetView.setTypeface(typeface);
    }

    public JPBSyncHScrollView getSyncHScrollView() {
        return mSyncHScrollView;
    }

    private void setShowStockDataContainer(boolean visible) {
        mDataContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event routes it to onTouchEvent below, which declines it, so it
        // passes back up to the parent and the row's children never see it.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
