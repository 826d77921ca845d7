/*
 * Binds commentary items (MasterVo) into a multi-type list, choosing an article layout or an audio
 * layout per position. convert forwards to bindItem, which dispatches on getItemViewType to
 * bindArticle or bindAudio. Both fill text fields, load a rounded image with Glide, send whole-row
 * taps to AppNavigator.openWeb with the item's go_url, and show or hide a direction badge. Audio
 * rows also start playback through the shared MusicPlayer singleton and show its state when the
 * player id, built from AUDIO_ID_PREFIX plus the item id, matches this item.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.ListMultiType;
import com.libs.core.common.listadapter.MultiTypeListAdapter;

import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.view.PlayStatusLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MasterListViewAdapter extends MultiTypeListAdapter<MasterVo> {

    /**
     * View types compared against getItemViewType in bindItem; the ListMultiType passed to the
     * constructor must return these values for rows to be bound.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_AUDIO = 2;  //音频

    /**
     * Prepended to the item id to form the player id, so an item with id 42 plays as
     * "MasterListAdapter42"; bindAudio rebuilds the same string to recognise the playing row.
     */
    public static final String AUDIO_ID_PREFIX ="MasterListAdapter";


    /**
     * Center-crops and then rounds corners by 10 px; this shared instance is used for audio
     * covers.
     */
    private RequestOptions imageOptions = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCorners(10));


    /**
     * Called by the base adapter for each row; all binding work lives in bindItem.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, MasterVo item) {
        bindItem(holder, position, item);
    }

    public MasterListViewAdapter(Context context, List mDataList, ListMultiType<MasterVo> multiType) {
        super(context, mDataList, multiType);
    }

    /**
     * 绑定item方法
     *
     * @param holder
     * @param position
     */
    public void bindItem(CommonViewHolder holder, int position, final MasterVo master) {


        // The type comes from the multiType strategy; a type other than the two constants binds
        // nothing.
        switch (getItemViewType(position)) {
            case TYPE_ARTICLE:
                bindArticle(holder, master);
                break;
            case TYPE_AUDIO:

                bindAudio(holder, master);
                break;
        }

    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * appear on the next refresh.
     */
    public void setData(List<MasterVo> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }
    /**
     * Creates the backing list on first use so appending works before setData; the argument must
     * be non-null because addAll is called on it.
     */
    public void addData(List<MasterVo> mDataList) {
        if (this.mDataList ==null){
            this.mDataList = new ArrayList<>();
        }
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }


    //绑定文章
    private void bindArticle(CommonViewHolder holder, final MasterVo master) {
        //绑定时间
        holder.setText(R.id.time_tv, master.getCreate_time());
        // 绑定文章类型
        holder.setText(R.id.category_tv, master.getCategory_name());
        // 绑定文章标题
        holder.setText(R.id.article_name, master.getTitle());
        // 绑定文章简要
        holder.setText(R.id.article_desc, master.getDescribe());
        //文章图片
        List<String> img_urls = master.getImg_urls();
        // Only the first URL is shown; a null or empty list hides the image block. Both branches
        // set visibility so a recycled row does not keep the previous item's image area.
        if (img_urls != null && !img_urls.isEmpty()) {
            //文章图片
            RequestOptions imageOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(10));
            // Glide.with(mContext) ties the load to that context's lifecycle.
            Glide.with(mContext)
                    .load(img_urls.get(0))
                    .apply(imageOptions)
                    .into((ImageView) holder.findView(R.id.image01));
            holder.findView(R.id.layout_image).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.layout_image).setVisibility(View.GONE);
        }

        // 绑定文章按钮
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instrumentation enter and exit wrap the navigation, then the analytics click is
                // recorded; the same ordering is used in every listener here.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The cast requires the adapter to have been created with an Activity context,
                // otherwise the click throws ClassCastException.
                AppNavigator.openWeb((Activity)mContext, master.getGo_url());
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //大盘是否看多
        if (TextUtils.isEmpty(master.getDirection_words()) || TextUtils.isEmpty(master.getDirection_words().trim())) {
            // Null, empty or whitespace-only words (for example "  ", which trims to "") hide the
            // badge.
            holder.findView(R.id.layout_direction).setVisibility(View.GONE);
        }else  {
            // Text is set before the direction check, so with direction 0 the text is filled but
            // the layout stays hidden.
            holder.setText(R.id.text_direction, master.getDirection_words());
            // Direction 0 hides the badge, 1 shows it with the bullish background, and any other
            // value such as -1 or 2 shows the bearish background.
            if (master.getDirection() == 0){
                holder.findView(R.id.layout_direction).setVisibility(View.GONE);
            }else if (master.getDirection() == 1){
                holder.findView(R.id.layout_direction).setVisibility(View.VISIBLE);
                //看多
                holder.setBackgroundResource(R.id.text_direction, R.drawable.bg_direction_lihao);
            }else {
                holder.findView(R.id.layout_direction).setVisibility(View.VISIBLE);
                //看空
                holder.setBackgroundResource(R.id.text_direction, R.drawable.bg_direction_likong);
            }
        }

    }

    //绑定音频
    private void bindAudio(CommonViewHolder holder, final MasterVo master) {

        //绑定时间
        holder.setText(R.id.time_tv, master.getCreate_time());
        // 绑定音频类型
        holder.setText(R.id.category_tv, master.getCategory_name());
        // 绑定音频标题
        holder.setText(R.id.audio_name, master.getTitle());
        // 绑定音频简要
        holder.setText(R.id.audio_desc, master.getDescribe());

        // The cover container is shown only when a cover URL exists; the GONE branch resets
        // recycled rows.
        if (!TextUtils.isEmpty(master.getAudio_img_url())) {
            holder.findView(R.id.layout_audio_iv).setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(master.getAudio_img_url())
                    .apply(imageOptions)
                    .into((ImageView) holder.findView(R.id.audio_iv));
        } else {
            holder.findView(R.id.layout_audio_iv).setVisibility(View.GONE);
        }

        // 绑定播放
        holder.setOnClickListener(R.id.audio_iv, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping the cover image starts playback with the audio URL, title and prefixed
                // id; the extra listener handed to the player opens the item's go_url.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MusicPlayer.getInstance()
                        .play(mContext, master.getAudio_url(), master.getTitle(), AUDIO_ID_PREFIX + master.getId(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                AppNavigator.openWeb(mContext, master.getGo_url());
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Example: with item id 7 the row matches only when the player reports
        // "MasterListAdapter7"; otherwise the status is set to STATE_STOPPED so a recycled row
        // does not show another item's state.
        String id = MusicPlayer.getInstance().getPlayingId();
        if (!TextUtils.isEmpty(id) && TextUtils.equals(AUDIO_ID_PREFIX + master.getId(), id)) {
            ((PlayStatusLayout) holder.findView(R.id.playStatusLayout)).setStatus(MusicPlayer.getInstance().getPlayStatus());
        } else {
            ((PlayStatusLayout) holder.findView(R.id.playStatusLayout)).setStatus(MusicPlayer.STATE_STOPPED);
        }

        // 绑定音频按钮
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Row taps open the detail page; because the cover image has its own click
                // listener, taps on it start playback instead.
                AppNavigator.openWeb((Activity) mContext, master.getGo_url());
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //大盘是否看多
        if (TextUtils.isEmpty(master.getDirection_words()) || TextUtils.isEmpty(master.getDirection_words().trim())) {
            holder.findView(R.id.layout_direction).setVisibility(View.GONE);
        }else  {
            holder.setText(R.id.text_direction, master.getDirection_words());
            // Same direction mapping as article rows: 0 hides, 1 is bullish, anything else is
            // bearish.
            if (master.getDirection() == 0){
                holder.findView(R.id.layout_direction).setVisibility(View.GONE);
            }else if (master.getDirection() == 1){
                holder.findView(R.id.layout_direction).setVisibility(View.VISIBLE);
                //看多
                holder.setBackgroundResource(R.id.text_direction, R.drawable.bg_direction_lihao);
            }else {
                holder.findView(R.id.layout_direction).setVisibility(View.VISIBLE);
                //看空
                holder.setBackgroundResource(R.id.text_direction, R.drawable.bg_direction_likong);
            }
        }

    }

    /**
     * Opens the master list screen for the given type through AppNavigator; needs an Activity
     * context for the cast.
     */
    private void openPage(int type, String url) {

        AppNavigator.openMasterList((Activity) mContext,type);

    }

}
