/*
 * Binds master article rows in a load-more multi-type RecyclerView by handing each MasterVo to an
 * ItemMasterArticlePublicLayout inside the row. Tapping the item opens the vo's go_url as a web
 * page. Tapping the image starts audio through the shared MusicPlayer, but only when the entry's
 * show type is 2. The player is also given a callback that opens the same page.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.view.View;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticleContract;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticlePublicLayout;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.LoadMoreMultiTypeRecyclerAdapter;
import com.libs.core.common.recycleradapter.RecyclerMultiType;
import com.libs.core.common.music.MusicPlayer;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class MasterListAdapter extends LoadMoreMultiTypeRecyclerAdapter<MasterVo> {

    /**
     * Passed to the layout and used as the prefix of the playback key.
     */
    public static final String TAG = "HomeMasterListAdapter";

    public MasterListAdapter(Context context, List<MasterVo> mDataList, RecyclerMultiType<MasterVo> mMultiType) {
        super(context, mDataList, mMultiType);
    }

    @Override
    public void convert(CommonViewHolder holder, int position, final MasterVo vo) {
        // Null entries and rows without the article layout are left unbound.
        if (vo == null) {
            return;
        }

        ItemMasterArticlePublicLayout layout = (ItemMasterArticlePublicLayout) holder.findView(R.id.layout_master_article_public);
        if (layout == null) {
            return;
        }
        layout.setData(position, vo, TAG);
        // The listener is replaced on every bind, so it refers to the vo at the current position.
        layout.setOnItemClickListener(new ItemMasterArticleContract.OnItemClickLister() {
            @Override
            public void onItemClick(int position) {
                if (vo == null) {
                    return;
                }

                AppNavigator.openWeb(context, vo.getGo_url());
            }

            @Override
            public void onImageClick(int position) {
                if (vo.getShow_type() == 2) {
                    // The key TAG plus id ties playback to this article; the click listener given
                    // to the player opens the article's page.
                    MusicPlayer.getInstance().play(context, vo.getAudio_url(), vo.getTitle(), TAG + vo.getId(), new View.OnClickListener() {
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
}
