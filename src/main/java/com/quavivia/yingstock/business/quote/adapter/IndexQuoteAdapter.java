/*
 * Fills a grid of index cards (name, last price, change amount, change percent) from ContractVo
 * items and repaints single cards when live quotes arrive. convert sends each item through
 * bindIndexItem, which stores the item's position under its lowercase obj code in positionByObj
 * before drawing it with bindContract. refreshItem later looks a code up in that map and rebinds
 * the card only if it is on screen, reusing the CommonViewHolder stored as the item view's tag.
 * setDataList2 swaps the data and empties the map, which fills again as the grid rebinds.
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

/**
 * function:行情页的指数合约的适配器。
 */
public class IndexQuoteAdapter extends BaseListAdapter {

    public static final String TAG = "IndexAdapter";

    /**
     * Maps a lowercase obj code to the last position bound for it. Lowercasing on both put and
     * lookup makes refreshItem ignore case.
     */
    private HashMap<String, Integer> positionByObj = new HashMap<>();

    /**
     * Index 0 is the arrow for a rise and index 1 the arrow for a fall.
     */
    private int[] upDrawables = {R.drawable.ic_quote_up, R.drawable.ic_quote_down};

    /**
     * Index 0 styles a rise, index 1 a fall, and index 2 an unchanged or missing quote.
     */
    private int[] colors = {Color.parseColor("#FC4242"), Color.parseColor("#20B07D"), Color.parseColor("#5a6066")};

    private String nullPriceText;

    public IndexQuoteAdapter(Context context, int itemLayoutResId, List dataList) {
        super(context, itemLayoutResId, dataList);
        nullPriceText = mContext.getResources().getString(R.string.null_price);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object contractData) {
        ContractVo contractVo = (ContractVo) contractData;
        bindIndexItem(holder, position, contractVo);
    }

    //绑定指数合约数据
    public void bindIndexItem(CommonViewHolder holder, int position, ContractVo contractVo) {
        positionByObj.put(contractVo.getObj().toLowerCase(), position);
        bindContract(holder, contractVo);
    }

    private void bindContract(CommonViewHolder holder, ContractVo contractVo) {
        // The old price is read before any text is rewritten, so it can be compared with the new
        // price for the background animation below.
        String oldPrice = ((TextView) (holder.findView(R.id.price))).getText().toString();

        StaticCodeVo mStaticCodeVo = contractVo.getStaticCodeVo();
        Drawable drawable;
        if (mStaticCodeVo != null) {

            //指数名字
            holder.setText(R.id.name, mStaticCodeVo.getInstrumentName());
            DynaOuterClass.Dyna mDyna = contractVo.getDyna();
            if (mDyna != null) {
                double zdf = 0;//涨跌幅
                double zde = 0;//涨跌额
                // With no previous close both values stay 0, so the card gets the unchanged
                // styling and no arrow.
                if (mStaticCodeVo.getPreClosePrice() != 0) {
                    // For example, a previous close of 3000 and a last price of 3030 give zde 30
                    // and zdf 0.01, which is passed to the percent formatter as 1.0 after
                    // multiplying by 100.
                    zde = mDyna.getLastPrice() - mStaticCodeVo.getPreClosePrice();
                    //涨跌幅 = 最新价 ÷ 昨日收盘价 - 1
                    zdf = zde / mStaticCodeVo.getPreClosePrice();
                }

                if (zde > 0) {
                    drawable = mContext.getResources().getDrawable(upDrawables[0]);
                    // setCompoundDrawables needs bounds already set on the drawable, so the
                    // drawable's minimum size is applied first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                } else if (zde < 0) {
                    drawable = mContext.getResources().getDrawable(upDrawables[1]);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                } else {
                    drawable = null;
                }
                //设置成交价箭头
                ((TextView) holder.findView(R.id.price)).setCompoundDrawables(drawable, null, null, null);
                //成交价
                String newPrice = FormatParser.round2String(Double.valueOf(mDyna.getLastPrice()), 2);
                holder.setText(R.id.price, newPrice);

                //涨跌额
                holder.setText(R.id.zde, FormatParser.round2String(Double.valueOf(zde), 2, true));

                //涨跌幅
                holder.setText(R.id.zdf, FormatParser.parse2StringWithPercent(Double.valueOf(zdf * 100), 2, true));

                //设置不同颜色背景
                if (zde > 0) {
                    holder.setBackgroundResource(R.id.layout, R.drawable.bg_index_red_tran_new);
                    holder.setTextColor(R.id.name, colors[0]);
                    holder.setTextColor(R.id.price, colors[0]);
                    holder.setTextColor(R.id.zde, colors[0]);
                    holder.setTextColor(R.id.zdf, colors[0]);
                } else if (zde < 0) {
                    holder.setBackgroundResource(R.id.layout, R.drawable.bg_index_green_tran_new);
                    holder.setTextColor(R.id.name, colors[1]);
                    holder.setTextColor(R.id.price, colors[1]);
                    holder.setTextColor(R.id.zde, colors[1]);
                    holder.setTextColor(R.id.zdf, colors[1]);
                } else {
                    holder.setBackgroundResource(R.id.layout, R.drawable.bg_index_normal_new);
                    holder.setTextColor(R.id.name, colors[2]);
                    holder.setTextColor(R.id.price, colors[2]);
                    holder.setTextColor(R.id.zde, colors[2]);
                    holder.setTextColor(R.id.zdf, colors[2]);
                }
                //最新价衍生数据变化得背景色带渐变回归动画
                if (!nullPriceText.equals(oldPrice) && !TextUtils.equals(oldPrice, newPrice)) {

                    // This block is skipped when the old text is the placeholder or equals the new
                    // text, so first binds and unchanged prices do not animate. The signed
                    // difference goes to GradientBackgroundAnimator, e.g. 12.35 - 12.30 = 0.05.
                    double oldValue = FormatParser.parseDouble(oldPrice, "#.##");
                    double newValue = FormatParser.parseDouble(newPrice, "#.##");
                    GradientBackgroundAnimator.animateBackground(
                            holder.getConvertView(),
                            R.drawable.stock_list_item_selector,
                            newValue - oldValue);
                }
            } else {
                bindEmpty(holder);
            }
        } else {
            bindEmpty(holder);
        }

    }

