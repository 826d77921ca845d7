/*
 * Binds each article row to its item layout from the base recycler adapter's data list. convert
 * hides rows whose item is null. Otherwise it hands the position, the item and the audio key
 * prefix to the row layout, then wires the row's clicks. A row click opens the item's go URL in
 * the web view. An image click on an item of show type 2 starts audio playback, and a click on the
 * player opens the same URL. Callers set the prefix before rows are bound and swap the data with
 * setMasterList.
 */
package com.quavivia.yingstock.business.home.article.adapter;

import android.content.Context;
import android.view.View;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticleContract;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticlePublicLayout;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.music.MusicPlayer;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class MasterArticleListAdapter extends BaseRecyclerAdapter<MasterVo> {

    /**
     * Joined in front of each item id to form the player key; while it is unset, Java string
     * concatenation writes it as "null".
     */
    private String audioKeyPrefix;

    public MasterArticleListAdapter(Context context, int layoutId, List<MasterVo> data) {
        super(context, layoutId, data);
    }

    public void setAudioKeyPrefix(String audioKeyPrefix) {
        this.audioKeyPrefix = audioKeyPrefix;
    }

    @Override
    public void convert(CommonViewHolder holder, int position, MasterVo vo) {
        if (null == vo) {
            holder.getConvertView().setVisibility(View.GONE);
            return;
        }
        ItemMasterArticlePublicLayout itemLayout = (ItemMasterArticlePublicLayout) holder.findView(R.id.layout_master_article_public);
        // A missing article view returns before the row is made visible, so a recycled row that
        // was hidden for a null item stays hidden.
        if (itemLayout == null) {
            return;
        }
        holder.getConvertView().setVisibility(View.VISIBLE);
        itemLayout.setData(position, vo,audioKeyPrefix);
        itemLayout.setOnItemClickListener(new ItemMasterArticleContract.OnItemClickLister() {
            @Override
            public void onItemClick(int item) {
                if (vo == null) {
                    return;
                }
                AppNavigator.openWeb(context, vo.getGo_url());
            }

            @Override
            public void onImageClick(int item) {
                if (vo.getShow_type() == 2) {
                        // The key is the prefix followed by the article id, e.g. prefix "A" and id
                        // 7 give "A7", so each prefix and article pair gets its own key.
                        MusicPlayer.getInstance().play(context, vo.getAudio_url(),
                                vo.getTitle(), audioKeyPrefix + vo.getId(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        NBSActionInstrumentation.onClickEventEnter(view, this);
                                        AppNavigator.openWeb(context, vo.getGo_url());
                                        NBSActionInstrumentation.onClickEventExit();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                }
            }
        });
    }

    public void setMasterList(List<MasterVo> masterList) {
        // Replaces the base class's list reference instead of copying it, then redraws every row.
        this.dataList = masterList;
        notifyDataSetChanged();
    }
}
