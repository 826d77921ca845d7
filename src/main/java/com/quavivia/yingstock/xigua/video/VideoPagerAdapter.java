/*
 * Binds a list of vertical video records to ViewPager pages, either inflating an item layout or
 * reusing a view that destroyItem set aside. Each bind fills the page's text, icons and master
 * info and attaches fresh click handlers. Those handlers pass like, comment, close, share and
 * subscribe actions to the VideoActionListener, send logged-out users to login, open the master
 * detail screen, or toggle the intro panel. getItemPosition returns POSITION_NONE, so setVideoList
 * makes the pager rebuild every page. VideoItemHolder is stored as each view's tag and offers
 * setters for updating a bound page in place.
 */
package com.quavivia.yingstock.xigua.video;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.DrawableUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoPagerAdapter extends PagerAdapter {

    private static final String TAG = "DouYinAdapter";
    /**
     * Kept by reference as given and may be null, in which case getCount reports 0.
     */
    private List<VideoVerticalDetailData> videoList;
    private List<View> viewList;
    /**
     * Called without a null check, so setListener has to run before any page button forwards to
     * it.
     */
    private VideoActionListener listener;

    /**
     * One flag shared by all pages, not per item. It starts true, meaning the intro is shown.
     * It records the intro state after the last toggle on any page.
     */
    private boolean introExpanded = true;

    // Recycled item views, reused by instantiateItem
    private List<View> cacheList = new ArrayList<>();

    public VideoPagerAdapter(List<VideoVerticalDetailData> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Context context = container.getContext();
        View itemView = null;

        VideoItemHolder holder;

        if (cacheList.size() > 0) {
            itemView = cacheList.get(0);
            cacheList.remove(0);
        }
        if (itemView == null) {
            // attachToRoot is false because the view is added to the container explicitly before
            // returning.
            itemView = LayoutInflater.from(context).inflate(R.layout.view_video_item, container, false);
            // The holder constructor tags the view with itself, which is what the reuse branch
            // below reads back.
            holder = new VideoItemHolder(itemView);
        } else {
            holder = (VideoItemHolder) itemView.getTag();
        }

        final VideoVerticalDetailData item = videoList.get(position);
        holder.titleText.setText(item.getTitle());

        GradientDrawable gradientDrawable = DrawableUtils.createRoundRectDrawable(ContextCompat.getColor(context, R.color.color_1A1A1A), DensityUtils.dp2px(context, 18F));
        holder.inputLayout.setBackground(gradientDrawable);

        // Needs at least 10 characters, or substring throws. When the time is null, timeText is
        // cleared, so a reused view does not keep what it showed before.
        if(item.getCreate_time()!=null){
            holder.timeText.setText(item.getCreate_time().substring(0,10));

        } else {
            holder.timeText.setText("");
        }

        holder.introText.setText(item.getIntro());
        // Concatenating with an empty string turns the count into text for setText.
        holder.commentCountText.setText(item.getComment_count() + "");
        holder.likeCountText.setText(String.valueOf(item.getLike_count()));

        // A liked value of 0 shows the grey icon and count; any other value shows the red ones.
        if (item.getLiked() == 0) {
            Glide.with(context).load(R.mipmap.icon_video_like).into(holder.likeIcon);
            holder.likeCountText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        } else {
            Glide.with(context).load(R.mipmap.icon_video_like_red).into(holder.likeIcon);
            holder.likeCountText.setTextColor(ContextCompat.getColor(context, R.color.color_E03C34));
        }

        GradientDrawable gradientDrawable1 = DrawableUtils.createRoundRectDrawable(ContextCompat.getColor(context,R.color.color_000000_50), AutoSizeUtils.pt2px(context,36));
        holder.masterInfoContainer.setBackground(gradientDrawable1);

        // With no master, the whole container is hidden, and the photo, name and follow icon go
        // with it.
        if (item != null&&item.getMaster()!=null) {
            holder.masterInfoContainer.setVisibility(View.VISIBLE);
            // The placeholder is shown while loading, on a load error and when the URL is null.
            // The image is requested at 64pt and then center-cropped.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_news)
                    .error(R.drawable.placeholder_news)
                    .fallback(R.drawable.placeholder_news)
                    .override(AutoSizeUtils.pt2px(context,64))
                    .transform(new CenterCrop());
            Glide.with(context).load(item.getMaster().getImg_url()).apply(options).into(holder.masterPhoto);
            if (item.getMaster() != null && item.getMaster().getTitle() != null) {
                String title = item.getMaster().getTitle();
                holder.masterNameText.setText(TextUtils.isEmpty(title) ? "" : title);
            } else {
                holder.masterNameText.setText("");
            }
            // A subscribe_status of 1 hides the follow icon; any other value shows it.
            holder.attentionIcon.setVisibility(item.getSubscribe_status() == 1 ? View.GONE : View.VISIBLE);
        } else {
            holder.masterInfoContainer.setVisibility(View.GONE);
        }

        // Landscape items hide the comment area.
        holder.commentContainer.setVisibility(item.isLandscape() ? View.GONE : View.VISIBLE);

        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before the login check, so taps from logged-out users are
                // also recorded.
                trackVideoAction(item, "点赞");
                if(UserManager.getInstance().isLoggedIn()){
                    // Only the new liked state is reported; this adapter does not redraw the icon,
                    // so the listener or updateLike has to.
                    listener.onLike(item, item.getLiked() == 0 ? 1 : 0);
                }else{
                   AppNavigator.login(context);
                }

            }
        });

        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The comment icon opens the detail with comment set to true, while the input bar
                // below passes false.
                listener.onOpenDetail(item, position, true);
            }
        });

        holder.inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpenDetail(item, position, false);
            }
        });

        holder.introduceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder captured at bind time, so it toggles only this page's intro
                // panel.
                if (holder.introLayout.getVisibility() == View.VISIBLE) {
                    holder.introLayout.setVisibility(View.GONE);
                } else {
                    holder.introLayout.setVisibility(View.VISIBLE);
                }
                // The shared flag ends up holding the state of whichever page was toggled last.
                introExpanded = holder.introLayout.getVisibility() == View.VISIBLE;
                trackVideoAction(item, introExpanded ? "展开简介" : "收起简介");
            }
        });

        holder.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose(item,position);
            }
        });

        holder.masterInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!= item && null!= item.getMaster()){
                    // Opens the master detail screen on its video tab, using the master id of the
                    // item bound when the handler was attached.
                    ActivityLauncher.launchMasterDetailWithTab(context,item.getMaster().getId(), ILauncher.MasterDetailTabEnum.VIDEO,"大咖直播详情页");
                }
            }
        });

        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(item,position);
            }
        });

        holder.attentionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow icon goes through likeVideo, which subscribes rather than likes.
                likeVideo(context, item);
            }
        });

        holder.position = position;

        // The returned view is also the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as changed makes notifyDataSetChanged destroy and recreate all live
        // pages, passing their views through the cache.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.d(TAG, "destroyItem: ");
        View oView = (View) object;
        container.removeView(oView);
        // The removed view is parked instead of dropped; instantiateItem later rebinds it to
        // whatever position it is given.
        cacheList.add(oView);
    }

    /**
     * Swaps the list reference and forces a full rebuild of the visible pages.
     */
    public void setVideoList(List<VideoVerticalDetailData> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }


    /**
     * When logged out, this opens login with a callback that does nothing and returns without
     * subscribing, so the user has to tap again after logging in. When logged in, it asks the
     * listener to subscribe.
     */
    private void likeVideo(Context context, VideoVerticalDetailData item) {
        if (!UserManager.getInstance().isLoggedIn()) {

            AppNavigator.loginWithCallback(context, new BooleanCallback() {
                @Override
                public void onCallBack(boolean result) {


                }
            });
            return;
        }

        listener.onSubscribe(item);
    }

    /**
     * Skips tracking for a null item. It sends the video_detail_page event with the title, the
     * master title (empty when there is no master) and the given action label.
     */
    private void trackVideoAction(VideoVerticalDetailData data, String action) {
        if (data == null) {
            return;
        }
        LegacyEventBuilder.create()
                .setEventName("video_detail_page")
                .addProperty("title", data.getTitle())
                .setMasterTitle(data.getMaster() == null ? "" : data.getMaster().getTitle())
                .setAction(action)
                .track();
    }

    /**
     * Looks up the page's subviews once at inflation and stores itself as the view's tag, so
     * reused views skip the findViewById calls.
     */
    public static class VideoItemHolder {

        private LinearLayout topBarContainer;
        ImageView closeIcon;
        LinearLayout masterInfoContainer;
        QMUIRadiusImageView masterPhoto;
        ImageView attentionIcon;
        TextView masterNameText;
        ImageView shareIcon;

        private ImageView commentIcon;
        private TextView commentCountText;
        private LinearLayout commentContainer;

        private ImageView likeIcon;
        private TextView likeCountText;

        private TextView titleText;
        private TextView timeText;
        private TextView introText;
        private ConstraintLayout introLayout;

        private ConstraintLayout inputLayout;
        public int position;
        private View introduceView;
        private View itemView;

        VideoItemHolder(View itemView) {

            this.itemView = itemView;

            inputLayout = itemView.findViewById(R.id.layout_input);
            likeCountText = itemView.findViewById(R.id.tv_video_like);
            timeText=itemView.findViewById(R.id.tv_video_time);
            introText = itemView.findViewById(R.id.tv_video_des);
            introduceView = itemView.findViewById(R.id.view_introduce);
            introLayout = itemView.findViewById(R.id.layout_video_introduce);
            commentCountText = itemView.findViewById(R.id.tv_video_comment_num);
            likeIcon = itemView.findViewById(R.id.iv_video_like);
            commentIcon = itemView.findViewById(R.id.iv_video_comment);
            titleText = itemView.findViewById(R.id.tv_video_title);

            topBarContainer = itemView.findViewById(R.id.ll_top_bar_container);
            closeIcon = itemView.findViewById(R.id.iv_live_close);
            masterInfoContainer = itemView.findViewById(R.id.ll_master_info_container);
            masterPhoto = itemView.findViewById(R.id.qmiv_master_photo);
            attentionIcon = itemView.findViewById(R.id.iv_add_attention);
            masterNameText = itemView.findViewById(R.id.tv_master_name);
            shareIcon = itemView.findViewById(R.id.iv_share);
            commentContainer = itemView.findViewById(R.id.sl_comment_container);

            // instantiateItem depends on this tag to recover the holder from a recycled view.
            itemView.setTag(this);
        }

        /**
         * Negative counts are clamped to zero, so -3 shows 0. The icon is set directly instead of
         * through Glide as in the bind path.
         */
        public void updateLike(int liked, int likeNum) {
            likeCountText.setText(String.valueOf(Math.max(0, likeNum)));
            likeIcon.setImageResource(liked == 0 ? R.mipmap.icon_video_like : R.mipmap.icon_video_like_red);
            likeCountText.setTextColor(liked == 0 ? ContextCompat.getColor(itemView.getContext(),R.color.color_333333) : ContextCompat.getColor(itemView.getContext(), R.color.color_E03C34));
        }

        public void setCommentContainerVisible(boolean visible) {
            commentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * true shows the intro panel and false removes it from layout.
         */
        public void setIntroVisible(boolean expanded) {

            introLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }



        /**
         * Also shows or hides the share icon, which the bind path never changes.
         */
        public void setMasterInfoVisible(boolean visible) {
            masterInfoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            shareIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Uses the same rule as binding: status 1 hides the follow icon.
         */
        public void setAttentionState(int subscribeStatus) {
            attentionIcon.setVisibility(subscribeStatus == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
