/*
 * Binds a system alarm row with its time, instrument name, trimmed tag and signed percentage move.
 * The percentage has two decimals and is red for a rise or zero and green for a fall.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrevel.quote2.data.Quote;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.common.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SystemAlarmAdapter  extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {
    /**
     * Gives two decimals with at least one integer digit, e.g. 1.5 gives "1.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    public SystemAlarmAdapter(int layoutResId, List<AlarmBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmBean item) {

        bindAlarm(helper,item);
    }

    protected void bindAlarm(BaseViewHolder helper,AlarmBean item){

        // The time is in seconds and is converted to milliseconds before formatting as hour and
        // minute.
        helper.setText(R.id.tv_alarm_time, DateUtils.format(item.getTime() * 1000L, "HH:mm"));

        // 无标题时按代码从缓存中取名称
        String nameStr = item.getTitle();
        // Without a title, the name comes from the static cache. If that lookup throws, the name
        // view is cleared.
        if (TextUtils.isEmpty(nameStr)){
            try {
                helper.setText(R.id.tv_alarm_name,
                        Quote.getStaticCache(item.getObj()).getInstrumentName());
            }catch (Exception e){
                helper.setText(R.id.tv_alarm_name, "");
            }
        }else{
            helper.setText(R.id.tv_alarm_name, nameStr);
        }
        if (!TextUtils.isEmpty(item.getTag())) {
            // Same trimming as the detail rows: the text before a single full-width or ASCII
            // opening parenthesis, otherwise the whole tag.
            String[] tmp = item.getTag().split("（"); //截取领跌领涨
            if (tmp != null && tmp.length == 2) {
                helper.setText(R.id.tv_alarm_tag, tmp[0]);
            } else {
                tmp = item.getTag().split("\\(");
                if (tmp != null && tmp.length == 2) {
                    helper.setText(R.id.tv_alarm_tag, tmp[0]);
                } else {
                    helper.setText(R.id.tv_alarm_tag, item.getTag());
                }
            }

        }
        // Zero counts as a rise: 0 becomes "+0.00%" and 0.0123 becomes "+1.23%".
        if (item.getFloats() >= 0) {
            helper.setText(R.id.tv_alarm_float, "+" + decimalFormat.format(item.getFloats() * 100) + "%");
            helper.setTextColor(R.id.tv_alarm_float, Color.parseColor("#FFD93A32"));
        } else {
            String result = decimalFormat.format(item.getFloats() * 100) + "%";
            // The minus is prepended only when formatting dropped it; -0.0123 already formats as
            // "-1.23" and is used as is.
            if (result.indexOf("-") > -1) {
                helper.setText(R.id.tv_alarm_float, result);
            } else {
                helper.setText(R.id.tv_alarm_float, "-" + result);
            }

            helper.setTextColor(R.id.tv_alarm_float, Color.parseColor("#FF1EA373"));
        }
    }
}
