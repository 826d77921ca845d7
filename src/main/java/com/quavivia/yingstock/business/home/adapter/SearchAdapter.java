/*
 * List adapter for the stock search screen, with a mode fixed at construction. Mode 0 shows search
 * history rows, whose action icon posts a StockEvent carrying the item on RxBus. Any other mode
 * shows search results, with the current keyword highlighted in the name and code. setData keeps
 * the old rows when it gets an empty list but always stores the new keyword for highlighting.
 */
package com.quavivia.yingstock.business.home.adapter;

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

import java.util.List;

public class SearchAdapter extends BaseListAdapter {

    /**
     * Public key constants. STOCK_VO_KEY is the extra name under which a history item is attached
     * to the posted event.
     */
    public static final String SEARCH_HISTORY_KEY = "search_history";
    public static final String STOCK_VO_KEY = "stock_vo";

    private String keyword;
    /**
     * Any value other than 0 is treated as result mode.
     */
    private int type;//0:历史搜索 1:搜索结果

    @Override
    public void convert(CommonViewHolder vh, int position, Object item) {
        // Assumes every item in the list is a SearchVo. Any other type makes this cast throw.
        fillItem(vh, position, (SearchVo) item);
    }

    public SearchAdapter(Context mContext, int resource, List<SearchVo> data,int type) {
        super(mContext, resource, data);
        this.type = type;
    }

    public void fillItem(CommonViewHolder vh, int position, SearchVo item) {
        try {
            if(type == 0){
                vh.setText(R.id.stock_name,item.getName());
                vh.setText(R.id.stock_code,item.getMarketCodeWord());
                vh.setImageResource(R.id.action_img,R.drawable.ic_delete);
                // The adapter does not change its own list here; it posts the item under
                // STOCK_VO_KEY on RxBus, and subscribers decide what to do with it.
                vh.setOnClickListener(R.id.action_img_lay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //投递股票信息消息
                        StockEvent stockEvent = new StockEvent(8193);
                        stockEvent.putExtra(STOCK_VO_KEY, item);
                        RxBus.getInstance().post(stockEvent);
                    }
                });
            }else{
                ((TextView)vh.findView(R.id.stock_name)).setText(highlight(item.getName()));
                ((TextView)vh.findView(R.id.stock_code)).setText(highlight(item.getMarketCodeWord()));
                vh.setImageResource(R.id.action_img,R.drawable.ic_diagnose);
            }
        }catch (Exception e){
            // A failure while binding, such as a null field, is logged and leaves the row partly
            // filled.
            e.printStackTrace();
        }
    }

    //对关键字进行高亮显示
    private Spanned highlight(String name){
        Spanned vv = Html.fromHtml(name);
        if (!TextUtils.isEmpty(keyword) && name.contains(keyword)){
            int pos = name.indexOf(keyword);
            int length = keyword.length();
            String s1 = name.substring(0,pos);
            String s2 = name.substring(pos,pos+length);
            String s3 = name.substring(pos+length,name.length());
            String str = s1+"<font color=#5D76F5>"+s2+"</font>"+s3;
            vv = Html.fromHtml(str);
        }
        return vv;
    }

    public void setData(List<SearchVo> dataList,String keyword){
        // A null or empty list keeps the previous rows, but the keyword is still replaced and the
        // list redrawn.
        if(dataList != null && dataList.size() > 0){
            mDataList = dataList;
        }
        this.keyword = keyword;
        notifyDataSetChanged();
    }

}
