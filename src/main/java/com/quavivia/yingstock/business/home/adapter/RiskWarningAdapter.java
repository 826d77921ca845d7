/*
 * Binds risk warning rows: the report date as month and day, the risk type and summary, the stock
 * name, and the market-plus-code string with its first two characters coloured. When both quote
 * caches have positive prices, the latest price and percent change are also shown, coloured by
 * direction. A tap on the stock area is forwarded to an optional OnItemClickListener with the
 * bound item.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.RiskWarningVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import quote.DynaOuterClass;

/**
 * 风险预警
 */
public class RiskWarningAdapter extends BaseRecyclerAdapter<RiskWarningVo> {

    /**
     * May be null, in which case taps on the stock area are ignored.
     */
    private OnItemClickListener listener;

    public RiskWarningAdapter(Context mContext, int layoutId, List<RiskWarningVo> datas) {
        super(mContext, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, RiskWarningVo mData) {
        // 日期
        holder.setText(R.id.date_tv,formatDate(mData.getReportTime()));
        // 风险类型
        holder.setText(com.alrevel.share.R.id.title_tv,mData.getRiskType());
        // 风险描述
        holder.setText(R.id.content_tv,mData.getRiskSummary());
        // 股票名
        holder.setText(R.id.stock_name_tv,mData.getStockName());
        // 股票代码
        SpannableString stockCodeSpan = new SpannableString(mData.getStock().getMarket()+mData.getStock().getCode());
        // Colours characters 0 and 1, which is the start of the market prefix. The combined string
        // must be at least two characters long for this span to be valid.
        stockCodeSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#D93A32")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) holder.findView(R.id.stock_code_tv)).setText(stockCodeSpan);

        // Both cached objects must exist and both prices must be above zero. Otherwise the price
        // and change views are not written for this row.
        StaticCodeVo mCodeVo = Quote.getStaticCache(mData.getStock().getObj());
        DynaOuterClass.Dyna mDyna = Quote.getDynaCache(mData.getStock().getObj());
        if(mCodeVo != null && mDyna !=null) {
            double currentPrice = mDyna.getLastPrice();//实时价格
            double preClose= mCodeVo.getPreClosePrice();//前收价
            if (currentPrice > 0 && preClose > 0) {
                // Grouped, two-decimal formatting, so 1234.5 is shown as "1,234.50".
                holder.setText(R.id.latest_price_tv, new DecimalFormat("#,##0.00").format(mDyna.getLastPrice()));
                // For example, a last price of 9 against a previous close of 10 gives -0.1, which
                // is passed on as -10 and takes the green colour below.
                double v = (currentPrice - preClose) / preClose;
                holder.setText(R.id.zdf_tv, FormatParser.parse2StringWithPercent(v * 100, 2, true));

                // Zero change uses the same colour as a rise.
                if(v >= 0) {
                    holder.setTextColor(R.id.zdf_tv
                            , ContextCompat.getColor(context, R.color.color_d93a32));
                } else {
                    holder.setTextColor(R.id.zdf_tv
                            , ContextCompat.getColor(context, R.color.color_1fab79));
                }
            }
        }

        // A new listener is set on every bind and captures this row's mData, so a recycled view
        // reports the item it currently shows.
        holder.findView(R.id.ll_stock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(mData);
                }
            }
        });

    }

    /**
     * Turns a string that starts with yyyy-MM-dd into month and day with no zero padding, for
     * example "3月7日". Calendar months are 0-based, hence the +1. An unparsable string gives an
     * empty result.
     */
    private String formatDate(String reportTime) {
        // A new formatter is created on each call. parse reads only the leading date, so trailing
        // text after yyyy-MM-dd does not cause a failure.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        Date date = null;
        try {
             date = dateFormat.parse(reportTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        // The Calendar uses the same default time zone as the parser, so the day printed is the
        // day that was parsed.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * Stores the caller's list reference and redraws all rows.
     */
    public void setData(List<RiskWarningVo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. Pass null to stop forwarding taps.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RiskWarningVo warningVo);
    }
}
