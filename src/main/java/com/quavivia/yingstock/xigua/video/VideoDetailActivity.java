/*
 * Plays a vertically swiped list of videos fetched through MasterPresenter, and moves one shared
 * VideoDetailComponent player into whichever page is current. initPresenter reads the Intent
 * extras that loadVideos passes on. Presenter results come back through onQuoteEvent, which either
 * replaces the list or adds pages before the first or after the last item, then rebuilds or
 * updates the pager. Selecting a page can trigger more loads at either end. Once a scroll settles,
 * attachComponentToCurrentPage detaches the player and puts it into the new page, then restarts a
 * repeating tracking timer. Like, subscription and orientation changes are copied into both
 * videoList and the visible page holders, matched by holder position.
 */
package com.quavivia.yingstock.xigua.video;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.alrevel.share.SocialShareProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 竖向滑动的视频详情页面
 */

public class VideoDetailActivity extends BaseRxActivity<MasterPresenter> implements View.OnClickListener, QuoteConstants.QuoteEventListener {


    /**
     * Custom pager whose scrolling is switched off while the player is in landscape, so swipes
     * reach the player instead of changing pages.
     */
    @BindView(R.id.verticalviewpager)
    VerticalViewPager mVerticalViewpager;

    /**
     * First-visit guide, shown until the user dismisses it; the dismissal is saved under
     * layoutFirstKey.
     */
    @BindView(R.id.layout_first)
    ConstraintLayout layout_first;
    @BindView(R.id.layout_error)
    ConstraintLayout layout_error;

    /**
     * Backing list shared with the adapter. It is replaced whole on a refresh, grown at the front
     * or the back on later loads, and its indexes are what holder.position is compared against.
     */
    private List<VideoVerticalDetailData> videoList = new ArrayList<>();

    private List<View> pageViews = new ArrayList<>();
    /**
     * SpManager key for the boolean that records whether the first-visit guide was dismissed.
     */
    private static String layoutFirstKey = "video_layout_first";
    private String masterId;
    private String categoryId;
    private String topicId;
    private String zid;
    private String videoId;
    /**
     * Index of the selected page, set by updateCurrentIndex and onPageSelected; it starts at 0 by
     * default.
     */
    private int currentPosition;
    /**
     * Read from the Intent with default 0 and passed unchanged to every presenter load.
     */
    private int isFeed;
    /**
     * Page selected before the latest selection; onPageSelected compares it with currentPosition
     * to tell forward swipes from backward ones.
     */
    private int lastPosition;
    /**
     * Extra keys used both by start when writing the Intent and by initPresenter when reading it,
     * so the two must stay in step.
     */
    private static String masterIdKey = "master_id";
    private static String categoryIdKey = "category_id";
    private static String topicIdKey = "topic_id";
    private static String zidKey = "zid";
    private static String videoIdKey = "videoId";
    private static String isFeedKey = "is_feed";
    /**
     * Index of the page that currently holds the player; the scroll-idle handler skips reattaching
     * when it already equals currentPosition.
     */
    private int loadedPosition;
    /**
     * Cover view of the page that holds the player, assigned in attachComponentToCurrentPage;
     * loadCover and setCoverVisible need it to be set first.
     */
    private ImageView coverImage;
    private VideoPagerAdapter videoAdapter;
    private String channelId;

    public NBSTraceUnit traceUnit;
    private static String channelIdKey = "channel_id";

    private static String sourceIdKey = "source_id";


    /**
     * Defaults to 0 when the Intent has no source id; sent with every load.
     */
    private int sourceId = 0;

    private boolean firstShow = true;


    @Override
    protected int initLayout() {
        return R.layout.activity_vertical_video;
    }

    @Override
    protected void initPresenter() {
        // Missing string extras become null and missing int extras become 0, and these values feed
        // every later loadVideoVerticalDetail call.
        masterId = getIntent().getStringExtra(masterIdKey);
        categoryId = getIntent().getStringExtra(categoryIdKey);
        topicId = getIntent().getStringExtra(topicIdKey);
        zid = getIntent().getStringExtra(zidKey);
        videoId = getIntent().getStringExtra(videoIdKey);
        channelId = getIntent().getStringExtra(channelIdKey);
        isFeed = getIntent().getIntExtra(isFeedKey, 0);

        sourceId = getIntent().getIntExtra(sourceIdKey,0);

        mPresenter = new MasterPresenter(mContext);
    }

