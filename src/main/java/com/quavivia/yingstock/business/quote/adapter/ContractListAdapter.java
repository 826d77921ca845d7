package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.common.utils.AppNavigator;

import java.util.List;

/**
 * Plain contract list (name, code, last price, change) of ScienceComponent; the quote values come
 * from the Quote caches as in SelfListRecyclerAdapter. A tap opens the contract, paging through
 * the list, and is reported to the track listener.
 */
public class ContractListAdapter extends SelfListRecyclerAdapter {

    private String type;
    private String keyword;
    private InstrumentResultData instrumentResultData;
    private OnItemClickListener listener;

    public ContractListAdapter(Context context, List<ContractVo> contracts, String type, String keyword) {
        super(context, R.layout.list_item_stock, contracts);
        this.type = type;
        this.keyword = keyword;
        setOnItemClickListener((adapter, position) -> {
            ContractVo contract = getItem(position);
            if (contract == null) {
                return;
            }
            AppNavigator.openContractList(this.context, contract, dataList);
            if (listener != null) {
                listener.onContractClick(contract);
            }
        });
    }

    /**
     * Shows the given rows; the list may be the one already shown, refilled by the caller.
     */
    public void updateData(List<ContractVo> contracts, String type, InstrumentResultData instrumentResultData) {
        this.dataList = contracts;
        this.type = type;
        this.instrumentResultData = instrumentResultData;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface OnItemClickListener {
        void onAddMoreClick();

        void onContractClick(ContractVo item);
    }
}
