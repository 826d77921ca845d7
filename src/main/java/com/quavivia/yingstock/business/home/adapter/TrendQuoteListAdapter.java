/*
 * Shows a ListView of trend stock entries with name, symbol, a date from the entry's start time,
 * latest price and change, and rebinds single visible rows in place as quotes update. convert
 * casts each item to TrendStockVo. bindItem stores the item's position in indexMap under its
 * lowercase contract key. refreshItem finds the visible row for a contract through that map and
 * calls bindContract on the row's existing holder. The change figure comes from the vo's updown
 * value rather than being computed here. setData replaces the list and clears the map.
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
import com.lib.mvvm.util.Logger;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.GradientBackgroundAnimator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TrendQuoteListAdapter extends BaseListAdapter {

    public static final String TAG = "TrendQuoteListAdapter";
    /**
     * Maps a lowercase contract key to its list position; filled as rows bind and cleared by
     * setData.
     */
    private HashMap<String,Integer>indexMap = new HashMap<>();
    /**
     * Shared Parse instance, used to format the price and to parse the shown text back into
     * numbers.
     */
    private Parse parser = Parse.getInstance();

    public TrendQuoteListAdapter(Context context, int itemLayout,List list){
        super(context, itemLayout, list);
    }

    public void bindItem(CommonViewHolder holder, int position, TrendStockVo contractVO) {
        indexMap.put(contractVO.getContractVO().getObj().toLowerCase(),position);
        bindContract(holder,contractVO);
    }

    private void bindContract(CommonViewHolder holder, TrendStockVo trendStockVO){
        TextView latest_price = (TextView) holder.findView(R.id.latest_price);
        // The old price and symbol are captured before the row is overwritten so a change can be
        // detected.
        String textOld = latest_price.getText().toString();
        String textOldLocal = ((TextView)holder.findView(R.id.tx_symbol)).getText().toString();
        holder.setText(R.id.stock_name,trendStockVO.getInstruname());
        holder.setText(R.id.tx_symbol,trendStockVO.getMarket()+trendStockVO.getInstruid());
        // Start time is in seconds; multiplying by 1000 gives the milliseconds Date expects,
        // formatted as two-digit year, month and day.
        Date date = new Date(trendStockVO.getStarttime() * 1000L);
        holder.setText(R.id.select_time,new SimpleDateFormat("yy-MM-dd").format(date));

        StaticCodeVo codeReleVO = trendStockVO.getContractVO().getStaticCodeVo();
        // Both static and dynamic data are needed; otherwise the row shows the null_price
        // placeholder.
        if (codeReleVO != null && trendStockVO.getContractVO().getDyna() != null){
            holder.setText(R.id.latest_price,parser.parse2String(Double.valueOf(trendStockVO.getContractVO().getDyna().getLastPrice())));
            double zdf = trendStockVO.getUpdown();
            holder.setText(R.id.zdf_val, Parse.getInstance().parse2StringWithPercent(Double.valueOf(zdf * 100), 2, true));

            // Price color follows the move since previous close, while the change color follows
            // updown, so the two colors can differ.
            double diff = trendStockVO.getContractVO().getDyna().getLastPrice() - codeReleVO.getPreClosePrice();
            holder.setTextColor(R.id.latest_price, ColorUtils.getUpDownColor(diff));
            holder.setTextColor(R.id.zdf_val, ColorUtils.getUpDownColor(zdf));

            // The new price is read back from the view so it is compared in the same formatted
            // form as the old one.
            String textNew = ((TextView) holder.findView(R.id.latest_price)).getText().toString();
            // Animates only when the same symbol is still shown, the old price was not the
            // placeholder and the text changed; the numeric delta is passed, e.g. "8.10" to "8.05"
            // gives -0.05.
            if (TextUtils.equals(textOldLocal,trendStockVO.getMarket()+trendStockVO.getInstruid())&&
                    !mContext.getResources().getString(R.string.null_price).equals(textOld) &&
                    !TextUtils.equals(textOld, textNew)) {

                double oldValue = parser.parseDouble(textOld, "#.##");
                double newValue = parser.parseDouble(textNew, "#.##");
                GradientBackgroundAnimator.animateBackground(holder.getConvertView(), R.drawable.stock_list_item_selector, newValue - oldValue);
            }
        }else {
            holder.setText(R.id.latest_price,mContext.getResources().getString(R.string.null_price));
            holder.setText(R.id.zdf_val, mContext.getResources().getString(R.string.null_price));
            // Missing data is drawn in a fixed color instead of an up/down color.
            holder.setTextColor(R.id.latest_price, Color.parseColor("#5a6066"));
            holder.setTextColor(R.id.zdf_val, Color.parseColor("#5a6066"));
        }
    }


    public void refreshItem(String obj, ListView lv){
        // Logs each refresh request with its contract key.
        Logger.debug(TAG,"refreshItem objs = "+obj);
        if (lv == null || TextUtils.isEmpty(obj)){
            return;
        }

        if (!indexMap.containsKey(obj.toLowerCase())){
            return;
        }
        int position = indexMap.get(obj.toLowerCase());
        int firstPosition = lv.getFirstVisiblePosition();
        int lastPosition = lv.getLastVisiblePosition();
        // Rows that are off screen are skipped; they get fresh data when they are bound again.
        if (position < firstPosition || position > lastPosition){
            return;
        }

        // The child index counts from the first visible row, e.g. position 12 with first visible
        // 10 is child 2.
        View view = lv.getChildAt(position - lv.getFirstVisiblePosition());
        if (view == null || view.getTag() == null){
            return;
        }
        CommonViewHolder holder = (CommonViewHolder) view.getTag();
        TrendStockVo contractVO = (TrendStockVo) mDataList.get(position);
        bindContract(holder,contractVO);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object o) {
        bindItem(holder, position, (TrendStockVo)o);
    }

    public void setData(List<TrendStockVo> list){
        // A null list is ignored and the current data stays.
        if (list == null){
            return;
        }
        mDataList = list;
        // Positions from the old list are discarded; new binds refill the map.
        indexMap.clear();
        notifyDataSetChanged();
    }
}
