/*
 * Shows a ListView of stock quotes with name, symbol, latest price and percentage change, and
 * refreshes single visible rows in place as quotes arrive. convert casts each item to
 * SuperStockVo. bindItem records the item's position in indexMap under its lowercase contract key,
 * then fills the row. refreshItem uses that map to find the row for an updated contract, skips it
 * if it is off screen, and rebinds the existing view. When the shown price changes, the row
 * background briefly animates. setData replaces the list and empties the map, which refills as
 * rows are bound.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SuperStockVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.GradientBackgroundAnimator;

import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class SuperStockListAdapter extends BaseListAdapter {

    /**
     * Maps a lowercase contract key to its list position; only rows bound since the last setData
     * are present, and a later bind of the same key overwrites the position.
     */
    private HashMap<String,Integer> indexMap = new HashMap<>();
    /**
     * Placeholder shown when quote data is missing; a price showing it is never animated from.
     */
    private String nullText;

    public SuperStockListAdapter(Context context, int itemLayout, List list) {
        super(context, itemLayout, list);
        this.nullText = "--";
    }

    public void bindItem(CommonViewHolder holder, int position, SuperStockVo contractVO) {
        indexMap.put(contractVO.getContractVO().getObj().toLowerCase(),position);
        bindContract(holder,contractVO.getContractVO());
    }

    private void bindContract(CommonViewHolder holder, ContractVo contractVO){
        TextView latest_price = (TextView) holder.findView(R.id.text_price);
        // The old price and symbol are read before any setText so they can be compared with the
        // new values below.
        String textOld = latest_price.getText().toString();
        String textOldLocal = ((TextView)holder.findView(R.id.text_symbol)).getText().toString();

        StaticCodeVo codeVO = contractVO.getStaticCodeVo();
        if (codeVO != null){
            holder.setText(R.id.text_name,codeVO.getInstrumentName());
            holder.setText(R.id.text_symbol,codeVO.getExchangeID() + codeVO.getInstrumentID());

            DynaOuterClass.Dyna dyna = contractVO.getDyna();
            if (dyna != null){
                String newPrice = FormatParser.round2StringNotZero(dyna.getLastPrice(),2);
                holder.setText(R.id.text_price, newPrice);
                double zdf = 0;
                // A previous close of zero leaves the change at 0 rather than dividing by zero.
                if (codeVO.getPreClosePrice() != 0){
                    // Fractional change, e.g. last 10.50 against a previous close of 10.00 gives
                    // 0.05, which becomes 5 before percent formatting with two decimals.
                    zdf = (dyna.getLastPrice() - codeVO.getPreClosePrice()) / codeVO.getPreClosePrice();
                }
                holder.setText(R.id.text_zdf, FormatParser.parse2StringWithPercent(Double.valueOf(zdf * 100), 2, true));
                // Price and change share one color, chosen by the sign of the change.
                holder.setTextColor(R.id.text_price,ColorUtils.getUpDownColor(zdf));
                holder.setTextColor(R.id.text_zdf,ColorUtils.getUpDownColor(zdf));

                // Animates only when the view still shows this symbol rather than a recycled row
                // for another stock, the old price was a real value and the text differs; e.g.
                // "10.50" to "10.52" passes a delta of 0.02.
                if (TextUtils.equals(textOldLocal,codeVO.getExchangeID() + codeVO.getInstrumentID()) && !TextUtils.equals(nullText,textOld) && !TextUtils.equals(textOld, newPrice)) {
                    double oldValue = FormatParser.parseDouble(textOld, "#.##");
                    double newValue = FormatParser.parseDouble(newPrice, "#.##");
                    GradientBackgroundAnimator.animateBackground(holder.getConvertView(), R.drawable.stock_list_item_selector, newValue - oldValue);
                }
            }else {
                // Without dynamic data, price and change show the placeholder in the color for
                // zero change.
                holder.setText(R.id.text_price,nullText);
                holder.setText(R.id.text_zdf,nullText);
                holder.setTextColor(R.id.text_price,ColorUtils.getUpDownColor(0.0));
                holder.setTextColor(R.id.text_zdf,ColorUtils.getUpDownColor(0.0));
            }
        }else {
            // Without static code data, every field shows the placeholder.
            holder.setText(R.id.text_name,nullText);
            holder.setText(R.id.text_symbol,nullText);
            holder.setText(R.id.text_price,nullText);
            holder.setText(R.id.text_zdf,nullText);
            holder.setTextColor(R.id.text_price,ColorUtils.getUpDownColor(0.0));
            holder.setTextColor(R.id.text_zdf,ColorUtils.getUpDownColor(0.0));
        }
    }

    @Override
    public void convert(CommonViewHolder holder, int position, Object o) {
        bindItem(holder, position, (SuperStockVo)o);
    }

    public void refreshItem(String obj, ListView lv){
        if (lv == null || TextUtils.isEmpty(obj)){
            return;
        }

        // Contracts not bound since the last setData are ignored.
        if (!indexMap.containsKey(obj.toLowerCase())){
            return;
        }
        int position = indexMap.get(obj.toLowerCase());
        int firstPosition = lv.getFirstVisiblePosition();
        int lastPosition = lv.getLastVisiblePosition();
        if (position < firstPosition || position > lastPosition){
            return;
        }

        // The child index counts from the first visible row, e.g. position 7 with first visible 5
        // is child 2.
        View view = lv.getChildAt(position - lv.getFirstVisiblePosition());
        // The holder is read from the row's tag; rows without a tag are skipped.
        if (view == null || view.getTag() == null){
            return;
        }
        CommonViewHolder holder = (CommonViewHolder) view.getTag();
        // Rebinding calls bindContract directly, so indexMap is not touched here.
        SuperStockVo contractVO = (SuperStockVo) mDataList.get(position);
        bindContract(holder,contractVO.getContractVO());
    }

    public void setData(List<SuperStockVo> list){
        // A null list is ignored and the current data stays.
        if (list == null){
            return;
        }
        mDataList = list;
        // Old positions belong to the previous list, so the map is cleared and rebuilt by the
        // binds that follow notifyDataSetChanged.
        indexMap.clear();
        notifyDataSetChanged();
    }
}
