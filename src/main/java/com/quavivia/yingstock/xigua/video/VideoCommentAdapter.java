/*
 * Shows a video's comment list in a RecyclerView, where each row is either a user comment or an
 * advertisement. An advertisement row takes its avatar and name from the master set through
 * setMaster, appends an ad icon to its text, and routes taps to other pages. A user comment row
 * shows the user's own avatar and nickname and has no text click. The adapter reads and changes
 * the caller's list in place: new comments are inserted near the top, and every change triggers a
 * full refresh.
 */
package com.quavivia.yingstock.xigua.video;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.VideoDetailComment;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.master.adapter.CommentActionListener;
import com.quavivia.yingstock.xigua.media.StockIconSpan;
import com.libs.core.common.utils.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.CommentViewHolder> {
    /**
     * Holds the same list reference passed to the constructor or to setComments, so inserts made
     * by addComment also change the caller's list.
     */
    private List<VideoDetailComment.ListBeanX> comments = new ArrayList<>();
    private Context context;
    /**
     * Supplies the avatar, name and profile id shown on advertisement rows in place of the
     * comment's own user fields; setting it does not rebind rows that are already on screen.
     */
    private VideoVerticalDetailData.MasterBean master;
    private CommentActionListener listener;

    public VideoCommentAdapter(Context context, List<VideoDetailComment.ListBeanX> comments) {
        this.context = context;
        this.comments = comments;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        // Skips binding for a null or empty list or an out-of-range position, so the recycled
        // holder keeps whatever it showed before.
        if (this.comments != null && this.comments.size() > 0) {
            if (position >= 0 && position < this.comments.size()) {
                holder.bind(this.comments.get(position), this.context, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero for a null list, so RecyclerView never asks to bind into it.
        return (this.comments != null && !this.comments.isEmpty()) ? this.comments.size() : 0;
    }

    public void setComments(List<VideoDetailComment.ListBeanX> list) {
        this.comments = list;
        notifyDataSetChanged();
    }


    /**
     * New comments go to the top, but an advertisement already at index 0 keeps its place: [ad,
     * c1] becomes [ad, new, c1], while [c1] becomes [new, c1].
     */
    public void addComment(VideoDetailComment.ListBeanX videoDetailComment) {
        if (this.comments != null && this.comments.size() == 0) {
            this.comments.add(0, videoDetailComment);
        } else {
            if (this.comments.get(0).isAd()) {
                this.comments.add(1, videoDetailComment);
            } else {
                this.comments.add(0, videoDetailComment);
            }
        }
        // A full refresh is used here, so every visible row binds again.
        notifyDataSetChanged();
    }

    public void setMaster(VideoVerticalDetailData.MasterBean masterBean) {
        master = masterBean;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {


        private ImageView adIconView;
        private TextView nameView, timeView, commentView;
        private CircleImageView avatarView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            commentView = itemView.findViewById(R.id.tv_comment);
            avatarView = itemView.findViewById(R.id.iv_img);
            timeView = itemView.findViewById(R.id.tv_time);
            adIconView = itemView.findViewById(R.id.iv_master_ad_v);
        }


        /**
         * Every view and click listener the row uses is set again on each call, because holders
         * are reused across rows of both kinds.
         */
        public void bind(final VideoDetailComment.ListBeanX item, Context ctx, int position) {
            if (item == null) {
                return;
            }
            timeView.setText(item.getCreate_time());
            // Glide applies the transforms in order: the image is centre-cropped first and then
            // clipped to a circle.
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new CircleCrop()
                    );
            if (item.isAd()) {
                adIconView.setVisibility(View.VISIBLE);
                // Two spaces are appended and the icon span covers only the last one, so one plain
                // space separates the text from the icon.
                SpannableStringBuilder sp = new SpannableStringBuilder(item.getContent() + "  ");
                sp.setSpan(new StockIconSpan(ctx, R.mipmap.icon_video_ad_icon, 1), sp.length() - 1, sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                commentView.setText(sp);
                commentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The instrumentation enter and exit calls wrap the handler body, and the
                        // analytics click is recorded afterwards whether or not a jump happened.
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (null != item.getExtraBean()) {
                            // The refresh callback and the jump both run only when the comment
                            // carries extra routing data, and the refresh comes first.
                            listener.onCommentsRefresh();
                            // The page id is converted to a string, and the whole extra bean is
                            // passed serialized as JSON.
                            JumpRouter.jump(ctx, item.getExtraBean().getGoto_page() + "", JsonUtils.toJson(item.getExtraBean()));
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                if (master != null) {
                    Glide.with(ctx).load(master.getImg_url()).apply(options).into(avatarView);
                    nameView.setText(master.getTitle());
                }
            } else {
                adIconView.setVisibility(View.GONE);
                commentView.setText(item.getContent());
                // Clearing the listener stops a recycled holder from keeping an advertisement's
                // jump behaviour.
                commentView.setOnClickListener(null);
                Glide.with(ctx).load(item.getHead_portrait()).apply(options).into(avatarView);
                nameView.setText(item.getUser_nicename());
            }

            // Attached to every row, but only an advertisement row with a master set opens that
            // master's detail page on its home tab.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (item.isAd()) {
                        if (master != null) {
                            ActivityLauncher.launchMasterDetailWithTab(ctx, master.getId(), ILauncher.MasterDetailTabEnum.HOME, "");
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
