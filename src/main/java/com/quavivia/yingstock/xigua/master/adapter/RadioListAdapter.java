/*
 * Lists radio audio items with cover, view count, date, title, master name and a play-state icon.
 * The title colour shows whether the item is playing, already heard, or neither. Playing state
 * comes from the MusicPlayer singleton, by comparing its playing tag with RADIO_TAG_PREFIX plus
 * the radio id, and heard state comes from MediaCache's radio URLs. A tap passes the radio to
 * RadioClickListener and then records its audio URL; the new colour appears only on a later bind,
 * because the adapter does not refresh here.
 */
package com.quavivia.yingstock.xigua.master.adapter;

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
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.VideoRadioData;
import com.quavivia.yingstock.xigua.helper.MediaCache;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RadioListAdapter extends RecyclerView.Adapter {

    /**
     * Joined with a radio id, this forms the tag compared with the player's playing tag; for
     * example, id 42 gives "HomeRadioFragment42". A row shows as playing only if playback was
     * started under exactly that tag.
     */
    public static final String RADIO_TAG_PREFIX = "HomeRadioFragment";
    private Context context;
    private List<VideoRadioData.RadiosBean> radios;
    private RadioClickListener listener;

    public void setListener(RadioClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept as given; setRadios swaps it and redraws everything.
     */
    public RadioListAdapter(Context context, List<VideoRadioData.RadiosBean> radios) {
        this.context = context;
        this.radios = radios;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public RadioViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_stock_radio, viewGroup, false);
        return new RadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((RadioViewHolder) holder, i);
    }

    public void bindHolder(@NonNull RadioViewHolder holder, int i) {
        if (radios == null || radios.size() == 0) {
            return;
        }
        // The position is used directly with no wrap, so it must stay within the list, which
        // getItemCount ensures.
        holder.bind(radios.get(i), i);
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(radios))
            return 0;
        return radios.size();
    }

    public void setRadios(List<VideoRadioData.RadiosBean> radios) {
        this.radios = radios;
        notifyDataSetChanged();
    }

    class RadioViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView numberView;
        private TextView dateView;
        private TextView titleView;
        private ImageView iconView;
        private TextView nameView;

        public RadioViewHolder(@NonNull View itemView) {
            super(itemView);
            this.coverImage = itemView.findViewById(R.id.iv_head_portrait);
            this.numberView = itemView.findViewById(R.id.tv_number);
            this.dateView =  itemView.findViewById(R.id.tv_date);
            this.titleView =  itemView.findViewById(R.id.tv_title);
            this.nameView =  itemView.findViewById(R.id.tv_name);
            this.iconView =  itemView.findViewById(R.id.iv_radio_icon);

        }

        public void bind(VideoRadioData.RadiosBean radio, int i) {
            // The cover options are rebuilt on every bind; the default picture covers loading,
            // error and a null URL.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.ic_picture_default)
                    .fallback(R.drawable.ic_picture_default)
                    .error(R.drawable.ic_picture_default)
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.pt2px(context,12))});
            Glide.with(context).load(radio.getImg_url()).apply(options).into(coverImage);
            // Any exception while filling the texts or reading player state is printed, and the
            // remaining text steps are skipped, but the click handler below is still attached.
            try {
                numberView.setText(String.valueOf(radio.getView_count()));
                dateView.setText(radio.getCreate_time());
                titleView.setText(radio.getName());
                // A radio with no master leaves the name view empty.
                nameView.setText(radio.getMaster() != null ? radio.getMaster().getTitle() : null);
                String tag = MusicPlayer.getInstance().getPlayingTag();
                // 24578: the player is currently playing
                boolean isPlaying = !TextUtils.isEmpty(tag) && TextUtils.equals(RADIO_TAG_PREFIX + radio.getId(), tag) && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING;
                iconView.setImageResource(isPlaying ? R.mipmap.icon_radio_playing_icon : R.mipmap.icon_yuyin_icon);
                // The playing red takes priority over the heard grey; only a radio that is neither
                // playing nor cached gets the dark colour.
                if (!TextUtils.isEmpty(tag) && TextUtils.equals(RADIO_TAG_PREFIX + radio.getId(), tag) && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING) {
                    titleView.setTextColor(ContextCompat.getColor(context,R.color.color_E03C34));
                } else  if(MediaCache.getInstance().isRadioCached(radio.getAudio_url())){
                    titleView.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
                }else {
                    titleView.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The callback runs before the URL is recorded, so during it MediaCache still
                    // reports the radio's earlier heard state.
                    listener.onRadioClick(radio);
                    MediaCache.getInstance().addRadio(radio.getAudio_url());
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
