/*
 * Shows live-stream cards in a RecyclerView. Each card is either live (type 1, with an online
 * count) or not live (with a playback button and a reserve toggle). A full bind loads the cover
 * and title and then draws the live and reserve parts. A partial bind with PAYLOAD_LIVING or
 * PAYLOAD_RESERVE redraws only that part from the holder's stored item, so the cover is not
 * reloaded. Click listeners are attached once per holder and report the item and position last
 * bound to it to the LiveActionListener, which must be set before any card is tapped.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.NewLiveData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder> {
    /**
     * Payload value a caller passes with a RecyclerView item-change notification to redraw only
     * the live-state views of a card.
     */
    public static final int PAYLOAD_LIVING = 1;
    /**
     * Payload value for redrawing only the reserve button of a card.
     */
    public static final int PAYLOAD_RESERVE = 2;
    private Context context;
    /**
     * Held by reference, not copied; setData swaps it and redraws.
     */
    private List<NewLiveData> dataList;
    private LiveActionListener listener;
    /**
     * Applied to every cover: center crop first, then corners rounded by 12 pt converted to
     * pixels. The same placeholder shows while loading, for a null model and on error.
     */
    private com.bumptech.glide.request.RequestOptions imageOptions;

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * RecyclerView calls this overload, so every bind goes through bindPayload, which falls back
     * to the full bind when there is no payload.
     */
    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position, List<Object> payloads) {
        bindPayload(holder, position, payloads);
    }

    public LiveAdapter(Context context, List<NewLiveData> dataList) {
        this.context = context;
        this.dataList = dataList;
        imageOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.placeholder_video01).fallback(R.drawable.placeholder_video01).error(R.drawable.placeholder_video01)
                .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.pt2px(context, 12f))});
    }

    public void setListener(LiveActionListener listener) {
        this.listener = listener;
    }

    public LiveViewHolder createItemView(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_live, parent, false);
        return new LiveViewHolder(inflate);
    }

    public void bindItem(LiveViewHolder holder, int position) {
        // Returns without binding when the list is null or empty.
        if (dataList == null || dataList.size() == 0) return;
        holder.bind(dataList.get(position), position);

    }

    public void bindPayload(LiveViewHolder holder, int position, List<Object> payloads){
        if (payloads.isEmpty()) {
            // The base implementation of this overload calls the two-argument onBindViewHolder, so
            // an empty payload list ends in a full bindItem.
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // Partial refresh: only the part named by the payload is rebound
        for (Object payload : payloads) {
            // Payloads that are not Integer, and Integers other than the two constants, are
            // skipped. Several payloads apply in order, e.g. [1, 2] redraws the live state and
            // then the reserve button.
            if(payload instanceof Integer) {
                switch ((Integer) payload) {
                    case PAYLOAD_LIVING:
                        holder.bindLiveState();
                        break;
                    case PAYLOAD_RESERVE:
                        holder.bindReserveState();
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the given list itself and redraws every card; later changes to that list show only
     * after another notification.
     */
    public void setData(List<NewLiveData> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * item and position keep what bind last stored. The click listeners are made once in the
     * constructor and must report the card this holder currently shows.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder{
        private NewLiveData item;
        private int position;

        private ImageView coverView;
        private ImageView videoIconView;
        private TextView liveTimeView;
        private TextView titleView;
        private TextView numberView;
        private ImageView numberIconView;
        private TextView playBackView;
        private TextView reserveView;

        /**
         * livingLayout and unLivingLayout are alternatives: bindLiveState shows one and hides the
         * other.
         */
        private LinearLayout livingLayout;

        private FrameLayout unLivingLayout;
        private ImageView videoIconView1;
        private TextView liveTimeView1;

        public LiveViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.iv_bg);
            videoIconView = (ImageView) itemView.findViewById(R.id.iv_video_icon);
            liveTimeView = (TextView) itemView.findViewById(R.id.tv_live_time);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
            numberIconView = (ImageView) itemView.findViewById(R.id.iv_number_icon);
            playBackView = (TextView) itemView.findViewById(R.id.tv_play_back);
            reserveView = (TextView) itemView.findViewById(R.id.tv_reservation);
            livingLayout = (LinearLayout) itemView.findViewById(R.id.layout_living);
            unLivingLayout = (FrameLayout) itemView.findViewById(R.id.layout_un_living);
            videoIconView1 = (ImageView) itemView.findViewById(R.id.iv_video_icon1);
            liveTimeView1 = (TextView) itemView.findViewById(R.id.tv_live_time1);

            // Reads the item field at tap time, so a recycled holder reports its current card;
            // listener must already be set.
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    listener.onLiveClick(item);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            playBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    listener.onPlaybackClick(item);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            reserveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Also passes the stored position along with the item.
                    listener.onReserveClick(item, position);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        /**
         * Stores item and position before drawing, because the two state methods and the click
         * listeners read these fields rather than parameters.
         */
        public void bind(NewLiveData item, int position){
            this.item = item;
            this.position = position;
            Glide.with(context).load(item.getImage()).apply(imageOptions).into(coverView);
            titleView.setText(item.getTitle());

            bindLiveState();
            bindReserveState();
        }

        /**
         * Live cards (type 1) hide the button, and so does a holder with no stored item. Any other
         * type shows it: is_appoint true gives "已预约" in red on the white background, and false
         * gives "预约" in white on the plain background.
         */
        private void bindReserveState(){
            if (item != null && item.getType() != 1) {
                boolean isReserved = item.isIs_appoint();
                reserveView.setText(isReserved ? "已预约" : "预约");
                reserveView.setTextColor(isReserved ? ContextCompat.getColor(reserveView.getContext(), R.color.color_E03C34) : ContextCompat.getColor(reserveView.getContext(), R.color.white));
                reserveView.setBackgroundResource(isReserved ? R.drawable.shape_home_live_play_back_bg_white : R.drawable.shape_home_live_play_back_bg);
                reserveView.setVisibility(View.VISIBLE);
            } else {
                reserveView.setVisibility(View.GONE);
            }
        }

        /**
         * Type 1 plays the animated living icon, shows the online count and puts the tips in the
         * living layout's time view. Any other type hides the count, shows playback and puts the
         * tips in the second time view. Both branches set the two layouts, the count and playback,
         * so a recycled card does not keep the other state.
         */
        private void bindLiveState(){
            // No stored item means nothing has been bound to this holder yet, so a payload bind
            // then does nothing.
            if (item == null) return;

            if (item.getType() == 1){
                Glide.with(context).load(R.raw.master_living).into(videoIconView);
                numberView.setVisibility(View.VISIBLE);
                numberView.setText(String.valueOf(item.getOnlineNum()));
                numberIconView.setVisibility(View.VISIBLE);
                playBackView.setVisibility(View.GONE);
                liveTimeView.setText(item.getTips());

                livingLayout.setVisibility(View.VISIBLE);
                unLivingLayout.setVisibility(View.GONE);
            } else {
                numberView.setVisibility(View.GONE);
                numberIconView.setVisibility(View.GONE);
                playBackView.setVisibility(View.VISIBLE);
                liveTimeView1.setText(item.getTips());
                livingLayout.setVisibility(View.GONE);
                unLivingLayout.setVisibility(View.VISIBLE);
            }
        }

    }
}
