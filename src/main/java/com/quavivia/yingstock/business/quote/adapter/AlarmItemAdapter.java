/*
 * Binds one contract cell of the alarm grid, showing its title and its percentage move from the
 * previous close, read from the quote dynamic and static caches. A full bind and the "股票" payload
 * both go through bindPrice. Any exception it throws is swallowed, leaving the cell as it was.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.Parse;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;

import java.text.DecimalFormat;
import java.util.List;

import quote.DynaOuterClass;

public class AlarmItemAdapter extends BaseQuickAdapter<ContractVo, BaseViewHolder> {
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    private AlarmBean bean;

    public AlarmItemAdapter(int layoutResId, List<ContractVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractVo item) {
        convertItem(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractVo item, List<?> payloads) {
        bindPayloads(helper, item, (List<Object>) payloads);
    }

    protected void convertItem(BaseViewHolder helper, ContractVo item) {
        try {
            bindPrice(helper, item);
        } catch (Exception e) {
        }
    }

    /**
     * Only a "股票" payload rebinds the cell; other payloads leave it unchanged, and the first match
     * ends the loop.
     */
    protected void bindPayloads(BaseViewHolder helper, ContractVo item, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            return;
        }
        for (Object tag : payloads) {
            if ("股票".equals(tag.toString())) {
                try {
                    bindPrice(helper, item);
                } catch (Exception e) {

                }
                return;
            }
        }
    }

    /**
     * The percentage is (last − previous close) / previous close × 100, e.g. last 10.5 with
     * previous close 10 gives 5. Both caches must hold the code; otherwise the percentage text is
     * cleared while the title is still set.
     */
    private void bindPrice(BaseViewHolder helper, ContractVo item) {
        StaticCodeVo staticCodeVo = Quote.getStaticCache(item.getObj());
        helper.setText(R.id.tv_alarm_item_name_item, item.getTitle());

        DynaOuterClass.Dyna dyna = Quote.getDynaCache(item.getObj());
        if (dyna != null && staticCodeVo != null) {
            helper.setText(R.id.tv_float_alarm_item, Parse.getInstance().parse2StringWithPercent(
                    ((dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice()) * 100, 2, true));
            // A zero change counts as a rise and is drawn red.
            if ((dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) >= 0) {
                helper.setTextColor(R.id.tv_float_alarm_item, Color.parseColor("#FFD93A32"));
            } else {
                helper.setTextColor(R.id.tv_float_alarm_item, Color.parseColor("#FF1EA373"));
            }
        } else {
            helper.setText(R.id.tv_float_alarm_item, "");
        }

    }

    public void setAlarmBean(AlarmBean bean) {
        this.bean = bean;
    }
}
