/*
 * Lays out stocks as fixed-width cells showing title, last price and change against the item's own
 * price. Cell width comes from the screen width read at construction, and divider visibility
 * depends on position. A quote update rebinds all cells, and each recomputes its change from its
 * item's current dyna data.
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

public class StockGridAdapter extends BaseRecyclerAdapter<StockVo> {

    private int screenWidth;
    /**
     * Maps each item's obj key to the holder that last bound it; cleared when the list is
     * replaced.
     */
    private HashMap<String, CommonViewHolder> viewMap = new HashMap<>();

    public StockGridAdapter(Context context, int itemLayoutId, List<StockVo> dataList) {
        super(context, itemLayoutId, dataList);
        screenWidth = WindowUtils.getScreenWidth(context);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, StockVo vo) {

        viewMap.put(vo.getObj(),viewHolder);

        setItemWidth(viewHolder.itemView);

        // Position 0 hides its divider entirely, positions 1 and 2 show it, and later positions
        // make it invisible while keeping its space.
        if(position == 0){
            viewHolder.findView(R.id.tv_cutline).setVisibility(View.GONE);
        }else if(position == 1){
            viewHolder.findView(R.id.tv_cutline).setVisibility(View.VISIBLE);
        }else if(position == 2){
            viewHolder.findView(R.id.tv_cutline).setVisibility(View.VISIBLE);
        }else{
            viewHolder.findView(R.id.tv_cutline).setVisibility(View.INVISIBLE);
        }


        viewHolder.setText(R.id.title, vo.getTitle());

        bindPriceChange(viewHolder, vo);

    }

    private void bindPriceChange(CommonViewHolder viewHolder , StockVo vo) {

        double zdfVal;

        // Without a static quote record or dyna data, both fields show the empty-price text and
        // the change counts as zero for coloring.
        if (Quote.getStaticCache(vo.getObj()) == null || vo.getDyna() == null) {

            viewHolder.setText( R.id.tv_last_price, context.getResources().getString(R.string.null_price));
            viewHolder.setText(R.id.latest_price, context.getResources().getString(R.string.null_price));
            zdfVal = 0;
        } else {

            // For example, price 10.00 and last 10.50 give 0.05, passed on as 5.0 with two
            // decimals.
            zdfVal = (vo.getDyna().getLastPrice() - vo.getPrice()) / vo.getPrice();

            viewHolder.setText( R.id.tv_last_price, vo.getDyna().getLastPrice() + "");
            viewHolder.setText(R.id.latest_price, Parse.getInstance().parse2StringWithPercent(zdfVal * 100.0, 2, true));
        }

        viewHolder.setTextColor( R.id.latest_price, ColorUtils.getTrendColor(zdfVal));
    }


    private  void setItemWidth(View itemView){

        int width;
        ViewGroup.LayoutParams lps = itemView.getLayoutParams();
        width = DensityUtils.dp2px(context, 60.0F);
        // Three cells share the screen minus 60 dp: on a 1080 px screen at density 3, (1080 - 180)
        // / 3 = 300 px.
        lps.width = (screenWidth-width)/3;
        itemView.setLayoutParams(lps);
    }

    public void replaceStocks(List<StockVo> stocks){

        // A null or empty list is ignored and the current cells stay.
        if (stocks != null && stocks.size() >0){
            dataList = stocks;
            viewMap.clear();
            notifyDataSetChanged();
        }
    }


    // 行情数据更新
    public void onDynaChanged(String obj, DynaOuterClass.Dyna dyna) {
        notifyDataSetChanged();
    }
}
