/*
 * Lists research report entries (ChoiceReportData) in a RecyclerView, one item_choice_report row
 * each showing title, report class, institution, author and report time. Creation and binding go
 * through inflateViewHolder and bindItem, and bindItem drops out-of-range positions. Tapping a row
 * opens its go URL in the in-app web page when that URL is not empty, and every tap is reported to
 * the instrumentation and analytics helpers. setReports replaces the list and redraws all rows.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.ChoiceReportData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChoiceReportAdapter extends RecyclerView.Adapter {

    private List<ChoiceReportData> reports;
    private Context context;
    private String source;
    private RefreshListener listener;

    public ChoiceReportAdapter(Context context, List<ChoiceReportData> reports) {
        this.reports = reports;
        this.context = context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ReportViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ReportViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_report, parent, false);
        return new ReportViewHolder(v);
    }

    public void bindItem(@NonNull ReportViewHolder holder, int position) {
        // Positions outside the current list are ignored rather than throwing.
        if (position >= 0 && position < this.reports.size()) {
            holder.bind(this.reports.get(position),position);
        }
    }

    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return this.reports != null && this.reports.size() != 0 ? this.reports.size() : 0;
    }

    /**
     * 设置更新列表
     */
    public void setReports(List<ChoiceReportData> list) {
        // Keeps the caller's list by reference and redraws every row.
        this.reports = list;
        this.notifyDataSetChanged();
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView classView;
        private TextView companyView;
        private TextView authorView;
        private TextView timeView;

        public ReportViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            this.classView = itemView.findViewById(R.id.tv_type);
            this.companyView = itemView.findViewById(R.id.tv_company);
            this.authorView = itemView.findViewById(R.id.tv_name);
            this.timeView = itemView.findViewById(R.id.tv_date);
        }

        /**
         * All five text views are overwritten on each bind, so a recycled row never keeps the
         * previous item's text.
         */
        public void bind(ChoiceReportData data, int position) {

            titleView.setText(data.getTitle());
            classView.setText(data.getReportClass());
            companyView.setText(data.getInstName());
            authorView.setText(data.getAuthor());
            timeView.setText(data.getReportTime());

            // A new listener is installed on every bind and captures this bind's item, so a
            // recycled row opens the URL of the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The enter and exit calls bracket the click body for the instrumentation
                    // library; the analytics click report runs after the exit call.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Rows with a null or empty URL do nothing on tap, though the tap is still
                    // reported.
                    if (!TextUtils.isEmpty(data.getGoUrl())) {
                        AppNavigator.openWeb(context,data.getGoUrl());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }
}
