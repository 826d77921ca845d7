/*
 * Binds the master list: each row is a master card whose image margin and badges depend on the
 * card's type, and each card holds a nested list of plate stocks drawn by the inner
 * PlateStockAdapter. For every plate stock, the nested adapter reads the cached quote for that
 * code and shows the top-rising instrument in it, or placeholders when no quote is cached. A
 * card's list view keeps its nested adapter and click listener across recycling, and the master
 * bound last is stored as a view tag so a tap opens the right master. Both adapters swap data
 * through updateList, which replaces the list reference and redraws.
 */
package com.quavivia.yingstock.business.master.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.Parse;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.image.transform.RoundedCornerTransform;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.view.simple.FillListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import quote.DynaOuterClass;

public class MasterListAdapter extends BaseListAdapter {

    public static final String TAG = "a";

    /**
     * Adapter for the rows inside one card's nested list; one instance is made per list view the
     * first time it binds, then refilled through updateList.
     */
    class PlateStockAdapter extends BaseListAdapter {

        public PlateStockAdapter(Context context, int layoutRes, List<MasterListVo.PlateStockListBean> list) {
            super(context, layoutRes, list);
        }

        @Override
        public void convert(CommonViewHolder holder, int position, Object item) {
            MasterListVo.PlateStockListBean vo = (MasterListVo.PlateStockListBean) item;
            bindPlateStock(holder, position, vo);
        }

        /**
         * Looks up the cached quote for the stock's code in the "INSTPOOL" market and fills every
         * text field, from the sector sort data on success or from the null_price string
         * otherwise.
         */
        public void bindPlateStock(CommonViewHolder holder, int position, MasterListVo.PlateStockListBean vo) {
            DynaOuterClass.Dyna dynaVo = Quote.getDynaCache(
                    Quote.getCodeMarket(vo.getCode(), "INSTPOOL"));

            // Placeholders cover both a missing cache entry and a quote without sector sort data,
            // so a recycled row never keeps the previous stock's values.
            if (dynaVo != null && dynaVo.getSectorSortData() != null) {
                // Writes the exchange and instrument name back onto the bean, so the list item
                // itself holds the latest values after each bind.
                vo.setExchang(dynaVo.getSectorSortData().getMaxUpExchang());
                vo.setInstruName(dynaVo.getSectorSortData().getMaxUpInstruName());

                // Contract built from the top-rising instrument code and its exchange; its object
                // is what the bean uses to produce the enter-time text below.
                ContractVo contractVo1 = new ContractVo(dynaVo.getSectorSortData().getMaxUpInstru(), dynaVo.getSectorSortData().getMaxUpExchang());

                holder.setText(R.id.text_name, dynaVo.getSectorSortData().getMaxUpInstruName());
                holder.setText(R.id.text_market, dynaVo.getSectorSortData().getMaxUpExchang());
                holder.setText(R.id.text_code, dynaVo.getSectorSortData().getMaxUpInstru().toUpperCase());

                holder.setText(R.id.text_price, Parse.getInstance().parse2String(dynaVo.getSectorSortData().getMaxUpLastPrice(), 2));

                // The change is a ratio, so it is scaled by 100 before formatting with two
                // decimals; for example 0.0345 becomes 3.45 before the percent formatting.
                holder.setText(R.id.text_zdf, Parse.getInstance().parse2StringWithPercent(dynaVo.getSectorSortData().getMaxUpValue() * 100, 2, true));
                holder.setTextColor(R.id.text_zdf, ColorUtils.getRiseColor(dynaVo.getSectorSortData().getMaxUpValue()));
                holder.setText(R.id.text_time, vo.getEnterTimeStr(contractVo1.getObj()));

            } else {
                // Neutral color is taken with a zero change so the placeholder is not tinted as a
                // rise or fall.
                holder.setText(R.id.text_name,  mContext.getString(R.string.null_price));
                holder.setText(R.id.text_market,  mContext.getString(R.string.null_price));
                holder.setText(R.id.text_code,  mContext.getString(R.string.null_price));
                holder.setText(R.id.text_price,  mContext.getString(R.string.null_price));
                holder.setText(R.id.text_zdf,  mContext.getString(R.string.null_price));
                holder.setTextColor(R.id.text_zdf, ColorUtils.getRiseColor(0));
                holder.setText(R.id.text_time, mContext.getString(R.string.null_price));
            }

            // Divider shows under every row but the last; with three rows, positions 0 and 1 show
            // it and position 2 hides it.
            if (position < getCount() - 1) {
                holder.findView(R.id.line).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.line).setVisibility(View.GONE);

            }

        }

