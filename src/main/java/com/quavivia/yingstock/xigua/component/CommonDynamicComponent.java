/*
 * Renders one MasterDynamicBean as a feed card (article, audio, video or micro viewpoint) and
 * turns taps on it into navigation, inline video play, likes, shares and tracking events. bindData
 * is the entry point: it stores the bean and drives the setters that show or hide each section by
 * type, so it must run before clicks do anything useful. A play-icon tap goes through onPlayClick
 * to the embedded player, and a 5 s interval timer keeps reporting playback. Like and share
 * requests are scoped to the hosting activity's lifecycle and update the bean's counters and the
 * operation bar on success.
 */
package com.quavivia.yingstock.xigua.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Maps;
import com.alrevel.share.MicroPosterShareActivity;
import com.alrevel.share.SocialShareProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterInfoBean;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.master.activity.TopicDetailActivity;
import com.quavivia.yingstock.xigua.master.adapter.MasterPictureAdapter;
import com.quavivia.yingstock.xigua.master.adapter.MasterStockAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.media.StockLinkText;
import com.quavivia.yingstock.xigua.video.VideoDetailActivity;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;

import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.permission.PermissionRequester;
import com.libs.core.common.utils.ToastUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.NumberFormatUtils;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerPortraitView;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * <p>包含文章, 音频, 图片, 行情, 视频, 播放互动
 */
public class CommonDynamicComponent extends FrameLayout implements View.OnClickListener, CommonDynamicContract {

  /**
   * Tag passed to Logger in pauseVideo and in the microview like error path.
   */
  public static final String TAG = CommonDynamicComponent.class.getName();
  public static final String SAMPLE_AUDIO_URL = "https://dl1.media.example/upload_cms_test/20190911103055157.mp3";
  public static final String BJY_VIDEO_URL = "https://www.baijiayun.com/web/video/player?vid=12783074&token=YOUR_TOKEN";
  public static final String BJY_PLAYBACK_URL = "https://www.baijiayun.com/web/playback/index?classid=20030537240671&session_id=202003053&token=YOUR_TOKEN";
  public static final String TX_VIDEO_URL = "http://YOUR_APP_ID.vod.myqcloud.com/YOUR_APP_ID_709ae516bdf811e6ad39991f76a4df69.f20.mp4";

  /**
   * Fragment tag matched in openVideoDetail; with it, video detail opens with the master's ID
   * instead of the default arguments.
   */
  public static final String SOURCE_MASTER_DETAIL_VIDEO = "isFromMasterDetailVideoFragment";
  /**
   * Default fragmentTag; it matches no case in openVideoDetail, so a video opens through the
   * default branch with 1 and a last argument of 0.
   */
  private static final String SOURCE_NONE = "none";
  /**
   * With this tag, video detail opens with the topic ID, and only when the bean has a topic.
   */
  private static final String SOURCE_TOPIC_FEED = "topic_feed";
  /**
   * The three Master2Detail tags open video detail with 1 and a distinct last argument: 10 for
   * history, 9 for likes, 8 for comments.
   */
  private static final String SOURCE_HISTORY_FRAGMENT = "Master2DetailDynamicHistoryFragment";
  private static final String SOURCE_LIKE_FRAGMENT = "Master2DetailDynamicLikeFragment";
  private static final String SOURCE_COMMENT_FRAGMENT = "Master2DetailDynamicCommentFragment";

  /**
   * Constructor context; topic, poster and lifecycle code cast it to Activity or
   * AppCompatActivity, so those paths expect the card to be built with such an activity.
   */
  private Context context;

  /** 根据视频类型决定播放器的最终状态 */
  private VideoType videoType = VideoType.NONE;

  /**
   * Last URL given to setAudioUrl; a tap on the audio row hands it to callback.onAudioClick as is,
   * possibly null or empty.
   */
  private String audioUrl;

  /**
   * Circle-cropped options built in initViews and reused for the commenter icon in bindComment.
   */
  private RequestOptions requestOptions;
  private MasterPictureAdapter pictureAdapter;
  private MasterStockAdapter stockAdapter;

  /**
   * Host listener; most paths check it for null, while microview clicks call it inside a try that
   * swallows the failure.
   */
  private Callback callback;
  /**
   * Page ID stamped on every tracking event; null until setPageId is called.
   */
  private String trackPage;
  private DynamicLifecycleObserver lifecycleObserver;

  /**
   * Bean from the last bindData; click, like, share and tracking paths read this field instead of
   * taking parameters.
   */
  private MasterDynamicBean dynamicBean;

  /** 用于判断当前Feed所在页面的来源 */
  private String fragmentTag = SOURCE_NONE;
  /**
   * Read only when the article content is clicked, to compare with TOPIC_DETAIL.
   */
  private PageSourceEnum pageSource;

  /**
   * Mirrors the audio row visibility written by setAudioVisible.
   */
  private boolean audioVisible;
  /**
   * Kept so refreshStocks can rebuild the adapter without the list being passed again; stored even
   * when setStocks skips display for non-article beans.
   */
  private List<StockMsgBean> stockList;
  /**
   * Model of the last inline TX_URL play; a new instance replaces it on each accepted play click.
   */
  private SuperPlayerModel playerModel;

  /**
   * View references filled once by initViews from the inflated layout and never reassigned
   * afterwards.
   */
  ImageView avatarView;
  LinearLayout masterInfoContainer;
  TextView nameView;
  TextView createTimeView;
  TextView upLabel;
  TextView titleView;
  TextView contentView;
  ConstraintLayout audioContainer;
  TextView audioDurationView;
  ImageView audioPlayIcon;
  RecyclerView pictureList;
  RecyclerView stockRecycler;
  TextView labelView;
  SuperPlayerPortraitView playerView;
  FrameLayout playerContainer;
  ConstraintLayout coverContainer;
  ImageView coverPicture;
  ImageView playIcon;
  TextView watchCountView;
  TextView videoTitleView;
  ConstraintLayout operationLayout;
  TextView readCountView;
  TextView agreeView;
  TextView commentCountView;
  TextView shareCountView;
  IconFontTextView agreeIcon;
  ConstraintLayout commentLayout;
  ImageView commentIcon;
  TextView userName;
  TextView userCreateTime;
  TextView userComment;
  ConstraintLayout deleteLayout;
  LinearLayout viewLayout;


  /**
   * Time of the last accepted play click, used by onPlayClick for a 500 ms debounce.
   */
  private long lastPlayClickTime;

  /**
   * Subscription of the 5 s playback timer; stopPlayTimer sets it back to null.
   */
  private Disposable timerDisposable;
  private Disposable sessionDisposable;

  /**
   * Each constructor delegates to init, so the layout is inflated and the views wired whether the
   * card is built in code or from XML.
   */
  public CommonDynamicComponent(Context context) {
    super(context);
    init(context);

  }

  public CommonDynamicComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public CommonDynamicComponent(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    // Being clickable makes the card consume touches that no child handles, so they do not fall
    // through to views beneath it.
    setClickable(true);
    // Inflates with this as the parent and attaches at once, so the findViewById calls in
    // initViews can find the children; initViews must follow this line.
    LayoutInflater.from(this.context).inflate(R.layout.layout_common_dynamic_component, this);
    initViews();
  }

