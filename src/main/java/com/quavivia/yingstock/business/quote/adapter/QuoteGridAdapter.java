/*
 * Fills a grid of quote cells, each showing an instrument's name, last price, change and
 * percentage change in red, green or grey. The values come from each ContractVo's static and
 * dynamic records, and without either the cell shows the placeholder price. indexMap records the
 * position of each code as cells are bound, so refreshItem can rebind one visible cell when its
 * quote updates. setData resets that map along with the list. When a bound price text changes, the
 * cell background is animated by the direction of the move.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.utils.GradientBackgroundAnimator;

import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class QuoteGridAdapter extends BaseListAdapter {
    public static final String TAG = "IndexAdapter";

    private HashMap<String, Integer> indexMap = new HashMap<>();

    /**
     * Indexed by colorIndex, with 0 for a rise and 1 for a fall; a flat change has no arrow.
     */
    private int[] upDownDrawables = {R.drawable.ic_quote_up, R.drawable.ic_quote_down};

    /**
     * Indexed by colorIndex: red for a rise, green for a fall, grey for flat or missing data.
     */
    private int[] colors = {
            Color.parseColor("#FC4242"),
            Color.parseColor("#20B07D"),
            Color.parseColor("#5a6066")};

    /**
     * Placeholder for missing prices. It also marks a cell that had no real price, so the first
     * real price does not animate.
     */
    private String nullPrice;

    public QuoteGridAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
        nullPrice = mContext.getResources().getString(R.string.null_price);
    }

    /**
     * The last list element is never shown: seven items give six cells, and a null or empty list
     * gives none.
     */
    @Override
    public int getCount() {
        if (mDataList != null && !mDataList.isEmpty()) {
            return mDataList.size()-1;
        }
        return 0;
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object item) {
        updateItem(holder, position, (ContractVo) item);
    }

    public void updateItem(CommonViewHolder holder, int position, ContractVo item) {
        // Lowercased so refreshItem matches codes regardless of case.
        indexMap.put(item.getObj().toLowerCase(), position);
        bindItem(holder, item);
    }

    private void bindItem(CommonViewHolder holder, ContractVo item) {
        // Read before any text is set so it can be compared with the new price for the animation.
        String oldPrice = ((TextView)holder.findView(R.id.price)).getText().toString();
        StaticCodeVo staticCodeVo = item.getStaticCodeVo();
        if (staticCodeVo != null) {
            holder.setText(R.id.name, staticCodeVo.getInstrumentName());

            DynaOuterClass.Dyna dyna = item.getDyna();
            if (dyna != null) {
                //昨结算价为0时，使用昨收盘价
                double chargeAmount, chargePercent;
                // Gold measures change from the previous settlement price, e.g. last 105 against
                // settlement 100 gives amount 5 and fraction 0.05, passed as 5 to the percent
                // formatter.
                if (item.isGold()) {
                    if(staticCodeVo.getPreSettlementPrice() == 0)
                    {
                        chargeAmount = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                        chargePercent = chargeAmount / staticCodeVo.getPreClosePrice();
                    }
                    else
                    {
                        chargeAmount = dyna.getLastPrice() - staticCodeVo.getPreSettlementPrice();
                        chargePercent = chargeAmount / staticCodeVo.getPreSettlementPrice();
                    }
                }else{
                    // For other instruments, a zero previous close yields zero change instead of a
                    // division by zero.
                    if(staticCodeVo.getPreClosePrice() == 0.0){
                        chargeAmount = 0.0;
                        chargePercent = 0.0;
                    }else{
                        chargeAmount = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                        chargePercent = chargeAmount / staticCodeVo.getPreClosePrice();
                    }
                }
                int colorIndex;
                // Set as the left compound drawable of the price. It stays null when flat, which
                // clears an arrow left by an earlier bind.
                Drawable rightDrawable = null;
                if (chargeAmount > 0) {
                    colorIndex = 0;
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first.
                    rightDrawable = mContext.getResources().getDrawable(upDownDrawables[colorIndex]);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                }else if (chargeAmount < 0) {
                    colorIndex = 1;
                    rightDrawable = mContext.getResources().getDrawable(upDownDrawables[colorIndex]);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                } else {
                    colorIndex = 2;
                }
                ((TextView)holder.findView(R.id.price)).setCompoundDrawables(rightDrawable, null, null, null);
                // The number of digits comes from the static record's price precision.
                String newPrice = FormatParser.round2String(dyna.getLastPrice(), staticCodeVo.getPriceNum());
                holder.setText(R.id.price, newPrice);
                holder.setText(R.id.zde, FormatParser.round2String(chargeAmount, staticCodeVo.getPriceNum(), true));
                holder.setText(R.id.zdf, FormatParser.parse2StringWithPercent(chargePercent * 100, 2, true));

                // The background follows the same sign test as colorIndex, and all four texts
                // share one color.
                if (chargeAmount > 0) {
                    holder.setBackgroundResource(R.id.layout, R.drawable.bg_index_red_tran);
                    holder.setTextColor(R.id.name, colors[colorIndex]);
                    holder.setTextColor(R.id.price, colors[colorIndex]);
                    holder.setTextColor(R.id.zde, colors[colorIndex]);
                    holder.setTextColor(R.id.zdf, colors[colorIndex]);
                } else if (chargeAmount < 0) {
                    holder.setBackgroundResource(R.id.layout, R.drawable.bg_index_green_tran);
                    holder.setTextColor(R.id.name, colors[colorIndex]);
                    holder.setTextColor(R.id.price, colors[colorIndex]);
                    holder.setTextColor(R.id.zde, colors[colorIndex]);
                    holder.setTextColor(R.id.zdf, colors[colorIndex]);
                } else {
                    holder.setBackgroundResource(R.id.layout, R.drawable.bg_index_normal);
                    holder.setTextColor(R.id.name, colors[colorIndex]);
                    holder.setTextColor(R.id.price, colors[colorIndex]);
                    holder.setTextColor(R.id.zde, colors[colorIndex]);
                    holder.setTextColor(R.id.zdf, colors[colorIndex]);
                }
                // Animates only when the cell held a real price before and the text changed. The
                // sign of new minus old sets the direction, e.g. "10.50" to "10.60" gives +0.10.
                if (!nullPrice.equals(oldPrice) && !TextUtils.equals(oldPrice, newPrice)) {
                    double price1 = FormatParser.parseDouble(oldPrice, "#.##");
                    double price2 = FormatParser.parseDouble(newPrice, "#.##");
                    GradientBackgroundAnimator.animateBackground(holder.getConvertView(), R.drawable.stock_list_item_selector, price2 - price1);
                }
            } else {
                bindEmpty(holder, item);
            }
        } else {
            bindEmpty(holder, item);
        }
    }

    /**
     * Shows the title with placeholders in grey on the neutral background and removes any arrow.
     */
    private void bindEmpty(CommonViewHolder holder, ContractVo vo) {
        ((TextView)holder.findView(R.id.price)).setCompoundDrawables(null, null, null, null);
        holder.setText(R.id.name, vo.getTitle());
        holder.setText(R.id.price, nullPrice);
        holder.setText(R.id.zde, nullPrice);
        holder.setText(R.id.zdf, nullPrice);
        holder.setTextColor(R.id.name, colors[2]);
        holder.setTextColor(R.id.price, colors[2]);
        holder.setTextColor(R.id.zde, colors[2]);
        holder.setTextColor(R.id.zdf, colors[2]);
        holder.setBackgroundResource(R.id.layout, R.drawable.bg_index_normal);
    }

    /**
     * 刷新指定代码对应的可见条目
     */
    public void refreshItem(String objs, GridView gridView) {
        Logger.debug(TAG, "refreshItem objs = " + objs);
        if (gridView == null) {
            return;
        }
        if (TextUtils.isEmpty(objs)) {
            return;
        }

        // Only a cell whose last-bound position is on screen is rebound. getChildAt takes the
        // offset from the first visible position, e.g. index 12 with the first visible at 10 is
        // child 2.
        if (indexMap.containsKey(objs.toLowerCase())) {
            int index = indexMap.get(objs.toLowerCase());
            int start = gridView.getFirstVisiblePosition();
            int end = gridView.getLastVisiblePosition();
            if (index >= start && index <= end) {
                View itemView = gridView.getChildAt(index - gridView.getFirstVisiblePosition());
                // The child's tag must hold its CommonViewHolder, otherwise the cell is skipped;
                // the cell is rebound from the current list element at that index.
                if (itemView != null && itemView.getTag() != null) {
                    CommonViewHolder item = (CommonViewHolder) itemView.getTag();
                    bindItem(item, (ContractVo) mDataList.get(index));
                }
            }
        }
    }

    /**
     * A null list is ignored. Otherwise the stale index map is cleared with the new data, and the
     * rebind refills it.
     */
    public void setData(List<ContractVo> list) {
        if (list != null) {
            mDataList = list;
            indexMap.clear();
            notifyDataSetChanged();
        }
    }
}
