/*
 * Binds research report rows through BaseRecyclerAdapter's convert callback. The text fields come
 * straight from ReportVo, and the first stock attached to a report gets a price-change badge. The
 * badge is computed from the quote library's static and dynamic caches, and its background and
 * text colours switch between red for rising or flat prices and green for falling ones. setData
 * swaps in a new list and redraws everything.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;

import java.util.List;

import quote.DynaOuterClass;

public class ReportAdapter extends BaseRecyclerAdapter<ReportVo> {

    public ReportAdapter(Context mContext, int layoutId, List<ReportVo> datas) {
        super(mContext, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, ReportVo mData) {
        holder.setText(R.id.title_name,mData.getTitle());
        holder.setText(R.id.label_name,mData.getReportClass());
        holder.setText(R.id.organ_name,mData.getInstName());
        holder.setText(R.id.master_name,mData.getAuthor());
        // A read count of zero or less hides the count view; otherwise it is shown with a prefix.
        if(mData.getReadNum()<=0){
            holder.findView(R.id.read_count).setVisibility(View.GONE);
        }else{
            holder.findView(R.id.read_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.read_count,"阅读数"+mData.getReadNum());
        }
        holder.setText(R.id.master_name,mData.getAuthor());
        holder.setText(R.id.date_time,mData.getReportTime());

        fillStockInfo(holder,mData);
    }

    /**
     * Only the first stock in the report's list is shown. A null or empty list hides the whole
     * stock block.
     */
    private void fillStockInfo(CommonViewHolder holder,ReportVo vo){
        List<StockMsgBean> mlist = vo.getStockList();
        if(mlist ==null || mlist.isEmpty()){
            holder.findView(R.id.ll_stock_one).setVisibility(View.GONE);
            return;
        }

        holder.findView(R.id.ll_stock_one).setVisibility(View.VISIBLE);
        // Exceptions thrown while looking up the quote objects are caught and logged, so the rest
        // of the row still binds.
        try {
            StockMsgBean msg = mlist.get(0);
            holder.setText(R.id.stock_name, msg.getName());
            // The previous close comes from the static cache and the last price from the dynamic
            // cache. If either is missing, the percent text and colours keep their earlier values.
            StaticCodeVo mCodeVo = Quote.getStaticCache(msg.getContracoVo().getObj());
            DynaOuterClass.Dyna mDyna = Quote.getDynaCache(msg.getContracoVo().getObj());
            if (mCodeVo != null && mDyna != null) {
                double currentPrice = mDyna.getLastPrice();
                double preClose = mCodeVo.getPreClosePrice();
                // This is the fractional change. For example, a last price of 10.5 against a
                // previous close of 10 gives 0.05, which is passed on as 5.0 with two decimals.
                double v = (currentPrice - preClose) / preClose;
                holder.setText(R.id.stock_zdf, FormatParser.parse2StringWithPercent(v * 100, 2, true));
                // Zero change counts as a rise, so an unchanged price gets the red styling.
                if (v >= 0) {
                    holder.findView(R.id.stock_name)
                            .setBackgroundResource(R.drawable.red_left_radiu_solid_back);
                    holder.setTextColor(R.id.stock_zdf
                            , ContextCompat.getColor(context, R.color.color_e57570));
                    holder.findView(R.id.stock_zdf).setBackgroundResource(R.drawable.red_left_radiu_stroke_back);
                } else {
                    holder.findView(R.id.stock_name)
                            .setBackgroundResource(R.drawable.green_left_radiu_solid_back);
                    holder.setTextColor(R.id.stock_zdf
                            , ContextCompat.getColor(context, R.color.color_62c5a1));
                    holder.findView(R.id.stock_zdf).setBackgroundResource(R.drawable.green_left_radiu_stroke_back);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the caller's list reference itself and redraws every row.
     */
    public void setData(List<ReportVo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

}
