/*
 * Fills a radio list row with its title, creation time and play count. It shows the music player's
 * play status only on the row whose episode is currently loaded.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.view.PlayStatusLayout;

import java.util.List;

public class RadioListAdpater extends BaseQuickAdapter<RadioListBean, BaseViewHolder> {

    public RadioListAdpater(int layoutResId, @Nullable List<RadioListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RadioListBean item) {
        convertRadio(baseViewHolder, item);
    }

    protected void convertRadio(BaseViewHolder baseViewHolder, RadioListBean item) {
        baseViewHolder.setText(R.id.tv_radio_title, item.getName());
        baseViewHolder.setText(R.id.tv_radio_create_time, item.getCreate_time());
        baseViewHolder.setText(R.id.tv_radio_play_count, item.getView_count()+"");
        PlayStatusLayout pslRadio = baseViewHolder.getView(R.id.psl_radio);
        // The player tag for this list is "RadioFragment" followed by the item id, so item 42
        // matches the tag RadioFragment42.
        String currentTag = MusicPlayer.getInstance().getCurrentTag();
        // Every other row, and every row when no tag is set, shows the stopped state. A row's
        // status changes only when it is rebound.
        if (!TextUtils.isEmpty(currentTag) && TextUtils.equals("RadioFragment"+item.getId(), currentTag)){
            pslRadio.setStatusGray(MusicPlayer.getInstance().getPlayStatus());
        }else {
            pslRadio.setStatusGray(MusicPlayer.STATE_STOPPED);
        }
    }
}
