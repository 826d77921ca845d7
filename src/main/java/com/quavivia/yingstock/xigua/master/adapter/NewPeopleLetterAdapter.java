/*
 * Shows a row of letters (NewPeopleLeadData.ProgressBean) whose icon and label follow a status
 * code, with a countdown for items that still have remaining time. bindItem picks the read,
 * readable or locked look, starts a per-holder CountDownTimer that rewrites the label each second
 * and calls listener.onRefresh when it ends, and wires a click that reports read or readable
 * letters through onProgressUpdate with the current pageType. Timers are also kept in
 * countDownTimers so cancelTimers can stop every one of them when the owning screen is done.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.NewPeopleLeadData;
import com.quavivia.yingstock.xigua.master.TimeFormatUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class NewPeopleLetterAdapter extends RecyclerView.Adapter {

    private List<NewPeopleLeadData.ProgressBean> items;
    private Context context;
    private ProgressListener listener;
    /**
     * Set only by setItems and read when a letter is tapped, so the tap reports the page type
     * current at that moment.
     */
    private int pageType;
    /**
     * Keyed by the hashCode of each holder's title view, so a holder has one entry and a new timer
     * for it overwrites the old entry.
     */
    private SparseArray<CountDownTimer> countDownTimers;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only builds LetterViewHolder instances.
        bindItem((LetterViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is not set here; it is called unchecked on timer end and on taps, so
     * setListener must run before either can happen.
     */
    public NewPeopleLetterAdapter(Context context, List<NewPeopleLeadData.ProgressBean> items) {
        this.context = context;
        this.items = items;
        countDownTimers = new SparseArray<CountDownTimer>();
    }

    public LetterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new LetterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_people_letter, parent, false));
    }

    public void bindItem(LetterViewHolder holder, int position) {
        if (items != null && items.size() > 0) {
            // Status 1 shows the read icon, 2 the readable icon and 3 the locked icon; any other
            // value leaves the icon and label from the holder's previous binding.
            switch (items.get(position).getStatus()) {
                case 1:
                    Glide.with(holder.coverView.getContext())
                            .load(R.mipmap.icon_letter_readed)
                            .into(holder.coverView);
                    holder.titleView.setText("已读");
                    break;
                case 2:
                    Glide.with(holder.coverView.getContext())
                            .load(R.mipmap.icon_letter_can_read)
                            .into(holder.coverView);
                    holder.titleView.setText("未读");
                    break;
                case 3:
                    Glide.with(holder.coverView.getContext())
                            .load(R.mipmap.icon_letter_closed)
                            .into(holder.coverView);
                    holder.titleView.setText("待解锁");
                    break;
            }

            // Remaining time is in seconds (it is multiplied by 1000 below); the boxed value may
            // be null, which the check below treats as no countdown.
            Long time = items.get(position).getRemaining_time();
            // A recycled holder may still own a running timer for another item; cancelling it
            // stops that timer from writing into this row.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }

            if (time != null && time > 0) {
                // Example: a remaining time of 90 gives 90000 ms with a 1000 ms step, so the label
                // shows formatDuration of the time left plus the suffix about once a second, and
                // onFinish runs after about 90 seconds.
                holder.countDownTimer = new CountDownTimer(time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.titleView.setText(TimeFormatUtils.formatDuration(millisUntilFinished) + "后可阅读");
                    }

                    @Override
                    public void onFinish() {
                        // The owner is asked to reload so the item's status can change; the label
                        // is set to unread at once in the meantime.
                        listener.onRefresh();
                        holder.titleView.setText("未读");
                    }
                }.start();

                // Kept so cancelTimers can stop timers still running for holders that are off
                // screen.
                countDownTimers.put(holder.titleView.hashCode(), holder.countDownTimer);
            }
        }

        // Set on every bind so the handler uses this position; it is attached even when no
        // countdown was started.
        holder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Status is read from the list at tap time, so locked letters (status 3) and
                // unknown statuses report nothing.
                if (items.get(position).getStatus() == 2 || items.get(position).getStatus() == 1) {

                    listener.onProgressUpdate(position, pageType, items.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    public void setItems(List<NewPeopleLeadData.ProgressBean> items, int pageType) {
        this.items = items;
        notifyDataSetChanged();
        // pageType is assigned after notifyDataSetChanged, which is fine because taps read it
        // later rather than during binding.
        this.pageType = pageType;
    }

    class LetterViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView titleView;
        private TextView hintView;

        /**
         * The timer this holder last started, kept so the next bind can cancel it.
         */
        public CountDownTimer countDownTimer;

        public LetterViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            coverView = itemView.findViewById(R.id.iv_img);
        }
    }

    public void cancelTimers() {
        if (countDownTimers == null) {
            return;
        }
        // Entries stay in the map after cancelling; cancelling an already finished or cancelled
        // timer does nothing.
        int count = countDownTimers.size();
        for (int i = 0; i < count; i++) {
            CountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
}
