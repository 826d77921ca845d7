/*
 * Binds one withdrawal record per row: time, title, amount with a ¥ prefix and status text.
 */
package com.quavivia.yingstock.live.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.bean.CashRecordBean;

import java.util.List;

/**
 * 提现记录列表
 */
public class CashDetailAdapter extends BaseQuickAdapter<CashRecordBean.ListBean, BaseViewHolder> {

    public CashDetailAdapter(int layoutResId, List<CashRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CashRecordBean.ListBean item) {
        holder.setText(R.id.tv_cash_dt_date, item.getCreateTime());
        holder.setText(R.id.tv_cash_dt_name, item.getTitle());
        // amount is a double, so 12.5 shows as "¥12.5" and 100 as "¥100.0".
        holder.setText(R.id.tv_cash_dt_num, "¥" + item.getAmount());
        holder.setText(R.id.tv_cash_dt_status, item.getStatus());
    }
}