    public void setErrorVisible(boolean visible) {
        // Toggles the error layout, which the presenter's failure code and empty refresh results
        // both turn on.
        layout_error.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        Window window = getWindow();
        // Keeps the screen on for as long as this window is visible, so playback is not cut off by
        // the screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Order matters here: the player component must exist before loadVideos, because the
        // asynchronous result path calls initViewPager and attachComponentToCurrentPage, and both
        // use detailComponent.
        StatusBarUtils.apply(this);
        refreshFirstLayout();
        // Glide options that show the same placeholder while loading, on error and for a null
        // source, with a center crop.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .fallback(R.drawable.placeholder_video01)
                .transform(new CenterCrop());
        subscribeEvents();
        setupComponent();
        loadVideos();
    }

    private void refreshFirstLayout() {
        // With the default of false, a first visit shows the guide; once the tv_know_first click
        // stores true, it stays hidden.
        layout_first.setVisibility(SpManager.getBoolean(layoutFirstKey, false) ? View.GONE : View.VISIBLE);
    }

    private VideoDetailComponent detailComponent;

    /**
     * Creates the single player view that every page shares and wires its callbacks back into the
     * pager and the page holders.
     */
    protected void setupComponent() {

        detailComponent = new VideoDetailComponent(this);

        detailComponent.setCallBack(new VideoDetailContract.CallBack() {
            @Override
            public void onScreenOrientationChanged(VideoVerticalDetailData detailData ,boolean isLandscape) {
                mVerticalViewpager.setScrollable(!isLandscape);

                if (videoList != null && videoList.size() > 0) {

                    int count = videoList.size();
                    int newIndex = -1;
                    // The loop has no break, so every entry with the same id gets the landscape
                    // flag, and newIndex ends at the last match.
                    for (int i = 0; i < count; i++) {
                        if (videoList.get(i).getId().equals(detailData.getId())) {
                            videoList.get(i).setLandscape(isLandscape);
                            newIndex = i;
                        }
                    }

                    if (newIndex != -1) {
                        //遍历viewpager
                        int childCount = mVerticalViewpager.getChildCount();
                        if (childCount > 0) {
                            for (int i = 0; i < childCount; i++) {
                                //获取当前显示View
                                View childAt = mVerticalViewpager.getChildAt(i);
                                if (childAt != null) {
                                    if (childAt.getTag() != null && childAt.getTag() instanceof VideoPagerAdapter.VideoItemHolder) {
                                        VideoPagerAdapter.VideoItemHolder videoItemHolder = (VideoPagerAdapter.VideoItemHolder) childAt.getTag();
                                        //判断是否当前View
                                        if (newIndex == videoItemHolder.position) {
                                            // The comment area is hidden in landscape and shown
                                            // again in portrait for the matching page only.
                                            videoItemHolder.setCommentContainerVisible(!isLandscape);
                                        } else {
                                            continue;
                                        }

                                        // The intro is hidden on entering landscape but is not
                                        // shown again here on leaving it.
                                        if (isLandscape) {
                                            videoItemHolder.setIntroVisible(false);
                                        }
                                        return;

                                    }
                                }
                            }


                        }
                    }
                }
            }


            @Override
            public void onRetry() {
                // Retry runs the full initial load again, with refresh set to true.
                loadVideos();
            }

            @Override
            public void onFullScreenChanged(boolean isPlaying) {

                if (!ListUtils.isEmpty(videoList)){
                    if ( mVerticalViewpager.getCurrentItem() >= videoList.size()){
                        return;
                    }
                    VideoVerticalDetailData detailData = videoList.get(mVerticalViewpager.getCurrentItem() );
                    if (detailData == null){
                        return;
                    }

                }

            }



            @Override
            public void onControlsHidden(VideoVerticalDetailData detailData, boolean isVisibility) {

                if (videoList != null && videoList.size() > 0) {

                    int count = videoList.size();
                    int newIndex = -1;
                    for (int i = 0; i < count; i++) {
                        if (videoList.get(i).getId().equals(detailData.getId())) {
                            newIndex = i;
                        }
                    }

                    if (newIndex != -1) {
                        //遍历viewpager
                        int childCount = mVerticalViewpager.getChildCount();
                        if (childCount > 0) {
                            for (int i = 0; i < childCount; i++) {
                                //获取当前显示View
                                View childAt = mVerticalViewpager.getChildAt(i);
                                if (childAt != null) {
                                    if (childAt.getTag() != null && childAt.getTag() instanceof VideoPagerAdapter.VideoItemHolder) {
                                        VideoPagerAdapter.VideoItemHolder videoItemHolder = (VideoPagerAdapter.VideoItemHolder) childAt.getTag();
                                        //判断是否当前View
                                        if (newIndex == videoItemHolder.position) {
                                            videoItemHolder.setIntroVisible(isVisibility);
                                            videoItemHolder.setMasterInfoVisible(isVisibility);
                                            return;
                                        } else {
                                            continue;
                                        }




                                    }
                                }
                            }


                        }
                    }
                }

            }



            @Override
            public void onRequestStop() {
                // The player asking to stop closes the whole screen.
                mContext.finish();

            }
        });

    }

