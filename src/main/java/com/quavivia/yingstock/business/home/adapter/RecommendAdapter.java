/*
 * Turns two data lists into one flat RecyclerView list: master article rows come first, then stock
 * school rows, then one feedback row that is always last. getItemViewType and onBindViewHolder
 * both split an adapter position into these ranges, using the size of masterList as the offset, so
 * both must agree with the lists that setMasterList and setStockSchoolList fill. The setters
 * change the lists in place and do not notify the RecyclerView, so the caller has to call a notify
 * method afterwards. Each view holder keeps its bound item in a field, and the click listeners it
 * creates once read that field, so a tap always acts on the item bound last.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.activity.VideoLiveActivity;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticleContract;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticlePublicLayout;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.business.home.vo.StockSchoolVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.common.image.transform.RoundedCornerTransform;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.ListUtils;
import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * Every row type is drawn from adapter-owned state, and the view holders are inner classes so they
 * can reach the shared context.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes come from getItemViewType. onCreateViewHolder treats any code other
     * than 1 and 2 as the feedback row.
     */
    public static final int TYPE_MASTER_ARTICLE = 1;
    public static final int TYPE_STOCK_SCHOOL = 2;
    public static final int TYPE_LIVE = 3;
    public static final int TYPE_FEEDBACK = 4;

    /**
     * Passed to the master article layout as its tag, and used as the prefix of the key handed to
     * the music player.
     */
    public static final String TAG = "RecommemdRvAdapter";

    /**
     * Shared by all holders for inflating, navigation, starting activities and Glide loads.
     */
    public Context context;

    /**
     * Both lists are created empty in the constructor and are never reassigned, so they are never
     * null and the setters only replace their contents.
     */
    private List<MasterVo> masterList;
    private List<StockSchoolVo> stockSchoolList;
    private BannerVo.LiveBean liveBanner;
    private LiveVo liveVo;

    public RecommendAdapter(Context context) {
        this.context = context;
        masterList = new ArrayList<>();
        stockSchoolList = new ArrayList<>();
    }

    /**
     * For example, 3 masters and 2 school items give 6 rows: positions 0–2 are masters, 3–4 are
     * school items and 5 is feedback.
     */
    @Override
    public int getItemCount() {
        // 末尾固定一条反馈项
        return masterList.size() + stockSchoolList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the layout by view type. Every unknown type falls through to the feedback layout.
        if (viewType == TYPE_MASTER_ARTICLE) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_new_master_article_list, parent, false);
            return new MasterArticleViewHolder(view);
        } else if (viewType == TYPE_STOCK_SCHOOL) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_new_recommend_stock_school, parent, false);
            return new StockSchoolViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_new_recommend_feedback, parent, false);
            return new FeedbackViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. Master rows start at position 0, so the position is
        // used directly as the list index.
        if (holder instanceof MasterArticleViewHolder) {
            ((MasterArticleViewHolder) holder).bind(masterList.get(position), position);
        } else if (holder instanceof StockSchoolViewHolder) {
            // Converts the adapter position to an index into the school list. With 3 masters,
            // position 3 becomes index 0, which makes that holder show the section title.
            int index = position - masterList.size();
            ((StockSchoolViewHolder) holder).bind(stockSchoolList.get(index), index);
        } else if (holder instanceof FeedbackViewHolder) {
            ((FeedbackViewHolder) holder).bind(null, 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The ranges are checked in order: masters, then school items, then everything left over
        // (the single last position).
        if (position < masterList.size()) {
            return TYPE_MASTER_ARTICLE;
        } else if (position - masterList.size() < stockSchoolList.size()) {
            return TYPE_STOCK_SCHOOL;
        } else {
            return TYPE_FEEDBACK;
        }
    }

    /**
     * Shows one master article. The listeners are attached once in the constructor and read the
     * master field, which bind updates on each recycle.
     */
    class MasterArticleViewHolder extends RecyclerView.ViewHolder
            implements ItemBinder<MasterVo> {
        private ItemMasterArticlePublicLayout layout;

        private MasterVo master;
        private int position;

        public MasterArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_master_article_public);
            // Both callbacks ignore the position they receive and use the currently bound master.
            layout.setOnItemClickListener(new ItemMasterArticleContract.OnItemClickLister() {
                @Override
                public void onItemClick(int position) {
                    if (master != null && !TextUtils.isEmpty(master.getGo_url())) {
                        AppNavigator.openWeb(context, master.getGo_url());
                    }
                }

                @Override
                public void onImageClick(int position) {
                    // Image taps do nothing unless show_type is 2. In that case the audio is
                    // played under the key TAG + id, and the player's click callback opens the
                    // article's go_url.
                    if (master == null) return;

                    if (master.getShow_type() == 2) {
                        MusicPlayer.getInstance().play(context, master.getAudio_url(), master.getTitle(),
                                TAG + master.getId(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (master != null && !TextUtils.isEmpty(master.getGo_url())) {
                                            AppNavigator.openWeb(context, master.getGo_url());
                                        }
                                    }
                                });
                    }
                }
            });
        }

        @Override
        public void bind(MasterVo data, int position) {
            this.master = data;
            this.position = position;
            // A null item hides the row instead of leaving the previous content visible.
            if (data == null) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                // The position and TAG are passed along to the shared article layout.
                layout.setData(position, data, TAG);
                layout.setTime(data.getCreate_time());
            }
        }
    }

    /**
     * Shows one stock school entry. Tapping the whole row opens the entry's go_url, while the more
     * button opens a fixed URL.
     */
    class StockSchoolViewHolder extends RecyclerView.ViewHolder implements ItemBinder<StockSchoolVo> {
        private TextView titleView;
        private TextView contentView;
        private TextView moreButton;
        private RelativeLayout titleLayout;

        private StockSchoolVo stockSchool;

        public StockSchoolViewHolder(@NonNull View itemView) {
            super(itemView);

            titleLayout = itemView.findViewById(R.id.rl_stock_school_title);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
            moreButton = itemView.findViewById(R.id.stock_school_more_btn);
            // The target URL comes from HttpConfig and does not depend on the bound item.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openWeb(context, HttpConfig.getStockSchoolMoreUrl());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stockSchool != null && !TextUtils.isEmpty(stockSchool.getGo_url())) {
                        AppNavigator.openWeb(context, stockSchool.getGo_url());
                    }
                }
            });
        }

        @Override
        public void bind(StockSchoolVo data, int position) {
            this.stockSchool = data;
            // Only the first school row (index 0) shows the section header. Visibility is set
            // before the null check so a recycled holder always resets its header.
            if (position == 0) {
                titleLayout.setVisibility(View.VISIBLE);
            } else {
                titleLayout.setVisibility(View.GONE);
            }
            // With null data, the header is still updated but the texts are left unchanged.
            if (data == null) return;
            titleView.setText(data.getTitle());
            contentView.setText(data.getDescription());
        }
    }

    /**
     * Shows a live entry from a banner and/or a LiveVo through bindLive. The generic bind from
     * ItemBinder does nothing.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Object> {
        private ImageView cover;
        private AutofitTextView nameView;
        private TextView descView;
        private TextView onlineNumView;
        private ImageView statusView;

        private BannerVo.LiveBean banner;
        private LiveVo live;

        RequestOptions options;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.video_img);
            nameView = itemView.findViewById(R.id.video_name);
            descView = itemView.findViewById(R.id.video_desc);
            onlineNumView = itemView.findViewById(R.id.online_num);
            statusView = itemView.findViewById(R.id.live_status);

            // The Glide options are built once per holder with a 5dp rounded-corner transform and
            // reused for every cover load.
            RoundedCornerTransform transform = new RoundedCornerTransform(context, DensityUtils.dp2px(context, 5.0F));
            transform.setCorners(false, true, false, true);
            options = new RequestOptions().transform(transform);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap needs a bound LiveVo. Logged-in users get VideoLiveActivity with the
                    // LiveVo under "live_vo"; everyone else is sent to login.
                    if (context != null && live != null) {
                        if (UserManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, VideoLiveActivity.class);
                            intent.putExtra("live_vo", live);
                            context.startActivity(intent);
                        } else {
                            AppNavigator.login(context);
                        }
                    }
                }
            });
        }

        @Override
        public void bind(Object data, int position) {

        }

        public void bindLive(BannerVo.LiveBean banner, LiveVo live) {
            this.banner = banner;
            this.live = live;

            // The banner wins for title, subtitle and cover. The LiveVo fills them only when there
            // is no banner, but the online count and status icon always come from the LiveVo.
            if (banner != null) {
                nameView.setText(banner.getTitle());
                descView.setText(banner.getSub_title());
                Glide.with(context)
                        .load(banner.getVlive_img_url())
                        .apply(options)
                        .into(cover);
            } else if (live != null) {
                nameView.setText(live.getName());
                descView.setText(live.getLiveName());
                Glide.with(context)
                        .load(live.getIndexImg())
                        .apply(options)
                        .into(cover);
            }

            if (live != null) {
                int onlineNum = live.getOnlineNum();
                onlineNumView.setText(onlineNum + "人在线观看");

                // Status codes 0–3 each map to an icon. Any other value leaves statusView showing
                // whatever it held before.
                if (live.getStatus() == 0) { // 未开始
                    Glide.with(context).load(R.drawable.icon_not_start).into(statusView);
                } else if (live.getStatus() == 1) { // 直播中
                    Glide.with(context).load(R.drawable.icon_living).into(statusView);
                } else if (live.getStatus() == 2) { // 暂停中
                    Glide.with(context).load(R.drawable.icon_has_pause).into(statusView);
                } else if (live.getStatus() == 3) { // 已结束
                    Glide.with(context).load(R.drawable.icon_has_over).into(statusView);
                }
            }
        }
    }

    class FeedbackViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Object> {

        public FeedbackViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data, int position) {

        }
    }

    /**
     * Common binding contract for the holders. The feedback and live holders implement it with
     * empty bodies.
     */
    interface ItemBinder<T> {
        void bind(T data, int position);
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter. A
     * null or empty argument leaves the adapter with no master rows.
     */
    public void setMasterList(List<MasterVo> masterList) {
        this.masterList.clear();
        if (!ListUtils.isEmpty(masterList)) {
            this.masterList.addAll(masterList);
        }
    }

    /**
     * Same replace-by-copy rule as setMasterList. The total row count still includes the feedback
     * row.
     */
    public void setStockSchoolList(List<StockSchoolVo> stockSchoolList) {
        this.stockSchoolList.clear();
        if (!ListUtils.isEmpty(stockSchoolList)) {
            this.stockSchoolList.addAll(stockSchoolList);
        }
    }

    /**
     * The banner and LiveVo setters only store their values and trigger no redraw.
     */
    public void setLiveBanner(BannerVo.LiveBean liveBanner) {
        this.liveBanner = liveBanner;
    }

    public void setLiveVo(LiveVo liveVo) {
        this.liveVo = liveVo;
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it changes the rows the adapter
     * shows.
     */
    public List<MasterVo> getMasterList() {
        return masterList;
    }

    public LiveVo getLiveVo() {
        return liveVo;
    }
}
