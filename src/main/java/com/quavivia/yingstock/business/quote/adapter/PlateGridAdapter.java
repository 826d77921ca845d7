/*
 * Binds sector contracts into a GridView through the shared list-adapter base, showing the sector
 * name, its percentage change and the top-rising member's name, price and change. bindAt records
 * each contract's lower-cased code against its position. refreshItem uses that record to rebind
 * just one cell when a quote update names its code, and only if the cell is on screen.
 * setDataList3 swaps the backing list and clears the map, which is rebuilt as cells are bound
 * again.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.Parse;
import com.quavivia.yingstock.R;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.lib.mvvm.util.Logger;

import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class PlateGridAdapter extends BaseListAdapter {
    public static final String TAG = "PlateViewHolder";

    /**
     * Maps lower-cased contract code to its last bound position; refreshItem's case-insensitive
     * lookup relies on lower-casing both sides.
     */
    private HashMap<String, Integer> positionMap = new HashMap<>();

    private Parse parser = Parse.getInstance();

    public PlateGridAdapter(Context context, int layoutId, List dataList) {
        super(context, layoutId, dataList);
    }


    @Override
    public void convert(CommonViewHolder commonViewHolder, int position, Object obj) {
        // The base passes untyped items, so the backing list must hold ContractVo objects or this
        // cast fails.
        bindAt(commonViewHolder, position, (ContractVo)obj);
    }

    public void bindAt(CommonViewHolder viewHolder, int position, ContractVo contract) {
        // getObj must be non-null; if the same code is bound at several positions, only the latest
        // is kept.
        positionMap.put(contract.getObj().toLowerCase(), position);
        bindPlate(viewHolder, contract);
    }

    private void bindPlate(CommonViewHolder viewHolder, ContractVo contract) {
        StaticCodeVo staticCodeVo = contract.getStaticCodeVo();
        DynaOuterClass.Dyna dyna = contract.getDyna();
        // Stays 0 when there is no quote or no positive previous close, so the placeholder text
        // gets the colour for zero.
        double change = 0d;

        if(staticCodeVo != null) {
            viewHolder.setText(R.id.name_plate,staticCodeVo.getInstrumentName());
            Logger.debug(TAG, "name_plate = " + staticCodeVo.getInstrumentName());
            if (dyna != null) {
                if (staticCodeVo.getPreClosePrice() > 0) {
                    change = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                    // A fraction of the previous close: last 10.5 over previous close 10 gives
                    // 0.05, shown as 5.00 with a percent sign.
                    double ave = change / staticCodeVo.getPreClosePrice();
                    viewHolder.setText(R.id.zdf_plate,parser.parse2StringWithPercent(ave*100,2,true));
                } else {
                    viewHolder.setText(R.id.zdf_plate,
                            mContext.getResources().getString(R.string.null_price));
                }
                viewHolder.setTextColor(R.id.zdf_plate, ColorUtils.getColor(change));
            } else {
                viewHolder.setText(R.id.zdf_plate,
                        mContext.getResources().getString(R.string.null_price));
                viewHolder.setTextColor(R.id.zdf_plate, ColorUtils.getColor(0d));
            }
        } else {
            viewHolder.setText(R.id.name_plate,mContext.getResources().getString(R.string.null_price));
            viewHolder.setText(R.id.zdf_plate,
                    mContext.getResources().getString(R.string.null_price));
            viewHolder.setTextColor(R.id.zdf_plate, ColorUtils.getColor(0d));
        }
        if(dyna!= null){
            DynaOuterClass.SectorSort sectorSort = dyna.getSectorSortData();
            if (sectorSort != null) {
                Logger.debug(TAG, "name_stock = " + sectorSort.getMaxUpInstruName());
                viewHolder.setText(R.id.name_stock,sectorSort.getMaxUpInstruName());
                viewHolder.setText(R.id.price_stock,parser.parse2String(sectorSort.getMaxUpLastPrice(),2));
                // The top rise value is treated as a fraction and multiplied by 100, the same way
                // as the sector change.
                viewHolder.setText(R.id.zdf_stock,parser.parse2StringWithPercent(sectorSort.getMaxUpValue()*100,2,true));
                // Returning here skips the placeholder lines below, which run only when there is
                // no quote or no sort data.
                return;
            }
        }
        viewHolder.setText(R.id.name_stock,mContext.getResources().getString(R.string.null_price));
        viewHolder.setText(R.id.price_stock,mContext.getResources().getString(R.string.null_price));
        viewHolder.setText(R.id.zdf_stock,mContext.getResources().getString(R.string.null_price));

    }

    public void refreshItem(String objs, GridView view) {
        Logger.debug(TAG, "refreshItem objs = " + objs);
        // Does nothing without a grid or with an empty code.
        if(view == null  || TextUtils.isEmpty(objs)) {
            return;
        }
        if (positionMap.containsKey(objs.toLowerCase())) {
            int position = positionMap.get(objs.toLowerCase());
            int first = view.getFirstVisiblePosition();
            int last = view.getLastVisiblePosition();
            // 只刷新当前可见的条目
            if (position >= first && position <= last) {
                // Grid children are indexed from the first visible cell, so the adapter position
                // is offset by it; the child's tag is expected to be its CommonViewHolder.
                View itemView = view.getChildAt(position - view.getFirstVisiblePosition());
                if (itemView != null && itemView.getTag() != null) {
                    bindPlate((CommonViewHolder)itemView.getTag(),
                            (ContractVo)mDataList.get(position));
                }
            }
        }
    }

    public void setDataList3(List<ContractVo> dataList3) {
        if (dataList3 != null) {
            // A null list is ignored. Positions recorded for the old list are dropped, so
            // refreshItem rebinds nothing until cells are bound again.
            mDataList = dataList3;
            positionMap.clear();
            notifyDataSetChanged();
        }
    }
}