    private RequestOptions requestOptions;

    private void loadVideos() {
        // Initial load: no load type (null), anchored on the Intent's videoId, with refresh set to
        // true. The result arrives in onQuoteEvent under the list branch.
        mPresenter.loadVideoVerticalDetail(masterId, categoryId, topicId, zid, isFeed, null, videoId, true, channelId, sourceId);
    }

    private void attachComponentToCurrentPage() {
        // Finds the attached page whose holder position equals currentPosition. The cast assumes
        // every pager child carries a VideoItemHolder tag.
        int childCount = mVerticalViewpager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View pageView = mVerticalViewpager.getChildAt(i);
            VideoPagerAdapter.VideoItemHolder holder = (VideoPagerAdapter.VideoItemHolder) pageView.getTag();
            if (holder.position != currentPosition) {
                continue;
            }
            //container
            FrameLayout container = pageView.findViewById(R.id.container);
            coverImage = pageView.findViewById(R.id.cover_img);

            // A View can have only one parent, so the player must leave its old container before
            // addView; this clears every view in that old container.
            ViewGroup parent = (ViewGroup) detailComponent.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(detailComponent);
            detailComponent.setData(videoList.get(currentPosition));
            detailComponent.startPlay();
            // Recording the page that now holds the player keeps the scroll-idle handler from
            // attaching it again.
            loadedPosition = currentPosition;
            startPlayTimer(videoList.get(loadedPosition));
            // If no attached page matches, nothing is attached and loadedPosition keeps its old
            // value.
            return;
        }

    }

    /**
     * Builds a new adapter on each call (initial refresh and front insertion), jumps to
     * currentPosition, installs the page listener, then attaches the player after layout.
     */
    public void initViewPager() {
        videoAdapter = new VideoPagerAdapter(videoList);
        videoAdapter.setListener(new VideoActionListener() {
            @Override
            public void onOpenDetail(VideoVerticalDetailData data, int position, boolean isLandscape) {
                // Comments need a login; after the login flow, the dialog opens only if the
                // callback reports success.
                if (UserManager.getInstance().isLogin()){
                    showCommentDialog(data , isLandscape);
                }else {
                    AppNavigator.login(mContext , isLogin -> {
                        if (isLogin){
                            showCommentDialog(data , isLandscape);
                        }
                    });
                }

            }

            @Override
            public void onLike(VideoVerticalDetailData data, int position) {
                // Passes the video id, its page position and its current like count to the
                // presenter.
                mPresenter.loadCommentPage(data.getId(), position, data.getLike_count());
            }

            @Override
            public void onClose(VideoVerticalDetailData data, int position) {
                // In portrait, close finishes the screen and resets the player; in landscape it
                // only leaves full screen.
                if (!detailComponent.checkLandscape()) {
                    finish();
                    detailComponent.resetPlayer();
                    return;
                }
                detailComponent.toggleFullScreen();
            }


            @Override
            public void onShare(VideoVerticalDetailData data, int position) {
                shareVideo(data);
            }

            @Override
            public void onSubscribe(VideoVerticalDetailData data) {
                toggleSubscribe(data);
            }

            @Override
            public void onItemChanged(VideoVerticalDetailData data, int position) {

            }
        });
        mVerticalViewpager.setAdapter(videoAdapter);
        if (currentPosition != -1) {
            mVerticalViewpager.setCurrentItem(currentPosition);
        }
        mVerticalViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {


            @Override
            public void onPageSelected(int i) {
                // Hides any loading state and resumes play, then decides whether to page in more
                // data from the swipe direction.
                NBSActionInstrumentation.onPageSelectedEnter(i,this);
                //重置加载
                detailComponent.hideLoading();
                currentPosition = i;
                detailComponent.play();

                // Going forward onto the last item asks for later videos with type "2", anchored
                // on the last id; for example, with 10 items, a swipe from 8 to 9 loads after item
                // 9.
                if (currentPosition > lastPosition) {
                    //加载更多
                    if (currentPosition == videoList.size() - 1) {
                        mPresenter.loadVideoVerticalDetail(masterId, categoryId, topicId, zid, isFeed, "2", videoList.get(videoList.size() - 1).getId(), false, channelId, sourceId);
                    }
                } else {

                    // A backward swipe (or staying put) that lands on 0 asks for earlier videos
                    // with type "1", anchored on the first id.
                    if (currentPosition == 0) {
                        //向上加载
                        mPresenter.loadVideoVerticalDetail(masterId, categoryId, topicId, zid, isFeed, "1", videoList.get(0).getId(), false, channelId, sourceId);
                    }
                }
                // Updated only after the comparison above, so the next selection compares against
                // this one.
                lastPosition = i;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing to move when the player already sits on the selected page.
                if (loadedPosition == currentPosition) {
                    return;
                }
                // The player is moved only once scrolling settles. For example, a swipe from 3 to
                // 4 sets currentPosition to 4 in onPageSelected while loadedPosition is still 3,
                // so on idle the player is paused, detached and attached to page 4.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    detailComponent.pause();
                    //找到这个view
                    ViewParent parent = detailComponent.getParent();
                    if (parent != null && parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(detailComponent);
                    }
                    attachComponentToCurrentPage();
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                super.onPageScrolled(i, v, i1);
            }
        });
        // Deferred until the pager has laid out its pages; run right away, it would find no child
        // for the current position.
        mVerticalViewpager.post(new Runnable() {
            @Override
            public void run() {
                attachComponentToCurrentPage();
            }
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // On resume, the player is released unless it is in full screen.
        if (!detailComponent.isFullScreen()) {
            detailComponent.release();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailComponent.play();
    }


    @Override
    protected void onDestroy() {
        // Pauses and then resets the player after the base class has finished destroying the
        // screen.
        super.onDestroy();
        detailComponent.pause();
        detailComponent.resetPlayer();
    }

    @Override
    public void onQuoteEvent(int type, Object... datas) {
        switch (type) {

            case 0x3A:
                if (datas != null && datas.length > 0) {
                    // Payload order is like status, like count, video id; the casts assume three
                    // entries of those types.
                    int likeStatus = (int) datas[0];
                    int likeNum = (int) datas[1];
                    String videoId = (String) datas[2];
                    if (videoList == null || videoList.size() <= 0) {
                        return;
                    }

                    int count = videoList.size();
                    int newIndex = -1;
                    for (int i = 0; i < count; i++) {
                        if (videoList.get(i).getId().equals(videoId)) {
                            newIndex = i;


                            // The stored count is derived from the count received: status 0
                            // subtracts one with a floor of 0, any other status adds one. For
                            // example, 0 with status 0 stays 0, and 5 with status 1 becomes 6.
                            if (likeStatus == 0) {
                                likeNum = Math.max(0, likeNum - 1);
                            } else {
                                likeNum += 1;
                            }
                            videoList.get(i).setLike_count(likeNum);
                            videoList.get(i).setLiked(likeStatus);
                            // Only the first matching entry is updated before the loop breaks, and
                            // the player's cover data is refreshed from it.
                            detailComponent.setCoverData(videoList.get(i));
                            break;
                        }
                    }

                    if (newIndex == -1) {
                        return;
                    }

                    //遍历viewpager
                    int childCount = mVerticalViewpager.getChildCount();
                    if (childCount <=0) {
                        return;
                    }
                    for (int i = 0; i < childCount; i++) {
                        //获取当前显示View
                        View childAt = mVerticalViewpager.getChildAt(i);
                        if (childAt == null) {
                            continue;
                        }
                        if (childAt.getTag() == null || !(childAt.getTag() instanceof VideoPagerAdapter.VideoItemHolder)) {
                            continue;
                        }
                        VideoPagerAdapter.VideoItemHolder videoItemHolder = (VideoPagerAdapter.VideoItemHolder) childAt.getTag();
                        //判断是否当前View
                        if (newIndex != videoItemHolder.position) {
                            continue;
                        }
                        // The visible page shows the new status together with the count just
                        // stored in the list.
                        videoItemHolder.updateLike(likeStatus, videoList.get(newIndex).getLike_count());
                        return;


                    }


                    return;

                }

                break;
            case 0x3E:
                // Shows the error layout, whose tv_live_off_line_more button reloads.
                setErrorVisible(true);
                break;
            case 0x39:
                // Payload order is the new list, the refresh flag and the load type ("1" for items
                // before the first, "2" for items after the last).
                if (datas != null && datas.length > 0) {
                    // This local list hides the field, so this.videoList below means the field.
                    List<VideoVerticalDetailData> videoList = (List<VideoVerticalDetailData>) datas[0];
                    boolean refresh = (boolean) datas[1];
                    String loadType = (String) datas[2];
                    if (videoList != null && videoList.size() > 0) {
                        setErrorVisible(false);

                    } else {
                        // An empty result shows the error screen only on a refresh; an empty extra
                        // page is ignored.
                        if (refresh) {
                            setErrorVisible(true);
                        }
                        return;
                    }

                    if (refresh) {
                        // Replaces the field so that the adapter built in initViewPager uses the
                        // new list.
                        this.videoList = videoList;
                        //初始化数据后，视频定位
                        updateCurrentIndex(this.videoList, videoId);

                        initViewPager();

                        if (this.videoList != null && this.videoList.size() > 0) {
                            if (currentPosition >= 0 && currentPosition < this.videoList.size()) {
                                if (this.videoList.get(currentPosition) != null) {
                                    // Sends a page-view event for the starting video, but only
                                    // when currentPosition is a valid index.
                                    EventTracker.create()
                                            .event("AppPageView")
                                            .pageName("视频详情页")
                                            .put("author_ID", this.videoList.get(currentPosition).getMaster_id())
                                            .put("element_ID", this.videoList.get(currentPosition).getId())
                                            .contentTitle(this.videoList.get(currentPosition).getTitle()).track();
                                }
                            }
                        }
                        // Loads the neighbours at once when starting at an edge. A single-item
                        // list is at position 0, so it asks only for earlier items with type "1".
                        if (currentPosition == 0) {

                            mPresenter.loadVideoVerticalDetail(masterId, categoryId, topicId, zid, isFeed, "1", this.videoList.get(0).getId(), false, channelId, sourceId);
                        } else if (currentPosition == this.videoList.size() - 1) {
                            mPresenter.loadVideoVerticalDetail(masterId, categoryId, topicId, zid, isFeed, "2", this.videoList.get(this.videoList.size() - 1).getId(), false, channelId, sourceId);
                        }
                    } else {
                        //如果是向上加载
                        if (loadType.equals("1")) {
                            //因为向上加载要设定相对位置
                            //记录当前第一条的id
                            String id = this.videoList.get(0).getId();
                            this.videoList.addAll(0, videoList);
                            //重新查找下位置
                            updateCurrentIndex(this.videoList, id);
                            initViewPager();
                        } else {

                            // Appending leaves the existing indexes unchanged, so the same adapter
                            // is updated in place. The attach runs again, which re-adds the
                            // player, calls startPlay and restarts the timer for the current page.
                            this.videoList.addAll(videoList);
                            videoAdapter.setVideoList(this.videoList);
                            videoAdapter.notifyDataSetChanged();
                            attachComponentToCurrentPage();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Launches this screen, writing each argument under the same key that initPresenter reads.
     */
    public static void start(Context context, String videoId, String masterId, String categoryId, String topicId, String zid, int isFeed, String channelId, int sourceId) {

        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(masterIdKey, masterId);
        intent.putExtra(categoryIdKey, categoryId);
        intent.putExtra(topicIdKey, topicId);
        intent.putExtra(zidKey, zid);
        intent.putExtra(videoIdKey, videoId);
        intent.putExtra(isFeedKey, isFeed);
        intent.putExtra(channelIdKey, channelId);
        intent.putExtra(sourceIdKey, sourceId);
        context.startActivity(intent);
    }

    private void shareVideo(VideoVerticalDetailData videoData) {
        // Sharing needs a target URL; a null video or an empty URL shows a toast and stops.
        if (videoData == null || TextUtils.isEmpty(videoData.getGo_url())) {
            ToastUtil.showShort("分享信息缺失...");
            return;
        }

        SocialShareProvider socialShareProvider = new SocialShareProvider(mContext);

        UMWeb web = new UMWeb(videoData.getGo_url());
        // An empty title or intro is replaced with "--" so the share card never has blank text.
        web.setTitle(TextUtils.isEmpty(videoData.getTitle()) ? "--" : videoData.getTitle());//标题
        web.setDescription(TextUtils.isEmpty(videoData.getIntro()) ? "--" : videoData.getIntro());//描述
        // The thumbnail is the category image when there is one, otherwise the app launcher icon.
        if (videoData.getCategory() != null && videoData.getCategory().getImg_url() != null) {
            web.setThumb(new UMImage(mContext, videoData.getCategory().getImg_url()));
        } else {
            web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        }
        socialShareProvider.share(1, web, new SocialShareProvider.CustomShareListener(mContext) {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                super.onStart(share_media);
            }

            @Override
            public void onSelect(SHARE_MEDIA share_media) {
                super.onSelect(share_media);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
            }
        });

    }

    /**
     * Loads a cover at 690×388 pt with 12 pt rounded corners, converted to pixels for this
     * context, into the current page's cover view, then shows that view.
     */
    private void loadCover(String videoImage) {
        //视频封面
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_video01)
                .error(R.drawable.placeholder_video01)
                .fallback(R.drawable.placeholder_video01)
                .override(AutoSizeUtils.pt2px(mContext, 690), AutoSizeUtils.pt2px(mContext, 388))
                .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(mContext, 12)));

        Glide.with(mContext)
                .load(videoImage)
                .apply(requestOptions)
                .into(coverImage);
        setCoverVisible(true);

    }

    public void setCoverVisible(boolean visible) {
        // Requires coverImage to have been assigned by a page attach first.
        coverImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void subscribeEvents() {
        // Listens to bus events on the main thread; the subscription is tied to this screen
        // through bindLifecycle.
        RxBus
                .getDefault()
                .toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle())
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {

                        handleEvent(baseEvent);
                    }


                    public void handleEvent(BaseEvent event) {
                        // Only events with code 0x401 are handled; they carry a SubMasterBean
                        // under "extra_result".
                        if (event.getCode() != 0x401) {
                            return;
                        }

                        //获取数据对象
                        SubMasterBean hotMasterBeans = (SubMasterBean) event.getSerializableExtra("extra_result");
                        if (hotMasterBeans == null) {
                            return;
                        }
                        if (videoList == null || videoList.size() <= 0) {
                            return;
                        }

                        int count = videoList.size();
                        // Every video by that master is updated, not only the first, and each
                        // match also updates its page if that page is attached.
                        for (int i = 0; i < count; i++) {
                            if (!videoList.get(i).getMaster_id().equals(hotMasterBeans.getMasterId())) {
                                continue;
                            }
                            videoList.get(i).setSubscribe_status(hotMasterBeans.getSubscribe_status());

                            //遍历viewpager
                            int childCount = mVerticalViewpager.getChildCount();
                            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                                //获取当前显示View
                                View childAt = mVerticalViewpager.getChildAt(childIndex);
                                if (childAt == null) {
                                    continue;
                                }

                                if (childAt.getTag() == null || !(childAt.getTag() instanceof VideoPagerAdapter.VideoItemHolder)) {
                                    continue;
                                }
                                VideoPagerAdapter.VideoItemHolder videoItemHolder = (VideoPagerAdapter.VideoItemHolder) childAt.getTag();
                                //判断是否当前View
                                if (i != videoItemHolder.position) {
                                    continue;
                                }
                                videoItemHolder.setAttentionState(hotMasterBeans.getSubscribe_status());
                                break;
                            }
                        }
                    }
                });
    }


    /**
     * Passes the video id, its comment count, its title, the master's title (empty when there is
     * no master) and the master object to the comment dialog.
     */
    private void showCommentDialog(VideoVerticalDetailData data, boolean isLandscape) {
        VideoCommentFragmentDialog fragmentDialog = new VideoCommentFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("videoId", data.getId());
        bundle.putInt("commentNum", data.getComment_count());
        bundle.putString("extra_common_key", data.getTitle());
        bundle.putString("extra_common_key2", data.getMaster() == null ? "" : data.getMaster().getTitle());
        bundle.putSerializable("masterData", data.getMaster());
        fragmentDialog.setArguments(bundle);
        fragmentDialog.show(getSupportFragmentManager(), VideoCommentFragmentDialog.class.getName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // Back in landscape leaves full screen; otherwise it resets the player. super.onKeyDown
        // runs in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (detailComponent.isLandscapeMode()) {
                detailComponent.toggleFullScreen();
            } else {
                detailComponent.resetPlayer();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The loop has no break, so the last matching id wins; when nothing matches, currentPosition
     * keeps its previous value.
     */
    private void updateCurrentIndex(List<VideoVerticalDetailData> list, String videoId) {
        if (videoId != null) {
            for (int i = 0, size = list.size(); i < size; i++) {
                if (list.get(i).getId().equals(videoId)) {
                    currentPosition = i;
                }
            }
        }else {
            currentPosition = defaultPosition;
        }
    }

    public Uri getImageUri(Context context, String imagePath) {
        // Looks up a MediaStore image whose display name equals the last path segment. It builds a
        // content Uri from the first matching row's _ID, and returns null when no row matches.
        String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mImageUri, null, "_display_name= ?", new String[]{fileName}, null);
        Uri uri = null;
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndex(android.provider.MediaStore.Images.Media._ID));
            uri = ContentUris.withAppendedId(mImageUri, id);
        }
        cursor.close();
        return uri;
    }

    private void toggleSubscribe(VideoVerticalDetailData data) {
        // Subscribing needs the master object, whose int id is sent to the presenter.
        if (data == null || data.getMaster() == null) {
            ToastUtil.showShort("大咖信息缺失...");
            return;
        }

        int id = data.getMaster().getId();
        //取消或者订阅
        if (data.getSubscribe_status() == 1) {
            //取消
            new CommonDialog2.Builder(mContext)
                    .setTitle("是否取消关注")
                    .setMessage("取消关注后将无法收到大咖提醒")
                    .setNegativeText("我在想想")
                    .setNegativeListener(v -> {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .setPositiveText("确定")
                    .setPositiveListener(view -> {
                        unsubscribeMaster(id, view);
                    }).build().show();
        } else {
            mPresenter.toggleSubscribe(true, id);
        }


    }

    private void unsubscribeMaster(int masterId, View view) {
        // Sends the unsubscribe request, then records the click of the dialog's confirm button.
        mPresenter.toggleSubscribe(false, masterId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @OnClick({R.id.tv_know_first, R.id.iv_video_close, R.id.tv_live_off_line_more})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {

            case R.id.tv_know_first:
                // Hides the guide now and saves the flag, so refreshFirstLayout keeps it hidden on
                // later visits.
                layout_first.setVisibility(View.GONE);
                //保存
                SpManager.putBoolean(layoutFirstKey, true);
                break;
            case R.id.iv_video_close://关闭
                mContext.finish();
                break;
            case R.id.tv_live_off_line_more:
                // Reload button on the error layout; it repeats the initial refresh load.
                loadVideos();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Position used by updateCurrentIndex when no video id was given.
     */
    private int defaultPosition;
    /**
     * Handle of the running play timer; startPlayTimer and stopPlayTimer keep at most one alive.
     */
    private Disposable timerDisposable;

    /**
     * Disposes any earlier timer, then ticks every 5 s, with the first tick 5 s after the start.
     * Each tick in full screen sends a continuous-play event, so 12 s of full screen gives ticks
     * at 5 and 10, which is two events. The first tick outside full screen stops the timer.
     */
    public void startPlayTimer(VideoVerticalDetailData data) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            stopPlayTimer();
        }
        timerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        handleTick(aLong);
                    }

                    public void handleTick(Long seconds) throws Exception {

                        // Ignores tick counts at or above Integer.MAX_VALUE.
                        if (seconds >= Integer.MAX_VALUE) {
                            return;
                        }

                        if (data == null || !detailComponent.isFullScreen()) {
                            stopPlayTimer();
                        } else {
                            EventTracker.create().event("AutoAppClick").elementName("视频持续播放").pageName("视频详情页").put("component_type", "视频")
                                    .put("element_ID", data.getId())
                                    .contentTitle(data.getTitle()).track();
                        }

                    }
                });
    }

    private void stopPlayTimer() {

        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Cleared so the check in startPlayTimer treats the timer as gone.
        timerDisposable = null;
    }


    /**
     * Lifecycle hooks wrapped by the monitoring agent's begin and end calls, with no other
     * behaviour beyond the base class.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
