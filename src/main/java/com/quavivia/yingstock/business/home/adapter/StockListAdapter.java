/*
 * Binds ListView stock rows with name, code, date, last price and change percentage. refreshItem
 * can refill one visible row when a quote arrives without rebinding the whole list. It finds the
 * row through a map from lower-cased obj key to list position, which is filled on each bind and
 * cleared on replace. When a row is refilled for the same stock at a new price, its background is
 * animated by the price difference.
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
import com.quavivia.yingstock.business.home.vo.StockVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.GradientBackgroundAnimator;
import com.lib.mvvm.util.Logger;

import java.util.HashMap;
import java.util.List;

public class StockListAdapter extends BaseListAdapter {

    public static final String TAG = "MelonGoldAdapter";

    /**
     * Lower-cased obj key to the position where it was last bound; after replaceStocks clears it,
     * only binding rows fills it again.
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();
    private Parse parser = Parse.getInstance();

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object item) {
        bindStock(viewHolder, position, (StockVo) item);
    }

    public StockListAdapter(Context context, int itemLayoutId, List datas) {
        super(context, itemLayoutId, datas);
    }

    public void bindStock(CommonViewHolder holder, int position, StockVo stockVo) {
        positionMap.put(stockVo.getObj().toLowerCase(), position);
        fillStockRow(holder, stockVo);
    }

    private void fillStockRow(CommonViewHolder holder, StockVo stockVo) {

        // Both texts are read before being overwritten, so the price and code this recycled row
        // showed before can be compared with the new ones.
        String hasPrice = ((TextView) holder.findView(R.id.latest_price)).getText().toString();
        String mOldObj = ((TextView) holder.findView(2131298412)).getText().toString();
        //股票名称
        holder.setText(R.id.title, stockVo.getTitle());
        holder.setText(2131298412, stockVo.getMarket() + stockVo.getCode());
        holder.setText(R.id.select_time, stockVo.getDate());

        StaticCodeVo scv = stockVo.getStaticCodeVo();

        if (scv != null && stockVo.getDyna() != null) {
            holder.setText(R.id.latest_price, parser.parse2String(stockVo.getDyna().getLastPrice()));
            // Change is measured against the item's own price, while the price color uses the
            // previous close from the static record, so the two can differ in direction.
            double zdfVal = (stockVo.getDyna().getLastPrice() - stockVo.getPrice()) / stockVo.getPrice();
            holder.setText(R.id.zdf_val, Parse.getInstance().parse2StringWithPercent(zdfVal * 100.0, 2, true));
            holder.setTextColor(R.id.latest_price, ColorUtils.getTrendColor(stockVo.getDyna().getLastPrice() - scv.getPreClosePrice()));
            int bg;
            if (zdfVal > 0) {
                bg = R.drawable.stock_price_upper_bg;
            } else if (zdfVal == 0) {
                bg = R.drawable.stock_price_default_bg;
            } else {
                bg = R.drawable.stock_price_lower_bg;
            }
            holder.setBackgroundResource(R.id.zdf_val, bg);

            String newPrice = ((TextView) holder.findView(R.id.latest_price)).getText().toString();

            // Animates only if the row still shows the same stock, its old text was not the
            // empty-price text, and the price text changed; old 10.50 and new 10.62 pass 0.12 to
            // the animator.
            if (TextUtils.equals(mOldObj, stockVo.getMarket() + stockVo.getCode())) {
                if (!mContext.getResources().getString(R.string.null_price).equals(hasPrice)
                        && !TextUtils.equals(hasPrice, newPrice)
                ) {
                    double oldProce = parser.parseDouble(hasPrice, "#.##");
                    double newProce = parser.parseDouble(newPrice, "#.##");
                    GradientBackgroundAnimator.animateBackground(holder.getConvertView(), R.drawable.stock_list_item_selector, newProce - oldProce);

                }
            }

        } else {

            holder.setText(R.id.latest_price, mContext.getResources().getString(R.string.null_price));
            holder.setText(R.id.zdf_val, mContext.getResources().getString(R.string.null_price));
            holder.setBackgroundResource(R.id.zdf_val, R.drawable.stock_price_default_bg);
            holder.setTextColor(R.id.latest_price, Color.parseColor("#5a6066"));
        }
    }

    public void refreshItem(String objs, ListView listView) {

        Logger.debug(TAG, "refreshItem objs = " + objs);

        if (null == listView || TextUtils.isEmpty(objs)) {
            return;
        }

        String mkey = objs.toLowerCase();
        if (positionMap.containsKey(mkey)) {
            // Only visible rows are refilled; the child index counts from the first visible
            // position, so with first visible 5, position 7 uses child 2.
            int position = positionMap.get(mkey).intValue();
            int start = listView.getFirstVisiblePosition();
            int end = listView.getLastVisiblePosition();

            if (position >= start && position <= end) {
                View view = listView.getChildAt(position - listView.getFirstVisiblePosition());

                if (null != view && null != view.getTag()) {
                    CommonViewHolder holder = (CommonViewHolder) view.getTag();
                    // Uses fillStockRow rather than bindStock, so positionMap is left unchanged.
                    fillStockRow(holder, (StockVo) mDataList.get(position));
                }
            }
        }
    }

    public void replaceStocks(List<StockVo> stocks) {
        // Null is ignored but an empty list is accepted; old positions are dropped, and the rebind
        // fills the map again.
        if (stocks != null) {
            mDataList = stocks;
            positionMap.clear();
            notifyDataSetChanged();
        }
    }
}
