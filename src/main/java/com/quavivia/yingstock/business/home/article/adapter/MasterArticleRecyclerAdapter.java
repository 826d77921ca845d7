/*
 * Shows the master articles held in a home data object as a single kind of row, each inflated from
 * the article item layout. The row count comes from the data's master list, and binding hands the
 * item at that position to a view holder. Each holder wires its click listener once, when it is
 * created, and reads the article it last bound at click time, so a recycled holder acts on its
 * current item. setHomeData only stores the object, so the caller has to notify the adapter before
 * the rows change.
 */
package com.quavivia.yingstock.business.home.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticleContract;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticlePublicLayout;
import com.quavivia.yingstock.business.home.vo.HomeDataVo;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.music.MusicPlayer;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MasterArticleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type; getItemViewType returns it for every position.
     */
    public static final int TYPE_MASTER = 1;
    private HomeDataVo homeData;
    public Context context;
    private String keyPrefix;

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public MasterArticleRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (homeData != null) ? getMasterCount() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_master_article_list, parent, false);
        return new MasterArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is below getMasterCount, so the get call stays in range as long as the data has
        // not changed since the last notify.
        if (holder instanceof MasterArticleViewHolder) {
            ((MasterArticleViewHolder) holder).bind(homeData.getMaster().get(position), position);
        }
    }

    /**
     * Returns 0 when the data or its master list is null or the list is empty, and otherwise the
     * list size, which bounds the positions that onBindViewHolder reads.
     */
    private int getMasterCount() {
        if ((homeData != null) && (homeData.getMaster() != null) && (!homeData.getMaster().isEmpty())) {
            return homeData.getMaster().size();
        }
        return 0;
    }

    public void setHomeData(HomeDataVo homeData) {
        this.homeData = homeData;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_MASTER;
    }

    interface ItemBinder<T> {
        void bind(T data, int position);
    }

    class MasterArticleViewHolder extends RecyclerView.ViewHolder implements ItemBinder<MasterVo> {

        private ItemMasterArticlePublicLayout layout;
        private MasterVo master;
        private int position;

        public MasterArticleViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_master_article_public);
            layout.setOnItemClickListener(new ItemMasterArticleContract.OnItemClickLister() {
                @Override
                public void onItemClick(int item) {
                    // Both handlers read the holder's current master field, which is null until
                    // bind runs or after a null item was bound; in that case they do nothing.
                    if(master==null)return;
                    AppNavigator.openWeb(context, master.getGo_url());
                }

                @Override
                public void onImageClick(int item) {
                    if(master==null)return;
                    if(master.getShow_type() == 2){
                        // Only show type 2 plays audio. The key joins keyPrefix and the article
                        // id, and the player's click callback opens the article's go URL.
                        MusicPlayer.getInstance().play(context,master.getAudio_url(),
                                master.getTitle(),keyPrefix+ master.getId(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                AppNavigator.openWeb(context, master.getGo_url());
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void bind(MasterVo data, int position) {
            // master and position are stored before the null check, so a holder rebound with a
            // null item drops its previous article and its clicks are ignored.
            this.master = data;
            this.position = position;
            if (data == null) {
                return;
            }
            layout.setData(position, data,keyPrefix);
            layout.setTime(data.getCreate_time());
        }
    }
}
