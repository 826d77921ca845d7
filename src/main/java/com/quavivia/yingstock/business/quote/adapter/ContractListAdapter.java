package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache;
import com.libs.core.common.viewholder.CommonViewHolder;

import java.util.List;

/**
 * Contract list (name, code, last price, change) of ScienceComponent; the quote values come from
 * the Quote caches as in SelfListRecyclerAdapter. A fourth cell holds the figure of the column
 * ScienceComponent's tv_custom names for the ranking's type. A tap opens the contract, paging
 * through the list, and is reported to the track listener.
 */
public class ContractListAdapter extends SelfListRecyclerAdapter {

    private String type;
    private String keyword;
    private InstrumentResultData instrumentResultData;
    private OnItemClickListener listener;

    public ContractListAdapter(Context context, List<ContractVo> contracts, String type, String keyword) {
        super(context, R.layout.list_item_science_stock, contracts);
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

    @Override
    public void convert(CommonViewHolder holder, int position, ContractVo vo) {
        super.convert(holder, position, vo);
        holder.setText(R.id.text_custom, formatCustom(position, vo));
    }

    /**
     * The figure under ScienceComponent's custom title: 涨幅榜 and 跌幅榜 show 换手率. 涨速 and
     * 主力净流入 are the ranking's sort values, which stand at the rows' positions.
     */
    private String formatCustom(int position, ContractVo vo) {
        if (type == null) {
            return "--";
        }
        switch (type) {
            case "Increment":
            case "diefu":
            case "TurnoverRate":
                return QuoteCache.getInstance().formatField(vo, "TurnoverRate");
            case "SA":
            case "Amount":
            case "PERatio":
                return QuoteCache.getInstance().formatField(vo, type);
            case "zhangsu":
            case "zhulijingliuru":
                if (instrumentResultData == null || instrumentResultData.getInstSortFieldValueData() == null
                        || instrumentResultData.getInstSortFieldValueData().getValue() == null
                        || position >= instrumentResultData.getInstSortFieldValueData().getValue().size()) {
                    return "--";
                }
                String value = instrumentResultData.getInstSortFieldValueData().getValue().get(position).trim();
                return "zhangsu".equals(type) ? FormatParser.parse2StringWithPercent(Double.parseDouble(value) * 100d, 2, true)
                        : FormatParser.round2StringWithChinese(value, 2);
        }
        return "--";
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
