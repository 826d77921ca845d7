/*
 * Draws one row of a department stock list: the name and the code on the left, then a horizontal
 * strip of right-aligned text columns, one for each header bean passed to bind. bind first sizes
 * the strip with adjustColumnCount, then fills column i from beans.get(i) through bindColumnValue,
 * which picks the value by the bean's code string. Column views are reused between binds and are
 * added or removed only when the bean count changes. The horizontal scroller is handed out through
 * getSyncHScrollView, and this row intercepts every touch so its children never receive one.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartmentStock;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.QuoteConfig;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.NumberFormatUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DepartmentStockItemComponent extends FrameLayout {
    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 名称控件
     */
    private AppCompatTextView nameView;

    /**
     * 间隔线
     */
    private View gapLine;

    /**
     * 名称分隔视图
     */
    private View dividerView;

    /**
     * 代码控件
     */
    private AppCompatTextView codeView;

    /**
     * 数据展示容器
     */
    private LinearLayout dataContainer;

    /**
     * 同步滚动布局
     */
    private SyncHScrollView hScrollView;

    public DepartmentStockItemComponent(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DepartmentStockItemComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DepartmentStockItemComponent(@NonNull Context context, @Nullable AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DepartmentStockItemComponent(@NonNull Context context,
                                        @Nullable AttributeSet attrs,
                                        int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Public and callable again: it stores the context, drops any existing children and inflates
     * the row layout with this view as the parent.
     */
    public void init(Context context) {
        this.context = context;
        // Clearing first means a second init call replaces the layout instead of stacking a second
        // copy under the first.
        removeAllViews();
        View.inflate(this.context, R.layout.component_department_stock_list_item, this);
    }

    /**
     * The child lookups happen only in this callback. Every field used by setDividerVisible, bind
     * and getSyncHScrollView is therefore null until it has run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        nameView = findViewById(R.id.qdtv_self_stock_list_item_name);
        gapLine = findViewById(com.alrevel.share.R.id.view_gap_line);
        dividerView = findViewById(R.id.view_name_view_divider);
        codeView = findViewById(R.id.tv_stock_code);
        hScrollView = findViewById(R.id.hs_stock_data);
        dataContainer = findViewById(R.id.v_data_container);

        gapLine.setVisibility(View.GONE);
        setDividerVisible(false);
    }

    /**
     * INVISIBLE rather than GONE, so the divider keeps its layout space when it is hidden.
     */
    public void setDividerVisible(boolean isShow) {
        dividerView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The name and code are written even when beans is empty, so the left side is always
     * refreshed. The code is the upper-cased exchange ID followed by the instrument ID; for
     * example, "sh" and "600000" give "SH600000".
     */
    public void bind(DragonTigerTopDepartmentStock dbean, List<SelfStockListTabHeaderBean> beans) {
        String name = dbean.getInstName();
        String code = dbean.getExchangeID();
        nameView.setText(name);
        codeView.setText(code.toUpperCase() + dbean.getInstrumentID());

        if (ListUtils.isEmpty(beans)) {
            setShowStockDataContainer(false);
            return;
        }

        setShowStockDataContainer(true);

        int dataSize = beans.size();
        // After this call the container holds exactly dataSize children, so getChildAt(i) is
        // filled for each i in the loop. The cast relies on every child of the container being a
        // TextView.
        adjustColumnCount(dataSize);
        for (int i = 0; i < dataSize; i++) {
            SelfStockListTabHeaderBean dataBean = beans.get(i);

            TextView textView = (TextView) dataContainer.getChildAt(i);
            bindColumnValue(dbean, dataBean, textView);
        }
    }

    /**
     * Grows by appending new columns at the end and shrinks by removing from the front. With 4
     * columns and 6 beans, 2 are added. With 6 columns and 4 beans, the first 2 are removed, and
     * the 4 that remain are then rebound by bind's loop.
     */
    private void adjustColumnCount(int dataSize) {
        final int currentChildCount = dataContainer.getChildCount();
        if (currentChildCount < dataSize) {
            final int targetCount = dataSize - currentChildCount;
            for (int i = 0; i < targetCount; i++) {
                addColumnView();
            }
        } else
        if (currentChildCount > dataSize) {
            final int removeCount = currentChildCount - dataSize;
            dataContainer.removeViews(0, removeCount);
        }
    }

    /**
     * Each new column is 220pt wide (converted to px), fills the height, shows 38pt single-line
     * text aligned right and vertically centered, and starts as "--" until it is bound.
     */
    private void addColumnView() {
        TextView textView = new TextView(context);
        textView.setTextColor(QuoteConfig.TEXT_COLOR_PRIMARY);
        textView.setText("--");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 38));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        textView.setIncludeFontPadding(false);
        textView.setMaxLines(1);
        textView.getPaint().setFakeBoldText(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                AutoSizeUtils.pt2px(context, 220),
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        dataContainer.addView(textView, layoutParams);
    }

    /**
     * Maps the header code to one field of the stock. "zdf" is the up/down ratio shown as a
     * percent and colored by its sign. "sbrq" is the trade day. "spj" is the close price, colored
     * by the up/down ratio. "mre" and "mce" are the buy and sale sums, and "jmm" is their
     * difference. Any other code writes an empty string.
     */
    private void bindColumnValue(DragonTigerTopDepartmentStock dbean,
                                 SelfStockListTabHeaderBean dataBean,
                                 TextView textView) {
        if (dbean == null) {
            return;
        }

        String tag = dataBean.getCode();
        int textColor = 0;
        String text = "";
        switch (tag) {
            case "zdf": {
                double upDown = dbean.getUpDown();
                textColor = ColorUtils.getUpDownColor(upDown);
                // The ratio is scaled to percent before formatting with two decimals; for example,
                // 0.0312 is passed as 3.12.
                text = FormatParser.parse2StringWithPercent(upDown * 100, 2, true);
                break;
            }
            case "sbrq": {
                long tradeDay = dbean.getTradeDay();
                textColor = ContextCompat.getColor(context, R.color.color_333333);
                // The trade day is treated as seconds and multiplied by a long 1000 into
                // milliseconds before it is formatted as yy/MM/dd.
                text = DateUtils.format(tradeDay * 1000L, "yy/MM/dd");
                break;
            }

            case "spj": {
                double closePrice = dbean.getClosePrice();
                double upDown = dbean.getUpDown();
                textColor = ColorUtils.getUpDownColor(upDown);
                text = FormatParser.round2StringNotZero(closePrice, 2);
                break;
            }
            case "mre": {
                double buySum = dbean.getBuySum();
                textColor = ContextCompat.getColor(context, R.color.color_333333);
                text = NumberFormatUtils.formatAmount(buySum);
                break;
            }
            case "mce": {
                double saleSum = dbean.getSaleSum();
                textColor = ContextCompat.getColor(context, R.color.color_333333);
                text = NumberFormatUtils.formatAmount(saleSum);
                break;
            }
            case "jmm": {
                double buySum = dbean.getBuySum();
                double saleSum = dbean.getSaleSum();
                // Net amount is buy minus sale; for example, 5,000,000 − 3,200,000 = 1,800,000. It
                // can be negative, yet it still uses the fixed neutral color rather than a
                // sign-based one.
                double only = buySum - saleSum;
                textColor = ContextCompat.getColor(context, R.color.color_333333);
                text = NumberFormatUtils.formatAmount(only);
                break;
            }
            default:
                break;
        }

        textView.setText(text);
        textView.setTextColor(textColor);
        // The typeface is created from the bundled asset each time a cell is bound.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/TG-TYPE-Bold.ttf"));
    }

    public SyncHScrollView getSyncHScrollView() {
        return hScrollView;
    }

    private void setShowStockDataContainer(boolean isShow) {
        dataContainer.setVisibility(isShow ? VISIBLE : GONE);
    }

    //拦截消息
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true claims every gesture at this row, including the horizontal scroller's, so
        // no child ever receives a touch event.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the intercepted gesture here as well, so it goes back up to the
        // parent.
        return false;
    }
}
