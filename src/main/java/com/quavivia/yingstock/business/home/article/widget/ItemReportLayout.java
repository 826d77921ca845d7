/*
 * Renders one research report row. onFinishInflate binds the text views and makes the whole row
 * report its position to the listener. setData copies title, class, institution, author, read
 * count and time from a ReportVo, then shows the first related stock with its change percentage.
 * That stock is coloured red when unchanged or rising and green when falling, and the stock block
 * is hidden for a null or empty list.
 */
package com.quavivia.yingstock.business.home.article.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import quote.DynaOuterClass;

public class ItemReportLayout extends LinearLayout implements ItemReportActioner{

    //标题
    private TextView title_name;
    //股票列表容器
    private RelativeLayout ll_stock;
    //第一条股票
    private LinearLayout ll_stock_one;
    //股票第一条 股票名称
    private TextView tv_stock_name_one;
    //股票第一条，股票涨跌
    private TextView tv_stock_detail_one;

    //更新时间
    private TextView date_time;
    //类型
    private TextView label_name;
    //机构名称
    private TextView organ_name;
    //专家名称
    private TextView master_name;
    //浏览量
    private TextView read_count;

    /**
     * Passed to the click listener; stays 0 until setData runs with a non-null report.
     */
    private int mPosition;



    /**
     * May stay null, in which case a tap reaches only the tracking calls.
     */
    private OnItemClickLister mClickListener;

    public ItemReportLayout(Context context) {
        super(context);
    }

    public ItemReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemReportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        title_name = findViewById(R.id.title_name);

        ll_stock = findViewById(R.id.ll_stock);
        ll_stock_one = findViewById(R.id.ll_stock_one);
        tv_stock_name_one = findViewById(R.id.tv_stock_name_one);
        tv_stock_detail_one = findViewById(R.id.tv_stock_detail_one);

        label_name = findViewById(R.id.label_name);
        organ_name = findViewById(R.id.organ_name);
        master_name = findViewById(R.id.master_name);
        read_count = findViewById(R.id.read_count);
        date_time = findViewById(R.id.date_time);

        // The whole row is the single tap target, reporting the position stored by setData.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if(mClickListener != null){
                    mClickListener.onItemClick(mPosition);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     *  设置关联股票信息
     *
     * @param beanList
     */
    @Override
    public void setStockData(List<StockMsgBean> beanList) {

        // Only index 0 is rendered, even when more stocks are present.
        if(beanList != null && beanList.size() > 0){
            ll_stock.setVisibility(View.VISIBLE);
            //设置第一条股票信息
            int nIndex = 0;
            setStockData(beanList, nIndex, tv_stock_name_one, tv_stock_detail_one);
        }
        else {
            ll_stock.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickLister onItemClickLister) {
        mClickListener = onItemClickLister;

    }

    @Override
    public void setData(int position, ReportVo reportVo) {
        // A null report returns before anything changes, so the row keeps its earlier text and
        // position.
        if(reportVo == null){
            return;
        }
        // An exception from any getter is printed and stops the remaining setters, so views after
        // the failing one keep their old values.
        try{
            mPosition = position;
            title_name.setText(reportVo.getTitle());
            label_name.setText(reportVo.getReportClass());
            organ_name.setText(reportVo.getInstName());
            master_name.setText(reportVo.getAuthor());
            // The read count is appended to a fixed label, e.g. 120 gives "阅读数120".
            read_count.setText("阅读数" + reportVo.getReadNum());
            date_time.setText(reportVo.getReportTime());
            setStockData(reportVo.getStockList());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Rate is (last − preClose) / preClose; e.g. last 9.5 against preClose 10.0 gives −0.05,
     * formatted from −5.0 with 2 decimals and coloured green. Exceptions are printed, not thrown.
     */
    private void setStockData(List<StockMsgBean> beanList, int nIndex, TextView tv_stock_name_one, TextView tv_stock_detail_one) {
        try{
            StockMsgBean bean = beanList.get(nIndex);
            String strStockName = bean.getName();
            tv_stock_name_one.setText(strStockName);

            //查看 当前显示状态
            StaticCodeVo codeVo = bean.getContracoVo().getStaticCodeVo();
            DynaOuterClass.Dyna dyna = bean.getContracoVo().getDyna();
            int nTextColor = R.color.color_e57570;
            int nTextBgCorlor = R.drawable.red_left_radiu_solid_back;
            int nTextDetailBgCorlor = R.drawable.red_left_radiu_stroke_back;
            if(dyna != null && codeVo != null) {
                double fRate = (dyna.getLastPrice() - codeVo.getPreClosePrice()) / codeVo.getPreClosePrice();
                double fValue = fRate * 100d;
                String strRate = FormatParser.parse2StringWithPercent(fValue, 2, true);
                tv_stock_detail_one.setText(strRate);
                if(fRate >= 0)//涨跌幅 >=0 红 else 绿
                {
                    nTextColor = R.color.color_e57570;
                    nTextBgCorlor = R.drawable.red_left_radiu_solid_back;
                    nTextDetailBgCorlor = R.drawable.red_left_radiu_stroke_back;
                }
                else{
                    nTextColor = R.color.color_62c5a1;
                    nTextBgCorlor = R.drawable.green_left_radiu_solid_back;
                    nTextDetailBgCorlor = R.drawable.green_left_radiu_stroke_back;
                }
                tv_stock_name_one.setBackgroundResource(nTextBgCorlor);
                tv_stock_detail_one.setTextColor(ContextCompat.getColor(getContext(), nTextColor));
                tv_stock_detail_one.setBackgroundResource(nTextDetailBgCorlor);
            }
            else{
                // Without quote data, the detail text is cleared and the red style is used, the
                // same colours an unchanged stock gets.
                nTextBgCorlor = R.drawable.red_left_radiu_solid_back;
                tv_stock_detail_one.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e57570));
                tv_stock_detail_one.setText("");
                nTextDetailBgCorlor = R.drawable.red_left_radiu_stroke_back;

                tv_stock_name_one.setBackgroundResource(nTextBgCorlor);
                tv_stock_detail_one.setBackgroundResource(nTextDetailBgCorlor);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