    /**
     * Used when either the static data or the live quote is missing. It shows the placeholder in
     * all four fields, removes the arrow and applies the neutral color.
     */
    private void bindEmpty(CommonViewHolder holder) {
        ((TextView) holder.findView(R.id.price)).setCompoundDrawables(null, null, null, null);
        //指数名字
        holder.setText(R.id.name, nullPriceText);
        //成交价
        holder.setText(R.id.price, nullPriceText);

        //涨跌额
        holder.setText(R.id.zde, nullPriceText);

        //涨跌幅
        holder.setText(R.id.zdf, nullPriceText);

        //设置不同颜色背景
        holder.setTextColor(R.id.name, colors[2]);
        holder.setTextColor(R.id.price, colors[2]);
        holder.setTextColor(R.id.zde, colors[2]);
        holder.setTextColor(R.id.zdf, colors[2]);
        holder.setBackgroundResource(R.id.layout, R.drawable.bg_index_normal);
    }


    /**
     * Rebinds one card in place instead of refreshing the whole grid. A null grid, an empty code
     * or a code never bound does nothing.
     */
    public void refreshItem(String objs, GridView gridView) {
        Logger.debug(TAG, "refreshItem objs = " + objs);
        if (gridView == null || TextUtils.isEmpty(objs)) {
            return;
        }

        // The map holds only positions bound since the last setDataList2.
        if (positionByObj.containsKey(objs.toLowerCase())) {
            int position = positionByObj.get(objs.toLowerCase());
            int visibleFirstPosi = 0;
            int visibleLastPosi = 0;
            visibleFirstPosi = gridView.getFirstVisiblePosition();
            visibleLastPosi = gridView.getLastVisiblePosition();
            // 只更新当前可见条目
            if (position >= visibleFirstPosi && position <= visibleLastPosi) {
                // Child views are indexed from the first visible position. For example, a first
                // visible position of 4 and a target position of 6 give child 2.
                View itemView = gridView.getChildAt(position - gridView.getFirstVisiblePosition());
                // The tag check skips a child that has no CommonViewHolder attached.
                if (itemView != null && itemView.getTag() != null) {
                    CommonViewHolder holder = (CommonViewHolder) itemView.getTag();
                    bindContract(holder, (ContractVo) mDataList.get(position));
                }

            }

        }
    }

    //重置数据源
    public void setDataList2(List<ContractVo> dataList) {

        // A null list is ignored and the current data is kept. The map is cleared because the old
        // positions may not match the new list.
        if(dataList != null){
            mDataList = dataList;
            positionByObj.clear();
            notifyDataSetChanged();
        }
    }
}
