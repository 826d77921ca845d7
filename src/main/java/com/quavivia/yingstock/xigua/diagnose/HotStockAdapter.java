/*
 * Shows a ranked list of hot stocks followed by a single risk-tip footer row. The constructor and
 * setItems stamp each item with its list index, which bind later reads to put a rank badge on the
 * first three rows. getItemCount adds one row for the footer, and getItemViewType marks the last
 * position as that footer. Each item row shows name, code, price and sign-colored gains, plus an
 * add icon whose state depends on whether SelfStockCache holds the item's contract. Tapping the
 * icon reaches the listener directly or after a successful login, and tapping the row opens the
 * contract through AppNavigator.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class HotStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types from getItemViewType: TYPE_FOOTER for the last position, TYPE_ITEM for every
     * other.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private List<HotStockData> items;

    private Context context;

    /**
     * Must be set before the add icon of a stock not in SelfStockCache is tapped, since the click
     * handler calls it directly.
     */
    private HotStockClickListener listener;
    private String source;

    public void setListener(HotStockClickListener listener){
        this.listener = listener;
    }

    /**
     * Writes each item's index into it through setOrder, which changes the caller's objects; a
     * null or empty list is stored as is and yields no rows.
     */
    public HotStockAdapter( Context context,List<HotStockData> items) {
        if(items!=null&&items.size()>0){
            int len = items.size();
            for(int i=0;i<len;i++){
                items.get(i).setOrder(i);
            }
        }
        this.items = items;
        this.context = context;
    }

    /**
     * Any view type other than TYPE_ITEM gets the risk-tip footer layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        if(viewType==TYPE_ITEM){
            return new HotStockViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_hot_stock,parent,false));
        }else{
            return new RiskTipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_stock_risk_tip_viewholder,parent,false));
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        // Only item rows are bound; the footer shows its layout as inflated. The bounds check also
        // skips the footer position, which equals items.size(). items is not null here, because
        // getItemCount returns 0 for null and then no row is bound.
        if(holder instanceof HotStockViewHolder){
            if(position>=0&&position<items.size()){
                ((HotStockViewHolder)holder).bind(items.get(position),position,context);
            }
        }
    }

    @Override
    public int getItemCount() {

        // Null or empty data shows nothing at all, footer included; otherwise the count is size +
        // 1, so 5 stocks give 6 rows with the footer at position 5.
        if(items==null||items.size()==0){
            return 0;
        }else{
            return items.size()+1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if(position==getItemCount()-1){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    /**
     * Re-stamps the order on the new list so the rank badges follow it, then rebinds every row.
     */
    public void setItems(List<HotStockData> items) {
        if(items!=null&&items.size()>0){
            int len = items.size();
            for(int i=0;i<len;i++){
                items.get(i).setOrder(i);
            }
        }
        this.items = items;
        notifyDataSetChanged();
    }

    class HotStockViewHolder  extends RecyclerView.ViewHolder{

        private TextView  nameView;
        private TextView  selectUpView;
        private TextView  dateView;
        private TextView  codeView;
        private TextView  priceView;
        private TextView  percentView;
        private ImageView rankImage;
        private ImageView addImage;

        public HotStockViewHolder(  View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_hot_stock_name);
            selectUpView = itemView.findViewById(R.id.tv_hot_stock_up);
            dateView = itemView.findViewById(R.id.tv_hot_stock_date);
            codeView = itemView.findViewById(R.id.tv_hot_stock_code);
            priceView  = itemView.findViewById(R.id.tv_stock_current_price);
            percentView = itemView.findViewById(R.id.tv_stock_current_percent);
            selectUpView = itemView.findViewById(R.id.tv_hot_stock_up);
            rankImage = itemView.findViewById(R.id.iv_hot_stock_num);
            addImage = itemView.findViewById(R.id.iv_add_stock);
        }

        public void bind(HotStockData data, int position, Context context ){
            nameView.setText(data.getName()==null?"--":data.getName());
            codeView.setText(data.getStockid()==null?"--":data.getStockid());
            // The price must be a numeric string; Double.valueOf parses it and it is shown with
            // two decimals in the default locale, so "12.3" becomes "12.30".
            priceView.setText(data.getPrice()==null?"--":String.format("%.2f",Double.valueOf(data.getPrice())));
            dateView.setText(data.getChooseDate()==null?"--":data.getChooseDate()+"至今涨幅");

            // A value starting with "-" is shown green as is. Anything else, zero and null
            // included, is shown red, with "+" added unless it is null and shown as "--". So
            // "-1.2" stays "-1.2" in green, and "3.4" becomes "+3.4" in red. The price text takes
            // the same color.
            if(data.getUpProportion()!=null&&data.getUpProportion().startsWith("-")){
                priceView.setTextColor(ContextCompat.getColor(context,R.color.trend_green));
                percentView.setTextColor(ContextCompat.getColor(context,R.color.trend_green));
                percentView.setText(data.getUpProportion()==null?"--":data.getUpProportion());
            }else{
                priceView.setTextColor(ContextCompat.getColor(context,R.color.trend_red));
                percentView.setTextColor(ContextCompat.getColor(context,R.color.trend_red));
                percentView.setText(data.getUpProportion()==null?"--":"+"+data.getUpProportion());
            }

            // Same sign rule for getSelectUp, which colors only its own view.
            if(data.getSelectUp()!=null&&data.getSelectUp().startsWith("-")){
                selectUpView.setTextColor(ContextCompat.getColor(context,R.color.trend_green));
                selectUpView.setText(data.getSelectUp()!=null? data.getSelectUp():"--");
            }else{
                selectUpView.setTextColor(ContextCompat.getColor(context,R.color.trend_red));
                selectUpView.setText(data.getSelectUp()!=null? "+"+data.getSelectUp():"--");
            }

            ContractVo contractVo = data.getContractVo();

            // The icon reflects the cache at bind time and changes only when the row is bound
            // again.
            if(SelfStockCache.getInstance().containsContract(contractVo)){
                addImage.setImageResource(R.drawable.icon_already_add_to_self_stock);
            }else{
                addImage.setImageResource(R.drawable.icon_add_to_self_stock);
            }
            // 热点股，前三个要显示图片
            int order = data.getOrder();
            // Every case sets the visibility, because a recycled holder may still show a badge
            // from an earlier item. Orders 0, 1 and 2 are the indexes set in the constructor or
            // setItems.
            switch (order){
                case 0:
                    rankImage.setVisibility(View.VISIBLE);
                    rankImage.setImageResource(R.mipmap.icon_hot_stock_one);
                    break;
                case 1:
                    rankImage.setVisibility(View.VISIBLE);
                    rankImage.setImageResource(R.mipmap.icon_hot_stock_two);
                    break;
                case 2:
                    rankImage.setVisibility(View.VISIBLE);
                    rankImage.setImageResource(R.mipmap.icon_hot_stock_three);
                    break;
                default:
                    rankImage.setVisibility(View.GONE);
                    break;
            }
            // Listeners are replaced on each bind, so a recycled holder never keeps the previous
            // item's data or position.
            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Rechecks the cache at tap time, so tapping a stock already in the cache does
                    // nothing beyond the tracking calls.
                    if(!SelfStockCache.getInstance().containsContract(contractVo)){
                        if(UserManager.getInstance().isLoggedIn()){
                            listener.onStockClick(data,contractVo,position);
                        }else{
                            // While logged out, the listener is reached only after
                            // AppNavigator.login reports success through its callback.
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

            // Tapping anywhere else in the row opens the item's contract through
            // AppNavigator.openContract.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    AppNavigator.openContract(context,contractVo);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Footer holder; onBindViewHolder sets nothing on it.
     */
    static class RiskTipViewHolder  extends RecyclerView.ViewHolder{

        private TextView tipView;

        public RiskTipViewHolder( View itemView) {
            super(itemView);
        }
    }
}
