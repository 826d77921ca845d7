/*
 * Binds commentary items (MasterVo) into a load-more RecyclerView list with article and audio
 * layouts, and adds a voting topic card under each row. convert dispatches on the view type to
 * bindArticle or bindAudio and then always runs bindTopic, so the topic card's visibility is
 * decided last. Article and audio binding follow the same pattern: text fields, a rounded Glide
 * image, a whole-row tap that opens go_url, and a direction badge. Audio rows start playback
 * through the shared MusicPlayer and show its state when the player id built from AUDIO_ID_PREFIX
 * plus the item id matches. bindTopic builds a text badge drawable with TextDrawable, loads a
 * circular avatar and toggles vote controls by vote_status.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.views.TopicVoteView;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.business.home.vo.TopicVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.LoadMoreMultiTypeRecyclerAdapter;
import com.libs.core.common.recycleradapter.RecyclerMultiType;

import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.view.PlayStatusLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MasterLiveListAdapter extends LoadMoreMultiTypeRecyclerAdapter<MasterVo> {

    /**
     * Values returned by the RecyclerMultiType for each position; convert binds nothing for any
     * other type.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_AUDIO = 2;  //音频

    /**
     * This prefix differs from MasterListViewAdapter's at its ninth character, so player ids built by
     * the two lists never coincide.
     */
    public static final String AUDIO_ID_PREFIX = "MasterLiveListAdapter";


    /**
     * Center-crop followed by 10 px rounded corners, shared by audio cover loads.
     */
    private RequestOptions imageOptions = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCorners(10));

    public MasterLiveListAdapter(Context context, List<MasterVo> data, RecyclerMultiType<MasterVo> multiType) {
        super(context, data, multiType);
    }

    /**
     * The body is bound first and bindTopic second, so each row type gets the same topic card
     * handling.
     */
    @Override
    public void convert(CommonViewHolder holder, int position, MasterVo item) {
        switch (getItemViewType(position)) {
            case TYPE_ARTICLE:
                bindArticle(holder, item);
                bindTopic(holder, item);
                break;
            case TYPE_AUDIO:
                bindAudio(holder, item);
                bindTopic(holder, item);
                break;
        }
    }

    /**
     * Replaces the base adapter's list with the caller's reference and redraws the whole list.
     */
    public void setData(List<MasterVo> mDataList) {
        this.dataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Creates the list when none exists so appending before setData works; the argument must be
     * non-null because addAll is called on it.
     */
    public void addData(List<MasterVo> mDataList) {
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.addAll(mDataList);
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
        // Only the first image URL is loaded; null or empty lists hide the image block, which also
        // resets recycled rows.
        if (img_urls != null && !img_urls.isEmpty()) {
            //文章图片
            RequestOptions imageOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(10));
            Glide.with(context)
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
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The Activity cast requires an Activity context; any other context throws on
                // click.
                AppNavigator.openWeb((Activity) context, master.getGo_url());
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //大盘是否看多
        if (TextUtils.isEmpty(master.getDirection_words()) || TextUtils.isEmpty(master.getDirection_words().trim())) {
            // Null, empty or whitespace-only direction words hide the badge.
            holder.findView(R.id.layout_direction).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.text_direction, master.getDirection_words());
            // 0 hides the badge, 1 shows the bullish background, any other value shows the bearish
            // one; the text was already set above.
            if (master.getDirection() == 0) {
                holder.findView(R.id.layout_direction).setVisibility(View.GONE);
            } else if (master.getDirection() == 1) {
                holder.findView(R.id.layout_direction).setVisibility(View.VISIBLE);
                //看多
                holder.setBackgroundResource(R.id.text_direction, R.drawable.bg_direction_lihao);
            } else {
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

        // The cover container appears only when there is a cover URL.
        if (!TextUtils.isEmpty(master.getAudio_img_url())) {
            holder.findView(R.id.layout_audio_iv).setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(master.getAudio_img_url())
                    .apply(imageOptions)
                    .into((ImageView) holder.findView(R.id.audio_iv));
        } else {
            holder.findView(R.id.layout_audio_iv).setVisibility(View.GONE);
        }

        // 绑定播放
        holder.setOnClickListener(R.id.layout_audio_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play listener sits on the cover container, so with no cover URL the
                // container is GONE and this row offers no play tap. The inner listener passed to
                // the player opens go_url.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MusicPlayer.getInstance().play(context, master.getAudio_url(), master.getTitle(), AUDIO_ID_PREFIX + master.getId(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                AppNavigator.openWeb(context, master.getGo_url());
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The playing id is read from the shared player singleton at bind time and compared below.
        String id = MusicPlayer.getInstance().getPlayingId();
        // The player id is compared with AUDIO_ID_PREFIX plus this item's id. With no match the row is reset to
        // 24579, so it never keeps another item's state.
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
                // The whole row opens the detail page; the clickable cover container takes its own
                // taps for playback.
                AppNavigator.openWeb((Activity) context, master.getGo_url());
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //大盘是否看多
        if (TextUtils.isEmpty(master.getDirection_words()) || TextUtils.isEmpty(master.getDirection_words().trim())) {
            holder.findView(R.id.layout_direction).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.text_direction, master.getDirection_words());
            // Same mapping as article rows: 0 hides, 1 is bullish, anything else is bearish.
            if (master.getDirection() == 0) {
                holder.findView(R.id.layout_direction).setVisibility(View.GONE);
            } else if (master.getDirection() == 1) {
                holder.findView(R.id.layout_direction).setVisibility(View.VISIBLE);
                //看多
                holder.setBackgroundResource(R.id.text_direction, R.drawable.bg_direction_lihao);
            } else {
                holder.findView(R.id.layout_direction).setVisibility(View.VISIBLE);
                //看空
                holder.setBackgroundResource(R.id.text_direction, R.drawable.bg_direction_likong);
            }
        }

    }

    /**
     * Opens the master list for a type through AppNavigator; needs an Activity context.
     */
    private void openPage(int type, String url) {

        AppNavigator.openMasterList((Activity) context, type);

    }


    /**
     * Shows a topic card under the row when the item carries a topic whose permission_type is 0;
     * otherwise the card is hidden. It fills title, avatar, master name, licence number, vote
     * percentages and participant count.
     */
    private void bindTopic(CommonViewHolder holder, final MasterVo vo) {
        // A null topic skips everything and hides the card in the final else branch.
        final TopicVo topic = vo.getCombat_topic();
        if (topic != null) {
            if (topic.getPermission_type() == 0) {
                // Non-empty type words become a rounded badge drawn in front of the title;
                // otherwise the title is plain text.
                if (!TextUtils.isEmpty(topic.getType_words())) {
                    // Badge width scales with character count. Example: if dp2px(12) gives 36 px,
                    // four characters give a 144 px wide badge, and the height is dp2px(18).
                    int len = topic.getType_words().length();
                    // Builds a rounded rectangle with corner radius 6, the type words as text, and
                    // text and fill colours parsed from hex strings.
                    Drawable stateDrawable = com.amulyakhare.textdrawable.TextDrawable.builder()
                            .beginConfig()
                            .width(len * DensityUtils.dp2px(context, 12.0F))
                            .height(DensityUtils.dp2px(context, 18.0F))
                            .textColor(Color.parseColor("#75541f"))
                            .fontSize(DensityUtils.dp2px(context, 12.0F))
                            .endConfig()
                            .buildRoundRect(topic.getType_words(), Color.parseColor("#FFD78F"), 6);
                    // ImageSpan sizes and draws by the drawable's bounds, so the intrinsic size is
                    // copied into the bounds; without this the badge would have empty bounds.
                    stateDrawable.setBounds(0, 0, stateDrawable.getIntrinsicWidth(), stateDrawable.getIntrinsicHeight());
                    // The first of the three leading spaces is replaced by the badge through the
                    // span over index 0 to 1; the other two leave a gap before the title.
                    SpannableString spannableString1 = new SpannableString("   " + topic.getTitle());
                    spannableString1.setSpan(new ImageSpan(stateDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.text_topic_title, spannableString1);
                } else {
                    // Plain text also replaces any badge span left from a recycled row.
                    holder.setText(R.id.text_topic_title, topic.getTitle());
                }

                // The master avatar is cropped to a circle.
                Glide.with(context)
                        .load(topic.getMaster_img_url())
                        .apply(RequestOptions.circleCropTransform())
                        .into((ImageView) holder.findView(R.id.image_topic_master));

                holder.setText(R.id.text_topic_master_name, topic.getMaster_name());

                // A null or empty licence number becomes "", so the view is always given a
                // non-null string.
                holder.setText(R.id.text_topic_master_num, (TextUtils.isEmpty(topic.getLicensed_number()) ? ""
                        : topic.getLicensed_number()));

                ((TopicVoteView) holder.findView(R.id.topicVoteView)).setPercentData(topic.getAgree_count(), topic.getReject_count());

                // Both icons are reset to their defaults first so a recycled row never keeps the
                // other variant; then "Y" (any case) swaps the agree icon and "N" swaps the reject
                // icon, and any other value keeps both defaults.
                holder.setImageResource(R.id.image_agree, R.drawable.ic_topic_agree);
                holder.setImageResource(R.id.image_reject, R.drawable.ic_topic_reject);
                if ("Y".equalsIgnoreCase(topic.getDirection())) {
                    //看多
                    holder.setImageResource(R.id.image_agree, R.drawable.ic_topic_agree_nor);
                } else if ("N".equalsIgnoreCase(topic.getDirection())) {
                    //看空
                    holder.setImageResource(R.id.image_reject, R.drawable.ic_topic_reject_nor);
                }

                // For example, a total of 120 shows as "120人已参与".
                holder.setText(R.id.text_join, topic.getTotal_count() + "人已参与");

                holder.findView(R.id.layout_topic).setVisibility(View.VISIBLE);

                // Only vote_status 1 shows the vote bar and both vote icons; any other value hides
                // all three.
                boolean canVote = topic.getVote_status() == 1;
                holder.findView(R.id.topicVoteView).setVisibility(canVote ? View.VISIBLE : View.GONE);
                holder.findView(R.id.image_agree).setVisibility(canVote ? View.VISIBLE : View.GONE);
                holder.findView(R.id.image_reject).setVisibility(canVote ? View.VISIBLE : View.GONE);
            } else {
                holder.findView(R.id.layout_topic).setVisibility(View.GONE);
            }

            // The listener is attached whenever a topic exists, even when the card is hidden; a
            // tap opens the topic's go_url only when page_type is 1.
            holder.findView(R.id.layout_topic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (topic.getPage_type() == 1) {
                        AppNavigator.openWeb(context, topic.getGo_url());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            holder.findView(R.id.layout_topic).setVisibility(View.GONE);
        }
    }
}
