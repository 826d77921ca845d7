/*
 * Lists selected stocks with name, code, selection date, live price and the change since the
 * stock's selection price. `bindItem` records each row's position under the lower-cased contract
 * key. `refreshItem` uses that map to rebind a single visible row when a quote for that key
 * arrives, without redrawing the whole list. `bindStockInfo` compares the text a recycled row
 * showed before with its new text, and flashes the row when the same stock's price has moved.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.Parse;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.GradientBackgroundAnimator;
import com.lib.mvvm.util.Logger;

import java.util.HashMap;
import java.util.List;

public class TotalSelectAdapter extends BaseListAdapter {

    public static final String TAG = "TotalSelectAdapter";

    /**
     * Lower-cased contract key to list position; filled as rows bind and cleared in
     * `setStockList`, so only rows bound since the last replace can be refreshed.
     */
    private HashMap<String,Integer> positionMap = new HashMap<>();
    private Parse parser = Parse.getInstance();

    @Override
    public void convert(CommonViewHolder holder, int position, Object item) {
        bindItem(holder, position, (SelectStockVo) item);
    }

    public TotalSelectAdapter(Context context, int layoutId, List mDataList) {
        super(context, layoutId, mDataList);
    }

    public void bindItem(CommonViewHolder holder, int position,SelectStockVo item){
        // Keys are lower-cased here and in `refreshItem`, so lookups ignore case.
        positionMap.put(item.getContractVO().getObj().toLowerCase(),position);
        bindStockInfo(holder,item);
    }

    /**
     * 股票数据绑定
     */
    private void bindStockInfo(CommonViewHolder holder, SelectStockVo vo) {
        // The old text is captured before any `setText`, so it can be compared with the new values
        // further down.
        String oldValue = ((TextView)holder.findView(R.id.latest_price)).getText().toString();
        String oldSubId = ((TextView)holder.findView(R.id.subId)).getText().toString();
        holder.setText(R.id.name,vo.getStockName());
        holder.setText(R.id.subId,vo.getStockMarket() + vo.getStockNo());
        // Drops the first five characters of the date; `getDate()` must be at least five
        // characters long, or `substring` throws.
        holder.setText(R.id.select_time,vo.getDate().substring(5));
        StaticCodeVo staticCodeVo = vo.getContractVO().getStaticCodeVo();
        double zre;
        if(staticCodeVo != null && vo.getContractVO().getDyna()!=null){
            holder.setText(R.id.latest_price,parser.parse2String(vo.getContractVO().getDyna().getLastPrice()));
            // The change is measured from the selection price; the price colour on the next line
            // instead uses the move from the previous close.
            zre = (vo.getContractVO().getDyna().getLastPrice()-vo.getPrice())/vo.getPrice();
            holder.setText(R.id.zdf_val,Parse.getInstance().parse2StringWithPercent(100*zre, 2, true));
            holder.setTextColor(R.id.latest_price, ColorUtils.getUpDownColor(vo.getContractVO().getDyna().getLastPrice()-staticCodeVo.getPreClosePrice()));
            int resid = R.drawable.stock_price_default_bg;
            // Positive change uses the up background, negative the down one, and exactly zero
            // keeps the default.
            if (zre > 0) {
                resid = R.drawable.stock_price_upper_bg;
            } else if (zre != 0) {
                resid = R.drawable.stock_price_lower_bg;
            }
            holder.setBackgroundResource(R.id.zdf_val, resid);
            String newValue = ((TextView)holder.findView(R.id.latest_price)).getText().toString();
            String curSubId = vo.getStockMarket() + vo.getStockNo();
            // Same code on the row means the view was not recycled for another stock, so a text
            // difference is a real price move.
            if(TextUtils.equals(oldSubId,curSubId)){
                // There is no flash when the row last showed the placeholder, or when the text did
                // not change.
                if(!mContext.getResources().getString(R.string.null_price).equals(oldValue) && !TextUtils.equals(oldValue,newValue)){
                    //闪烁
                    double oldPrice = parser.parseDouble(oldValue, "#.##");
                    double newPrice = parser.parseDouble(newValue, "#.##");
                    // The sign of the difference picks the flash: "10.20" to "10.25" gives +0.05.
                    GradientBackgroundAnimator.animateBackground(holder.getConvertView(), R.drawable.stock_list_item_selector, newPrice - oldPrice);
                }
            }
        }else {
            holder.setText(R.id.latest_price, mContext.getResources().getString(R.string.null_price));
            holder.setText(R.id.zdf_val,mContext.getResources().getString(R.string.null_price));
            holder.setBackgroundResource(R.id.zdf_val, R.drawable.stock_price_default_bg);
            // No static data or live quote: placeholders and a grey price.
            holder.setTextColor(R.id.latest_price, Color.parseColor("#5a6066"));
        }
    }

    public void refreshItem(String objs, ListView listView) {
        Logger.info(TAG,"refreshItem objs = " + objs);
        // Nothing happens unless the key was recorded by a previous bind.
        if(listView == null || TextUtils.isEmpty(objs) || !positionMap.containsKey(objs.toLowerCase())){
            return;
        }
        int position = positionMap.get(objs.toLowerCase());
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        // Rows outside the visible range have no child view; they pick up fresh data when they
        // bind on scroll.
        if (position < first || position > last) {
            return;
        }
        // Child index is relative to the first visible row: position 5 with first visible 3 is
        // child 2.
        View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (view == null || view.getTag() == null) {
            return;
        }
        CommonViewHolder holder = (CommonViewHolder) view.getTag();
        SelectStockVo vo = (SelectStockVo) mDataList.get(position);
        bindStockInfo(holder,vo);
    }

    public void setStockList(List<SelectStockVo> list){
        // Unlike the home row, an empty list is accepted and clears the rows; only null is
        // ignored.
        if(list == null){
            return;
        }
        this.mDataList = list;
        positionMap.clear();
        notifyDataSetChanged();
    }
}