  private void initViews() {
    avatarView = findViewById(R.id.iv_icon);
    avatarView.setOnClickListener(this);
    masterInfoContainer = findViewById(R.id.ll_master_info_container);
    masterInfoContainer.setOnClickListener(this);
    nameView = findViewById(R.id.tv_name);
    createTimeView = findViewById(R.id.tv_create_time);
    upLabel = findViewById(R.id.tv_up_label);
    upLabel.setOnClickListener(this);
    titleView = findViewById(R.id.tv_article_title);
    titleView.setOnClickListener(this);
    contentView = findViewById(R.id.tv_article_content);
    contentView.setOnClickListener(this);
    audioContainer = findViewById(R.id.ctl_audio_container);
    audioContainer.setOnClickListener(this);
    audioDurationView = findViewById(R.id.tv_audio_duration);
    audioPlayIcon = findViewById(R.id.iv_audio_play_icon);
    pictureList = findViewById(R.id.rv_picture);
    // The player stays hidden until setShowBJYOrTXVideoPlayer sees a TX type; its callbacks are
    // registered once and survive rebinding, reading whatever bean is bound when they fire.
    playerView = findViewById(R.id.tx_super_player);
    playerView.setVisibility(GONE);
    setupPlayerCallbacks();
    playerContainer = findViewById(R.id.fl_video_player_container);
    coverContainer = findViewById(R.id.cl_video_default_bg_container);
    coverPicture = findViewById(R.id.iv_video_cover_picture);
    coverPicture.setOnClickListener(this);
    playIcon = findViewById(R.id.iv_play_icon);
    playIcon.setOnClickListener(this);
    watchCountView = findViewById(R.id.tv_video_watch_count);
    stockRecycler = findViewById(R.id.rv_stock);
    labelView = findViewById(R.id.tv_label);
    operationLayout = findViewById(R.id.cl_operation);
    readCountView = findViewById(R.id.tv_read_qty);
    commentCountView = findViewById(R.id.tv_comment);
    agreeIcon = findViewById(R.id.tv_agree_icon);
    agreeView = findViewById(R.id.tv_agree);
    shareCountView = findViewById(R.id.tv_share);

    // Like, comment and share taps go to these dedicated touch views; the counter text views
    // themselves get no listener.
    findViewById(R.id.v_agree).setOnClickListener(this);
    findViewById(R.id.v_comment).setOnClickListener(this);
    findViewById(R.id.v_share).setOnClickListener(this);

    videoTitleView = findViewById(R.id.tv_video_title);
    videoTitleView.setVisibility(GONE);
    commentLayout = findViewById(R.id.layout_comment);
    commentIcon =findViewById(R.id.iv_comment_icon);
    commentIcon.setOnClickListener(this);
    userName = findViewById(R.id.tv_user_name);
    userCreateTime = findViewById(R.id.tv_user_create_time);
    userComment = findViewById(R.id.tv_user_comment);
    deleteLayout = findViewById(R.id.ConstraintLayout_delete);
    viewLayout = findViewById(R.id.linearLayout_view);

    // The launcher icon covers loading, error and null URLs; override asks Glide for 64 pt
    // converted to pixels instead of the view's own size.
    RequestOptions headerOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .fallback(R.mipmap.ic_launcher)
            .override(AutoSizeUtils.pt2px(context, 32 * 2));
    // CenterCrop runs before CircleCrop, so a non-square image is first cropped to fill and then
    // masked to a circle.
    requestOptions = headerOptions.transform(new CenterCrop(), new CircleCrop());
    // Horizontal strip that reports no vertical scrolling, leaving vertical drags to the enclosing
    // list; nested scrolling is turned off below for the same reason.
    pictureList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    pictureList.setNestedScrollingEnabled(false);
    // 12 pt gaps between pictures, with no gap before the first or after the last.
    pictureList.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
        .setShowEdge(false)
        .size(AutoSizeUtils.pt2px(context, 12))
        .build());
    stockRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    labelView.setOnClickListener(this);

    // Starts with the static audio icon rather than the playing animation.
    setAudioPlaying(false);

