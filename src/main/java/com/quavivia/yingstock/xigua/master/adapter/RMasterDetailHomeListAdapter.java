/*
 * Builds the scrolling home list of a master's detail page from one home bean plus an optional
 * introduction bean. The list has up to five single-row sections (pinned article, group chat,
 * feedback, radio, video classes), followed by one row per hot item. getItemCount, getItemViewType
 * and onBindViewHolder all derive positions from the same section flags, so those flags must not
 * change without a notify. Rows share two pieces of state: playingPosition, the one row whose
 * video is recorded as playing, and audioPositions, the rows where audio was started. Targeted
 * refreshes go through payloads that map to the holders' onRecycle, onDisappear and onAppear
 * hooks, and each audio click starts a 5-second timer that reports continued playback.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.master.vo.GroupGuide;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterDetailHomeBean;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterRadioBean;
import com.quavivia.yingstock.xigua.bean.MasterVideoClassBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;
import com.quavivia.yingstock.xigua.component.CommonDynamicContract;
import com.quavivia.yingstock.xigua.component.JoinGroupChatComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailRadioModuleComponent;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.helper.MusicPlaybackHelper;
import com.quavivia.yingstock.xigua.master.activity.FeaturedQAActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterHomeMicroViewActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.music.MusicPlayer;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大咖详情 Home界面  adapter
 */
