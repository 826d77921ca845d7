/*
 * Binds SearchVo rows for a search screen in one of two modes fixed at construction. Mode 0 shows
 * history with a delete icon, and tapping it posts a StockEvent on the RxBus; any other mode shows
 * search results with the keyword highlighted and a different icon. setData swaps the list and the
 * keyword together, and highlighting reads the keyword at bind time, so the redraw it triggers
 * picks up the new keyword.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SearchVo;
import com.libs.core.business.events.StockEvent;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 历史搜索
 */
public class SelfHistoryAdapter extends BaseListAdapter<SearchVo> {

    /**
     * Extra key under which the tapped SearchVo is put on the posted event; receivers read it back
     * with the same key.
     */
    public static final String STOCK_VO_KEY = "stock_vo";
    public static final String SELF_HISTORY_KEY = "self_history";

    private String keyword;

    /**
     * Any value other than 0 takes the search-result branch.
     */
    private int mode;   // 0 历史 1 搜索

    @Override
    public void convert(CommonViewHolder helper, int position, SearchVo item) {
        bindItem(helper, position, item);
    }

    public SelfHistoryAdapter(Context mContext, int layoutResId, List<SearchVo> data, int mode) {
        super(mContext, layoutResId, data);
        this.mode = mode;
    }

    public void bindItem(CommonViewHolder helper, int position, final SearchVo searchVo) {
        // An exception during binding, for example a missing view or a null name, is caught and
        // printed, which can leave that row partly filled.
        try {
            if (mode == 0) {
                helper.setText(R.id.text_stock_name, searchVo.getName());
                helper.setText(R.id.text_stock_code, searchVo.getMarketCodeWord());
                helper.setImageResource(R.id.action_img, R.drawable.ic_delete);

                helper.setOnClickListener(R.id.action_img_lay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Subscribers match on event code 8193; the adapter only posts the event
                        // and does not remove the item itself.
                        StockEvent stockEvent = new StockEvent(8193);
                        stockEvent.putExtra(STOCK_VO_KEY, searchVo);
                        RxBus.getInstance().post(stockEvent);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                TextView stockNameText = (TextView) helper.findView(R.id.text_stock_name);
                TextView stockCodeText = (TextView) helper.findView(R.id.text_stock_code);
                stockNameText.setText(highlightKeyword(searchVo.getName()));
                stockCodeText.setText(highlightKeyword(searchVo.getMarketCodeWord()));

                helper.setImageResource(R.id.action_img, R.drawable.ic_diagnose);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first case-sensitive match is wrapped in a font tag, so "ABCABC" with keyword "BC"
     * becomes "A<font color=#5D76F5>BC</font>ABC". The text is parsed as HTML in every case, and
     * an empty keyword returns that plain parse.
     */
    private Spanned highlightKeyword(String text) {
        Spanned result = Html.fromHtml(text);
        if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
            int start = text.indexOf(keyword);
            int end = start + keyword.length();
            result = Html.fromHtml(text.substring(0, start) +
                    "<font color=#5D76F5>" + text.substring(start, end) + "</font>" +
                    text.substring(end, text.length()));
        }
        return result;
    }

    /**
     * A null or empty list keeps the current rows, but the keyword still changes and the redraw
     * still runs; a non-empty list is stored by reference, not copied.
     */
    public void setData(List<SearchVo> data, String keyword) {
        if (null != data && data.size() > 0) {
            this.mDataList = data;
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }

}
