/*
 * Binds NewLiveData items to a RecyclerView of live-stream cards, picking one of two layouts per
 * item from getNormalItem. Normal rows are filled by LiveViewHolder.bind, which switches by
 * getType between an on-air look (animated icon, online count) and an upcoming look (reservation
 * icon, reserve and playback buttons). Taps on the cover, playback and reserve views go to the
 * LiveActionListener given to setListener; the adapter decides nothing about what a tap does.
 * setLives replaces the list and redraws every row.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.NewLiveData;
import com.libs.core.common.utils.DrawableUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 视频直播列表
 */
public class LiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount and getItemViewType read this list without a null check, so it must be non-null
     * whenever the RecyclerView asks for rows.
     */
    private List<NewLiveData> lives;
    private Context context;
    /**
     * Called from the click handlers without a null check, so setListener has to run before any
     * row can be tapped.
     */
    private LiveActionListener listener;

    public void setListener(LiveActionListener listener) {
        this.listener = listener;
    }

    /**
     * View type ids are 0 and 1; onCreateViewHolder compares against the literal 0, so
     * normalItemType must stay 0.
     */
    private static int normalItemType = 0;
    private static int preparingItemType = normalItemType + 1;

    public LiveListAdapter(Context context, List<NewLiveData> lives) {
        this.context = context;
        this.lives = lives;
    }

    @Override
    public int getItemViewType(int position) {
        // A true value gives the normal card layout; anything else gives the preparing layout.
        if (lives.get(position).getNormalItem() == true) {
            return normalItemType;
        }
        return preparingItemType;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 is normalItemType; every other view type inflates the preparing layout.
        if (viewType == 0) {
            return new LiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermelon_live, parent, false));
        } else {
            return new PreparingLiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermelon_prepare_living, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guard for an empty list; getItemCount is 0 then, so this is normally not reached.
        if (lives == null || lives.size() == 0) {
            return;
        }

        // Only normal rows are filled in; preparing rows keep their inflated layout with no data
        // bound.
        if (holder instanceof LiveViewHolder) {
            ((LiveViewHolder) holder).bind(lives.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return lives.size();
    }

    public void setLives(List<NewLiveData> lives) {
        this.lives = lives;
        notifyDataSetChanged();
    }

    /**
     * videoIcon and liveTimeView are filled only in the on-air branch, and videoIcon1 and
     * liveTimeView1 only in the upcoming branch.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private ImageView videoIcon;
        private TextView liveTimeView;
        private ImageView videoIcon1;
        private TextView liveTimeView1;
        private TextView titleView;
        private TextView numberView;
        private ImageView numberIcon;
        private TextView playbackView;
        private TextView reserveView;
        private LinearLayout livingLayout;
        private ConstraintLayout unLivingLayout;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_bg);
            videoIcon = itemView.findViewById(R.id.iv_video_icon);
            liveTimeView = itemView.findViewById(R.id.tv_live_time);

            videoIcon1 = itemView.findViewById(R.id.iv_video_icon1);
            liveTimeView1 = itemView.findViewById(R.id.tv_live_time1);

            // The title id comes from the com.alrevel.share R class rather than this app's R.
            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            numberView = itemView.findViewById(R.id.tv_number);
            numberIcon = itemView.findViewById(R.id.iv_number_icon);
            playbackView = itemView.findViewById(R.id.tv_play_back);
            reserveView = itemView.findViewById(R.id.tv_reservation);

            livingLayout = itemView.findViewById(R.id.layout_living);
            // Red rounded background with a 12pt radius converted to pixels, built once per holder
            // rather than on each bind.
            livingLayout.setBackground(DrawableUtils.createRoundDrawable(Color.parseColor("#D83A32"), AutoSizeUtils.pt2px(context, 12)));
            unLivingLayout = itemView.findViewById(R.id.layout_un_living);
        }

        public void bind(NewLiveData live, final int position) {
            // Rebuilt on every bind; it is applied both to the cover and to the reservation icon
            // in the upcoming branch.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_picture_default)
                    .fallback(R.drawable.ic_picture_default)
                    .error(R.drawable.ic_picture_default)
                    .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context,12)));
            Glide.with(context)
                    .load(live.getImage())
                    .apply(options)
                    .into(coverView);

            titleView.setText(live.getTitle());
            // 1：直播中
            if (live.getType() == 1) {
                // The raw master_living resource is loaded without the options, so this icon gets
                // no cropping, rounding or placeholder.
                Glide.with(context)
                        .load(R.raw.master_living)
                        .into(videoIcon);
                // The online count is shown only for on-air rows and is converted to a String
                // first.
                numberView.setVisibility(View.VISIBLE);
                numberView.setText(String.valueOf(live.getOnlineNum()));
                numberIcon.setVisibility(View.VISIBLE);
                // Playback and reserve are hidden here, but their click listeners below are still
                // attached.
                playbackView.setVisibility(View.GONE);
                reserveView.setVisibility(View.GONE);

                liveTimeView.setText(live.getTips());
                // Both branches set every shared view's visibility, so a recycled holder never
                // keeps views from the other state.
                livingLayout.setVisibility(View.VISIBLE);
                unLivingLayout.setVisibility(View.GONE);
            } else {
                // Any type other than 1 is shown as upcoming.
                Glide.with(context)
                        .load(R.mipmap.icon_live_reservation_icon)
                        .apply(options)
                        .into(videoIcon1);
                numberView.setVisibility(View.GONE);
                numberIcon.setVisibility(View.GONE);
                playbackView.setVisibility(View.VISIBLE);
                reserveView.setVisibility(View.VISIBLE);

                // isIs_appoint picks the label, text colour and background together; each branch
                // sets all three so recycling cannot mix the reserved and unreserved looks.
                if (live.isIs_appoint()) {
                    reserveView.setText("已预约");
                    reserveView.setTextColor(ContextCompat.getColor(reserveView.getContext(), R.color.color_E03C34));
                    reserveView.setBackgroundResource(R.drawable.shape_home_live_play_back_bg_white);
                } else {
                    reserveView.setText("预约");
                    reserveView.setTextColor(ContextCompat.getColor(reserveView.getContext(), R.color.white));
                    reserveView.setBackgroundResource(R.drawable.shape_home_live_play_back_bg);
                }

                // Tips text goes to the second time view because the on-air layout is hidden in
                // this branch.
                liveTimeView1.setText(live.getTips());
                livingLayout.setVisibility(View.GONE);
                unLivingLayout.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on each bind so they refer to this row's live item and its
            // bind-time position.
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The instrumentation enter and exit calls wrap the listener call, then the
                    // click is reported to the analytics helper.
                    listener.onLiveClick(live);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            playbackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    listener.onPlaybackClick(live);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            reserveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // position is the value captured at bind time, which the listener can use to
                    // update that row.
                    listener.onReserveClick(live, position);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    /**
     * No child views are looked up, and onBindViewHolder never calls this bind, so preparing rows
     * show only their static layout.
     */
    class PreparingLiveViewHolder extends RecyclerView.ViewHolder {

        public PreparingLiveViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(NewLiveData live, final int position) {
        }
    }


}
