/*
 * Draws a row of indicator marks: the mark at selectedPosition gets the red background and every
 * other mark the black one, and the string items themselves are not displayed.
 */
package com.quavivia.yingstock.business.quote.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavivia.yingstock.R;

import java.util.List;

public class FinanceIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first mark is highlighted before setSelectedPosition is called.
     */
    private int selectedPosition;

    public FinanceIndicatorAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindIndicator(helper, item);
    }

    protected void bindIndicator(BaseViewHolder helper, String item){
        if(helper.getAdapterPosition() == selectedPosition){
            helper.setBackgroundResource(R.id.view_indicator, R.drawable.bg_index_red_tran_indicator);
        }else{
            helper.setBackgroundResource(R.id.view_indicator, R.drawable.bg_index_black_tran_indicator);
        }
    }

    /**
     * Rebinds all marks so the previous highlight is cleared.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
