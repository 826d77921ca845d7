/*
 * Shows a list of radio audio entries in a RecyclerView, each row with title, time, play count and
 * a play status indicator. The adapter owns its own list, refilled by setItems; since setItems
 * does not notify, the caller must refresh the adapter afterwards. Each RadioViewHolder sets up
 * its click listener once and reads the item and position stored by its latest bind, forwarding
 * them to the OnItemClickListener and recording the audio URL in MediaCache. bind compares
 * MusicPlayer's playing id with "MasterStockPoolFragment" plus the item id to pick the status and
 * title colour, and uses MediaCache to colour entries already clicked.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.quavivia.yingstock.xigua.helper.MediaCache;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.view.PlayStatusLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created in the constructor and only cleared or filled afterwards, so it is never null.
     */
    private List<RadioListBean> items;
    private Context context;

    /**
     * Optional; when unset, row clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    public RadioListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Copies the elements into the internal list instead of keeping the caller's list; null or
     * empty input leaves the list empty.
     */
    public void setItems(List<RadioListBean> creams) {
        items.clear();
        if (!ListUtils.isEmpty(creams)) {
            items.addAll(creams);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not used.
        View rootLayoutView = LayoutInflater.from(context).inflate(R.layout.item_radio_list_layout, parent, false);
        return new RadioViewHolder(rootLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RadioViewHolder) {
            RadioViewHolder viewHolder = (RadioViewHolder) holder;
            // position indexes the internal items list, so it must stay in sync with getItemCount.
            viewHolder.bind(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }


    public interface OnItemClickListener {
        void onItemClick(RadioListBean bean, int position);
    }

    /**
     * An inner, non-static class so it can reach the adapter's context and click listener.
     */
    public class RadioViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, timeView, playCountView;
        PlayStatusLayout playStatusLayout;
        /**
         * Reassigned on every bind; the click listener created once in the constructor reads these
         * fields, so it acts on the item currently shown.
         */
        private RadioListBean radio;
        private int position;

        public RadioViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_radio_title);
            timeView = itemView.findViewById(R.id.tv_radio_create_time);
            playCountView = itemView.findViewById(R.id.tv_radio_play_count);
            playStatusLayout = itemView.findViewById(R.id.psl_radio);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Both the bound item and a listener are required. The listener is called
                    // first, then the audio URL is added to MediaCache, which bind later reads to
                    // colour the title.
                    if (radio != null && itemClickListener!=null){

                        itemClickListener.onItemClick(radio,position);
                        MediaCache.getInstance().addRadio(radio.getAudio_url());

                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }

        public void bind(RadioListBean item, int position) {
            this.radio = item;
            this.position = position;
            // A null item hides the row; the else branch makes a recycled row visible again.
            if (item == null) {
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
            }

            titleView.setText(item.getName());
            timeView.setText(item.getCreate_time());
            // The empty-string concatenation turns the count into a String before setText.
            playCountView.setText("" + item.getView_count());

            // Player ids for this list have the form "MasterStockPoolFragment" plus the item id,
            // so item 5 matches "MasterStockPoolFragment5"; a non-matching row shows
            // STATE_STOPPED.
            String playingMusicId = MusicPlayer.getInstance().getPlayingId();
            if (!TextUtils.isEmpty(playingMusicId) && TextUtils.equals("MasterStockPoolFragment" + item.getId(), playingMusicId)) {
                playStatusLayout.setPlayStatus(MusicPlayer.getInstance().getPlayStatus());
            } else {
                playStatusLayout.setPlayStatus(MusicPlayer.STATE_STOPPED);
            }

            // The title uses color_E03C34 only when this item is the one playing and the player is
            // in STATE_PLAYING; a paused or stopped item falls through to the cache check.
            if (!TextUtils.isEmpty(playingMusicId)
                    && TextUtils.equals("MasterStockPoolFragment"+item.getId(),playingMusicId)
                    && MusicPlayer.getInstance().getPlayStatus() == MusicPlayer.STATE_PLAYING){

                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_E03C34));

            } else {
                // Entries whose audio URL was recorded on click get color_999999; all others get
                // color_333333, which also resets recycled rows.
                if (MediaCache.getInstance().isRadioCached(item.getAudio_url())) {
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                }else {
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                }
            }

        }


    }

}
