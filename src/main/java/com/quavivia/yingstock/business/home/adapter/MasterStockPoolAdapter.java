/*
 * Binds the home-page stock-pool cards, one per master, each with a title, licence number, image
 * and a nested list of plate stocks. bindView fills the card, sizes it to a fraction of the screen
 * width and wires two click paths: a nested stock row and the content area. Both paths go through
 * openMasterDetail, which sends a tracking event and then opens the master's detail screen on its
 * stock-pool tab. The nested PlateStockAdapter reads figures from the quote cache at bind time, so
 * its rows show whatever quote data is cached when they are drawn.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.Parse;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.WindowUtils;
import com.libs.core.common.view.simple.FillListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import quote.DynaOuterClass;

/**
 * Description : 大咖股池
 */

public class MasterStockPoolAdapter extends BaseRecyclerAdapter<MasterListVo> {

    public final static String TAG = "g";
    public MasterStockPoolAdapter(Context context, int layoutResId, List<MasterListVo> list) {
        super(context, layoutResId, list);
    }


    @Override
    public void convert(CommonViewHolder holder, int position, MasterListVo vo) {
        bindView(holder, position, vo);
    }

    private void bindView(CommonViewHolder holder, final int position, final MasterListVo vo) {
        holder.setText(R.id.text_title,vo.getCommunity_name());
        // An empty or null licence number shows the shared null_price placeholder text instead.
        if(!TextUtils.isEmpty(vo.getLicensed_number())){
            holder.setText(R.id.text_content, vo.getLicensed_number());
        }else{
            holder.setText(R.id.text_content, context.getString(R.string.null_price));
        }

        Glide.with(context).load(vo.getImg_url()).into(((ImageView)holder.findView(R.id.image)));
        FillListView listView = (FillListView) holder.findView(R.id.master_list_view);
        // A recycled row's list view keeps its adapter. Only the first bind creates the adapter;
        // later binds just swap in the new stock list. The click listener is set on every bind.
        if (listView.getAdapter() == null) {
            PlateStockAdapter adapter = new PlateStockAdapter(context, R.layout.list_item_special_performance_inner, vo.getPlate_stock_list());
            listView.setAdapter(adapter);
        } else {
            PlateStockAdapter adapter = (PlateStockAdapter) listView.getAdapter();
            adapter.setPlateStockList(vo.getPlate_stock_list());
        }
        // The listener captures this bind's vo, so setting it again on every bind keeps clicks on
        // a recycled card pointing at the current master. The clicked stock's position is not
        // used, so every row opens the same master.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The NBS enter and exit calls bracket the real handler, and the Sensors call
                // reports the click afterwards.
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                openMasterDetail(vo);
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        CardView cardView = (CardView) holder.findView(R.id.layout);
        ViewGroup.LayoutParams linearParams = cardView.getLayoutParams();
        // The card width is 0.8666667 of the screen width, so on a 1080-pixel-wide screen it
        // becomes (int) 936.00004 = 936 pixels.
        linearParams.width = (int)(WindowUtils.getScreenWidth(context) * 0.8666667F);
        cardView.setLayoutParams(linearParams);

        holder.findView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                openMasterDetail(vo);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Both click paths enter here; the tracking event is sent before the detail screen is
     * launched.
     */
    private void openMasterDetail(MasterListVo vo) {
        if (vo == null) return;
        trackMasterProfileClick(vo);
        ActivityLauncher.launchMasterDetailWithTab(context, vo.getId(), ILauncher.MasterDetailTabEnum.STOCKPOOL,"首页大咖股池");
    }

    private void trackMasterProfileClick(MasterListVo vo) {
        if (vo == null) return;
        EventTracker
                .create()
                .newEvent()
                .setEventName("前往大咖个人页")
                .setPageName("首页")
                .setModuleName("大咖股池")
                .setContentId(vo.getId() + "")
                .send();
    }

    /**
     * Swaps in the given list reference and redraws every card.
     */
    public void setMasterList(List<MasterListVo> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    class PlateStockAdapter extends BaseListAdapter {

        public PlateStockAdapter(Context context, int layoutResId, List<MasterListVo.PlateStockListBean> list) {
            super(context, layoutResId, list);
        }

        @Override
        public void convert(CommonViewHolder holder, int position, Object item) {
            bindPlateStock(holder, position, (MasterListVo.PlateStockListBean) item);
        }

        /**
         * Looks up the cached quote for the bean's code in the INSTPOOL market. When that quote
         * has sector sort data, the row shows that sector's top gainer rather than the bean's own
         * fields, and the gainer's exchange and name are also written back onto the bean.
         */
        public void bindPlateStock(CommonViewHolder holder, int postion, MasterListVo.PlateStockListBean bean) {
            DynaOuterClass.Dyna dyna = Quote.getDynaCache(Quote.getCodeMarket(bean.getCode(),"INSTPOOL"));
            if (dyna!=null&&dyna.getSectorSortData()!=null ){
                bean.setExchang(dyna.getSectorSortData().getMaxUpExchang());
                bean.setInstruName(dyna.getSectorSortData().getMaxUpInstruName());
                holder.setText(R.id.text_name, dyna.getSectorSortData().getMaxUpInstruName());
                holder.setText(R.id.text_market,dyna.getSectorSortData().getMaxUpExchang() );
                holder.setText(R.id.text_code, dyna.getSectorSortData().getMaxUpInstru());

                holder.setText(R.id.text_time,bean.getEnterTimeStr(new ContractVo(dyna.getSectorSortData().getMaxUpInstru(), dyna.getSectorSortData().getMaxUpExchang()).getObj()));
                holder.setText(R.id.text_price, Parse.getInstance().parse2String(dyna.getSectorSortData().getMaxUpLastPrice(),2));
                // getMaxUpValue is scaled by 100 before it is formatted to two decimals as a
                // percent, so 0.0123 is shown as 1.23. The colour follows the sign of the unscaled
                // value.
                holder.setText(R.id.text_zdf,Parse.getInstance().parse2StringWithPercent(dyna.getSectorSortData().getMaxUpValue()*100.0,2,true));
                holder.setTextColor(R.id.text_zdf, ColorUtils.getChangeColor(dyna.getSectorSortData().getMaxUpValue()));
            }else {
                // Without cached data, every field shows the placeholder and the change colour is
                // whatever ColorUtils returns for zero.
                holder.setText(R.id.text_name, mContext.getString(R.string.null_price));
                holder.setText(R.id.text_market, mContext.getString(R.string.null_price));
                holder.setText(R.id.text_code, mContext.getString(R.string.null_price));
                holder.setText(R.id.text_time, mContext.getString(R.string.null_price));
                holder.setText(R.id.text_price, mContext.getString(R.string.null_price));
                holder.setText(R.id.text_zdf,mContext.getString(R.string.null_price));
                holder.setTextColor(R.id.text_zdf, ColorUtils.getChangeColor(0.0));
            }

            // The divider shows under every row but the last: with three stocks, rows 0 and 1 show
            // it and row 2 hides it.
            if (postion < getCount() - 1) {
                holder.findView(R.id.line).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.line).setVisibility(View.GONE);
            }
        }

        public void setPlateStockList(List<MasterListVo.PlateStockListBean> list) {
            this.mDataList = list;
            // The whole list is reported changed, so every row is redrawn.
            this.notifyDataSetChanged();
        }
    }
}