        /**
         * Replaces the list reference rather than copying it, then redraws the nested rows.
         */
        public void updateList(List<MasterListVo.PlateStockListBean> list) {
            mDataList = list;
            notifyDataSetChanged();
        }

    }

    public MasterListAdapter(Context context, int layoutRes, List list) {
        super(context, layoutRes, list);
    }


    @Override
    public void convert(CommonViewHolder holder, int position, Object item) {
        // Items must be MasterListVo objects or this cast throws.
        MasterListVo vo = (MasterListVo) item;
        bindItem(holder, position, vo);
    }

    public void bindItem(CommonViewHolder holder, int position, MasterListVo vo) {
        bindMasterCard(holder, position, vo);
    }

    /**
     * Sets the image offset and badges from the type, loads the text and image, then attaches or
     * refreshes the nested plate-stock list.
     */
    private void bindMasterCard(CommonViewHolder holder, int position, final MasterListVo vo) {
        ImageView imageView = holder.findView(R.id.image);
        // The image must sit in a ConstraintLayout for this cast; the params are changed in place
        // and set back below so the new top margin takes effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Type 0 gets a 6dp margin and no badge, type 1 a 32dp margin with the hot badge, and any
        // other value a 48dp margin with the daka text.
        if (vo.getType() == 0) { // 普通
            holder.findView(R.id.image_hot_theme).setVisibility(View.GONE);
            holder.findView(R.id.text_daka).setVisibility(View.GONE);
            layoutParams.topMargin = DensityUtils.dip2px(mContext, 6);
        } else if (vo.getType() == 1) { // 人气热门
            holder.findView(R.id.image_hot_theme).setVisibility(View.VISIBLE);
            holder.findView(R.id.text_daka).setVisibility(View.GONE);
            layoutParams.topMargin = DensityUtils.dip2px(mContext, 32);
        } else { // 高手日日打卡
            holder.findView(R.id.image_hot_theme).setVisibility(View.GONE);
            holder.findView(R.id.text_daka).setVisibility(View.VISIBLE);
            layoutParams.topMargin = DensityUtils.dip2px(mContext, 48);
        }
        imageView.setLayoutParams(layoutParams);

        holder.setText(R.id.text_title, vo.getCommunity_name());
        holder.setText(R.id.text_content, vo.getBrief());

        // Corner radius is 4dp converted to pixels; only the last two corner flags are set, so
        // only those corners are rounded.
        RoundedCornerTransform transform = new RoundedCornerTransform(mContext, DensityUtils.dip2px(mContext,4));
        transform.setCorners(false,false,true,true);
        RequestOptions options = new RequestOptions().transform(transform);
        Glide.with(mContext).load(vo.getImg_url())
                .apply(options)
                .into((ImageView) holder.findView(R.id.image));
        FillListView listView = holder.findView(R.id.master_list_view);
        // The listener below is created once per list view, so it reads the master from this tag
        // at click time rather than capturing the first vo.
        listView.setTag(R.id.master_list_view, vo);
        // The nested adapter and its click listener are created only the first time this list view
        // is bound; later binds of a recycled view only swap its data and the master it opens.
        if (listView.getAdapter() == null) {
            PlateStockAdapter itemAdapter = new PlateStockAdapter(mContext, R.layout.list_item_special_performance_inner, vo.getPlate_stock_list());
            listView.setAdapter(itemAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSActionInstrumentation.onItemClickEnter(view, position, this);
                    // The tag set at bind time holds the master currently shown, even after the
                    // view has been recycled.
                    MasterListVo boundVo = (MasterListVo) parent.getTag(R.id.master_list_view);
                    // Opens the master detail on its stock pool tab for the tapped card's master
                    // id.
                    ActivityLauncher.launchMasterDetailWithTab(mContext, boundVo.getId(), ILauncher.MasterDetailTabEnum.STOCKPOOL, "大咖");
                    NBSActionInstrumentation.onItemClickExit();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        } else {
            PlateStockAdapter adapter = (PlateStockAdapter) listView.getAdapter();
            adapter.updateList(vo.getPlate_stock_list());
        }
        int size = getCount();
        // The spacer shows only on the last row of a list of at least three; with four items
        // position 3 shows it, and with two items the last row at position 1 does not.
        if (position > 1 && position == size - 1) {
            holder.findView(R.id.temp_view).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.temp_view).setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list reference rather than copying it, then redraws the cards.
     */
    public void updateList(List<MasterListVo> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
}
