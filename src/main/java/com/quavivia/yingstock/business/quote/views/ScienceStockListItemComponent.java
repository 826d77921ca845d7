/*
 * Renders one row of a ranking table: a name and code column plus a horizontally scrolling strip
 * of value cells, one per header column. setData reads the contract's static data and live quote
 * to build the code label and a rise/fall color. It then resizes the strip to the header count,
 * fills each cell by its column code, and scrolls the strip to the preset offset. The row
 * intercepts every touch and consumes none, so its children never receive touches. The strip is
 * exposed through getSyncHScrollView so a caller can scroll it.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.ScienceContractVoData;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.IScienceStockListItemContract;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.quavivia.yingstock.xigua.config.QuoteConfig;
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

public class ScienceStockListItemComponent extends FrameLayout implements IScienceStockListItemContract {

    private Context mContext;
    private ScienceContractVoData mSelfStockVo;
    private List<SelfStockListTabHeaderBean> mHeaderList;
    private AppCompatTextView tv_stock_name, tv_stock_market_code;
    private SyncHScrollView hs_stock_data;
    private LinearLayout ll_stock_data_container;
    /**
     * Horizontal offset in pixels applied to the strip after each setData; it is 0 until
     * setDefaultScrollDistance is called.
     */
    private float mDefaultDistance;
    private View view_gap_line, view_shadow;

    public ScienceStockListItemComponent(Context context) {
        super(context);
        init(context);
    }

    public ScienceStockListItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScienceStockListItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScienceStockListItemComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * removeAllViews before inflating leaves the layout as the only content. The child views that
     * setData and showShadow use are looked up in onFinishInflate.
     */
    private void init(Context context) {
        mContext = context;
        removeAllViews();
        inflate(mContext, R.layout.component_science_stock_list_item, this);
    }

    /**
     * Finds the row's views, hides the gap line, shows dashes and makes the shadow invisible, so
     * the row shows placeholders until setData.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_stock_name = findViewById(R.id.tv_stock_name);
        view_gap_line = findViewById(com.alrevel.share.R.id.view_gap_line);
        view_gap_line.setVisibility(GONE);
        view_shadow = findViewById(R.id.view_shadow);
        tv_stock_market_code = findViewById(R.id.tv_stock_market_code);
        hs_stock_data = findViewById(R.id.hs_stock_data);
        ll_stock_data_container = findViewById(R.id.ll_stock_data_container);

        tv_stock_name.setText("--");
        tv_stock_market_code.setText("--");

        showShadow(false);
    }

    /**
     * The stock and headers are stored first. A null stock then returns early and leaves the texts
     * and cells already shown as they were.
     */
    @Override
    public void setData(ScienceContractVoData stockVo, List<SelfStockListTabHeaderBean> headerList) {
        mSelfStockVo = stockVo;
        mHeaderList = headerList;

        if (stockVo == null) {
            return;
        }

        String stockName = "";
        String stockCode = "";
        // The color for a zero change. It stays in use when the static data or live quote is
        // missing.
        int textColor = ColorUtils.getChangeColor(0.0);

        ContractVo contractVo = stockVo.getContractVO();
        StaticCodeVo staticCodeVo = contractVo.getStaticCodeVo();
        if (staticCodeVo != null) {
            stockName = staticCodeVo.getInstrumentName();
            // sh and sz codes get the exchange prefix in its original case, so exchange SH and
            // instrument 600000 give SH600000. Other exchanges show the bare id for gold contracts
            // and add a BK prefix otherwise.
            if (staticCodeVo.getExchangeID().toLowerCase().equals("sh")
                    || staticCodeVo.getExchangeID().toLowerCase().equals("sz")) {
                stockCode = staticCodeVo.getExchangeID() + staticCodeVo.getInstrumentID();
            } else {
                stockCode = contractVo.isGold() ? staticCodeVo.getInstrumentID() : "BK" + staticCodeVo.getInstrumentID();
            }

            DynaOuterClass.Dyna staticDyna = contractVo.getDyna();
            if (staticDyna != null) {
                double Increment=0;
                //如果是贵金属则使用结算价作为昨收价
                if (contractVo.isGold()) {
                    // A zero settlement price falls back to the previous close. Example: last 105
                    // over a base of 100 gives (105 − 100) / 100 = 0.05, a rise. The ratio only
                    // selects the color and is not displayed.
                    if (staticCodeVo.getPreSettlementPrice() == 0) {
                        Increment = staticDyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                        Increment = Increment / staticCodeVo.getPreClosePrice();
                    } else {
                        Increment = staticDyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                        Increment = Increment / staticCodeVo.getPreSettlementPrice();
                    }
                } else {
                    Increment = staticDyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                    Increment = Increment / staticCodeVo.getPreClosePrice();
                }
                textColor = ColorUtils.getChangeColor(Increment);
            }
        }

        tv_stock_name.setText(stockName);
        tv_stock_market_code.setText(stockCode);

        // With no columns the strip is hidden and no cells are filled.
        if (ListUtils.isEmpty(headerList)) {
            setShowStockDataContainer(false);
            return;
        }

        setShowStockDataContainer(true);

        final int newCount = headerList.size();
        addStockItem(newCount);

        for (int index = 0; index < newCount; index++) {
            SelfStockListTabHeaderBean headerBean = headerList.get(index);
            setTabItemData(headerBean, (TextView) ll_stock_data_container.getChildAt(index), textColor, stockVo);
        }

        // Posted so the scroll runs after the current layout work has placed the new cells.
        // scrollTo jumps to the offset at once, and smoothScrollTo then aims at the same point.
        hs_stock_data.post(new Runnable() {
            @Override
            public void run() {
                hs_stock_data.scrollTo((int) mDefaultDistance, 0);
                hs_stock_data.smoothScrollTo((int) mDefaultDistance, 0);
            }
        });
    }

    @Override
    public void onRefreshDyna() {
    }

    /**
     * Taking every event here keeps touches away from the name and strip views. onTouchEvent
     * returning false leaves them unconsumed, for the parent to handle.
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
    public SyncHScrollView getSyncHScrollView() {
        return hs_stock_data;
    }

    /**
     * Takes effect at the next setData, whose posted scroll reads this value.
     */
    public void setDefaultScrollDistance(float distance) {
        mDefaultDistance = distance;
    }

    /**
     * Makes the strip hold exactly newItemCount cells and reuses those present. Missing cells are
     * appended and extra ones are removed from the front. Example: 5 cells and 3 columns remove
     * cells 0 and 1, leaving the last three for columns 0..2.
     */
    private void addStockItem(int newItemCount) {
        int currentCount = ll_stock_data_container.getChildCount();
        if (currentCount < newItemCount) {
            int needAddCount = newItemCount - currentCount;
            for (int i = 0; i < needAddCount; i++) {
                createChildView();
            }
        } else if (currentCount > newItemCount) {
            ll_stock_data_container.removeViews(0, currentCount - newItemCount);
        }
    }

    /**
     * Builds one value cell: single-line, right-aligned, 34pt text in a 180pt-wide column, showing
     * dashes until it is filled. The header component gives its titles the same width, so columns
     * line up.
     */
    private void createChildView() {
        TextView tvChild = new TextView(mContext);
        tvChild.setTextColor(QuoteConfig.TEXT_COLOR_PRIMARY);
        tvChild.setText("--");
        tvChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.pt2px(mContext, 34));
        tvChild.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvChild.setIncludeFontPadding(false);
        tvChild.setMaxLines(1);
        TextPaint paint = tvChild.getPaint();
        paint.setFakeBoldText(false);
        ll_stock_data_container.addView(tvChild, new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(mContext, 180), LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Fills one cell by its column code. Most quote fields come from QuoteCache.formatField under
     * the same name. The speed and flow columns use strings already held on stockVo. Unknown codes
     * and lingzhanggu set no text, so a reused cell keeps whatever it showed for its last column.
     */
    private void setTabItemData(SelfStockListTabHeaderBean headerBean, TextView tvChild, int textColor, ScienceContractVoData stockVo) {
        if (stockVo == null) {
            return;
        }
        ContractVo contractVo = stockVo.getContractVO();
        if (contractVo == null) {
            return;
        }
        DynaOuterClass.Dyna dyna = contractVo.getDyna();
        if (TextUtils.equals(headerBean.getCode(), "Increment")) {
            tvChild.setText(QuoteCache.getInstance().formatField(contractVo, "Increment"));
        } else if (TextUtils.equals(headerBean.getCode(), "lingzhanggu")) {
            // no text is set for this column
        } else if (TextUtils.equals(headerBean.getCode(), "zhangsu")) {
            tvChild.setText(stockVo.getUpSpeed());
        } else if (TextUtils.equals(headerBean.getCode(), "zhulijingliuru")) {
            tvChild.setText(stockVo.getStockIn());
        } else if (TextUtils.equals(headerBean.getCode(), "zhuliliuchu")) {
            tvChild.setText(stockVo.getStockIn());
        } else if (TextUtils.equals(headerBean.getCode(), "shangzhangjiashu")) {
            // hasZ and hasD tell an unset count from zero, so a missing count shows dashes; a
            // present count is truncated to int.
            tvChild.setText(dyna == null || !dyna.hasZ() ? "--" : ((int) dyna.getZ()) + "");
        } else if (TextUtils.equals(headerBean.getCode(), "xiadiejiashu")) {
            tvChild.setText(dyna == null || !dyna.hasD() ? "--" : ((int) dyna.getD()) + "");
        } else if (TextUtils.equals(headerBean.getCode(), "zhanggubi")) {
            // Share of rising members, Z / (Z + D + P) × 100: 30 up, 15 down and 5 flat give 60.00%.
            tvChild.setText(dyna == null || dyna.getZ() + dyna.getD() + dyna.getP() == 0 ? "--"
                    : FormatParser.parse2StringWithPercent(dyna.getZ() / (dyna.getZ() + dyna.getD() + dyna.getP()) * 100.0, 2, false));
        } else if (TextUtils.equals(headerBean.getCode(), "LastPrice")) {
            tvChild.setText(QuoteCache.getInstance().formatField(contractVo, "LastPrice"));
        } else if (TextUtils.equals(headerBean.getCode(), "TurnoverRate")) {
            tvChild.setText(QuoteCache.getInstance().formatField(contractVo, "TurnoverRate"));
        } else if (TextUtils.equals(headerBean.getCode(), "Amount")) {
            tvChild.setText(QuoteCache.getInstance().formatField(contractVo, "Amount"));
        } else if (TextUtils.equals(headerBean.getCode(), "Volume")) {
            tvChild.setText(QuoteCache.getInstance().formatField(contractVo, "Volume"));
        } else if (TextUtils.equals(headerBean.getCode(), "SA")) {
            tvChild.setText(QuoteCache.getInstance().formatField(contractVo, "SA"));
        } else if (TextUtils.equals(headerBean.getCode(), "Ratio")) {
            tvChild.setText(QuoteCache.getInstance().formatField(contractVo, "Ratio"));
        } else if (TextUtils.equals(headerBean.getCode(), "PERatio")) {
            tvChild.setText(QuoteCache.getInstance().formatField(contractVo, "PERatio"));
        } else {
            isShowDefaultColor(headerBean);
        }

        // Every cell takes the row's rise/fall color, replacing the primary color it was created
        // with.
        tvChild.setTextColor(textColor);

        if (!"lingzhanggu".equals(headerBean.getCode())) {
            // Every column except lingzhanggu gets the bold font from assets. A lingzhanggu cell
            // keeps its current typeface, which for a reused cell may already be the bold one.
            tvChild.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/TG-TYPE-Bold.ttf"));
        }
    }

    /**
     * False for the four price and change codes listed, true for every other code.
     */
    private boolean isShowDefaultColor(SelfStockListTabHeaderBean headerBean) {
        boolean value = true;
        switch (headerBean.getCode()) {
            case "IncrementAmount":
            case "LastPrice":
            case "Increment":
            case "AveragePrice":
                value = false;
                break;
        }
        return value;
    }

    private void setShowStockDataContainer(boolean isShow) {
        ll_stock_data_container.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the shadow's space in the layout, so toggling it does not
     * shift the row.
     */
    public void showShadow(boolean isShow) {
        view_shadow.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

}
