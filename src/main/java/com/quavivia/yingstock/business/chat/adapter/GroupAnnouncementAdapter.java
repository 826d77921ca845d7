/*
 * Shows a list of group announcements, one row per item, with the announcement content as the
 * title and its creation time beneath it. The caller hands over a list through setAnnouncements,
 * which copies it into the adapter's own list. RecyclerView then inflates one row layout per
 * holder and calls bind with the item at each position. A tap on a row's container is only
 * reported to the SensorsData click tracker.
 */
package com.quavivia.yingstock.business.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.chat.bean.GroupAnnouncementBean;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 群公告
 */
public class GroupAnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Adapter-owned list, never null; it is only changed through setAnnouncements.
     */
    private List<GroupAnnouncementBean> announcements;

    public GroupAnnouncementAdapter(Context context) {
        this.context = context;
        announcements = new ArrayList<>();
    }

    /**
     * Replaces the current items by copying the given references into the internal list, so later
     * changes to the caller's list are not seen; a null or empty argument leaves the adapter with
     * zero items.
     */
    public void setAnnouncements(List<GroupAnnouncementBean> announcements) {
        this.announcements.clear();
        if (!ListUtils.isEmpty(announcements)) {
            this.announcements.addAll(announcements);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView does the attaching itself.
        View view = inflater.inflate(R.layout.item_group_announcement_list, parent, false);
        return new GroupAnnouncementViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is this type, so the check only guards the cast.
        if (holder instanceof GroupAnnouncementViewHolder) {
            ((GroupAnnouncementViewHolder) holder).bind(announcements.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(announcements) ? 0 : announcements.size();
    }


    //群公告信息
    public class GroupAnnouncementViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private TextView titleView;
        private TextView timeView;

        private GroupAnnouncementBean announcement;
        private int position;


        public GroupAnnouncementViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.ll_container);
            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_create_time);

            // The click handler only passes the view to the tracking helper and starts no other
            // action.
            container.setOnClickListener(this::onContainerClick);
        }

        private void onContainerClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public void bind(GroupAnnouncementBean announcement, int position) {
            // A null item hides the whole container rather than showing an empty row, and the
            // fields keep their previous values.
            if (announcement == null) {
                container.setVisibility(View.GONE);
                return;
            }
            container.setVisibility(View.VISIBLE);
            this.announcement = announcement;
            this.position = position;

            // A null or empty content or creation time is shown as an empty string, which also
            // clears text left over from a recycled row.
            titleView.setText(TextUtils.isEmpty(this.announcement.getContent()) ? "" : this.announcement.getContent());
            timeView.setText(TextUtils.isEmpty(this.announcement.getCreated_at()) ? "" : this.announcement.getCreated_at());
        }
    }

}
