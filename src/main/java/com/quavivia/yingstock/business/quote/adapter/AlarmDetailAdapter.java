/*
 * Binds alarm rows. Each row shows the alarm time, title, percentage move, a trimmed tag and an up
 * or down icon, then fills a nested two-column grid of contracts. The contracts come from the
 * alarm's own list, or from the quote instrument cache when that list is empty. createInnerAdapter
 * reuses the grid's existing AlarmItemAdapter, so full binds and payload updates share one
 * instance per row. The "板块" payload rebuilds a grid, and an Integer payload reloads it and
 * refreshes the one cell at that index; tapping a cell opens its contract through the activity.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.libs.core.common.utils.ColorUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Alarm rows, each with a nested two-column contract grid. The grid's adapter is kept on the row's
 * own grid, so later payload updates reach the same instance.
 */
public class AlarmDetailAdapter extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {


    /**
     * -1 matches no adapter position, so no row shows the checked icon until setSelectedPosition
     * is called.
     */
    private int selectedPosition = -1;
    /**
     * Keyed by layout position, not by item. A row reuses the inner adapter attached to its own
     * grid, not the one stored here.
     */
    private HashMap<Integer, AlarmItemAdapter> itemAdapters = new HashMap<>();
    /**
     * Used as the Context when a grid cell click opens a contract.
     */
    private Activity activity;

    public AlarmDetailAdapter(int layoutResId, List<AlarmBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmBean item) {

        bindItem(helper, item);
    }

    /**
     * Payload path: only the nested grid is rebuilt or refreshed, while the time, title, tag and
     * colors keep their current values.
     */
    @Override
    protected void convert(BaseViewHolder helper, AlarmBean item, List<?> payloads) {

        bindPayloads(helper, item, (List<Object>) payloads);
    }

