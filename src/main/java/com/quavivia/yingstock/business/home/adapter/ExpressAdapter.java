/*
 * Renders a mixed RecyclerView list of express entries, date headers and a trailing load-more
 * footer, with each row's kind taken from the entry's own type value. onCreateViewHolder inflates
 * a layout per type. onBindViewHolder fills entries and headers from the shared items list.
 * replaceItems resets that list and appends a footer, and appendItems grows it by inserting before
 * that footer. Each ExpressVo stores whether its entry is expanded, so the state survives view
 * recycling and is reapplied on every bind.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.share.PosterShareActivity;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Backing list shared with the caller; after replaceItems its last element is the footer
     * entry.
     */
    private List<ExpressVo> items;

    private static final int TYPE_FOOTER = 0xff;
    private static final int TYPE_RESERVED = 0x3;

    public ExpressAdapter(Context context, List<ExpressVo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an express entry, 1 a date header and TYPE_FOOTER the footer;
        // onCreateViewHolder builds no holder for any other value.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_express, viewGroup, false);
                holder = new ExpressViewHolder(view);
                break;
            }
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_express_date, viewGroup, false);
                holder = new DateViewHolder(view);
                break;
            }
            case TYPE_FOOTER: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_footer_load_more, viewGroup, false);
                holder = new FooterViewHolder(view);
            }
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpressVo vo = items.get(position);
        int type = getItemViewType(position);
        // Footer rows match neither case below, so nothing is bound for them.
        switch (type) {
            case 1: {
                DateViewHolder holder1 = (DateViewHolder) holder;
                holder1.dateText.setText(vo.getTitle());
                break;
            }
            case 0: {
                ExpressViewHolder viewHolder = (ExpressViewHolder) holder;
                viewHolder.timeText.setText(vo.getCtime());
                viewHolder.expressText.setText(vo.getBrief());
                TextView expressView = viewHolder.expressText;
                // An expanded row may grow to the screen height so its full text shows; a
                // collapsed row is capped at three lines.
                if (vo.isExpend()) {
                    expressView.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels);
                } else {
                    expressView.setMaxLines(3);
                }
                viewHolder.expressText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // The state is written to the vo, so a later rebind of a recycled view
                        // restores it.
                        if (vo.isExpend()) {
                            vo.setExpend(false);
                            expressView.setMaxLines(3);
                        } else {
                            // The row expands only when its last visible line is ellipsized,
                            // meaning the text ran past three lines; taps on short entries change
                            // nothing.
                            int ellipsisCount = viewHolder.expressText.getLayout().getEllipsisCount(viewHolder.expressText.getLineCount() - 1);
                            if (ellipsisCount > 0) {
                                expressView.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels);
                                vo.setExpend(true);
                            }
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                String view_count = vo.getView_count();
                // An empty or null count shows as zero, e.g. "" gives "0 阅" and "12" gives "12 阅".
                if (TextUtils.isEmpty(view_count)) {
                    viewHolder.countText.setText("0 阅");
                } else {
                    viewHolder.countText.setText(view_count + " 阅");
                }
                viewHolder.shareImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        sharePoster(vo);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                break;
            }
        }
    }

    /**
     * Opens the poster share screen with the entry's dtime, title and brief.
     */
    private void sharePoster(final ExpressVo vo) {
        PosterShareActivity.launch(context, vo.getDtime(), vo.getTitle(), vo.getBrief());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public void appendItems(List<ExpressVo> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Inserting at size minus one puts new entries ahead of the footer that replaceItems
        // appended, e.g. [a, b, footer] plus [c] becomes [a, b, c, footer]; this relies on
        // replaceItems having run first.
        int lastIndex = (this.items.size() - 1);
        this.items.addAll(lastIndex, items);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the shared list, then appends a fresh footer entry so the footer ends the
     * list.
     */
    public void replaceItems(List<ExpressVo> items) {
        this.items.clear();
        this.items.addAll(items);
        ExpressVo vo = new ExpressVo();
        vo.setType(TYPE_FOOTER);
        this.items.add(vo);
        notifyDataSetChanged();
    }

    /**
     * Holds the load-more footer view; nothing is bound to it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Caches the time, brief, read-count and share views of an express row.
     */
    class ExpressViewHolder extends RecyclerView.ViewHolder {

        private TextView timeText;
        private TextView expressText;
        private TextView countText;
        private ImageView shareImage;

        ExpressViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time);
            expressText = itemView.findViewById(R.id.express);
            countText = itemView.findViewById(R.id.count);
            shareImage = itemView.findViewById(R.id.image_share);
        }

    }

    /**
     * Caches the text view of a date header row.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;

        DateViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date);
        }

    }

}
