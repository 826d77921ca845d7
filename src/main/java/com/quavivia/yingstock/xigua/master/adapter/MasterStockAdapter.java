/*
 * Shows stocks as a name label plus a daily change percentage, colored by direction. The change
 * comes from each item's contract quote (last price) and static data (previous close). A tap opens
 * the contract screen and, when a dynamic has been set through setMasterDynamic, sends an
 * analytics event naming that dynamic and its author.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import quote.DynaOuterClass;

public class MasterStockAdapter  extends BaseRecyclerAdapter<StockMsgBean,DefaultViewHolder> {

    /**
     * Used only for click analytics. It may stay unset, and then the tap still navigates but sends
     * no event.
     */
    private MasterDynamicBean masterDynamic;

    public void setMasterDynamic(MasterDynamicBean masterDynamic) {
        this.masterDynamic = masterDynamic;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_master_dynamic_stock_list;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    public MasterStockAdapter(Context context, List<StockMsgBean> items) {
        super(context, items);
    }

    @Override
    protected void onBindItem(DefaultViewHolder holder, StockMsgBean item, int count, int position) {

        // Any exception while binding is swallowed. The rest of the row, including its click
        // listener, then stays as the recycled view left it.
        try {
            TextView tvStockName = holder.findView(R.id.tv_stock_name_one);
            TextView tvStockPrice = holder.findView(R.id.tv_stock_detail_one);
            tvStockName.setText(item.getName());
            StaticCodeVo staticCodeVo = item.getContracoVo().getStaticCodeVo();
            DynaOuterClass.Dyna dyna = item.getContracoVo().getDyna();
            if(dyna != null && staticCodeVo != null) {
                // The percent is the change against the previous close. For example, last 10.5 and
                // previous close 10 give cost 0.5 and percent 5.0, while last 9.8 gives -2.0.
                double cost = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
                double percent = (cost / staticCodeVo.getPreClosePrice()) * 100;
                tvStockPrice.setText(FormatParser.parse2StringWithPercent(percent, 2, true));
                int textColor;
                int nameBackgroud;
                int priceBackgroud;
                // Zero change counts as up and gets the red style. Any negative value gets the
                // green style.
                boolean isUp = percent >= 0;
                if (isUp) {
                    nameBackgroud = R.drawable.red_left_radiu_solid_back;
                    priceBackgroud = R.drawable.red_left_radiu_stroke_back;
                    textColor = ContextCompat.getColor(context, R.color.color_e57570);
                } else {
                    nameBackgroud = R.drawable.green_left_radiu_solid_back;
                    priceBackgroud = R.drawable.green_left_radiu_stroke_back;
                    textColor = ContextCompat.getColor(context, R.color.color_62c5a1);
                }
                tvStockName.setBackgroundResource(nameBackgroud);
                tvStockPrice.setTextColor(textColor);
                tvStockPrice.setBackgroundResource(priceBackgroud);
            }else {
                // Without quote data the row uses the red style, and the price text is cleared.
                tvStockPrice.setText("");
                tvStockName.setBackgroundResource(R.drawable.red_left_radiu_solid_back);
                tvStockPrice.setTextColor(ContextCompat.getColor(context, R.color.color_e57570));
                tvStockPrice.setBackgroundResource(R.drawable.red_left_radiu_stroke_back);
            }

            // Each bind sets a new listener, so a recycled row opens its current stock.
            holder.itemView.setOnClickListener(v -> onStockClick(item, v));
        } catch (Exception e) {

        }

    }

    private void onStockClick(StockMsgBean item, View view) {
        // Navigation runs before tracking, so a tracking failure caught below cannot stop it.
        if(item!= null && item.getContracoVo() != null){
            AppNavigator.openContract(context,item.getContracoVo());
            //上报点击事件
               try {
                   // Both the dynamic and its master are required. The author id is turned into a
                   // string by concatenating it with an empty string.
                   if(masterDynamic != null && masterDynamic.getMaster() != null) {
                       EventTracker.create().event("NativeAppClick")
                               .pageName("大咖首页")
                               .elementName("前往行情详情页")
                               .property("feed_type", masterDynamic.getTypeWord())
                               .authorId(masterDynamic.getMaster().getId()  + "")
                               .elementId(masterDynamic.getId())
                               .contentTitle(masterDynamic.getTitle())
                               .track();
                   }
               } catch(Exception e) {
                   e.printStackTrace();
               }
        }
        // Click tracking runs on every tap, even when the item or its contract is null and nothing
        // opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