public class RMasterDetailHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types follow display order, and getItemViewType maps positions in this same order.
     */
    private static final int TYPE_TOP_ARTICLE = 1;
    private static final int TYPE_GROUP_CHAT = 2;
    private static final int TYPE_FEED_BACK = 3;

    private static final int TYPE_MASTER_RADIO = 4;
    private static final int TYPE_MASTER_VIDEO = 5;

    private static final int TYPE_HOT_CONTENT = 6;

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    /**
     * Null means an empty list: getItemCount returns 0 and every section count helper returns 0.
     */
    private MasterDetailHomeBean homeBean;
    /**
     * Read only by the feedback row and by the video-class adapter's class type; it may stay null.
     */
    private MasterDetailIntroductionBean introductionBean;
    private GroupGuideListener groupGuideListener;
    private Context context;

    private static final int NO_POSITION = -1;
    /**
     * Position of the row whose video last reported PLAYING, or NO_POSITION; at most one row is
     * recorded at a time.
     */
    private int playingPosition = NO_POSITION; //记录播放的position
    /**
     * Positions of rows whose audio was clicked. Entries are added on click and not removed in
     * this class, so refreshAudioItems notifies every position clicked so far.
     */
    private Set<Integer> audioPositions = new HashSet<>();

    /**
     * Subscription of the playback-report timer; it is replaced each time audio starts and nulled
     * by stopTimer.
     */
    private Disposable timerDisposable;

    public RMasterDetailHomeListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Calls no notify method, so the list shows the new bean only after the adapter is notified.
     */
    public void setHomeBean(MasterDetailHomeBean homeBean) {
        this.homeBean = homeBean;
    }

    public void setIntroductionBean(MasterDetailIntroductionBean introductionBean) {
        this.introductionBean = introductionBean;
    }

    public void setGroupGuideListener(GroupGuideListener groupGuideListener) {
        this.groupGuideListener = groupGuideListener;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Sends the VIDEO payload to the recorded row, whose holder pauses its video and shows the
     * cover in onDisappear, then forgets the position. Does nothing when no row is recorded.
     */
    public void clearPlayingPosition() {
        if (playingPosition != NO_POSITION) {
            notifyItemChanged(playingPosition, CommonAdapterRefreshItemType.VIDEO);
            playingPosition = NO_POSITION;
        }
    }

    /**
     * Sends the AUDIO payload to each clicked audio row, which makes those holders re-read the
     * player state in onAppear. This happens only while the player reports a non-empty play tag;
     * with no tag nothing is refreshed.
     */
    public void refreshAudioItems() {
        if (audioPositions.size() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(MusicPlayer.getInstance().getPlayTag())) {
            for (Integer audioPosition : audioPositions) {
                notifyItemChanged(audioPosition, CommonAdapterRefreshItemType.AUDIO);
            }
        }
    }

    /**
     * Sends the STOCK payload to every row. BindableViewHolder rows handle it in onRecycle, which
     * for the two article holders reapplies the stock list.
     */
    public void refreshStockItems() {
        notifyItemRangeChanged(0, getItemCount(), CommonAdapterRefreshItemType.STOCK);
    }

    /**
     * Unknown view types fall through to the hot-content holder. Pinned and hot rows inflate the
     * same layout and differ only in how they bind.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TOP_ARTICLE:
                return new TopArticleViewHolder(inflateItemView(parent, R.layout.item_master_detail_home_dynamic));
            case TYPE_GROUP_CHAT:
                return new GroupChatViewHolder(inflateItemView(parent, R.layout.layout_join_group_chat_component));
            case TYPE_FEED_BACK:
                return new IntroductionViewHolder(inflateItemView(parent, R.layout.item_master_detail_feed_back));
            case TYPE_MASTER_RADIO:
                return new RadioModuleViewHolder(inflateItemView(parent, R.layout.layout_master_detail_radio_module_component));
            case TYPE_MASTER_VIDEO:
                return new MasterVideoViewHolder(inflateItemView(parent, R.layout.item_master_detail_master_video_class));
            case TYPE_HOT_CONTENT:
            default:
                return new HotContentViewHolder(inflateItemView(parent, R.layout.item_master_detail_home_dynamic));
        }
    }

    /**
     * Routes each holder to the part of the data it shows. The feedback row is bound from
     * introductionBean, which may be null; all other rows read homeBean.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopArticleViewHolder) {
            ((TopArticleViewHolder) holder).bind(homeBean.getTop(), position);
        } else if (holder instanceof GroupChatViewHolder) {
            ((GroupChatViewHolder) holder).bind(homeBean.getChat_group(), position);
        } else if (holder instanceof IntroductionViewHolder) {
            ((IntroductionViewHolder) holder).bind(introductionBean, position);
        } else if (holder instanceof RadioModuleViewHolder) {
            ((RadioModuleViewHolder) holder).bind(homeBean.getStations(), position);
        } else if (holder instanceof MasterVideoViewHolder) {
            ((MasterVideoViewHolder) holder).bind(homeBean.getVideos(), position);
        } else if (holder instanceof HotContentViewHolder) {
            // Hot rows come after every single-row section, so subtracting the section counts
            // gives the index into the hot list. Example: with pinned and radio present, position
            // 3 gives 3 - 1 - 0 - 0 - 1 - 0 = 1, the second hot item.
            int hotIndex = position - getTopArticleCount() - getGroupChatCount() - getFeedBackCount() - getRadioCount() - getVideoCount();
            ((HotContentViewHolder) holder).bind(homeBean.getHot().get(hotIndex), position);
            ((HotContentViewHolder) holder).updatePadding(hotIndex);
        }
    }

    /**
     * With no payload the call goes through the superclass, which falls back to the full bind
     * above. Otherwise each CommonAdapterRefreshItemType payload is applied to a
     * BindableViewHolder: STOCK runs onRecycle, VIDEO runs onDisappear and AUDIO runs onAppear.
     * Other payloads and holders get no rebind at all.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof CommonAdapterRefreshItemType && holder instanceof BindableViewHolder) {
                    if (payload == CommonAdapterRefreshItemType.STOCK) {
                        ((BindableViewHolder) holder).onRecycle();
                    } else if (payload == CommonAdapterRefreshItemType.VIDEO) {
                        ((BindableViewHolder) holder).onDisappear();
                    } else if (payload == CommonAdapterRefreshItemType.AUDIO) {
                        ((BindableViewHolder) holder).onAppear();
                    }
                }
            }
        }
    }

    /**
     * Each present section adds one row, and the hot section adds one row per hot item. Example:
     * pinned article and radio present with three hot items gives 1 + 1 + 3 = 5.
     */
    @Override
    public int getItemCount() {
        if (homeBean == null) return 0;
        int count = 0;
        if (homeBean.isHasTopArticle()) count += 1;
        if (homeBean.isHasGroupChat()) count += 1;
        if (homeBean.isHasFeedBack()) count += 1;
        if (homeBean.isHasMasterRadio()) count += 1;
        if (homeBean.isHasMasterClassVideo()) count += 1;
        if (homeBean.isHasHotArticle()) count += getHotCount();
        return count;
    }

    /**
     * Walks the sections in display order, shifting position past each one, so the first section
     * whose count exceeds the remaining offset wins; anything past the video row is hot content.
     * Example: with only group chat and video present, position 1 stays 1 past the empty pinned
     * section and drops to 0 past group chat. The feedback and radio checks then fail (0 < 0), and
     * 0 < 1 at the video check returns the video type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getTopArticleCount()) return TYPE_TOP_ARTICLE;
        position = position - getTopArticleCount();

        if (position < getGroupChatCount()) return TYPE_GROUP_CHAT;
        position = position - getGroupChatCount();

        if (position < getFeedBackCount()) return TYPE_FEED_BACK;
        position = position - getFeedBackCount();

        if (position < getRadioCount()) return TYPE_MASTER_RADIO;
        position = position - getRadioCount();

        if (position < getVideoCount()) return TYPE_MASTER_VIDEO;

        return TYPE_HOT_CONTENT;
    }

    /**
     * Each of these helpers yields 1 when its section's flag is set and 0 otherwise, including
     * when no bean is set.
     */
    private int getTopArticleCount() {
        return homeBean != null && homeBean.isHasTopArticle() ? 1 : 0;
    }

    private int getGroupChatCount() {
        return homeBean != null && homeBean.isHasGroupChat() ? 1 : 0;
    }

    private int getFeedBackCount() {
        return homeBean != null && homeBean.isHasFeedBack() ? 1 : 0;
    }

    private int getRadioCount() {
        return homeBean != null && homeBean.isHasMasterRadio() ? 1 : 0;
    }

    private int getVideoCount() {
        return homeBean != null && homeBean.isHasMasterClassVideo() ? 1 : 0;
    }

    /**
     * Unlike the single-row sections, the hot section counts one row per entry of the hot list.
     */
    private int getHotCount() {
        return homeBean != null && homeBean.isHasHotArticle() ? homeBean.getHot().size() : 0;
    }


    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; the parent still
     * supplies the layout params.
     */
    private View inflateItemView(ViewGroup parent, int viewId) {
        return inflater.inflate(viewId, parent, false);
    }


    /**
     * Receives the group guide of the chat row when its join button is clicked.
     */
    public interface GroupGuideListener {
        void onGroupGuideSelected(GroupGuide groupGuide);
    }

    /**
     * The item view is itself the join-group component, so the cast in the constructor requires
     * that layout's root to be that component.
     */
    class GroupChatViewHolder extends BindableViewHolder<GroupGuide> {

        JoinGroupChatComponent groupChatComponent;

        public GroupChatViewHolder(View itemView) {
            super(itemView);
            groupChatComponent = (JoinGroupChatComponent) itemView;
            groupChatComponent.setOnJoinListener(new JoinGroupChatComponent.OnJoinClickListener() {
                @Override
                public void onJoinClick() {
                    // The click does nothing until a listener is set and a guide is bound. The
                    // event is sent only after the listener has been called.
                    if (groupGuideListener != null && data != null) {
                        groupGuideListener.onGroupGuideSelected(data);
                        LegacyEventBuilder.create()
                                .setPage("b_kol_personal_main")
                                .setElement("加入粉丝群")
                                .send();
                    }
                }
            });
        }

        @Override
        public void bind(GroupGuide bean, int position) {
            super.bind(bean, position);
            groupChatComponent.bindGuide(bean);
        }
    }

    /**
     * The item view is itself the radio module, and bind passes the station list straight to it.
     */
    class RadioModuleViewHolder extends BindableViewHolder<List<MasterRadioBean>> {

        private MasterDetailRadioModuleComponent radioModule;

        public RadioModuleViewHolder(View itemView) {
            super(itemView);
            this.radioModule = (MasterDetailRadioModuleComponent) itemView;
        }

        @Override
        public void bind(List<MasterRadioBean> bean, int position) {
            super.bind(bean, position);
            this.radioModule.setRadios(data);
        }
    }

    /**
     * Horizontal strip of video classes nested inside one list row, with its own adapter kept
     * across rebinds.
     */
    class MasterVideoViewHolder extends BindableViewHolder<List<MasterVideoClassBean>> {

        @BindView(R.id.rv_video_class)
        RecyclerView rv_video_class;

        @BindView(R.id.view_gap_lien)
        View view_gap_lien;

        private MasterVideoClassAdapter videoAdapter;

        public MasterVideoViewHolder(View itemView) {
            super(itemView);
            // These calls run right after super(itemView) and rely on the bound fields already
            // being filled. The divider is 24 pt converted to pixels.
            rv_video_class.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            rv_video_class.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
                    .size(AutoSizeUtils.pt2px(context, 24))
                    .build());
            view_gap_lien.setVisibility(View.VISIBLE);
        }

        @Override
        public void bind(List<MasterVideoClassBean> bean, int position) {
            super.bind(bean, position);
            bindVideoClasses();
        }

        /**
         * The first bind creates the nested adapter and attaches it; later binds reuse it and only
         * swap the items. The class type is set from the introduction id before the items arrive,
         * and that step is skipped when introductionBean is null.
         */
        private void bindVideoClasses() {
            if (videoAdapter == null) {
                videoAdapter = new MasterVideoClassAdapter(context, data);
                if (introductionBean != null) {
                    videoAdapter.setClassType(introductionBean.getId());
                }
                rv_video_class.setAdapter(videoAdapter);
            } else {
                if (introductionBean != null) {
                    videoAdapter.setClassType(introductionBean.getId());
                }
                videoAdapter.setItems(data);
            }
        }
    }

    /**
     * Shows the master's avatar and a title-based label, and opens the featured Q&A page from its
     * container.
     */
    class IntroductionViewHolder extends BindableViewHolder<MasterDetailIntroductionBean> {

        private QMUIRadiusImageView2 masterIcon;
        private TextView masterName;
        private TextView masterDescription;

        private LinearLayout qaContainer;

        private com.bumptech.glide.request.RequestOptions imageRequest;

        public IntroductionViewHolder(View itemView) {
            super(itemView);
            this.masterIcon = itemView.findViewById(R.id.iv_master_icon);
            this.masterName = itemView.findViewById(R.id.tv_master_name);
            this.masterDescription = itemView.findViewById(R.id.tv_master_description);
            this.qaContainer = itemView.findViewById(R.id.ll_qa_container);
            this.qaContainer.setOnClickListener(this::onQaContainerClick);
        }

        /**
         * Without bound data the click is only tracked. Otherwise a logged-in user goes to the
         * featured Q&A page and a logged-out user goes to login; the click is tracked on every
         * path.
         */
        private void onQaContainerClick(View v) {
            if (data == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (UserManager.getInstance().isLogin()) {
                FeaturedQAActivity.start(context, data);
            } else {
                AppNavigator.login(context);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * With no introduction bean, the label falls back to the suffix alone and Glide is given
         * an empty avatar URL.
         */
        @Override
        public void bind(MasterDetailIntroductionBean bean, int position) {
            super.bind(bean, position);
            String name = "解答";
            String avatarUrl = "";
            if (data != null) {
                name = data.getTitle() + "解答";
                avatarUrl = data.getImg_url();
            }
            Glide.with(context).load(avatarUrl).into(masterIcon);
            masterName.setText(name);
        }
    }

    // 热门文章
    class HotContentViewHolder extends BindableViewHolder<MasterDynamicBean> {
        /**
         * Tag prefix for audio started from a hot row. The player tag is this prefix plus the item
         * id, and onAppear and the report timer compare against that same string.
         */
        public static final String HOT_ARTICLE_PREFIX = "hot_article";
        @BindView(R.id.fl_container)
        FrameLayout fl_container;

        @BindView(R.id.cp_hot_dynamic)
        CommonDynamicComponent cp_hot_dynamic;

        @BindView(com.alrevel.share.R.id.tv_title)
        TextView tv_title;

        /**
         * Top padding in pixels for the first hot row (20 pt) and for later hot rows (40 pt),
         * converted once per holder.
         */
        public int paddingFirst;
        public int paddingRest;

        public HotContentViewHolder(View itemView) {
            super(itemView);
            paddingFirst = AutoSizeUtils.pt2px(context, 20);
            paddingRest = AutoSizeUtils.pt2px(context, 40);

            cp_hot_dynamic.setFragmentTag("isFromMasterDetailVideoFragment");
            // The callbacks read data and position at click time, so they act on whatever item the
            // holder was last bound to.
            cp_hot_dynamic.setListener(new CommonDynamicContract.Callback() {
                @Override
                public void onArticleClick() {
                    if (data == null || TextUtils.isEmpty(data.getGo_url())) return;
                    AppNavigator.openWeb(context, data.getGo_url());
                }

                @Override
                public void onAudioClick(String url) {
                    // Ignored without an audio URL. Any recorded playing video row is paused
                    // first, and this row is remembered for later AUDIO refreshes. Playback then
                    // starts under this row's tag and the report timer restarts.
                    if (data == null || TextUtils.isEmpty(data.getAudio_url())) return;
                    clearPlayingPosition();
                    audioPositions.add(position);

                    // Articles are announced by title, other items by name.
                    MusicPlaybackHelper.playMusic(context,
                            data.isArticleType() ? data.getTitle() : data.getName(),
                            HOT_ARTICLE_PREFIX + data.getId(),
                            data.getAudio_url());
                    trackAudioPlayback(data, "hot_article");
                }

                @Override
                public void onPlayStatusChanged(IPlayCallBack.IPlayStatus status) {
                    // Playing takes over the record, and the previous item is told to pause first.
                    // Any other status clears the record when it belongs to this row.
                    if (status == IPlayCallBack.IPlayStatus.PLAYING) {
                        clearPlayingPosition();
                        playingPosition = position;
                    } else if (playingPosition == position) {
                        playingPosition = NO_POSITION;
                    }
                }

                @Override
                public void onMicroviewClick() {
                    if (data != null) {
                        MasterHomeMicroViewActivity.start(context, data.getId());
                    }
                }
            });
        }

        @Override
        public void bind(MasterDynamicBean bean, int position) {
            super.bind(bean, position);
            cp_hot_dynamic.bindData(bean, false);
            cp_hot_dynamic.setUpLabelVisible(false);
            cp_hot_dynamic.setPageId("大咖个人页");

            // Same offset as hotIndex in the adapter's bind. Only the first hot row (offset 0)
            // shows the section title; every later one hides it with GONE so it takes no space.
            int topOffset = position - getTopArticleCount() - getGroupChatCount() - getFeedBackCount() - getRadioCount() - getVideoCount();
            if (topOffset == 0) {
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
        }

        /**
         * Marks the audio as playing only when the player is in STATE_PLAYING with exactly this
         * row's tag; any other tag or state shows it stopped. Unbound rows are left as they are.
         */
        @Override
        public void onAppear() {
            if (data == null) {
                return;
            }
            String playTag = MusicPlayer.getInstance().getPlayTag();
            if (!TextUtils.isEmpty(playTag) && TextUtils.equals(HOT_ARTICLE_PREFIX + data.getId(), playTag)
                    && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING) {
                cp_hot_dynamic.setAudioPlaying(true);
            } else {
                cp_hot_dynamic.setAudioPlaying(false);
            }
        }

        /**
         * Reapplies the item's stock list for the STOCK payload; unbound rows are skipped.
         */
        @Override
        public void onRecycle() {
            if (data == null) {
                return;
            }
            cp_hot_dynamic.setStocks(data.getStocks());
        }

        /**
         * Handles the VIDEO payload sent by clearPlayingPosition: pauses playback and puts the
         * cover back over the video.
         */
        @Override
        public void onDisappear() {
            cp_hot_dynamic.pauseVideo();
            cp_hot_dynamic.setShowCoverPicture(true); //显示封面
        }

        /**
         * Only the top padding changes, while left, right and bottom keep their current values.
         * Offset 0 selects paddingFirst and any other offset selects paddingRest.
         */
        public void updatePadding(int offset) {
            fl_container.setPadding(fl_container.getPaddingLeft(),
                    offset == 0 ? paddingFirst : paddingRest,
                    fl_container.getPaddingRight(),
                    fl_container.getPaddingBottom()
            );
        }
    }

    // 置顶文章
    class TopArticleViewHolder extends BindableViewHolder<MasterDynamicBean> {
        /**
         * Uses the same tag scheme as the hot rows but its own prefix, so a pinned item and a hot
         * item with the same id get different player tags.
         */
        public static final String TOP_ARTICLE_PREFIX = "top_article";
        @BindView(R.id.cp_hot_dynamic)
        CommonDynamicComponent cp_hot_dynamic;

        public TopArticleViewHolder(View itemView) {
            super(itemView);
            cp_hot_dynamic.setListener(new CommonDynamicContract.Callback() {
                @Override
                public void onArticleClick() {
                    if (data == null || TextUtils.isEmpty(data.getGo_url())) return;
                    AppNavigator.openWeb(context, data.getGo_url());
                }

                @Override
                public void onAudioClick(String url) {
                    // Same audio flow as the hot row, reported with the pinned prefix so the timer
                    // matches this row's tag.
                    if (data == null || TextUtils.isEmpty(data.getAudio_url())) return;
                    clearPlayingPosition();
                    audioPositions.add(position);

                    MusicPlaybackHelper.playMusic(context, data.isArticleType() ? data.getTitle() : data.getName(),
                            TOP_ARTICLE_PREFIX + data.getId(),
                            data.getAudio_url());
                    trackAudioPlayback(data, "top_article");
                }

                @Override
                public void onPlayStatusChanged(IPlayCallBack.IPlayStatus status) {
                    // A playing status is ignored while this row is already the recorded playing
                    // position. Any other status clears the record when it belongs to this row.
                    if (status == IPlayCallBack.IPlayStatus.PLAYING && playingPosition == position) {
                        // Without this return, clearPlayingPosition would send the VIDEO payload
                        // to this same row, and its onDisappear would pause the video that just
                        // started.
                        return;
                    }
                    if (status == IPlayCallBack.IPlayStatus.PLAYING) {
                        clearPlayingPosition();
                        playingPosition = position;
                    } else if (playingPosition == position) {
                        playingPosition = NO_POSITION;
                    }
                }

                @Override
                public void onMicroviewClick() {
                    if (data != null) {
                        MasterHomeMicroViewActivity.start(context, data.getId());
                    }
                }
            });
        }

        @Override
        public void bind(MasterDynamicBean bean, int position) {
            super.bind(bean, position);
            cp_hot_dynamic.bindData(bean, false);
            cp_hot_dynamic.setUpLabelVisible(true);
            cp_hot_dynamic.setUpLabelBadge("置顶");
            cp_hot_dynamic.setPageId("大咖个人页");
            // Unlike hot rows, the pinned row syncs its audio indicator on every full bind instead
            // of waiting for an AUDIO payload.
            onAppear();
        }

        /**
         * Same check as the hot row, but against the pinned tag.
         */
        @Override
        public void onAppear() {
            if (data == null) {
                return;
            }

            String playTag = MusicPlayer.getInstance().getPlayTag();
            if (!TextUtils.isEmpty(playTag) && TextUtils.equals(TOP_ARTICLE_PREFIX + data.getId(), playTag)
                    && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING) {
                cp_hot_dynamic.setAudioPlaying(true);
            } else {
                cp_hot_dynamic.setAudioPlaying(false);
            }
        }

        @Override
        public void onRecycle() {
            if (data == null) {
                return;
            }
            cp_hot_dynamic.setStocks(data.getStocks());
        }

        @Override
        public void onDisappear() {
            cp_hot_dynamic.pauseVideo();
            cp_hot_dynamic.setShowCoverPicture(true); //显示封面
        }
    }

    /**
     * 音频播放期间定时上报持续播放埋点
     */
    public void trackAudioPlayback(MasterDynamicBean bean, String fromPage) {
        // Any running timer is stopped first, so only the latest audio click is reported. The
        // subscription is tied to the activity's ON_DESTROY, so the context must be an
        // AppCompatActivity or the cast throws. Ticks run on a new thread and are delivered on the
        // main thread; the first arrives 5 seconds after the click.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            stopTimer();
        }

        // 每隔5秒检查一次
        timerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(((AppCompatActivity) context).getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks are numbered from 0; counts at or above Integer.MAX_VALUE are
                        // ignored.
                        if (aLong < Integer.MAX_VALUE) {
                            // 继续判断当前音频是否还在播放
                            if (bean != null
                                    && bean.getMaster() != null
                                    && !TextUtils.isEmpty(bean.getId())
                                    && MusicPlayer.getInstance().getPlayState() == MusicPlayer.STATE_PLAYING
                                    && (fromPage + bean.getId())
                                    .equals(MusicPlayer.getInstance().getPlayTag())) {
                                // Reported only while the player is still playing this exact item.
                                // The tag must equal fromPage plus the id, e.g. hot_article42 for
                                // a hot item with id 42; this matches because callers pass the
                                // same string as the row's prefix.
                                EventTracker.create()
                                        .setEventType("AutoAppClick")
                                        .setElement("音频持续播放")
                                        .setPage("大咖个人页")
                                        .addProperty("author_ID", "" + bean.getMaster().getId())
                                        .addProperty("element_ID", bean.getId())
                                        .setContentTitle(bean.getName())
                                        .send();
                            } else {
                                // Once the item stops, is replaced, or lacks a master or an id,
                                // the timer cancels itself and no more ticks arrive.
                                stopTimer();
                            }
                        }
                    }
                });
    }

    /**
     * Disposes only a live subscription but always clears the field, so the next
     * trackAudioPlayback starts from null.
     */
    private void stopTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }
}