    videoType = VideoType.NONE;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }

  @Override
  public void onClick(View v) {
    // Dispatches by view ID; most branches send a feed click event through trackFeedClick, notify
    // the callback, then navigate or call the network.
    switch (v.getId()) {
      case R.id.iv_play_icon: // 视频播放Icon
        // The 5 s play timer starts only from the play icon, after the video is asked to play in place.
        trackFeedClick();
        onPlayClick();
        if (dynamicBean != null) {
          startPlayTimer(dynamicBean);
        }
        break;
      // Cover and title both go through openVideoDetail, which also routes articles and microviews
      // despite the video comments.
      case R.id.iv_video_cover_picture: // 视频封面
      case R.id.tv_article_title: // 视频详情
        openVideoDetail();
        break;
      case R.id.ctl_audio_container:
        trackFeedClick();
        if (callback != null) {
          callback.onAudioClick(audioUrl);
        }
        break;
      case R.id.tv_label: // 话题标签
        trackFeedClick();
        if (callback != null) {
          callback.onTopicClick();
        }
        // Opening a topic needs a bean and its topic; the cast of context to Activity throws for
        // any other context, and the catch only prints it.
        if (dynamicBean != null && dynamicBean.getTopic() != null) {
          try {
            TopicDetailActivity.start((Activity) context, dynamicBean.getTopic().getId(), trackPage);
            if (dynamicBean != null && dynamicBean.getMaster() != null) {
              EventTracker.create().event("NativeAppClick").page(trackPage).action("前往话题详情页")
                  .property("feed_type",dynamicBean.getTypeWord())
                  .authorId(dynamicBean.getMaster().getId()+"")
                  .elementId(dynamicBean.getId())
                  .elementTitle(dynamicBean.getTitle())
                  .send();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
      case R.id.iv_icon: // 头像
      // Avatar and name block share one handler: the host navigates through onMasterClick, this
      // branch only tracks when a master is bound.
      case R.id.ll_master_info_container: // 头像
        trackFeedClick();
        if (callback != null) {
          callback.onMasterClick();
        }
        try {
          if (dynamicBean != null && dynamicBean.getMaster() != null) {
            EventTracker.create().event("NativeAppClick").page(trackPage).action("前往大咖个人页")
                .property("feed_type",dynamicBean.getTypeWord())
                .authorId(dynamicBean.getMaster().getId()+"")
                .elementId(dynamicBean.getId())
                .elementTitle(dynamicBean.getTitle())
                .send();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;

      case R.id.v_agree: //点赞
        // Listeners get the toggled state before any request is made. A failed video request
        // reports the previous state again.
        if (callback != null && dynamicBean != null) {
          callback.onLike(!dynamicBean.isIs_like());
        }
        // onLikeClick picks an activity, may redirect to login instead of sending, and chooses the
        // video or microview request.
        onLikeClick();
        break;

      case R.id.v_comment: //评论

        if (callback != null){
          callback.onCommentClick();
        }
        // The comment tap opens the same route as the title, after notifying the host.
        openVideoDetail();
        break;

      case R.id.v_share: // 分享
        if (callback != null) {
          callback.onShareClick();
        }
        // share reports the share to the server before opening the share UI.
        share();
        break;

      case R.id.tv_up_label: //关注

        if (callback != null) {
          callback.onFollowClick();
        }
        // The host performs the follow through onFollowClick; this branch only records the action
        // when a master is bound.
        try {
          if (dynamicBean != null && dynamicBean.getMaster() != null) {
            EventTracker.create().event("NativeAppClick").page(trackPage).action("添加关注")
                    .property("feed_type",dynamicBean.getTypeWord())
                    .authorId(dynamicBean.getMaster().getId()+"")
                    .elementId(dynamicBean.getId())
                    .elementTitle(dynamicBean.getTitle())
                    .send();
          }
        } catch (Exception e) {
            e.printStackTrace();
        }
        break;

      case R.id.tv_article_content:
        trackFeedClick();
        // Microview content stops here: onMicroviewClick runs in a try so a missing listener is
        // ignored, and no article click is reported.
        if (dynamicBean.isMicroview()){
          try {
            callback.onMicroviewClick();
          }catch (Exception ignore){

          }
          return;
        }
        if (callback != null) {
          callback.onArticleClick();
            // For audio beans or topic detail pages the method returns early; the effect equals
            // the break, since nothing follows the switch.
            if ((dynamicBean != null && dynamicBean.isAudioType())
                || (pageSource != null && pageSource == PageSourceEnum.TOPIC_DETAIL)){
              return;
            }
        }
        break;
    }
  }

  /**
   * Chooses the destination by bean type: microview and article go to the host callback, video
   * starts VideoDetailActivity with arguments picked by fragmentTag, and any other type only sends
   * the click event. A bean must be bound.
   */
  private void openVideoDetail() {
    trackFeedClick();
    if (dynamicBean.isMicroview()){
      try {
        callback.onMicroviewClick();
      }catch (Exception ignore){

      }
      return;
    }
    if (dynamicBean.isArticleType()) {
      if (callback != null) {
        callback.onArticleClick();
      }

    } else if (dynamicBean.isVideoType()){

      // A String switch calls hashCode on fragmentTag, so it must not be null here. Example: the
      // history tag leads to start(context, id, null, null, null, null, 1, null, 10).
      switch (fragmentTag){

        case SOURCE_MASTER_DETAIL_VIDEO:
          if (dynamicBean != null && dynamicBean.getMaster() != null){
            // The master ID is passed as a string; nothing starts if the bean has no master.
            VideoDetailActivity.start(context,dynamicBean.getId(),dynamicBean.getMaster().getId()+"", null,null, null, 0,null, 0);
          }
          break;

        case SOURCE_TOPIC_FEED:
          if (dynamicBean != null && dynamicBean.getTopic() != null){
            VideoDetailActivity.start(context, dynamicBean.getId(), null,null, dynamicBean.getTopic().getId(), null, 0,null, 0);
          }
          break;

        case SOURCE_HISTORY_FRAGMENT:
          VideoDetailActivity.start(context,dynamicBean.getId(),null,null,null,null, 1,null, 10);
          break;

        case SOURCE_LIKE_FRAGMENT:
          VideoDetailActivity.start(context,dynamicBean.getId(),null,null,null,null, 1,null, 9);
          break;

        case SOURCE_COMMENT_FRAGMENT:
          VideoDetailActivity.start(context,dynamicBean.getId(),null,null,null,null, 1,null, 8);
          break;

        default:
          VideoDetailActivity.start(context,dynamicBean.getId(),null,null,null,null, 1,null, 0);
          break;

      }

    }
  }

  @Override
  public CommonDynamicComponent setFragmentTag(String fragmentTag) {
    this.fragmentTag = fragmentTag;
    return this;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is handed to handleBack, so the key is consumed only when the inline player says it
    // handled it; other keys take the normal path.
    if (keyCode == KeyEvent.KEYCODE_BACK) { //back
      return handleBack();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    boolean result = super.dispatchKeyEvent(event);
    return result;
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    boolean result = super.onKeyUp(keyCode, event);
    return result;
  }

  @Override
  public CommonDynamicComponent bindData(MasterDynamicBean dynamicBean,boolean needShowComment) {
    commentLayout.setVisibility(needShowComment? VISIBLE :GONE);
    this.dynamicBean = dynamicBean;
    if (dynamicBean == null) {
      setVisibility(GONE);
      return this;
    }
    setVisibility(VISIBLE);
    // Resets the comment row before it may be filled from the bean's comment.
    bindComment();

    // API-size possible NPE
    MasterInfoBean master = dynamicBean.getMaster();
    if (master != null) {
      // Avatar and name change only when a master exists; otherwise they keep the last bound
      // values.
      loadAvatar(master.getImg_url());
      setMasterName(master.getTitle());
    }
    setCreateTime(dynamicBean.getFormatCreateTime());
    // The follow label is hidden on every bind; callers show it afterwards through one of the
    // setUpLabel styling methods.
    setUpLabelVisible(false);
    // Title source by type: microview gives an empty string so setTitle hides the view, audio uses
    // the name field, the rest use the title.
    setTitle(dynamicBean.isMicroview() ? "" : dynamicBean.isAudioType() ? dynamicBean.getName() : dynamicBean.getTitle());

    // Microview text goes through setExpandableContent with up to 500 lines; other types go
    // through setContent, where audio passes an empty string and so hides the content.
    if(dynamicBean.isMicroview()){
      setExpandableContent(dynamicBean.getDescribe(), dynamicBean.isIs_expand());
    }else {
      setContent(dynamicBean.isAudioType()?"":dynamicBean.getDescribe());
    }
    // The stock list is shown for articles and hidden otherwise; setStocks below may hide it again
    // when the list is empty.
    if (dynamicBean.isArticleType()) {
      setPageVisible(true);
    } else {
      setPageVisible(false);
    }
    // Microview hides audio; other types show the audio row only for a non-empty URL and reset the
    // icon to not playing, so a playing state never carries over from the previous bean.
    if(dynamicBean.isMicroview()){
      setAudioVisible(false);
    }else {
      //音频链接
      setAudioUrl(dynamicBean.getAudio_url());

      setAudioDuration(dynamicBean.getAudio_time());
      setAudioPlaying(false);
    }


    setPictures(dynamicBean.getImages());
    // This local shadows the field; the field changes only inside setShowBJYOrTXVideoPlayer.
    VideoType videoType = getVideoType(dynamicBean.getVideo_type());
    // The player area appears only for non-microview beans that ask for it and whose video_type is
    // 1, 3 or 4; otherwise the container is hidden.
    if (!dynamicBean.isMicroview() && dynamicBean.isShowVideoView() && videoType != VideoType.NONE) {
      showVideoCover(dynamicBean.getImg_url(), dynamicBean.getDirection());
      setVideoDuration(dynamicBean.getVideo_time());
      setWatchCount(dynamicBean.getView_count());
      setShowBJYOrTXVideoPlayer(videoType);
    } else {
      setPlayerVisible(false);
    }
    //行情
    setStocks(dynamicBean.isMicroview()?null:dynamicBean.getStocks());

    // A topic title is shown as '#' plus the title; no topic hides the label.
    if (dynamicBean.getTopic() != null) {
      setTopicLabel(dynamicBean.getTopic().getTitle());
    } else {
      setTopicLabel("");
    }

    setVideoTitle("");

    // Without a master, the operation bar and the load event are both skipped and the bar keeps
    // the visibility from the previous bind.
    if (dynamicBean.getMaster()==null){
      return this;
    }

    // Audio cards never show the like, comment and share bar.
    if(dynamicBean.isAudioType()){
      operationLayout.setVisibility(GONE);
    }else {
      setOperationData(dynamicBean);
    }

    //自动track
    EventTracker.create().event("AutoAppClick")
                  .action("feed加载")
                  .page(trackPage)
                  .property("author_ID",dynamicBean.getMaster().getId()+"")
                  .property("feed_type",getTypeLabel(dynamicBean))
                  .property("element_ID",dynamicBean.getId())
                  .feedTitle(getTrackTitle(dynamicBean))
                  .send();
    return this;
  }

  /**
   * Maps the raw type string to the tracking label for point, article, video and audio; null or
   * other types give an empty string.
   */
  private String getTypeLabel(MasterDynamicBean bean){
    if(bean == null || bean.getType() == null){
      return "";
    }

    switch (bean.getType()){
      case "point":
        return "微观点";
      case "article":
        return "文章";
      case "video":
        return "视频";
      case "audio":
        return "音频";
        default:
          return "";
    }

  }

  /**
   * Tracking title; a null bean gives an empty string.
   */
  private String getTrackTitle(MasterDynamicBean bean){
    if(bean != null){
      // 音频, 需获取列表中的另一个 Name 字段, 而不是区别于 Title 字段
      if(bean.getType() != null && bean.getType().equals("audio")){
        return bean.getName();
      }else {
        return bean.getTitle();
      }
    }else {
      return "";
    }
  }

  @Override
  public CommonDynamicComponent loadAvatar(String avatarUrl) {
    Glide.with(context)
        .load(avatarUrl)
        .apply(requestOptions)
        .into(avatarView);
    return this;
  }

  @Override
  public CommonDynamicComponent setMasterName(String masterName) {
    nameView.setText(TextUtils.isEmpty(masterName) ? "" : masterName);
    return this;
  }

  @Override
  public CommonDynamicComponent setCreateTime(String dateTime) {
    createTimeView.setText(TextUtils.isEmpty(dateTime) ? "" : dateTime);
    return this;
  }

  @Override
  public CommonDynamicComponent setUpLabelVisible(boolean visible) {
    upLabel.setVisibility(visible ? VISIBLE : GONE);
    return this;
  }

  @Override
  public CommonDynamicComponent setTitle(String text) {
    // Empty text hides the view rather than leaving a blank line.
    if (TextUtils.isEmpty(text)) {
      titleView.setVisibility(GONE);
    } else {
      titleView.setText(text);
      titleView.setVisibility(VISIBLE);
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setContent(String text) {
    if (TextUtils.isEmpty(text)) {
      contentView.setVisibility(GONE);
    } else {
      contentView.setVisibility(VISIBLE);
      if (dynamicBean != null && !dynamicBean.isArticleType()){
        if ((text.length() > 100)) {
          text = text.substring(0, 100);
        }
      }
      // Stock mentions become clickable links; each link tap sends a tracking event built from the
      // bean bound at tap time.
      SpannableStringBuilder spans = StockLinkText.applyStockLinksWithCallback(context, text, new StockLinkText.OnStockLinkClickListener() {
        @Override
        public void onStockLinkClick() {
          try {
            if (dynamicBean != null && dynamicBean.getMaster() != null) {
              EventTracker.create().event("NativeAppClick").page(trackPage).action("前往行情详情页")
                      .property("feed_type", dynamicBean.getTypeWord())
                      .authorId(dynamicBean.getMaster().getId() + "")
                      .elementId(dynamicBean.getId())
                      .elementTitle(dynamicBean.getTitle())
                      .send();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      spans.append("...");
        // start is taken after '...' is appended, so the red colour covers only ' 全文'.
        int start = spans.length();
        spans.append(" 全文");

      spans.setSpan(new ForegroundColorSpan(Color.parseColor("#E03C34")), start, spans.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      // LinkMovementMethod is needed for the stock link spans to receive taps.
      contentView.setMovementMethod(LinkMovementMethod.getInstance());
      contentView.setText(spans);
    }
    return this;
  }

  /**
   * Used for microview text: allows up to 500 lines and appends the red ' 全文' suffix only when
   * isExpanded is true; the flag decides the suffix, not the line limit.
   */
  private void setExpandableContent(String text, boolean isExpanded) {
    if (TextUtils.isEmpty(text)) {
      contentView.setVisibility(GONE);
    } else {
      contentView.setVisibility(VISIBLE);
      setContentLineCount(500);
      SpannableStringBuilder spans = StockLinkText.applyStockLinksWithCallback(context, text, new StockLinkText.OnStockLinkClickListener() {
        @Override
        public void onStockLinkClick() {
          try {
            if (dynamicBean != null && dynamicBean.getMaster() != null) {
              EventTracker.create().event("NativeAppClick").page(trackPage).action("前往行情详情页")
                      .property("feed_type", dynamicBean.getTypeWord())
                      .authorId(dynamicBean.getMaster().getId() + "")
                      .elementId(dynamicBean.getId())
                      .elementTitle(dynamicBean.getTitle())
                      .send();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      if (isExpanded){
        spans.append("...");
        int start = spans.length();
        spans.append(" 全文");
        spans.setSpan(new ForegroundColorSpan(Color.parseColor("#E03C34")), start, spans.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      contentView.setMovementMethod(LinkMovementMethod.getInstance());
      contentView.setText(spans);
    }
  }

  @Override
  public CommonDynamicComponent setAudioVisible(boolean visible) {
    audioVisible = visible;
    audioContainer.setVisibility(visible ? VISIBLE : GONE);
    return this;
  }

  @Override
  public CommonDynamicComponent setAudioDuration(String duration) {
    if (TextUtils.isEmpty(duration)) {
      audioDurationView.setVisibility(GONE);
    } else {
      audioDurationView.setVisibility(VISIBLE);
      audioDurationView.setText(duration);
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
    // Empty or null URL hides the audio row; the URL is stored either way.
    if (TextUtils.isEmpty(audioUrl)) {
      setAudioVisible(false);
    } else {
      setAudioVisible(true);
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setAudioPlaying(boolean playing) {
    // Playing shows the animated GIF from raw resources through Glide; not playing sets the static
    // icon directly.
    if (playing) {
      Glide.with(context).load(Integer.valueOf(R.raw.gif_audio_playing)).into(audioPlayIcon);
    } else {
      audioPlayIcon.setImageResource(R.mipmap.icon_audio);
    }

    return this;
  }

  /**
   * 图片组
   */
  @Override
  public CommonDynamicComponent setPictureVisible(boolean visible) {
    pictureList.setVisibility(visible ? VISIBLE : GONE);
    return this;
  }

  @Override
  public CommonDynamicComponent setPictures(List<String> urlList) {
    setPictureAdapter(urlList);
    return this;
  }

  @Override
  public CommonDynamicComponent setPlayerVisible(boolean visible) {
    playerContainer.setVisibility(visible ? VISIBLE : GONE);
    return this;
  }

  @Override
  public CommonDynamicComponent pauseVideo() {
    Logger.info(TAG, "video is pause");
    // Stops rather than pauses the player, and only when the field videoType is a TX type; other
    // types have no inline player.
    if (videoType == VideoType.TX_FILE_ID || videoType == VideoType.TX_URL) {
      if (playerView != null) {
        playerView.stopPlay();
      }
    }
    return this;
  }

  @Override
  public CommonDynamicComponent releaseVideo() {
    // Releases the inline player under the same TX-type guard as pauseVideo.
    if (videoType == VideoType.TX_URL || videoType == VideoType.TX_FILE_ID) {
      if (playerView != null) {
        playerView.release();
      }
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setVideoDuration(String duration) {
    return this;
  }

  @Override
  public CommonDynamicComponent setWatchCount(int watchCount) {
    // Shows the raw number, for example 1234 as '1234', unlike setReadCount which formats it; zero
    // or negative hides the view.
    if (watchCount <= 0) {
      watchCountView.setVisibility(GONE);
    } else {
      watchCountView.setText(watchCount + "");
      watchCountView.setVisibility(VISIBLE);
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setPageVisible(boolean visible) {
    // Toggles the stock list visibility.
    stockRecycler.setVisibility(visible ? VISIBLE : GONE);
    return this;
  }

  @Override
  public CommonDynamicComponent setStocks(List<StockMsgBean> stockList) {
    // The list is stored first; if a bound bean is not an article, nothing is shown or hidden.
    // With no bean bound, the list is displayed as for an article.
    this.stockList = stockList;
    if (dynamicBean != null && !dynamicBean.isArticleType()) {
      return this;
    }
    if (ListUtils.isEmpty(stockList)) {
      stockRecycler.setVisibility(GONE);
    } else {
      stockRecycler.setVisibility(VISIBLE);
      setStockListAdapter(stockList);
    }
    return this;
  }

  /**
   * 股票列表非空时重新设置适配器
   */
  @Override
  public CommonDynamicComponent refreshStocks() {
    // Rebuilds from the stored list, also for non-article beans, and leaves visibility unchanged.
    if (!ListUtils.isEmpty(stockList)) {
      setStockListAdapter(stockList);
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setTopicLabel(String text) {
    if (TextUtils.isEmpty(text)) {
      labelView.setVisibility(GONE);
    } else {
      labelView.setText("#" + text);
      labelView.setVisibility(VISIBLE);
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setReadCount(int readCount) {
    // Zero or negative makes the view INVISIBLE, so the bar keeps its layout instead of
    // collapsing.
    if (readCount <= 0) {
      readCountView.setVisibility(INVISIBLE);
    } else {
      readCountView.setVisibility(VISIBLE);
      readCountView.setText("阅读 " + NumberFormatUtils.formatCount(readCount));
    }
    return this;
  }

  @Override
  @Deprecated
  public CommonDynamicComponent setUpLabelLegacy(String text) {
    // Legacy style: white background, red text and wrap-content size; empty text hides the label.
    if (TextUtils.isEmpty(text)) {
      setUpLabelVisible(false);
    } else {
      upLabel.setText(text);

      // 旧实现
      upLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
      upLabel.setTextColor(ContextCompat.getColor(context, R.color.color_E03C34));
      if (upLabel.getLayoutParams() != null) {
        upLabel.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        upLabel.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
      setUpLabelVisible(true);
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setUpLabelBadge(String text) {
    // Badge style: drawable background, brown text and a fixed 64 x 32 pt box converted with
    // pt2px.
    if (TextUtils.isEmpty(text)) {
      setUpLabelVisible(false);
    } else {
      upLabel.setText(text);

      // 标签
      upLabel.setBackgroundResource(R.drawable.shape_up_label_bg);
      upLabel.setTextColor(ContextCompat.getColor(context, R.color.color_59431A));
      if (upLabel.getLayoutParams() != null) {
        upLabel.getLayoutParams().width = AutoSizeUtils.pt2px(context, 64);
        upLabel.getLayoutParams().height = AutoSizeUtils.pt2px(context, 32);
      }
      setUpLabelVisible(true);
    }
    return this;
  }

  @Override
  public CommonDynamicComponent setListener(Callback callback) {
    this.callback = callback;
    return this;
  }

  @Override
  public CommonDynamicComponent setPageId(String id) {
    this.trackPage = id;
    return this;
  }

  @Override
  public CommonDynamicComponent setPageSource(PageSourceEnum pageSource) {
    this.pageSource = pageSource;
    return this;
  }

  @Override
  public CommonDynamicComponent setVideoTitle(String videoTitle) {
    if (TextUtils.isEmpty(videoTitle)) {
      videoTitleView.setVisibility(GONE);
    } else {
      videoTitleView.setVisibility(VISIBLE);
      videoTitleView.setText(videoTitle);
    }

    return this;
  }

  @Override
  public boolean handleBack() {
    // 视频处理
    if (dynamicBean != null) {
      // Only video_type 1, mapped to TX_URL, consults the player; the type is recomputed from the
      // bean rather than taken from the field.
      VideoType videoType = getVideoType(dynamicBean.getVideo_type());
      if (videoType == VideoType.TX_URL) {
        return playerView.onPressBack();
      }
    }
    return false;
  }

  private void setOperationData(MasterDynamicBean bean){
    operationLayout.setVisibility(VISIBLE);
    refreshLikeState();
    // A count of 0 shows the word '评论' instead of a number; video cards pass 0 to setReadCount, so
    // their read count is invisible.
    commentCountView.setText(bean.comment_count == 0?"评论":bean.comment_count+"");
    setReadCount(!bean.isVideoType()?bean.getView_count():0);
    refreshShareCount();
  }

  @Override
  public CommonDynamicComponent setUpLabelSized(boolean isMiniLabel) {
    // true hides the label; false shows it at 16 sp in red in a 128 x 64 pt box, keeping whatever
    // text it already has.
    if (isMiniLabel) {
      setUpLabelVisible(false);
    } else {
      upLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      upLabel.setTextColor(ContextCompat.getColor(context, R.color.color_E03C34));
      if (upLabel.getLayoutParams() != null) {
        upLabel.getLayoutParams().width = AutoSizeUtils.pt2px(context, 128);
        upLabel.getLayoutParams().height = AutoSizeUtils.pt2px(context, 64);
      }
      setUpLabelVisible(true);
    }
    return this;
  }

  private void setPictureAdapter(List<String> urlList) {
    // An empty list hides the strip without touching the adapter. The adapter is created on the
    // first non-empty list and afterwards only its items are swapped, so one adapter serves every
    // later bind.
    if (ListUtils.isEmpty(urlList)) {
      setPictureVisible(false);
      return;
    }
    setPictureVisible(true);
    if (pictureAdapter == null) {
      pictureAdapter = new MasterPictureAdapter(context, urlList);
      // The adapter takes a tracking listener; this one does nothing.
      pictureAdapter.setOnSensorTrackListener(() -> onEmptyAction());
      pictureList.setAdapter(pictureAdapter);
    } else {
      pictureAdapter.setItems(urlList);
    }
  }

  private static void onEmptyAction() {
    // DO NOTHING
  }

  /**
   * The bound bean is handed to the adapter on every call. Later calls reuse the adapter and
   * replace its list.
   */
  private void setStockListAdapter(List<StockMsgBean> stockList) {
    if (stockAdapter == null) {
      stockAdapter = new MasterStockAdapter(context, stockList);
      if (dynamicBean != null) {
        stockAdapter.setMasterDynamic(dynamicBean);
      }
      stockRecycler.setAdapter(stockAdapter);
    } else {
      if (dynamicBean != null) {
        stockAdapter.setMasterDynamic(dynamicBean);
      }
      stockAdapter.setItems(stockList);
    }
  }

  /**
   * 注册播放器应该响应的回调
   */
  private void setupPlayerCallbacks() {
    // Most player callbacks are empty; leaving fullscreen reapplies the card size for the bound
    // bean's direction.
    playerView.setPlayerViewCallback(new SuperPlayerPortraitView.OnSuperPlayerViewCallback() {

      @Override
      public void onStartFullScreenPlay() {
      }

      @Override
      public void onStopFullScreenPlay() {
        try {
          // Deferred through the main thread queue; the bean and its direction are read when the
          // runnable runs, not when fullscreen ends.
          coverContainer.post(this::adjustForDirection);
        } catch (Exception ignore) {

        }
      }

      @Override
      public void onClickFloatCloseBtn() {

      }

      @Override
      public void onClickSmallReturnBtn() {

      }

      @Override
      public void onStartFloatWindowPlay() {

      }

      private void adjustForDirection() {
        adjustPlayerSize(dynamicBean.getDirection());
      }

      @Override
      public void onStartPlayWidthHeight(int orientation, int height) {

      }

    });

    playerView.setPlayStatusCallBack(new IPlayCallBack() {
      @Override
      public void onPlayStatus(IPlayCallBack.IPlayStatus status) {
        // Statuses are forwarded only when a listener is set; without one, music is not paused and
        // no play event is posted.
        if (callback != null) {
          callback.onPlayStatusChanged(status);
          if (status == IPlayCallBack.IPlayStatus.PLAYING) {
            pauseMusic();
          }
          // On PLAYING with a bound bean, a bus event carrying the bean ID is posted and the host
          // is told that the video started.
          if (status == IPlayCallBack.IPlayStatus.PLAYING && dynamicBean != null) {
            postPlayEvent(dynamicBean.getId());
            callback.onVideoPlay();
          }
        }
      }
    });
  }

  /**
   * 初始化播放器全局配置
   */
  private void configurePlayer(){
    // 获取配置
    SuperPlayerGlobalConfig playerConfig = SuperPlayerGlobalConfig.getInstance();
    // 关闭悬浮窗播放
    playerConfig.enableFloatWindow = false;
    // 设置悬浮窗的初始位置和宽高
    SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
    // SuperPlayerGlobalConfig is a singleton, so these values are shared by every player in the
    // process and are written again on each accepted TX_URL play click.
    rect.x = 0;
    rect.y = 0;
    rect.width = 810;
    rect.height = 540;
    playerConfig.floatViewRect = rect;
    // 设置缓存个数
    playerConfig.maxCacheItem = 5;
    // 开启硬件加速
    playerConfig.enableHWAcceleration = true;
    // 设置播放器渲染模式
    playerConfig.renderMode = 0;
  }

  private void onPlayClick() {
    // Ignores clicks when no video type is bound.
    if (videoType == VideoType.NONE) {
      return;
    }
    // Debounce: with clicks at 1000 ms and 1300 ms, the gap 300 is under 500 so the second is
    // dropped and the stamp stays 1000.
    if (System.currentTimeMillis() - lastPlayClickTime < 500) {
      return;
    }
    lastPlayClickTime = System.currentTimeMillis();
    // Any inline TX playback is stopped before deciding what the click does.
    pauseVideo();

    // The replay type opens the bean's go_url as a web page and skips the player and the
    // callbacks.
    if (videoType == VideoType.BJY_REPLAY) {
      if (!TextUtils.isEmpty(dynamicBean.getGo_url())) {
        AppNavigator.openWeb(context, dynamicBean.getGo_url());
      }
      return;
    }
    // The host is told PLAYING before the player starts, and also for BJY_ON_LINE, which starts no
    // playback here.
    pauseMusic();
    if (callback != null){
      callback.onPlayStatusChanged(IPlayCallBack.IPlayStatus.PLAYING);
      callback.onVideoPlay();
    }

    switch (videoType) {
      case TX_URL: {
        // A missing source URL shows a tip and leaves the cover visible.
        if (TextUtils.isEmpty(dynamicBean.getSource_url())) {
          ToastUtils.getInstance().showTip(context, "视频播放地址缺失...");
          return;
        }
        // A fresh model is built from the source URL, and hiding the cover lets the player show
        // through.
        configurePlayer();
        playerModel = new SuperPlayerModel();
        playerModel.url = dynamicBean.getSource_url();
        playerView.playWithModel(playerModel);
        setShowCoverPicture(false);
      }
      default:
    }
  }

  /**
   * @return 腾讯云视频正在播放
   */
  private boolean isTxPlaying() {
    // The type is recomputed from the bean; playing means the player reports state 1, and every
    // other type returns false.
    boolean playing = false;
    if (dynamicBean != null) {
      VideoType videoType = getVideoType(dynamicBean.getVideo_type());
      switch (videoType) {
        case TX_FILE_ID:
        case TX_URL:
          playing = playerView != null && playerView.getPlayState() == 1;
        default:
      }
    }
    return playing;
  }

  private void pauseMusic(){
    // Music is paused only when the player reports this exact state. MusicPlayer and
    // MusicPlayer are then both paused.
    if(MusicPlayer.getInstance().getPlayState() == 24578){
      MusicPlayer.getInstance().pause(getContext().getApplicationContext());
      MusicPlayer.getInstance().pause();
    }
  }

  private void pausePlayer() {
    // Calls the player's onPause for TX types, unlike pauseVideo, which stops playback.
    if (videoType == VideoType.TX_FILE_ID || videoType == VideoType.TX_URL) {
      playerView.onPause();
    }
  }

  public void setShowCoverPicture(boolean visible) {

    coverContainer.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * 展示视频默认封面.
   *
   * @param url
   */
  private void showVideoCover(String url, String direction) {
    // The container is sized from the direction first; the cover then loads with a 12 pt rounded
    // crop and a placeholder, and ends visible.
    adjustPlayerSize(direction);

    RequestOptions requestOptions = new RequestOptions()
        .placeholder(R.drawable.placeholder_video01)
        .error(R.drawable.placeholder_video01)
        .fallback(R.drawable.placeholder_video01)
        .transforms(new Transformation[]{new CenterCrop(),
                    new RoundedCorners(AutoSizeUtils.pt2px(getContext(), 12))});
    Glide.with(getContext())
                .load(url)
                .apply(requestOptions)
                .into(coverPicture);
    setShowCoverPicture(true);
  }

  /**
   * 根据视频方向调整播放器容器尺寸
   * @param direction
   */
  public void adjustPlayerSize(String direction) {
    // Direction "2" gives a fixed 342 x 456 pt box; any other value, null included, gives full
    // width and 388 pt height. setLayoutParams makes the new size take effect in the next layout
    // pass.
    playerView.setMode(0);
    ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
    if ("2".equals(direction)) {
      layoutParams.width = AutoSizeUtils.pt2px(context, 171 * 2);
      layoutParams.height = AutoSizeUtils.pt2px(context, 228 * 2);
    } else {

      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = AutoSizeUtils.pt2px(context, 194 * 2);
    }
    playerContainer.setLayoutParams(layoutParams);
    playerContainer.postInvalidate();
  }

  private void setShowBJYOrTXVideoPlayer(VideoType videoType) {
    // The container shows for any type but NONE; the player view inside is visible only for TX
    // types, so other types show the cover alone.
    this.videoType = videoType;
    if (videoType == VideoType.NONE) {
      setPlayerVisible(false);
    } else {
      playerView.setVisibility(GONE);
      if (videoType == VideoType.TX_FILE_ID || videoType == VideoType.TX_URL) {
        playerView.setVisibility(VISIBLE);
      }
      setPlayerVisible(true);
    }
  }

  private void setContentLineCount(int lineCount) {
    // Zero or negative falls back to 5 lines.
    contentView.setMaxLines(lineCount <= 0 ? 5 : lineCount);
  }

  /**
   * 注册生命周期监听
   */
  private void registerLifecycle() {
    // Registers at most once and only when the context is an AppCompatActivity; both observer
    // handlers are empty.
    if (lifecycleObserver != null) {
      return;
    }
    if (context instanceof AppCompatActivity) {
      ensureLifecycleObserver();
      ((AppCompatActivity) context).getLifecycle().addObserver(lifecycleObserver);
    }
  }

  /** 注销生命周期监听 */
  private void unregisterLifecycle() {
    // The cast is unchecked; in the shown code an observer exists only after registerLifecycle
    // created it for an AppCompatActivity.
    if (lifecycleObserver != null) {
      ((AppCompatActivity) context).getLifecycle().removeObserver(lifecycleObserver);
    }
  }

  /**
   * 按需创建生命周期观察者
   */
  private void ensureLifecycleObserver() {
    if (lifecycleObserver == null) {
      lifecycleObserver = new DynamicLifecycleObserver();
    }
  }

  class DynamicLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
    }
  }

  private void postPlayEvent(String feedId){
    try{
      // The feed ID is parsed as an integer; a null or non-numeric ID throws, the catch drops it,
      // and no event is posted.
      CommonEvent event = new CommonEvent(1027);
      event.putExtra("extra_result",Integer.valueOf(feedId));
      RxBus.getInstance().post(event);
    }catch (Exception e){

    }

  }

  private VideoType getVideoType(int type) {
    // 1 maps to TX_URL, 3 to BJY_ON_LINE and 4 to BJY_REPLAY; any other value, 2 included, is
    // NONE, so TX_FILE_ID is never produced here.
    switch (type) {
      case 1:
        return VideoType.TX_URL;

      case 3:
        return VideoType.BJY_ON_LINE;
      case 4:
        return VideoType.BJY_REPLAY;

      default:
        return VideoType.NONE;
    }
  }

  protected boolean isLandscape() {
    // Only an explicit landscape configuration returns true.
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  private void trackFeedClick(){
    // Sent only when a master is bound; the title goes both into element_title and into the feed
    // title.
    if (dynamicBean != null && dynamicBean.getMaster() != null) {
      EventTracker.create().event("NativeAppClick").action("feed点击").page(trackPage)
              .property("author_ID", dynamicBean.getMaster().getId() + "")
              .property("feed_type", getTypeLabel(dynamicBean))
              .property("element_ID", dynamicBean.getId())
              .property("element_title",dynamicBean.getTitle())
              .feedTitle(dynamicBean.getTitle())
              .send();
    }
  }

  /**
   * 监听5s视频播放状态
   * @param bean
   */
  public void startPlayTimer(MasterDynamicBean bean){
    // A running timer is disposed first, so at most one ticks per card.
    if (timerDisposable != null &&  !timerDisposable.isDisposed()){
      stopPlayTimer();
    }
    // The first tick arrives 5 s after the play click, then every 5 s. The subscription ends at
    // the activity's ON_DESTROY, and getContext must be an AppCompatActivity or the cast throws.
    timerDisposable = Observable.interval(5,TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) getContext()).getLifecycle(), Lifecycle.Event.ON_DESTROY)))
            .subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                onTick(aLong);
              }

              public void onTick(Long aLong            ) throws Exception {
                // aLong counts ticks from 0, so this test only excludes counts beyond
                // Integer.MAX_VALUE. While the TX player reports playing, each tick sends a
                // continued-play event; the first tick that finds it not playing ends the timer.
                // Example: playback stops at 12 s, the 5 s and 10 s ticks report, the 15 s tick
                // stops.
                if (aLong < Integer.MAX_VALUE){
                  if (bean != null && isTxPlaying() &&
                          bean.getMaster() != null){
                    EventTracker.create().event("AutoAppClick").action("视频持续播放")
                            .page(trackPage)
                            .property("author_ID",bean.getMaster().getId()+"")
                            .property("element_ID",bean.getId())
                            .feedTitle(bean.getTitle())
                            .send();
                  }else {
                    stopPlayTimer();
                  }
                }
              }
            });
  }

  private void stopPlayTimer() {
    // Can be called with no timer running; it always leaves the field null.
    if (timerDisposable != null && !timerDisposable.isDisposed()){
      timerDisposable.dispose();
    }
    timerDisposable = null;
  }


  public String getVideoId(){
    // Empty string when no bean is bound.
    return dynamicBean != null?dynamicBean.getId():"";
  }

  private void share(){
    if (dynamicBean == null){
      return;
    }
    // Prefers the resumed activity and falls back to the top one; nothing happens if neither
    // exists or it is finishing.
    Activity sharedActivity = ActivityStackManager.getInstance().getResumedActivity();
    if (sharedActivity == null) {
      sharedActivity = ActivityStackManager.getInstance().getTopActivity();
    }
    if (sharedActivity == null || sharedActivity.isFinishing()) {
      return;
    }

    // The server report is sent before the share UI opens, whether or not the user completes the
    // share.
    reportShare(sharedActivity);
    if (dynamicBean.isMicroview()){
      sharePoster(sharedActivity);
    }else {
      shareWeb(sharedActivity);
    }
  }

  private void shareWeb(Activity activity){
    SocialShareProvider shareProvider = new SocialShareProvider(activity);
    // The shared link is the bean's go_url; an empty title or description becomes '--', and a null
    // image URL falls back to the launcher icon.
    UMWeb web = new UMWeb(dynamicBean.getGo_url());
    web.setTitle(TextUtils.isEmpty(dynamicBean.getTitle())?"--":dynamicBean.getTitle());
    web.setDescription(!TextUtils.isEmpty(dynamicBean.getDescribe())?dynamicBean.getDescribe():"--");
    if(dynamicBean.getImg_url() != null){
      UMImage image = new UMImage(context,dynamicBean.getImg_url());
      web.setThumb(image);
    }else {
      UMImage image = new UMImage(context,R.mipmap.ic_launcher);
      web.setThumb(image);
    }
    shareProvider.share(1, web, new SocialShareProvider.CustomShareListener(activity){
      @Override
      public void onStart(SHARE_MEDIA media) {
        super.onStart(media);
      }

      @Override
      public void onSelect(SHARE_MEDIA media) {
        super.onSelect(media);
      }

      @Override
      public void onCancel(SHARE_MEDIA media) {
        super.onCancel(media);
      }
    });
  }

  private void sharePoster(Activity activity){
    // The chosen activity must be a BaseRxActivity for this cast. The poster share needs external
    // storage write permission, and a denial does nothing.
    BaseRxActivity baseRxActivity = (BaseRxActivity) activity;
    baseRxActivity.getPermissionHelper().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionRequester.PermissionGrantListener() {
      @Override
      public void onGranted() {
        launchPosterShare();
      }

      @Override
      public void onDenied() {

      }
    });
  }

  private void launchPosterShare(){
    // The poster screen receives only the creation time and the description.
    Intent intent = new Intent(context,MicroPosterShareActivity.class);
    intent.putExtra("time",dynamicBean.getCreate_time());
    intent.putExtra("content",dynamicBean.getDescribe());
    context.startActivity(intent);
  }

  private void reportShare(Activity activity){
    // The lifecycle scope below needs an AppCompatActivity; other hosts send no report.
    if (!(activity instanceof AppCompatActivity)){
      return;
    }

    if (dynamicBean == null){
      return;
    }

    // Type code: article 1, video 2, microview 3, checked in that order; any other bean stays 1.
    int shareType = 1;
    if (dynamicBean.isArticleType()) {
      shareType = 1;

    } else if (dynamicBean.isVideoType()){
      shareType = 2;
    }else if (dynamicBean.isMicroview()){
      shareType = 3;
    }

    new ApiFactory<YingStockApi>()
            .create(YingStockApi.class, UrlConfig.getBaseUrl())
            .getFeedShare(dynamicBean.getId(),shareType)
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((AppCompatActivity) activity, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new Observer<HttpResultVo<List<Object>>>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(HttpResultVo<List<Object>> listHttpResultVo) {
                handleResult(listHttpResultVo);
              }

              public void handleResult(HttpResultVo<List<Object>> listHttpResultVo) {
                // On code 0 the local share count rises by one and the label is refreshed; errors
                // are ignored and leave the count as it was.
                if (listHttpResultVo != null && listHttpResultVo.getCode() == 0){
                  if (dynamicBean != null){
                    dynamicBean.share_count++;
                    refreshShareCount();
                  }
                }
              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onComplete() {

              }
            });
  }


  private void onLikeClick(){
    Activity sharedActivity = ActivityStackManager.getInstance().getResumedActivity();
    if (sharedActivity == null) {
      sharedActivity = ActivityStackManager.getInstance().getTopActivity();
    }
    if (sharedActivity == null || sharedActivity.isFinishing()) {
      return;
    }

    // Non-AppCompatActivity hosts do nothing, and a logged-out user is sent to login with no
    // request.
    if (!(sharedActivity instanceof AppCompatActivity)){
      return;
    }

    if (!UserManager.getInstance().isLogin()){
      AppNavigator.login(sharedActivity);
      return ;
    }

    // Every non-video bean, articles included, uses the microview endpoint.
    if (dynamicBean.isVideoType()){
      likeVideo((AppCompatActivity) sharedActivity);
    }else {
      likeMicroview((AppCompatActivity) sharedActivity);
    }
  }

  private void likeVideo(AppCompatActivity activity){
    String ukey = UserManager.getInstance().getUkey();

    // Sends 1 to like when not yet liked and 0 to unlike. The request is disposed at the
    // activity's ON_PAUSE, so a response after pause is dropped.
    new ApiFactory<YingStockApi>()
            .create(YingStockApi.class, UrlConfig.getBaseUrl())
            .likeVideo(ukey,dynamicBean.getId(),!dynamicBean.isIs_like()?1:0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_PAUSE)))
            .subscribe(new Observer<HttpResultVo>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(HttpResultVo httpResultVo) {
                handleResult(httpResultVo);
              }

              public void handleResult(HttpResultVo httpResultVo) {
                if (httpResultVo.getCode() == 0){
                  if (dynamicBean != null){
                    dynamicBean.setIs_like(!dynamicBean.isIs_like());
                    // The delta is chosen after the flip: now liked adds 1, now unliked subtracts
                    // 1. Example: not liked with 7 sends 1, flips to liked, and the count becomes
                    // 8.
                    dynamicBean.like_num+= (!dynamicBean.isIs_like()?-1:1);
                    refreshLikeState();

                  }
                }else {
                  // A non-zero code leaves the state unchanged and shows the server's message.
                  ToastUtils.getInstance().showMessage(context,httpResultVo.getMessage());
                }
              }

              @Override
              public void onError(Throwable e) {
                if (callback != null && dynamicBean != null) {
                  callback.onLike(dynamicBean.isIs_like());
                }
                ToastUtils.getInstance().showTip(context, "点赞失败，请稍后重试");
              }

              @Override
              public void onComplete() {

              }
            });
  }

  private void likeMicroview(AppCompatActivity activity){
    String ukey = UserManager.getInstance().getUkey();

    // The request is a map of ukey and article_id; the response body is parsed by hand as JSON.
    Map<String,String> params = Maps.newHashMap();
    params.put("ukey",ukey);
    params.put("article_id",dynamicBean.getId());

    new ApiFactory<LiveApi>()
            .create(LiveApi.class, UrlConfig.getBaseUrl())
            .likeArticle(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity,Lifecycle.Event.ON_PAUSE)))
            .subscribe(new Observer<ResponseBody>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(ResponseBody responseBody) {
                handleResponse(responseBody);
              }

              public void handleResponse(ResponseBody responseBody) {

                try {
                  JSONObject response = new JSONObject(responseBody.string());
                  Logger.debug(this,"微观点点赞：" + response.toString());
                  // code is read as a string and parsed; a missing field or a non-number throws
                  // into the catch and leaves the like state unchanged.
                  int code  = Integer.parseInt(response.getString("code"));
                  if (code == 0){
                    JSONObject result = response.getJSONObject("result");
                    if (result != null){
                      int count = result.getInt("count");
                      if (dynamicBean != null){
                        dynamicBean.setIs_like(!dynamicBean.isIs_like());
                        // Unlike the video path, the count comes from the server's result.count
                        // rather than a local plus or minus one.
                        dynamicBean.like_num = count;
                        refreshLikeState();
                      }
                    }

                  }

                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(Throwable e) {
                Logger.info(TAG,"sendLike onError",e);
              }

              @Override
              public void onComplete() {

              }
            });
  }

  private void refreshLikeState(){
    if(dynamicBean != null){
      // A count of 0 shows the word '点赞'; the liked state colours both the count and the icon red,
      // otherwise grey.
      agreeView.setText(dynamicBean.like_num == 0?"点赞":dynamicBean.like_num +"");
      int color;
      if (dynamicBean.isIs_like()){
        color = ContextCompat.getColor(context,R.color.color_E03C34);
      }else {
        color = ContextCompat.getColor(context,R.color.color_666666);
      }
      agreeView.setTextColor(color);
      agreeIcon.setTextColor(color);
    }
  }

  private void refreshShareCount(){
    if(dynamicBean != null){
      // A count of 0 shows '分享' instead of a number.
      shareCountView.setText(dynamicBean.share_count == 0?"分享":dynamicBean.share_count +"");
    }
  }
  /**
   * 视频类型
   */
  public enum VideoType {
    /** 无 */
    NONE,
    /** 腾讯云视频ID */
    TX_FILE_ID,
    /** 腾讯云视频URL */
    TX_URL,
    /** 百家云互动直播 */
    BJY_ON_LINE,
    /** 百家云直播回放 */
    BJY_REPLAY
  }
  /**
   * Fills the preview comment row from the bean's comment; bindData calls it for every non-null
   * bean.
   */
  private void bindComment(){
    // Fields are cleared first, then each is written only when its value is non-null, so a null
    // value shows empty instead of the text from an earlier bind.
    userName.setText("");
    userCreateTime.setText("");
    userComment.setText("");
    viewLayout.setVisibility(VISIBLE);
    deleteLayout.setVisibility(GONE);
    // Clearing cancels any pending Glide load on this view, so an avatar from an earlier bind
    // cannot land after the launcher icon is set.
    Glide.with(context).clear(commentIcon);
    commentIcon.setImageResource(R.mipmap.ic_launcher);
    if(dynamicBean==null || dynamicBean.getComment()==null){return;}
    if (dynamicBean.getComment().getUser()!=null && dynamicBean.getComment().getUser().getHead_img_url()!=null){
      Glide.with(context)
              .load(dynamicBean.comment.getUser().getHead_img_url())
              .apply(requestOptions)
              .into(commentIcon);
    }
    if (dynamicBean.getComment().getUser()!=null && dynamicBean.getComment().getUser().getNick_name()!=null){
      userName.setText(dynamicBean.getComment().getUser().getNick_name());
    }
    if (dynamicBean.getComment().getCreate_time()!=null){
      userCreateTime.setText(dynamicBean.getComment().getCreate_time());
    }
    if (dynamicBean.getComment().getContent()!=null){
      userComment.setText(dynamicBean.getComment().getContent());
      // Status 1 shows the normal row and any other status the delete row; without comment content
      // both keep the defaults set above.
      if(dynamicBean.getStatus() == 1){
        viewLayout.setVisibility(VISIBLE);
        deleteLayout.setVisibility(GONE);
      }else {
        viewLayout.setVisibility(GONE);
        deleteLayout.setVisibility(VISIBLE);
      }
    }

  }

}
