/*
 * Lists radio entries in a RecyclerView, each row showing cover, title, master title, duration,
 * play count and creation time, and highlighting the row whose id matches the music player's
 * playing id. setRadioList stores the list by reference without redrawing, so the caller must
 * notify the adapter. updatePlayCount edits matching entries in place and sends the new count as a
 * payload. The three-argument onBindViewHolder then touches only the play-count text. Row taps go
 * to the optional RadioClickListener with the bound item and its position.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.bean.ReportRadioPlayCountBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Prefixed to each item id before comparing with MusicPlayer's playing id; for id "7" the
     * compared key is TAG followed by "7".
     */
    public static final String TAG = "HMessageFragment";

    Context context;
    LayoutInflater inflater;
    List<MasterHomeRadioBean.RadioInfoBean> radioList;
    RadioClickListener clickListener;

    public RadioListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setRadioList(List<MasterHomeRadioBean.RadioInfoBean> radioList) {
        // No notify call happens here, so the caller must refresh the adapter after setting a new
        // list.
        this.radioList = radioList;
    }

    public void setClickListener(RadioClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A null report falls back to a full redraw. Otherwise every entry whose station id equals the
     * report's radio id and whose id equals its sid, both compared as strings, gets the current
     * count. For example, radioId 5 and sid 12 match an entry with station id "5" and id "12".
     */
    public void updatePlayCount(ReportRadioPlayCountBean reportRadioPlayCountBean) {
        if (reportRadioPlayCountBean == null) {
            notifyDataSetChanged();
            return;
        }
        if (!ListUtils.isEmpty(radioList)) {
            int radiocount = radioList.size();
            for (int i = 0; i < radiocount; i++) {
                if (TextUtils.equals(radioList.get(i).getStation_id(), String.valueOf(reportRadioPlayCountBean.getRadioId())) &&
                        TextUtils.equals(radioList.get(i).getId(), String.valueOf(reportRadioPlayCountBean.getSid()))) {
                    radioList.get(i).setView_count(reportRadioPlayCountBean.getCurrent_count());
                    // Passing the count as payload routes this change to the payload overload of
                    // onBindViewHolder, which sets only the play-count text instead of rebinding
                    // the row.
                    notifyItemChanged(i, reportRadioPlayCountBean.getCurrent_count());
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioViewHolder(inflater.inflate(R.layout.item_master_home_radio_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RadioViewHolder extends BindableViewHolder, so every row created here is bound with its
        // item and position.
        if (holder instanceof BindableViewHolder) {
            ((BindableViewHolder) holder).bind(radioList.get(position), position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. The base class passes it on to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof RadioViewHolder) {
                // Each payload is an Integer count from updatePlayCount. When several arrive
                // together they are applied in order, so the last one is shown.
                for (Object payload : payloads) {
                    ((RadioViewHolder) holder).setPlayCount((Integer) payload);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(radioList) ? 0 : radioList.size();
    }

    /**
     * Receives the tapped item and the position stored by its last bind.
     */
    public interface RadioClickListener {
        void onRadioClick(MasterHomeRadioBean.RadioInfoBean radio, int position);
    }

    class RadioViewHolder extends BindableViewHolder<MasterHomeRadioBean.RadioInfoBean> {

        View topGapView;
        ImageView photoView;
        TextView titleView;
        TextView masterNameView;
        TextView durationView;
        TextView playCountView;
        ImageView playIconView;
        TextView createTimeView;

        /**
         * Built once per holder: a 120 pt square converted to pixels, center-cropped, with 12 pt
         * corners, and a placeholder for loading, error and null URL.
         */
        RequestOptions requestOptions;

        public RadioViewHolder(View itemView) {
            super(itemView);
            topGapView = itemView.findViewById(R.id.view_top_gap);
            photoView = itemView.findViewById(R.id.iv_photo);
            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);

            masterNameView = itemView.findViewById(R.id.tv_master_name);
            durationView = itemView.findViewById(R.id.tv_radio_duration);
            durationView = itemView.findViewById(R.id.tv_radio_duration);
            playCountView = itemView.findViewById(R.id.tv_play_count);
            playIconView = itemView.findViewById(R.id.iv_radio_play_icon);
            createTimeView = itemView.findViewById(R.id.tv_create_time);
            int r = AutoSizeUtils.pt2px(itemView.getContext(), 120);
            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_news)
                    .error(R.drawable.placeholder_news)
                    .fallback(R.drawable.placeholder_news)
                    .override(r)
                    .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(itemView.getContext(), 12))});
            itemView.setOnClickListener((View v) -> RadioViewHolder.this.onItemClick(v));
        }

        private void onItemClick(View view) {
            if (clickListener != null) {
                // Reports the data and position fields inherited from BindableViewHolder. With no
                // listener set, the call is skipped, but the click is still tracked below.
                clickListener.onRadioClick(this.data, position);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void bind(MasterHomeRadioBean.RadioInfoBean data, int position) {
            super.bind(data, position);
            // The top gap is visible only when this row shares its type word with the row above.
            // On the first row or at a type change it is INVISIBLE, which still takes up space.
            // Rows typed A, A, B show the gap on row 1 only.
            if (position != 0 && TextUtils.equals(data.getTypeWord(), radioList.get(position - 1).getTypeWord())) {
                topGapView.setVisibility(View.VISIBLE);
            }else {
                topGapView.setVisibility(View.INVISIBLE);
            }
            String createTime = data.getCtime();
            // Null or empty strings become empty text so a recycled row never keeps an old value;
            // the same pattern follows for title, master and duration.
            if (TextUtils.isEmpty(createTime)) {
                createTime = "";
            }
            createTimeView.setText(createTime);
            Glide.with(context).load(data.getImg_url())
                    .apply(requestOptions)
                    .into(photoView);
            String title = data.getName();
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            titleView.setText(title);
            String name = "";
            // The master title is used only when the master object exists and its title is
            // non-empty.
            if (data.getMaster() != null && !TextUtils.isEmpty(data.getMaster().getTitle())) {
                name = data.getMaster().getTitle();
            }
            masterNameView.setText(name);
            String time = "";
            // The duration text is the fixed prefix followed by the audio time, or empty when
            // there is no audio time.
            if (!TextUtils.isEmpty(data.getAudio_time())) {
                time = "时长  ".concat(data.getAudio_time());
            }
            durationView.setText(time);
            setPlayCount(data.getView_count());

            boolean playing = false;

            // A row counts as playing only when the player's id equals TAG plus this item's id and
            // the state is STATE_PLAYING. A matching but paused track shows as not playing.
            String currentPlayId = MusicPlayer.getInstance().getPlayingId();
            if (!TextUtils.isEmpty(currentPlayId)) {
                //若id相同 判断是否播放
                if (TextUtils.equals(TAG + data.getId(), currentPlayId) && MusicPlayer.getInstance().getState() == MusicPlayer.STATE_PLAYING) {
                    playing = true;
                }
            }

            // Title color and icon are both set on every bind, so a recycled row drops an earlier
            // highlight.
            titleView.setTextColor(ContextCompat.getColor(context, playing ? R.color.color_E03C34 : R.color.color_333333));
            playIconView.setImageResource(playing ? R.mipmap.icon_radio_playing_icon : R.mipmap.icon_yuyin_icon);
        }

        /**
         * Called from both full binds and payload updates, so both paths render the count the same
         * way.
         */
        public void setPlayCount(int count) {
            playCountView.setText("" + count);
        }
    }
}
