/*
 * Binds trend-stock rows in a ListView and can refresh a single visible row when a quote update
 * arrives. bindItem records each stock's lowercased obj key against its row position. refreshItem
 * looks that key up and rebinds only the matching on-screen view through bindStockInfo.
 * setDataList swaps the list and empties the position map, which fills again as rows are bound.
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
import com.quavivia.yingstock.business.home.vo.TrendStockVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.GradientBackgroundAnimator;
import com.lib.mvvm.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 *  动向股票列表适配器
 */
public class TrendQuoteAdapter extends BaseListAdapter {
    public final static String TAG = "TrendQuoteAdapter";

    /**
     * 行情obj(小写)到列表位置的映射
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();

    private Parse parser = Parse.getInstance();

    public TrendQuoteAdapter(Context context, int layoutId, List<TrendStockVo> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(CommonViewHolder holder, int position, Object obj) {
        bindItem(holder,position,(TrendStockVo) obj);
    }

    /**
     * 绑定股票item并记录其位置
     */
    public void bindItem(CommonViewHolder holder, int position, TrendStockVo stockVo) {
        // Keys are lowercased so refreshItem matches them regardless of case. If two rows share a
        // key, the position bound last wins.
        positionMap.put(stockVo.getContractVO().getObj().toLowerCase(), position);
        bindStockInfo(holder, stockVo);
    }

    /**
     * bind 股票行情信息
     */
    private void bindStockInfo(CommonViewHolder holder, TrendStockVo stockVo) {
        // The current texts are read before they are overwritten, so the method can tell whether
        // this view still shows the same stock and whether its price text changed.
        String latestPrice = ((TextView) holder.findView(R.id.latest_price)).getText().toString();
        String name = ((TextView) holder.findView(R.id.stock_name)).getText().toString();
        holder.setText(R.id.stock_name,stockVo.getInstruname());
        //选股时间
        final SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        // starttime is in seconds, and multiplying by 1000L makes the milliseconds Date expects.
        // It is formatted in the device's default time zone.
        Date selectDate = new Date(stockVo.getStarttime() * 1000L);
        holder.setText(R.id.select_time,sdf.format(selectDate));
        StaticCodeVo codeVo = stockVo.getContractVO().getStaticCodeVo();
        if (codeVo != null && stockVo.getContractVO().getDyna() != null) {

            holder.setText(R.id.latest_price, parser.parse2String(stockVo.getContractVO().getDyna().getLastPrice()));
            // The change shown comes from the stored updown fraction, e.g. 0.0345 is passed as
            // 3.45 with 2 decimals. The price color comes from the last price minus the previous
            // close.
            double stockupdown = stockVo.getUpdown();
            holder.setText(R.id.zdf_val, Parse.getInstance().parse2StringWithPercent(100.0 * stockupdown, 2, true));
            holder.setTextColor(R.id.latest_price, ColorUtils.getTrendColor(stockVo.getContractVO().getDyna().getLastPrice() - codeVo.getPreClosePrice()));
            holder.setTextColor(R.id.zdf_val, ColorUtils.getTrendColor(stockupdown));

            // The price is read back after setting, so it is compared in the same formatted text
            // form as the old value.
            String newLatestPrice = ((TextView) holder.findView(R.id.latest_price)).getText().toString();

            //执行动画
            if (TextUtils.equals(name, stockVo.getInstruname())
                    && !mContext.getResources().getString(R.string.null_price).equals(latestPrice)
                    && !TextUtils.equals(latestPrice, newLatestPrice)) {
                // The animator receives the sign and size of the price move, e.g. 10.20 to 10.25
                // passes about 0.05.
                double formerPrice = parser.parseDouble(latestPrice, "#.##");
                double newPrice = parser.parseDouble(newLatestPrice, "#.##");
                double priceDifference = newPrice - formerPrice;
                GradientBackgroundAnimator.animateBackground(holder.getConvertView(), R.drawable.stock_list_item_selector, priceDifference);
            }
        } else {
            // The price and change colors are both reset here.
            holder.setText(R.id.latest_price, mContext.getResources().getString(R.string.null_price));
            holder.setText(R.id.zdf_val,mContext.getResources().getString(R.string.null_price));
            holder.setTextColor(R.id.latest_price, Color.parseColor("#5a6066"));
            holder.setTextColor(R.id.zdf_val, Color.parseColor("#5a6066"));
        }
    }

    /**
     * 刷新指定行情对应的可见条目
     */
    public void refreshItem(String objs, ListView listView) {
        Logger.debug(TAG,"refreshItem objs = "+objs);
        if (listView == null || TextUtils.isEmpty(objs)) {
            return;
        }
        // Only a row that is both recorded in positionMap and currently on screen is rebound.
        // Other rows pick up the new quote when they are next bound.
        if (positionMap.containsKey(objs.toLowerCase())) {
            int position = positionMap.get(objs.toLowerCase());
            int start = listView.getFirstVisiblePosition();
            int end = listView.getLastVisiblePosition();
            if (position >= start && position <= end) {
                // ListView children are indexed from the first visible row, so position 12 with a
                // first visible position of 10 is child 2.
                View view = listView.getChildAt(position - listView.getFirstVisiblePosition());

                // A view without a tag is skipped. Otherwise the tag is used as that row's
                // CommonViewHolder.
                if (view != null && view.getTag() != null) {
                    CommonViewHolder holder = (CommonViewHolder) view.getTag();
                    bindStockInfo(holder, (TrendStockVo) mDataList.get(position));
                }

            }
        }
    }

    /**
     * A null list is ignored. Otherwise the old positions are dropped, so refreshItem cannot
     * rebind rows by stale indexes.
     */
    public void setDataList(List dataList){
        if (dataList != null){
            this.mDataList = dataList;
            positionMap.clear();
            notifyDataSetChanged();
        }
    }
}
