/*
 * Binds hot stock rows on top of BaseRecyclerAdapter, which supplies the context and dataList
 * fields used here. convert fills one item's row with its name, its sign-colored getSelectUp
 * value, the date caption and the state of the add icon. Tapping the icon reaches the listener
 * directly when logged in, or after a successful login otherwise. Unlike HotStockAdapter, it shows
 * no price, code, rank badge or footer.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.List;

public class HotStockListAdapter extends BaseRecyclerAdapter<HotStockData> {


    /**
     * Must be set before the add icon of a stock not in SelfStockCache is tapped, since the click
     * handler calls it directly.
     */
    private HotStockClickListener listener;

    public void setListener(HotStockClickListener listener){
        this.listener = listener;
    }

    HotStockListAdapter( Context context, int layoutId, List<HotStockData> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    public void convert(CommonViewHolder holder,  int position, HotStockData data) {
        holder.setText(R.id.hotStockNameView,data.getName());
        DecimalFormat df = new DecimalFormat("#,##0.00");
        String increase = data.getSelectUp();
        // getSelectUp must not be null here. A leading "-" gives green text as is; any other value
        // gets red text with "+" in front, so "2.5" shows as "+2.5".
        if(increase.startsWith("-")){
            holder.setTextColor(R.id.hotStockIncreaseView,ContextCompat.getColor(context,R.color.trend_green));
            holder.setText(R.id.hotStockIncreaseView,increase);
        }else{
            holder.setTextColor(R.id.hotStockIncreaseView,ContextCompat.getColor(context,R.color.trend_red));
            holder.setText(R.id.hotStockIncreaseView,"+"+increase);
        }

        holder.setText(R.id.hotStockDateView,data.getChooseDate()+"至今涨幅");

        ContractVo contractVo = data.getContractVo();

        ImageView iv = (ImageView) holder.findView(R.id.iv_add_stock);
        if(SelfStockCache.getInstance().containsContract(contractVo)){
            iv.setImageResource(R.drawable.icon_already_add_to_self_stock);
        }else{
            iv.setImageResource(R.drawable.icon_add_to_self_stock);
        }
        // The listener is replaced on every convert call, and the cache is checked again at tap
        // time, so tapping a stock already added does nothing.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(!SelfStockCache.getInstance().containsContract(contractVo)){
                    if(UserManager.getInstance().isLoggedIn()){
                        listener.onStockClick(data,contractVo,position);
                    }else{
                        AppNavigator.login(context,(success)-> {
                            onLoginSuccess(data,contractVo,position,success);
                        });
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            private void onLoginSuccess(HotStockData data, ContractVo vo, int position, boolean success) {
                if(success){
                    listener.onStockClick(data,vo,position);
                }
            }
        });

    }

    /**
     * Replaces the base class's list without setting any order, then rebinds all rows.
     */
    public void setItems(List<HotStockData> items) {

        this.dataList = items;
        notifyDataSetChanged();
    }
}
