/*
 * Shows a short horizontal row of stocks, each cell three-across with a name and a percent change
 * coloured by direction. `convert` sizes the cell, sets the divider for its position and calls
 * `bindPrice`. `bindPrice` works out the change from the live quote (`getDyna`) against the
 * stock's own base price. `onQuoteUpdate` and `setStockList` both redraw every row through
 * `notifyDataSetChanged`.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.utils.Parse;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.StockVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.WindowUtils;

import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class HomeStockAdapter extends BaseRecyclerAdapter<StockVo> {

    /**
     * Maps each stock's `getObj()` key to the holder last bound for it; it is emptied whenever the
     * list is replaced.
     */
    private HashMap<String,CommonViewHolder> viewHolderMap = new HashMap<>();
    private int screenWidth;
    public HomeStockAdapter(Context context, int layoutId, List<StockVo> datas) {
        super(context, layoutId, datas);
        screenWidth = WindowUtils.getScreenWidth(context);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, StockVo stockVo) {
        viewHolderMap.put(stockVo.getObj(), holder);
        adjustItemWidth(holder.itemView);
        // Divider rule by position: 0 has no space for it (GONE), 1 and 2 show it, and any later
        // cell keeps the space but hides it.
        if(position==0) {
            holder.findView(R.id.tv_cutline).setVisibility(View.GONE);
        }else if(position==1){
            holder.findView(R.id.tv_cutline).setVisibility(View.VISIBLE);
        }else if(position==2){
            holder.findView(R.id.tv_cutline).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.tv_cutline).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.name, stockVo.getTitle());
        bindPrice(holder,stockVo);
    }

    public void onQuoteUpdate(String k,DynaOuterClass.Dyna v) {
        notifyDataSetChanged();
    }

    private void bindPrice(CommonViewHolder holder,StockVo vo) {
        double zre;
        if (Quote.getStaticCache(vo.getObj()) !=null&& vo.getDyna()!=null) {
            // Change ratio against the stored price: base 10.00 and last 10.50 give 0.05, shown as
            // 5 with two decimals.
            zre = (vo.getDyna().getLastPrice()-vo.getPrice())/vo.getPrice();
            holder.setText(R.id.latest_price, Parse.getInstance().parse2StringWithPercent(100*zre, 2, true));
        }else {
            holder.setText(R.id.latest_price, context.getResources().getString(R.string.null_price));
            // Zero gives the neutral up/down colour for the placeholder text.
            zre = 0;
        }
        holder.setTextColor(R.id.latest_price, ColorUtils.getUpDownColor(zre));
    }

    private void adjustItemWidth(View itemView){
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Three cells share the screen minus 60dp: on a 1080px screen at density 3 that is (1080 -
        // 180) / 3 = 300px.
        layoutParams.width = (screenWidth - DensityUtils.dip2px(context,60))/3;
        itemView.setLayoutParams(layoutParams);
    }

    public void setStockList(List<StockVo> list){
        // A null or empty list is ignored, so the old rows stay on screen.
        if(list == null || list.size() <= 0){
            return;
        }
        this.dataList = list;
        // Holders are rebound after the refresh, so stale entries are dropped first.
        viewHolderMap.clear();
        notifyDataSetChanged();
    }
}
