/*
 * Lists research reports in a RecyclerView with one view type. setReports copies the given list
 * into the adapter's own list and redraws. Each holder keeps the report it last bound, so a click
 * opens that report's page and records an analytics event. Empty optional fields hide their views.
 */
package com.quavivia.yingstock.business.quote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.StockReportBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class StockReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<StockReportBean> reports;

    /**
     * Starts with an empty list, so nothing is shown until setReports is called.
     */
    public StockReportAdapter(Context context) {
        this.context = context;
        this.reports = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView attaches the row itself.
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_report, parent, false);
        return new StockReportViewHolder(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder only creates StockReportViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StockReportViewHolder) holder).bind(reports.get(position), position);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Clears and then copies, so a null or empty argument empties the list, and later changes to
     * the caller's list are not seen.
     */
    public void setReports(List<StockReportBean> datas) {
        reports.clear();

        if (!ListUtils.isEmpty(datas)) {
            reports.addAll(datas);
        }

        notifyDataSetChanged();
    }

    class StockReportViewHolder extends RecyclerView.ViewHolder {

        // 标题
        private TextView titleView;
        // 研报标签
        private TextView labelView;
        // 机构名称
        private TextView instView;
        // 作者
        private TextView authorView;
        // 阅读数
        private TextView readNumView;
        // 发布时间
        private TextView timeView;

        private int position;
        private StockReportBean report;

        public StockReportViewHolder(View itemView) {
            super(itemView);
            // The title id comes from the com.alrevel.share R class, so item_stock_report must contain
            // that id.
            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            labelView = itemView.findViewById(R.id.tv_label);
            instView = itemView.findViewById(R.id.tv_inst_name);
            authorView = itemView.findViewById(R.id.tv_author);
            readNumView = itemView.findViewById(R.id.tv_read_num);
            timeView = itemView.findViewById(R.id.tv_time);

            // Set once per holder. The report is read at click time, so a recycled holder opens
            // whatever it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The NBS enter and exit calls bracket the click handling, and the Sensors
                    // call records the click afterward.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // With no report or an empty link the click does nothing, but it is still
                    // tracked.
                    if (report != null && !TextUtils.isEmpty(report.getGoUrl())) {
                        AppNavigator.openWeb(context, report.getGoUrl());
                        // The event is keyed "stock_extend", with the report title after a fixed
                        // prefix.
                        EventReporter.report("stock_extend","研报-" + report.getTitle());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(StockReportBean bean, int position) {
            // A null bean leaves the previous content, and the previously bound report, in place
            // for clicks.
            if (bean == null) {
                return;
            }

            this.report = bean;
            this.position = position;

            titleView.setText(bean.getTitle());
            labelView.setText(bean.getReportClass());
            // The label, institution, author and read count are hidden when empty.
            labelView.setVisibility(TextUtils.isEmpty(bean.getReportClass()) ? View.GONE : View.VISIBLE);
            instView.setText(bean.getInstName());
            instView.setVisibility(TextUtils.isEmpty(bean.getInstName()) ? View.GONE : View.VISIBLE);
            authorView.setText(bean.getAuthor());
            authorView.setVisibility(TextUtils.isEmpty(bean.getAuthor()) ? View.GONE : View.VISIBLE);

            String readCount = bean.getReadPeople();
            // A null count yields the prefix followed by "null", but TextUtils.isEmpty treats null
            // as empty, so the view is hidden.
            readNumView.setText("阅读数" + readCount);
            readNumView.setVisibility(TextUtils.isEmpty(readCount) ? View.GONE : View.VISIBLE);

            // Unlike the other fields, the time view's visibility is not toggled.
            timeView.setText(bean.getReportTime());
        }
    }
}
