/*
 * Shows a list of audio radio items, each row with cover image, title, author name, duration, play
 * count and creation time. A caller supplies the list with setRadioList, then triggers the refresh
 * itself. Rows are bound through BindableViewHolder. A row counts as playing when MusicPlayer's
 * playing tag equals LIST_TAG plus the row id and the player state is STATE_PLAYING.
 * updateViewCount sends an Integer payload, so only the play-count text is rebound. Row taps go to
 * the registered OnRadioClickListener and are also reported to the Sensors click tracker.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.bean.ReportRadioPlayCountBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.helper.MediaCache;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterHomeRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Prefix joined with a row id to form the tag compared against MusicPlayer.getPlayingTag().
     * Whoever starts playback for a row must use LIST_TAG + id as the tag, or the row never shows
     * as playing.
     */
    public static final String LIST_TAG = "MasterHomeRadioList";
    Context  context;
    LayoutInflater inflater;
    /**
     * Held by reference, not copied. setRadioList only swaps the reference and sends no notify, so
     * the caller must refresh afterwards. getItemCount and every bind read this same list.
     */
    List<MasterHomeRadioBean.RadioInfoBean> radioList;

    static final String TAG = "MasterHomeRadio";

    OnRadioClickListener listener;

    public MasterHomeRadioAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setRadioList(List<MasterHomeRadioBean.RadioInfoBean> radioList) {
        this.radioList = radioList;
    }

    public void setOnRadioClickListener(OnRadioClickListener listener){
        this.listener = listener;
    }

    /**
     * 更新浏览数
     * 为空时全部刷新
     * @param bean
     */
    public void updateViewCount(ReportRadioPlayCountBean bean){
        // A row matches when its station_id equals radioId and its id equals sid, both compared as
        // strings. Example: radioId 7, sid 42, current_count 105 updates the row with station_id
        // "7" and id "42" to view_count 105. It then sends payload 105, so only setPlayCount runs.
        // The loop does not stop at the first match, so every matching row is updated. An empty
        // list does nothing.
        if (bean!=null){
            if (!ListUtils.isEmpty(radioList)){
                int size = radioList.size();
                for (int i=0;i<size;i++){
                    if ((TextUtils.equals(radioList.get(i).getStation_id(),String.valueOf(bean.getRadioId()))
                            && (TextUtils.equals(radioList.get(i).getId(),String.valueOf(bean.getSid()))))){
                        radioList.get(i).setView_count(bean.getCurrent_count());
                        notifyItemChanged(i,bean.getCurrent_count());
                    }
                }
            }
        }else {
            // A null bean has nothing to match, so every row is rebound in full.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RadioViewHolder(inflater.inflate(R.layout.item_master_home_radio_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BindableViewHolder) {
            ((BindableViewHolder<MasterHomeRadioBean.RadioInfoBean>) viewHolder).bind(radioList.get(i), i);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload, the base implementation forwards to the two-argument onBindViewHolder
        // for a full bind. Otherwise each payload is cast to Integer, so only play-count payloads
        // may be sent. When payloads are merged, the last one is what stays on screen.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof RadioViewHolder){
                for (Object p : payloads) {
                    ((RadioViewHolder) holder).setPlayCount((Integer) p);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever ListUtils.isEmpty reports the list empty, so a null list never
        // reaches size().
        return ListUtils.isEmpty(radioList) ? 0 : radioList.size();
    }

    class RadioViewHolder  extends BindableViewHolder<MasterHomeRadioBean.RadioInfoBean> {

        ImageView photoView;// 图片
        TextView titleView;//  语音标题
        TextView masterNameView;//大咖姓名
        TextView durationView;//语音时长
        TextView playCountView;//播放次数
        ImageView playIconView;//播放时icon
        TextView createTimeView;//创建时间
        View topGapView;//顶部间隔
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
            // The 120pt size is converted to pixels for the current screen and passed to override,
            // which sets both width and height. The cover is center-cropped to that square first,
            // then 12pt rounded corners are applied to the cropped result. The same placeholder is
            // shown while loading, on error and for a null URL.
            int defaultSize = AutoSizeUtils.pt2px(itemView.getContext(), 120);

            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_news)
                    .error(R.drawable.placeholder_news)
                    .fallback(R.drawable.placeholder_news)
                    .override(defaultSize)
                    .transform(new CenterCrop(),new RoundedCorners(AutoSizeUtils.pt2px(itemView.getContext(),12)));

            // The lambda runs onItemClick at tap time, so it uses whatever data and position the
            // holder was last bound with.
            itemView.setOnClickListener(v->onItemClick(v));
        }

        private void onItemClick(View v) {
            if (listener!=null){
                // The listener is optional. Without one, the tap is still reported to the click
                // tracker on the next line.
                listener.onRadioClick(data,position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void bind(MasterHomeRadioBean.RadioInfoBean bean, int position) {
            super.bind(bean, position);
            //与上一条类型相同时显示顶部间隔
            if (position != 0) {
                if (TextUtils.equals(bean.getTypeWord(),radioList.get(position - 1).getTypeWord())) {
                    topGapView.setVisibility(View.VISIBLE);
                } else {
                    topGapView.setVisibility(View.INVISIBLE);
                }
            } else {
                topGapView.setVisibility(View.INVISIBLE);
            }
            createTimeView.setText(TextUtils.isEmpty(bean.getCtime()) ? "" : bean.getCtime());
            Glide.with(context).load(bean.getImg_url()).apply(requestOptions).into(photoView);
            titleView.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            masterNameView.setText((bean.getMaster() == null || TextUtils.isEmpty(bean.getMaster().getTitle())) ? "" : bean.getMaster().getTitle());
            durationView.setText(TextUtils.isEmpty(bean.getAudio_time()) ? "" : ("时长  " + bean.getAudio_time()));
            setPlayCount(bean.getView_count());
            // The playing check is repeated for the title color below. A row is playing only when
            // the tag matches this row and the player state is STATE_PLAYING, so a paused row
            // falls back to the normal colors.
            String playingId = MusicPlayer.getInstance().getPlayingTag();
            boolean isPlaying = false;
            // 24578: 正在播放
            if  (!TextUtils.isEmpty(playingId) && TextUtils.equals(LIST_TAG + bean.getId(), playingId)
                    && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING){
                isPlaying=true;
            }
            playIconView.setImageResource(isPlaying?R.mipmap.icon_radio_playing_icon :R.mipmap.icon_yuyin_icon);
            if (!TextUtils.isEmpty(playingId) && TextUtils.equals(LIST_TAG + bean.getId(), playingId)
                    && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING){
                titleView.setTextColor(ContextCompat.getColor(context,R.color.color_E03C34));
            }else {
                // A row that is not playing gets one of two title colors, chosen by whether
                // MediaCache already holds its audio_url.
                if (MediaCache.getInstance().isRadioCached(bean.getAudio_url())){
                    titleView.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
                }else {
                    titleView.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
                }
            }
        }

        public void setPlayCount(int count){
            // Converts the int to text. It is used by both full binds and count-only payload
            // binds.
            playCountView.setText(count+"");
        }

    }

    public interface OnRadioClickListener{
        void onRadioClick(MasterHomeRadioBean.RadioInfoBean bean,int position);
    }
}
