/*
 * Lists the user's stock groups, each with a radio icon, and lets one be picked. onBindItem draws
 * the checked state and stores it as the icon's tag. The click handler reads that tag; for an
 * unchecked group it marks the group checked in SelfStockManager, replaces the list with the
 * manager's visible groups and sends a group-change tracking event.
 */
package com.quavivia.yingstock.xigua.quote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SelfManagerGroupAdapter extends BaseRecyclerAdapter<SelfManagerGroupBean, DefaultViewHolder> {

    public SelfManagerGroupAdapter(Context context, List<SelfManagerGroupBean> data) {
        super(context, data);

    }

    /**
     * Every row uses one view type and the single layout below.
     */
    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_self_manager_update_stock_group_list;
    }

    @Override
    protected void onBindItem(DefaultViewHolder viewHolder, SelfManagerGroupBean item, int position, int viewType) {
        ImageView statusIcon = (ImageView) viewHolder.findView(R.id.iv_selected_stock_group_status);
        TextView groupName = (TextView) viewHolder.findView(R.id.tv_stock_group_name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // already the selected group
                if ((boolean) statusIcon.getTag()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The new selection comes from the manager: rows are reloaded from
                // getVisibleGroups rather than by flipping checked flags in this adapter.
                SelfStockManager.getInstance().setGroupChecked(item.getGroup(), true);
                setItems(SelfStockManager.getInstance().getVisibleGroups());


                LegacyEventBuilder.create()
                        .eventId("optional_edit_changegroup")
                        .eventName("修改分组")
                        .send();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        boolean checked = item.isChecked();
        statusIcon.setImageResource(checked ? R.drawable.icon_radio_button_checked : R.drawable.icon_radio_button_normal);

        statusIcon.setTag(checked);
        // An empty or null group name shows "--".
        groupName.setText(TextUtils.isEmpty(item.getGroup()) ? "--" : item.getGroup());


    }
}