    protected void bindItem(BaseViewHolder helper, AlarmBean item) {
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.iv_alarm_item_check, R.drawable.icon_check_btn);
        } else {
            helper.setImageResource(R.id.iv_alarm_item_check, R.drawable.icon_uncheck_btn);
        }
        // The alarm time is in seconds; the long literal keeps the product in long arithmetic
        // before it is formatted as hour and minute.
        helper.setText(R.id.tv_alarm_item_time, DateUtils.format(item.getTime() * 1000L, "HH:mm"));
        helper.setText(R.id.tv_alarm_item_name, item.getTitle() == null ? "" : item.getTitle());


        // floats is a fraction, so 0.0123 is passed as 1.23; the color is chosen from the unscaled
        // value.
        helper.setText(R.id.tv_plate_updown, FormatParser.parse2StringWithPercent(item.getFloats() * 100, 2, true));
        helper.setTextColor(R.id.tv_plate_updown, ColorUtils.getChangeColor(item.getFloats()));
        // Registers the name and percentage views as child-click targets and attaches the click
        // listener to this holder on every full bind.
        addChildClickViewIds(R.id.tv_alarm_item_name, R.id.tv_plate_updown); bindViewClickListener(helper, helper.getItemViewType());

        if (!TextUtils.isEmpty(item.getTag())) {
            String[] tmp = item.getTag().split("（"); //截取领跌领涨
            // Keeps only the text before the parenthesis: "A（B）" splits into two parts and shows
            // "A". A tag without a full-width parenthesis retries with "(", and any other part
            // count, such as two parentheses, shows the whole tag.
            if (tmp != null && tmp.length == 2) {
                helper.setText(R.id.tv_sign, tmp[0]);
            } else {
                tmp = item.getTag().split("\\(");
                if (tmp != null && tmp.length == 2) {
                    helper.setText(R.id.tv_sign, tmp[0]);
                } else {
                    helper.setText(R.id.tv_sign, item.getTag());
                }
            }

        }

        // The up flag, not the sign of floats, picks red with the rising icon or green with the
        // falling icon for both sign views.
        if (item.isUp()) {
            helper.setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_E03C34));
            helper.setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_E03C34));
            helper.setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_up));
        } else {
            helper.setTextColor(R.id.tv_sign, getContext().getResources().getColor(R.color.color_1EA373));
            helper.setTextColor(R.id.icon_sign, getContext().getResources().getColor(R.color.color_1EA373));
            helper.setText(R.id.icon_sign, getContext().getResources().getString(R.string.icon_fire_down));
        }

        AlarmItemAdapter itemAdapter = createInnerAdapter(helper, item);

        RecyclerView rv = helper.getView(R.id.rv_alarm_item);
        // A fresh two-column layout manager is set on each bind, alongside the reused adapter.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv.setAdapter(itemAdapter);

    }

    protected void bindPayloads(BaseViewHolder helper, AlarmBean item, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            return;
        }
        for (Object tag : payloads) {
            // Returns at the first "板块" payload, so later payloads in the same batch are not
            // processed.
            if ("板块".equals(tag.toString())) {
                AlarmItemAdapter itemAdapter = createInnerAdapter(helper, item);

                RecyclerView rv = helper.getView(R.id.rv_alarm_item);
                rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rv.setAdapter(itemAdapter);
                return;
            }
            // The Integer is a cell index in the inner grid. The grid data is reloaded first, then
            // only that cell is rebound with the "股票" payload, which rewrites its title and
            // percentage. For example, payload 2 refreshes the third contract.
            if (tag instanceof Integer) {
                AlarmItemAdapter itemAdapter = createInnerAdapter(helper, item);
                int position = (int) tag;
                itemAdapter.notifyItemChanged(position, "股票");
            }
        }

    }

    /**
     * Builds the contract list from the alarm's own list when it is non-empty, otherwise from the
     * cache. With more than three cached, a non-negative move takes the first four and a negative
     * one the last four, e.g. ten cached and floats -0.02 gives entries 6 to 9. With one to three
     * cached, all are used; with none, the grid is empty.
     */
    private AlarmItemAdapter createInnerAdapter(BaseViewHolder helper, AlarmBean item) {
        List<ContractVo> contractVos = new LinkedList<>();
        if (item.getContractVoList() != null && item.getContractVoList().size() > 0) {
            contractVos.addAll(item.getContractVoList());
        } else {
            List<ContractVo> contractVoList = Quote.getInstListCache(item.getObj());
            if (contractVoList != null && contractVoList.size() > 3) {
                if (item.getFloats() >= 0) {
                    contractVos.addAll(contractVoList.subList(0, 4));
                } else {
                    contractVos.addAll(contractVoList.subList(contractVoList.size() - 4, contractVoList.size()));
                }
            } else if (contractVoList != null && contractVoList.size() > 0) {
                contractVos.addAll(contractVoList);
            }
        }

        // Reuses the adapter attached to this row's grid and swaps in the new data, keeping
        // one instance per row.
        RecyclerView innerRv = helper.getView(R.id.rv_alarm_item);
        AlarmItemAdapter itemAdapter = innerRv.getAdapter() instanceof AlarmItemAdapter
                ? (AlarmItemAdapter) innerRv.getAdapter() : null;
        if (itemAdapter == null) {
            itemAdapter = new AlarmItemAdapter(R.layout.item_alarm_item_layout, contractVos);
            // Recorded only when a new inner adapter is created for a grid.
            itemAdapters.put(helper.getLayoutPosition(), itemAdapter);
        } else {
            itemAdapter.setNewData(contractVos);
        }
        // The bean is set on every call, including when the adapter is reused.
        itemAdapter.setAlarmBean(item);

        // The listener captures this holder. A click reads the contract from the clicked inner
        // adapter.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> onInnerItemClick(helper, adapter, view,
                position));

        return itemAdapter;
    }

    /**
     * Reads the contract at the tapped position from the tapped inner adapter. Any exception from
     * the cast, lookup or navigation is caught, and the click then does nothing.
     */
    private void onInnerItemClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int position) {

        try {
            AlarmItemAdapter innerAdapter = (AlarmItemAdapter) adapter;
            ContractVo contractVo = innerAdapter.getData().get(position);
            AppNavigator.openContract((Context)activity,contractVo);
        }catch (Exception e){

        }
    }



    /**
     * Rebinds every row so the previously checked row switches back to the unchecked icon; passing
     * -1 clears the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
