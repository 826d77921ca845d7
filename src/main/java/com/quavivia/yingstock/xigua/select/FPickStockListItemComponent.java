/*
 * Renders one stock row of a stock-picker list: name, code, a colored market badge and a
 * horizontally scrolling strip of data cells, one per column header. bindData fills the fixed
 * views, hides the strip when there are no headers, grows or trims the cell views to match the
 * header count, then formats and colors each cell from the matching header's sort type. After
 * binding, the strip is scrolled to the offset given by setDefaultScrollDistance. Touches are
 * intercepted and never consumed, so child views never see them and the parent handles them.
 */
package com.quavivia.yingstock.xigua.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.config.QuoteConfig;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.DrawableUtils;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FPickStockListItemComponent extends FrameLayout {

    /**
     * Kept from construction so cells created later can be built and sized in pt units.
     */
    private Context context;

    private AppCompatTextView instNameView;
    private TextView marketView;
    private View gapLine;
    private View gapLineAlt;
    private AppCompatTextView codeView;
    private LinearLayout stockDataContainer;
    private SyncHScrollView stockDataScroll;

    private List<FStockPickerTabHeaderBean> tabHeaders;

    /**
     * Built once with a 2 pt corner radius and reused on every bind; the market value picks which
     * one the badge gets.
     */
    private GradientDrawable redBackground;
    private GradientDrawable blueBackground;

    /**
     * Pixel offset applied to the data strip after every bind, so a reused row always starts
     * there, not wherever its last scroll left it.
     */
    private float defaultScrollDistance;

    private List<SelfStockListTabHeaderBean> selfStockHeaders;

    /**
     * Android calls onFinishInflate only after building a view from XML, so the code-only
     * constructor calls it itself to look up child views; without that call the view fields would
     * stay null.
     */
    public FPickStockListItemComponent(@NonNull Context context) {
        super(context);
        initView(context);
        onFinishInflate();
    }

    public FPickStockListItemComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FPickStockListItemComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FPickStockListItemComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Clears existing children before inflating so the inflated layout, attached to this frame, is
     * the only content.
     */
    private void initView(Context context) {
        this.context = context;

        int radius = AutoSizeUtils.pt2px(this.context, 2);
        redBackground = DrawableUtils.createRoundedDrawable(ContextCompat.getColor(this.context, R.color.color_FF3D00), radius);
        blueBackground = DrawableUtils.createRoundedDrawable(ContextCompat.getColor(this.context, R.color.color_2979FF), radius);

        removeAllViews();
        inflate(this.context, R.layout.f_component_self_stock_list_item, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        instNameView = findViewById(R.id.tv_stock_name);
        marketView = findViewById(R.id.tv_stock_market);
        // The badge stays hidden until a bind supplies a non-empty market.
        marketView.setVisibility(View.GONE);

        gapLine = findViewById(com.alrevel.share.R.id.view_gap_line);
        gapLineAlt = findViewById(R.id.view_gray_line);

        codeView = findViewById(R.id.tv_stock_code);
        stockDataScroll = findViewById(R.id.hs_stock_data);
        stockDataContainer = findViewById(R.id.ll_data_container);

        // Placeholders shown until bindData receives a non-null detail.
        instNameView.setText("--");
        codeView.setText("--");
        setGapLineVisible(false);
    }

    /**
     * Binds one row: fixed views first, then one cell per header, in header order.
     */
    public void bindData(FStockPickerFilterStockBean.InfoDetail infoDetail, List<FStockPickerTabHeaderBean> headers) {
        this.tabHeaders = headers;

        // The headers are stored even when the detail is null, and then every view keeps what it
        // showed before.
        if (infoDetail == null) {
            return;
        }

        instNameView.setText(TextUtils.isEmpty(infoDetail.getInstName()) ? "--" : infoDetail.getInstName());

        String market = infoDetail.getMarket();

        if (TextUtils.isEmpty(market)) {
            marketView.setVisibility(View.GONE);
        } else {
            market = market.toUpperCase();
            marketView.setVisibility(View.VISIBLE);
            marketView.setText(market);
            // The market is upper-cased first, so "sh" and "SH" both get the red badge and any
            // other non-empty market gets the blue one.
            if (market.equals("SH")) {
                marketView.setBackground(redBackground);
            } else {
                marketView.setBackground(blueBackground);
            }
        }

        codeView.setText(!TextUtils.isEmpty(infoDetail.getCode()) ? infoDetail.getCode() : "--");

        // With no headers the strip is only hidden; its existing cells stay in place for a later
        // bind.
        if (ListUtils.isEmpty(headers)) {
            setShowStockDataContainer(false);
            return;
        }

        setShowStockDataContainer(true);

        int size = headers.size();

        // After this the child count equals size, so cell i matches header i. The cast below
        // assumes every child is an AppCompatTextView, which holds for the cells addItemView
        // creates.
        adjustItemCount(size);

        for (int i = 0; i < size; i++) {
            FStockPickerTabHeaderBean header = headers.get(i);
            bindItemView(infoDetail, header, (AppCompatTextView) stockDataContainer.getChildAt(i));
        }

        // Posted so the scroll runs after the new cells are laid out, not while the strip's
        // content width may be stale.
        stockDataContainer.post(new Runnable() {
            @Override
            public void run() {
                getSyncHScrollView().scrollTo((int) defaultScrollDistance, 0);
            }
        });
    }

    public SyncHScrollView getSyncHScrollView() {
        return stockDataScroll;
    }

    /**
     * Only stored; takes effect at the next bindData.
     */
    public void setDefaultScrollDistance(float distance) {
        this.defaultScrollDistance = distance;
    }

    /**
     * Matches the child count to size. Example: 2 children and 5 headers add 3 cells; 5 children
     * and 3 headers remove 2.
     */
    private void adjustItemCount(int size) {
        int childCount = stockDataContainer.getChildCount();
        if (childCount < size) {
            for (int i = 0, count = size - childCount; i < count; i++) {
                addItemView();
            }
        } else if (childCount > size){
            // Removes from the front, so with 5 cells and 3 headers, cells 0 and 1 go and the old
            // cells 2 to 4 are reused.
            stockDataContainer.removeViews(0, childCount - size);
        }
    }

    /**
     * Appends one 192×40 pt cell: bold, single line, centered, "--" until bound, with auto-sizing
     * between 30 and 36 pt in 1 pt steps.
     */
    @SuppressLint("RestrictedApi")
    private void addItemView() {
        AppCompatTextView itemTextView = new AppCompatTextView(context);
        itemTextView.setTextColor(QuoteConfig.TEXT_COLOR_PRIMARY);
        itemTextView.setText("--");
        itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(context, 38));
        itemTextView.setGravity(Gravity.CENTER);
        itemTextView.setPadding(AutoSizeUtils.pt2px(context, 4), 0, AutoSizeUtils.pt2px(context, 20), 0);
        itemTextView.setIncludeFontPadding(false);
        itemTextView.setMaxLines(1);
        itemTextView.getPaint().setFakeBoldText(true);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(itemTextView, AutoSizeUtils.pt2px(context, 30), AutoSizeUtils.pt2px(context, 36), AutoSizeUtils.pt2px(context, 1), TypedValue.COMPLEX_UNIT_PX);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(context, 192), AutoSizeUtils.pt2px(context, 40));
        stockDataContainer.addView(itemTextView, params);
    }

    /**
     * Sets the cell text through formatValue and colors it by the sign of the matching change
     * value: above zero orange-red, zero dark, below zero green. With no detail it shows "--" in
     * the secondary color.
     */
    private void bindItemView(FStockPickerFilterStockBean.InfoDetail infoDetail, FStockPickerTabHeaderBean header, AppCompatTextView itemTextView) {
        if (infoDetail == null) {
            itemTextView.setText("--");
            itemTextView.setTextColor(QuoteConfig.TEXT_COLOR_SECONDARY);
            return;
        }

        itemTextView.setText(formatValue(infoDetail, header));

        int textColor = StockColors.colorTextDark;

        // Daily change color, shared by the LastPrice and Change columns, so the price is colored
        // by its day change.
        int tempColor = infoDetail.getUPDOWN() > 0 ? StockColors.colorOrangeRed : infoDetail.getUPDOWN() == 0 ? StockColors.colorTextDark : StockColors.colorGreen;

        switch (header.getSortType()) {
            case "LastPrice":
            case "Change":
                textColor = tempColor;
                break;
            case "Change5Days":
                textColor = infoDetail.getDAY5UPDOWN() > 0 ? StockColors.colorOrangeRed : infoDetail.getDAY5UPDOWN() == 0 ? StockColors.colorTextDark : StockColors.colorGreen;
                break;
            case "Change20Days":
                textColor = infoDetail.getDAY20UPDOWN() > 0 ? StockColors.colorOrangeRed : infoDetail.getDAY20UPDOWN() == 0 ? StockColors.colorTextDark : StockColors.colorGreen;
                break;
            case "Change60Days":
                textColor = infoDetail.getDAY60UPDOWN() > 0 ? StockColors.colorOrangeRed: infoDetail.getDAY60UPDOWN() == 0 ? StockColors.colorTextDark : StockColors.colorGreen;
                break;
            case "ChangeThisYear":
                textColor = infoDetail.getYEARUPDOWN() > 0 ? StockColors.colorOrangeRed : infoDetail.getYEARUPDOWN() == 0 ? StockColors.colorTextDark : StockColors.colorGreen;
                break;
            // Every other column, including volume and ratios, stays in the dark text color.
            default:
                break;
        }

        itemTextView.setTextColor(textColor);
    }

    /**
     * Maps the header's sort type to one formatted field, with two decimals throughout; a null
     * argument or an unknown sort type gives "--".
     */
    private String formatValue(FStockPickerFilterStockBean.InfoDetail infoDetail, FStockPickerTabHeaderBean header) {
        if (infoDetail == null || header == null) {
            return "--";
        }

        String result = "--";

        switch (header.getSortType()) {
            case "Change":
                // Change fields hold fractions and are scaled to percent first: an UPDOWN of
                // 0.0123 is passed as 1.23.
                result = FormatParser.parse2StringWithPercent(infoDetail.getUPDOWN() * 100, 2, true);
                break;
            case "LastPrice":
                result = FormatParser.round2StringNotZero(infoDetail.getLASTPRICE(),2);
                break;
            case "Change5Days":
                result = FormatParser.parse2StringWithPercent(infoDetail.getDAY5UPDOWN() * 100, 2, true);
                break;
            case "Change20Days":
                result = FormatParser.parse2StringWithPercent(infoDetail.getDAY20UPDOWN() * 100, 2, true);
                break;
            case "Change60Days":
                result = FormatParser.parse2StringWithPercent(infoDetail.getDAY60UPDOWN() * 100, 2, true);
                break;
            case "ChangeThisYear":
                result = FormatParser.parse2StringWithPercent(infoDetail.getYEARUPDOWN() * 100, 2, true);
                break;
            case "Volume":
                // Volume is divided by 100 before formatting, then "手" is appended; 250000 becomes
                // 2500 before formatting.
                result = FormatParser.round2StringWithChinese(infoDetail.getVOLUME()/100d,2)+"手";
                break;
            case "Amount":
                result = FormatParser.round2StringWithChinese(infoDetail.getAMOUNT(),2);
                break;
            case "Turnover":
                // Same ×100 scaling, but with the third argument false where the other percentages
                // pass true.
                result = FormatParser.parse2StringWithPercent(infoDetail.getTURNOVERRATE() * 100 ,2,false);
                break;
            case "TotalValue":
                result = FormatParser.round2StringWithChinese(infoDetail.getTOTVAL(),2);
                break;
            case "PETTM":
                result = FormatParser.round2String(infoDetail.getPERATIO(),2);
                break;
            case "PEStatic":
                result = FormatParser.round2String(infoDetail.getPESTATICRATIO(),2);
                break;
            case "DivPerShare":
                result = FormatParser.round2String(infoDetail.getDPS(),2);
                break;
            case "DivPerShareRatio":
                result = FormatParser.parse2StringWithPercent(infoDetail.getDPSRATIO() * 100,2,true);
                break;
            case "DebtToAssetRatio":
                result = FormatParser.parse2StringWithPercent(infoDetail.getALRATIO() * 100,2,true);
                break;
            case "NetProfTTM":
                result = FormatParser.round2StringWithChinese(infoDetail.getNETPROFIT(),2);
                break;
            case "NetProfTTMLastYear":
                result = FormatParser.parse2StringWithPercent(infoDetail.getNETPROFITCS() * 100,2,true);
                break;
            case "NetProfRatio":
                result = FormatParser.parse2StringWithPercent(infoDetail.getNETPROFITRATIO() * 100,2,true);
                break;
            case "ROE":
                result = FormatParser.parse2StringWithPercent(infoDetail.getRETURNONEQUITY() * 100,2,true);
                break;
            case "OpRevenue":
                result = FormatParser.round2StringWithChinese(infoDetail.getTURNOVER(),2);
                break;
            case "OpRevenueLastYear":
                result = FormatParser.parse2StringWithPercent(infoDetail.getTURNOVERCS() * 100,2,true);
                break;
            default:
                break;
        }

        return result;
    }

    private void setShowStockDataContainer(boolean isShow) {
        stockDataContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Both lines take the same visibility; INVISIBLE keeps their space, so the row height does not
     * change.
     */
    public void setGapLineVisible(boolean isVisible) {
        gapLine.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        gapLineAlt.setVisibility(!isVisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Taking every touch here keeps the data strip and other children from receiving it. The strip
     * only moves through getSyncHScrollView or the scroll applied after a bind.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

}
