/*
 * Runs a full-screen live quiz screen that plays one room video stream, shows a read-only chat
 * list and tracks whether the user is in the middle of a game. initPresenter copies the launch
 * extras into fields. initViewData adds the answer fragment, joins the room through the live SDK
 * and subscribes to the app event bus. When the room launches, bindRoom plugs the room player into
 * a reused TextureView and sizes its container from the video and screen sizes through
 * adjustVideoLayout. Bus events and presenter results (onEvent) update chat rows, the online
 * count, the card count and authStatus, and authStatus decides whether leaving needs confirmation.
 */
package com.quavivia.yingstock.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.baijiashilian.liveplayer.render.TextureViewFactory;
import com.baijiahulian.livecore.LiveCore;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.OnLiveRoomListener;
import com.baijiahulian.livecore.launch.LaunchCallback;
import com.baijiahulian.livecore.models.StreamEvent;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.imodels.ChatMessage;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;
import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.DebouncedClickListener;
import com.quavivia.yingstock.live.adapter.LiveChatAdapter;
import com.quavivia.yingstock.live.bean.LiveAnswerVo;
import com.quavivia.yingstock.live.bean.LiveChatMessage;
import com.quavivia.yingstock.live.bean.ResurgenceCardBean;
import com.quavivia.yingstock.live.bean.UserAuthCheckBean;
import com.quavivia.yingstock.live.callback.RoomCallback;
import com.quavivia.yingstock.live.config.LiveConfig;
import com.quavivia.yingstock.live.dialog.InviteShareDialog;
import com.quavivia.yingstock.live.fragment.LiveAnswerFragment;
import com.quavivia.yingstock.live.helper.EditTextTouchHelper;
import com.quavivia.yingstock.live.manager.LiveRoomManager;
import com.quavivia.yingstock.live.presenter.LivePresenter;
import com.quavivia.yingstock.live.util.SoftKeyboardLayoutFixer;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.LiveEvent;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.WindowUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

import rx.Observer;
import rx.functions.Action1;

/**
 * Receives presenter results through onEvent and room-level callbacks through onIndexChanged and
 * onTextReceived, on top of the lifecycle and layout hooks of the base live activity.
 */
public class LiveAnswerActivity extends BaseLiveActivity<LivePresenter> implements LiveCallbacks.LiveEventListener, RoomCallback {
    /**
     * Extra key for a serializable LiveVo; without it the room join, share button, card count,
     * card request and bus chat handling are all skipped.
     */
    public static final String EXTRA_LIVE_VO = "live_vo";
    public NBSTraceUnit traceUnit;
    /**
     * Null when the launch intent carries no LiveVo; each room-related step checks it before use.
     */
    private LiveVo liveVo;
    /**
     * Chat list fed by bus events and local sends; its touch listener blocks user scrolling, so
     * only code scrolls it.
     */
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    /**
     * Progress overlay with an animated image, shown in setupViews and hidden once a video user is
     * subscribed or a stream size event arrives; a failed launch leaves it visible.
     */
    @BindView(R.id.layout_progress)
    ConstraintLayout layout_progress;
    @BindView(R.id.iv_progress)
    ImageView iv_progress;

    /**
     * Root of the video area; adjustVideoLayout resizes it and gives it negative margins so
     * overflow beyond the screen is cut evenly on both sides.
     */
    @BindView(R.id.video_root_view)
    FrameLayout mVideoRootView;
    @BindView(R.id.cover_image)
    ImageView mCoverView;
    /**
     * Online count label, written from bus chat messages of msgType "7".
     */
    @BindView(R.id.online_num_tv)
    TextView mOnLineNumTv;
    /**
     * Holds the single TextureView; bindRoom empties it before adding the view.
     */
    @BindView(R.id.video_container)
    FrameLayout mVideoContainer;
    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;
    /**
     * Tip text, hidden after a successful launch when the live status is 1.
     */
    @BindView(R.id.text_tip)
    TextView mTextTip;
    @BindView(R.id.live_input_text)
    EditText mInputEditText;
    @BindView(R.id.btn_sendmsg)
    TextView mSendMsg;

    /**
     * Card icon and label are both driven by updateCardCount, which swaps the icon by whether the
     * count string is "0".
     */
    @BindView(R.id.iv_live_card)
    ImageView iv_live_card;
    @BindView(R.id.iv_live_share)
    ImageView iv_live_share;
    @BindView(R.id.tv_live_card)
    TextView tv_live_card;

    /**
     * Intent extra keys; start fills all of them except EXTRA_PUBLIC_MONEY, which initPresenter
     * still reads with a default of 0.
     */
    public static final String EXTRA_INVITE_CODE = "inviteCode";
    public static final String EXTRA_CARD_NUM = "cardNum";
    public static final String EXTRA_QUESTION_NUM = "questionNum";
    public static final String EXTRA_ACT_CODE = "actCode";
    public static final String EXTRA_ACT_ID = "act_id";
    public static final String EXTRA_SHARE_LINK = "shareLink";
    public static final String EXTRA_SHARE_ICON = "shareIcon";
    public static final String EXTRA_PUBLIC_MONEY = "public_money";

    /**
     * Room handle set in bindRoom; null until a launch succeeds, so leaveLiveRoom checks it first.
     */
    private LiveRoomHandle liveRoom;
    private LiveChatAdapter commentAdapter;
    private UserManager userManager;
    private LiveRoomManager liveSession;
    /**
     * Player taken from the room in bindRoom; used to attach video views and watch stream size and
     * link type.
     */
    private IMediaWrapper roomWrapper;
    /**
     * Created once on the first bindRoom and reused afterwards, so a second bind moves the same
     * view back into the container.
     */
    private TextureView videoView;
    /**
     * The first user in a speak-queue list with video on; the video size used for layout comes
     * from this user.
     */
    private IActiveUser videoUser;
    /**
     * Video height scaled to the screen width, e.g. a 1280x720 video on a 1080-wide screen gives
     * 720*1080/1280 = 607 after integer division.
     */
    private int videoDisplayHeight;
    private String inviteCode;
    private String shareLink,shareIcon;
    /**
     * questionNum goes to the answer fragment; cardNum is the starting card count shown before any
     * card request returns.
     */
    private int questionNum, cardNum;
    private String actCode;
    private int actId;
    /**
     * Boxed from getDoubleExtra with default 0, so it is never null and prints as "0.0" when the
     * extra is absent.
     */
    private Double publicMoney;
    /**
     * Set only when this activity creates the fragment; onEvent forwards auth results to it when
     * non-null.
     */
    private LiveAnswerFragment answerFragment;

    // -1未检测 1 未完成 2 已完成
    private int authStatus = -1;

    /**
     * Layout id handed to the base activity, which inflates it and binds the annotated views.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_live_answer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the content is laid out under a
        // transparent status bar on API 21 and above from the first frame.
        NBSTraceEngine.startTracing(getClass().getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Keeps the screen awake for the whole time this window is shown, since the user watches
        // video without touching it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Attached after super.onCreate, once the base class has set up the window content.
        SoftKeyboardLayoutFixer.attach(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initPresenter() {
        // Copies every launch extra into fields; missing int extras become 0 and a missing LiveVo
        // leaves liveVo null.
        if (getIntent() != null) {
            liveVo = (LiveVo) getIntent().getSerializableExtra(EXTRA_LIVE_VO);
            inviteCode = getIntent().getStringExtra(EXTRA_INVITE_CODE);
            shareLink = getIntent().getStringExtra(EXTRA_SHARE_LINK);
            shareIcon = getIntent().getStringExtra(EXTRA_SHARE_ICON);
            cardNum = getIntent().getIntExtra(EXTRA_CARD_NUM,0);
            inviteCode = getIntent().getStringExtra(EXTRA_INVITE_CODE);
            questionNum = getIntent().getIntExtra(EXTRA_QUESTION_NUM,0);
            actCode = getIntent().getStringExtra(EXTRA_ACT_CODE);
            actId = getIntent().getIntExtra(EXTRA_ACT_ID,0);
            publicMoney = getIntent().getDoubleExtra(EXTRA_PUBLIC_MONEY,0);
        }
        // Created after the extras are read; the presenter is used by the send button, the card
        // request and the auth check.
        mPresenter = new LivePresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // The fragment is added first because its arguments come from the extras; setupViews then
        // joins the room and loadChatHistory requests the card data.
        StatusBarUtils.setStatusBar(this);
        addAnswerFragment();
        setupViews();
        loadChatHistory();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // userManager is only assigned here, and addLocalChatMessage reads it, so sending a local
        // chat row relies on onResume having run.
        userManager = UserManager.getInstance();
        Logger.info(TAG,"mLiveVo" + liveVo);
        // Every resume with a LiveVo sets the live and user ids on the shared manager and calls
        // connect again; onPause marks it inactive.
        if (liveVo != null) {
            liveSession = LiveRoomManager.getInstance();
            liveSession.setLiveId("" + liveVo.getId());
            liveSession.setUserId(liveVo.getUserId());
            liveSession.connect();
        }
        // The auth check runs on each resume; actId is sent as a string, so a missing act id is
        // sent as "0".
        mPresenter.checkUserAuth(actId+"", UserManager.getInstance().getUserId(), LiveConfig.getLiveType());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Static flag on the shared manager, cleared while the screen is not in the foreground.
        LiveRoomManager.setActive(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the room when the activity is destroyed, after the base cleanup in
        // super.onDestroy.
        leaveLiveRoom();
    }

    private void setupViews() {
        // The progress overlay is shown before joining so it covers the video area until a stream
        // arrives.
        showLoadingProgress();
        initCommentList();

        if (liveVo != null) {
            joinLiveRoom(liveVo);
            setupShareButton();
            updateCardCount(cardNum+"");
        }
        // Send button wrapped in the debouncing listener with a window of 5000; a click inside the
        // window goes to onRepeatClick instead of sending.
        mSendMsg.setOnClickListener(new DebouncedClickListener(5000) {
            @Override
            public void onDebouncedClick(View view) {
                super.onDebouncedClick(view);
                String content = mInputEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The input is cleared and the keyboard hidden before the login check, so the
                    // typed text is gone even when the user is sent to log in.
                    mInputEditText.setText(null);
                    KeyboardUtils.hideSoftInput(mContext);
                    if (UserManager.getInstance().isLogin()) {
                        mPresenter.sendMessage(liveVo == null ? "" : liveVo.getSessionId(), content);
                        // The server send goes through the presenter with the session id (""
                        // without a LiveVo); the local row is added by posting type 12291 on the
                        // bus, which the bus handler turns into postChatMessage.
                        LiveEvent eventMsg = new LiveEvent(12291);
                        eventMsg.putExtra("chat_message", content);
                        RxBus.getInstance().post(eventMsg);
                    } else {
                        AppNavigator.login((Context) mContext);
                    }
                } else {
                    // Whitespace-only input trims to empty and lands here as well.
                    showToast("不能发送空消息!");
                }
            }

            @Override
            public void onRepeatClick() {
                // Only defers to the base listener; repeated clicks inside the debounce window
                // send nothing.
                super.onRepeatClick();
            }
        });
        // Subscribed last, after the list and adapter exist, because bus handlers write into the
        // adapter.
        subscribeBusEvents();
    }

    private void addAnswerFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag lookup keeps a fragment already restored by the FragmentManager, for example
        // after recreation, from being added a second time.
        if (fragmentManager.findFragmentByTag(LiveAnswerFragment.class.getName()) == null){
            if(answerFragment == null){
                // Room id falls back to "" and actId is turned into a string, so a missing act id
                // reaches the fragment as "0".
                answerFragment = LiveAnswerFragment.newInstance(liveVo == null ? "" : liveVo.getBjyRoomId(), "" + actId,questionNum);
                // Committed synchronously so the fragment is in place before setupViews and later
                // events use it; state loss is allowed so this does not throw after state saving.
                transaction.replace(R.id.fl_answer_container, answerFragment, LiveAnswerFragment.class.getName()).commitNowAllowingStateLoss();
            }
        }
    }

    private void initCommentList() {
        commentAdapter = new LiveChatAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment.setLayoutManager(layoutManager);
        rv_comment.setAdapter(commentAdapter);

        // Intercepts every touch and then ignores it in onTouchEvent, so the list never scrolls or
        // clicks under the user's finger; smoothScrollToPosition is the only way it moves.
        rv_comment.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return true;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    private void loadChatHistory() {
        if (liveVo != null) {
            // Despite the method name, the request is for card info by live type and user id; the
            // result comes back as a ResurgenceCardBean through onEvent type 10001.
            mPresenter.getResurgenceCardInfo(LiveConfig.getLiveType(), UserManager.getInstance().getUserId());
        }
    }

    private void showLoadingProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        // The image is loaded from a raw resource id, which Glide plays as an animation in the
        // overlay.
        Glide.with(this).load(Integer.valueOf(R.raw.gif_live_progress)).into(iv_progress);
    }

    /**
     * 订阅RxBus事件
     */
    private void subscribeBusEvents() {
        // Listens to every BaseEvent on the app bus, delivered on the main thread so handlers can
        // change views; the stream is passed through bindLifecycle() from the base class.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The unchecked cast relies on the subscription being typed to BaseEvent.
                        handleBaseEvent((BaseEvent) o);
                    }

                    public void handleBaseEvent(BaseEvent event) {
                        switch (event.getType()) {
                            case 12289:
                                try {
                                    // Chat and game-state commands are all dropped when no LiveVo
                                    // was passed in.
                                    if (liveVo != null) {
                                        LiveAnswerVo liveAnswerVo = (LiveAnswerVo) event.getSerializableExtra("chat_data");
                                        // The payload's cmd chooses the branch: wd_chat carries a
                                        // JSON message, the other commands only move authStatus;
                                        // unknown commands are ignored.
                                        switch (liveAnswerVo.getCmd()) {
                                            case "wd_chat"://发言
                                                String result = liveAnswerVo.getResult();
                                                // Expected shape: a root object with message
                                                // {content, msgType, sendJdsUserId, nickname,
                                                // roomId} and user {icon, nickname, uid}; getString
                                                // throws on any missing key, and the catch below
                                                // then drops the whole event.
                                                JSONObject root = new JSONObject(result);
                                                JSONObject jMessage = root.getJSONObject("message");
                                                LiveChatMessage.MessageBean messageBean = new LiveChatMessage.MessageBean();
                                                messageBean.setContent(jMessage.getString("content"));
                                                String msgType = jMessage.getString("msgType");
                                                messageBean.setMsgType(msgType);
                                                LiveChatMessage message = new LiveChatMessage();
                                                // Only msgType "1" (a chat line) and "7" (online
                                                // count) are handled; other types are parsed but
                                                // shown nowhere.
                                                switch(msgType){
                                                    case "1":
                                                        //过滤自己
                                                        String sendJdsUserId = jMessage.getString("sendJdsUserId");
                                                        // Messages from the current user are skipped because
                                                        // that user's own sends are already added locally
                                                        // through the 12291 event.
                                                        if(!TextUtils.equals(sendJdsUserId,UserManager.getInstance().getUserId())){
                                                            messageBean.setNickname(jMessage.getString("nickname"));
                                                            messageBean.setSendJdsUserId(sendJdsUserId);
                                                            messageBean.setRoomId(jMessage.getString("roomId"));
                                                            message.setMessage(messageBean);

                                                            JSONObject user = root.getJSONObject("user");
                                                            LiveChatMessage.UserBean userBean = new LiveChatMessage.UserBean();
                                                            userBean.setIcon(user.getString("icon"));
                                                            userBean.setNickname(user.getString("nickname"));
                                                            userBean.setUid(user.getString("uid"));
                                                            message.setUser(userBean);
                                                            commentAdapter.addMessage(message);
                                                            // The scroll waits 300 ms so the adapter insert has
                                                            // been laid out before scrolling to the last row.
                                                            rv_comment.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // With an empty list getItemCount() - 1 is -1, which
                                                                    // Math.max lifts to 0.
                                                                    rv_comment.smoothScrollToPosition(Math.max(0, commentAdapter.getItemCount() - 1));
                                                                }
                                                            }, 300);
                                                        }
                                                        break;

                                                    // The content is used as the count text, e.g.
                                                    // content "128" shows "128 人".
                                                    case "7":
                                                        message.setMessage(messageBean);
                                                        mOnLineNumTv.setText(message.getMessage().getContent() + " 人");
                                                        break;
                                                }

                                                break;
                                            // Start, question and live-start commands mark the
                                            // game as in progress (1), which makes back show the
                                            // quit dialog.
                                            case "wd_start"://开始答题
                                                authStatus = 1;
                                                break;
                                            case "wd_question"://答题进行中

                                                authStatus = 1;
                                                break;
                                            case "wd_live_start"://直播开始
                                                authStatus = 1;
                                                break;
                                            // End commands mark the game finished (2), so back
                                            // leaves without asking.
                                            case "wd_end":
                                                authStatus = 2;
                                                break;
                                            case "wd_qs_end"://答题结束
                                                authStatus = 2;
                                                break;
                                            case "wd_live_end"://直播结束
                                                authStatus = 2;
                                                break;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Cast failures, a null payload and JSON errors all end here,
                                    // so one bad event never stops the subscription.
                                    e.printStackTrace();
                                }
                                break;
                            case 12290:
                                LiveVo liveVo1 = liveVo;
                                break;
                            // Posted by the send button; adds the user's own text as a local row
                            // and scrolls to it.
                            case 12291:
                                final String message = event.getStringExtra("chat_message");
                                postChatMessage(message);
                                break;
                        }
                    }
                });
    }

    // 按视频与屏幕的宽高比调整视频容器大小，超出部分用负边距居中裁掉
    private void adjustVideoLayout(int videoW, int videoH, int screenW, int screenH) {
        ViewGroup.LayoutParams params = mVideoRootView.getLayoutParams();
        // Height available for video is the screen height minus 168, e.g. a 1080x2340 screen gives
        // h = 2172.
        int h = screenH - 168;
        Double screenRatio = (double) h / (double) screenW;
        Double videoRatio = (double) videoH / (double) videoW;
        // Ratios are compared as boxed Doubles with equals, so only an exact match fills the
        // parent; the branches below still run afterwards.
        if (screenRatio.equals(videoRatio)) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoRootView.setLayoutParams(params);
        }
        // Screen taller than the video: e.g. 1280x720 video on 1080x2340 gives ratios 2.011 >
        // 0.5625, width 1280*2340/720 = 4160, height 2172, differW 3080, so margins of -1540 cut
        // the sides equally.
        if (screenRatio > videoRatio) {
            params.width = videoW * screenH / videoH;
            params.height = h;
            int differW = Math.abs(params.width - screenW);
            // The cast needs a parent whose layout params support margins; otherwise it throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mVideoRootView.getLayoutParams();
            int margin = differW / 2;
            marginParams.setMargins(-margin, 0, -margin, 0);
            mVideoRootView.setLayoutParams(params);
        } else {
            // Video taller than the screen: e.g. 720x1600 video on 1080x2340 gives myH =
            // 1600*1080/720 = 2400, differH = |2400 - 2172| = 228, so margins of -114 trim top and
            // bottom.
            int myH = videoH * screenW / videoW;
            int differH = Math.abs(myH - h);
            params.width = screenW;
            params.height = myH;
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mVideoRootView.getLayoutParams();
            int margin = differH / 2;
            marginParams.setMargins(0, -margin, 0, -margin);
            mVideoRootView.setLayoutParams(params);
        }
    }

    /**
     * 点击事件回调
     *
     * @param view 被点击的view
     */
    @OnClick({R.id.iv_live_close})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_live_close:
                // Landscape only exits full screen; portrait goes through onBackPressed so the
                // quit confirmation applies; any other orientation does nothing.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    WindowUtils.exitFullScreen(mContext);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    onBackPressed();
                }

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void joinLiveRoom(LiveVo liveVo) {
        Logger.debug(this, "开始加入直播室......");
        // Without a room id the activity stays on the progress overlay and never binds a room.
        if (TextUtils.isEmpty(liveVo.getBjyRoomId())) {
            return;
        }
        // The room id must be numeric; parseLong throws NumberFormatException otherwise and
        // nothing here catches it.
        final long roomId = Long.parseLong(liveVo.getBjyRoomId());
        String token = liveVo.getSign();
        String userId = UserManager.getInstance().getUserId();
        String userName = UserManager.getInstance().getUserInfo().getNickName();
        String userAvatar = UserManager.getInstance().getUserInfo().getHeadImgUrl();
        Logger.debug(this, "参数：{roomId=" + roomId + "}");

        // Joins as a student, using the current user's id, nickname and avatar and the LiveVo sign
        // as the token.
        LiveCore.enterRoom(mContext, roomId, userId, userName, LPConstants.LPUserType.Student, userAvatar, token, new LaunchCallback() {
            @Override
            public void onLaunchSuccess(LiveRoomHandle room) {
                try {
                    // Reads the activity field rather than the parameter; status 1 hides the tip
                    // text.
                    if (LiveAnswerActivity.this.liveVo != null) if (LiveAnswerActivity.this.liveVo.getStatus() == 1) mTextTip.setVisibility(View.GONE);
                    Logger.debug(this, "加入直播室成功");
                    // Binding runs before hideLoading; any exception from binding is caught and
                    // logged, skipping hideLoading.
                    bindRoom(room);
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLaunchError(LPError error) {
                try {
                    // On failure the progress overlay is kept visible so the video area never
                    // shows empty.
                    layout_progress.setVisibility(View.VISIBLE);
                    Logger.error(this, "加入直播室失败：" + error.getMessage());
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLaunchSteps(int productId, int currentVersion) {

            }
        });
    }


    private void leaveLiveRoom() {
        if (liveRoom != null) {
            // A class end is requested only when the room reports the current user as a teacher;
            // the room is quit in every case once a handle exists.
            if (liveRoom.getCurrentUser() != null && liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                liveRoom.requestClassEnd();
            }
        }
        if (liveRoom != null) {
            liveRoom.quitRoom();
        }
    }


    public void bindRoom(LiveRoomHandle room) {
        // Called from a successful launch; stores the room and its player before any subscription
        // uses them.
        liveRoom = room;
        roomWrapper = room.getPlayer();
        if (videoView == null) {
            videoView = TextureViewFactory.createTextureView(mContext, true);
        }
        // Emptying the container first keeps exactly one video view in it, even when bind runs
        // again with the same view.
        mVideoContainer.removeAllViews();
        mVideoContainer.addView(videoView);
        // Watches the speak queue; null or empty lists are ignored.
        liveRoom.getSpeakQueueVM().getUserListStream().subscribe(new EventSubscriber<List<IActiveUser>>() {
            @Override
            public void onEvent(List<IActiveUser> iActiveUsers) {
                if (iActiveUsers == null || iActiveUsers.isEmpty()) {
                    return;
                }
                // Only the first user with video on is used; after subscribing its view the loop
                // returns, so other users in that list are skipped.
                for (final IActiveUser activateUser : iActiveUsers) {
                    if (activateUser.isVideoOn()) {
                        videoUser = activateUser;

                        int w = videoUser.getOriginalVideoWidth();
                        int h = videoUser.getOriginalVideoHeight();
                        Logger.debug(this, "原始视频宽高：" + w + "*" + h);

                        int screenW = WindowUtils.getScreenWidth(mContext);
                        int screenH = WindowUtils.getScreenHeight(mContext);
                        Logger.debug(this, "手机屏幕宽高：" + screenW + "*" + screenH);
                        // Guards the divisions in the height and layout maths against zero sizes,
                        // which would otherwise throw ArithmeticException.
                        if (h > 0 && w > 0 && screenW > 0) {
                            videoDisplayHeight = h * screenW / w;
                            Logger.debug(this, "视频无黑边显示高度：" + videoDisplayHeight);
                            adjustVideoLayout(w, h, screenW, screenH);
                        }

                        //播放视频
                        roomWrapper.subscribeVideoView(videoUser.getUser().getUserId(), videoView);
                        // The overlay is hidden once a video user has been subscribed.
                        layout_progress.setVisibility(View.GONE);
                        return;
                    }
                }
            }
        });

        // Every stream event re-runs the sizing with the event's width and height; completion and
        // errors are ignored.
        roomWrapper.observeStreamEvents().subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object o) {
                handleVideoSize((StreamEvent) o);
            }

            private void handleVideoSize(StreamEvent o) {
                int w = o.width;
                int h = o.height;
                Logger.debug(this, "原始视频宽高：" + w + "*" + h);

                int screenW = WindowUtils.getScreenWidth(mContext);
                int screenH = WindowUtils.getScreenHeight(mContext);

                Logger.debug(this, "手机屏幕宽高：" + screenW + "*" + screenH);

                if (h > 0 && w > 0 && screenW > 0) {
                    videoDisplayHeight = h * screenW / w;
                    Logger.debug(this, "视频无黑边显示高度：" + videoDisplayHeight);
                    adjustVideoLayout(w, h, screenW, screenH);
                }
                // The overlay is hidden even when the event carries zero sizes and no layout
                // change is made.
                layout_progress.setVisibility(View.GONE);
            }
        });

        // Room errors are only logged; the screen stays as it is.
        liveRoom.setOnLiveRoomListener(new OnLiveRoomListener() {
            @Override
            public void onError(LPError error) {
                Logger.error("error", error.getMessage());
            }
        });

        // Link type and class start and end events are only logged.
        roomWrapper.observeLinkType().subscribe(new EventSubscriber<LPConstants.LPLinkType>() {
            @Override
            public void onEvent(LPConstants.LPLinkType linkType) {
                Logger.error("error", "下行:" + linkType.name());
            }
        });

        liveRoom.getObservableOfClassStart().subscribe(new EventSubscriber<Void>() {
            @Override
            public void onEvent(Void aVoid) {
                Logger.error("error", "上课了");
            }
        });

        liveRoom.getObservableOfClassEnd().subscribe(new EventSubscriber<Void>() {
            @Override
            public void onEvent(Void aVoid) {
                Logger.error("error", "下课了");
            }
        });

        // The user list is only logged, one name per entry.
        liveRoom.getUserListVM().getUsersStream()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<List<IUserModel>>() {
                    @Override
                    public void onEvent(List<IUserModel> users) {
                        for (IUserModel user : users) {
                            Logger.info(user.getName() + " ");
                        }
                    }
                });

        liveRoom.getObservableOfLoginConflict()//账号在其它设备登录
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleKickOff((ILoginConflictModel) o);
                    }

                    private void handleKickOff(ILoginConflictModel kickOffmodel) {
                        // The toast names the device type from the conflict model's end-type enum.
                        showToast("您的账号在另一台" + kickOffmodel.getConflictEndType().name() + "设备登录");
                        // Leaving before finish quits the room at once instead of waiting for
                        // onDestroy.
                        leaveLiveRoom();
                        finish();
                    }
                });

        // Joins and exits are only logged.
        liveRoom.getObservableOfUserIn()//用户进入
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<IUserInModel>() {
                    @Override
                    public void onEvent(IUserInModel user) {
                        Logger.info("用户进入:" + user.getUser().getName() + "\n");
                    }
                });
        liveRoom.getObservableOfUserOut()//用户退出
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleUserLeft((String) o);
                    }

                    private void handleUserLeft(String userNumber) {
                        Logger.info("用户退出:" + userNumber + "\n");
                    }
                });
        // Room chat messages are only logged; rows in the chat list come from the app bus instead.
        liveRoom.getChatVM().getMessageStream()//接收到的新消息
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleChatMessage((ChatMessage) o);
                    }

                    private void handleChatMessage(ChatMessage message) {
                        Logger.info(message.getFrom().getName() + ":" + message.getContent() + "\n");
                    }
                });
        // The room count is only logged; the displayed count comes from bus messages of msgType
        // "7".
        liveRoom.getObservableOfUserNumberChange()//在线人数
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleOnlineCount((Integer) o);
                    }

                    private void handleOnlineCount(Integer onlineCount) {
                        Logger.info("房间人数:" + onlineCount + "\n");
                    }
                });

        // Refreshes the speak queue before subscribing to its video stream.
        liveRoom.getSpeakQueueVM().refresh();
        liveRoom.getSpeakQueueVM().getVideoStream()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleVideoOn((IActiveUser) o);
                    }

                    private void handleVideoOn(IActiveUser iActiveUser) {
                        String userId = iActiveUser.getUser().getUserId();
                        // Every user whose video turns on is attached to the same videoView; users
                        // turning video off are ignored.
                        if (iActiveUser.isVideoOn()) {
                            roomWrapper.subscribeVideoView(userId, videoView);
                        }
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only when no child view consumed the touch; a press on empty space hides the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(mContext);
        }
        return super.onTouchEvent(event);
    }

    public void postChatMessage(String message) {
        // Adds the row as type "wd_chat" and scrolls 300 ms later, after the insert has been laid
        // out.
        addLocalChatMessage("wd_chat", message);
        rv_comment.postDelayed(new Runnable() {
            @Override
            public void run() {
                rv_comment.smoothScrollToPosition(Math.max(0, commentAdapter.getItemCount() - 1));
            }
        }, 300);
    }

    private void addLocalChatMessage(String type, String msg) {
        // Builds a row from the current user's profile; userManager must already be set by
        // onResume or the calls on it throw NullPointerException.
        LiveChatMessage message = new LiveChatMessage();
        LiveChatMessage.MessageBean messageBean = new LiveChatMessage.MessageBean();
        messageBean.setContent(msg);
        messageBean.setSendJdsUserId(UserManager.getInstance().getUserId());
        messageBean.setSendJdsUserId(userManager.getUserId());
        messageBean.setNickname(userManager.getUserInfo().getNickName());
        messageBean.setMsgType(type);
        message.setMessage(messageBean);
        LiveChatMessage.UserBean userBean = new LiveChatMessage.UserBean();
        userBean.setIcon(userManager.getUserInfo().getHeadImgUrl());
        userBean.setNickname(userManager.getUserInfo().getNickName());
        userBean.setUid(userManager.getUserId());
        message.setUser(userBean);
        commentAdapter.addMessage(message);
    }


    /**
     * True when the visible extent plus scroll offset reaches the total range, e.g. range 1000,
     * extent 400, offset 600 gives 1000 >= 1000.
     */
    protected boolean isScrolledToBottom(RecyclerView rv) {
        if (rv == null) {
            return false;
        }
        return rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset() >= rv.computeVerticalScrollRange();
    }

    private void setupShareButton() {
        // Opens the invite dialog with the invite code; shown only when a LiveVo exists, since
        // setupViews sets this listener only then.
        iv_live_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showInviteShareDialog("分享给好友",inviteCode);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only an in-progress game (authStatus 1) asks for confirmation; the dialog cannot be
        // cancelled, so the user must pick a button.
        if (authStatus == 1) {
            // String.valueOf on the Double gives text such as "1000.0", or "0.0" when the extra
            // was absent.
            String money = String.valueOf(publicMoney);
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage("本场奖金" + money + "！\n 确认要放弃奖金退出直播吗？")
                    .setLeftButton("继续参赛", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            dialog.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setRightButton("我要退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            dialog.dismiss();
                            // Quitting leaves the room and finishes; staying only dismisses the
                            // dialog.
                            leaveLiveRoom();
                            finish();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setDialogCancelable(false)
                    .show();

            // The buttons and message are styled after show().
            dialog.getLeftButton().setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            dialog.getRightButton().setTextColor(ContextCompat.getColor(this, R.color.color_E03C34));
            dialog.getLeftButton().setTypeface(Typeface.DEFAULT_BOLD);
            dialog.getRightButton().setTypeface(Typeface.DEFAULT_BOLD);
            dialog.getMessageView().setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Unchecked (-1), finished (2) and any other status leave at once without a dialog.
            leaveLiveRoom();
            finish();
        }
    }

    private void showInviteShareDialog(String title, String inviteCode) {
        // Passes title, invite code and share link and icon as fragment arguments so the dialog
        // can rebuild them after recreation.
        InviteShareDialog shareDialog = new InviteShareDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("inviteCode", inviteCode);
        args.putString("shareLink", shareLink);
        args.putString("shareIcon", shareIcon);
        shareDialog.setArguments(args);
        shareDialog.show(getSupportFragmentManager(), "inviteShareDialog");
    }

    public static void start(Context context, LiveVo liveVo, String cardNum, String inviteCode,
                             String questionNum, String actCode, String actId, String shareLink,String shareIcon) {
        // String inputs are turned into ints by toInt, so bad or missing numbers arrive as 0; no
        // public-money extra is set here.
        Intent intent = new Intent(context, LiveAnswerActivity.class);
        intent.putExtra(EXTRA_LIVE_VO, liveVo);
        intent.putExtra(EXTRA_CARD_NUM,toInt(cardNum));
        intent.putExtra(EXTRA_INVITE_CODE, inviteCode);
        intent.putExtra(EXTRA_QUESTION_NUM,toInt(questionNum));
        intent.putExtra(EXTRA_ACT_CODE,actCode);
        intent.putExtra(EXTRA_ACT_ID,toInt(actId));
        intent.putExtra(EXTRA_SHARE_LINK,shareLink);
        intent.putExtra(EXTRA_SHARE_ICON,shareIcon);
        context.startActivity(intent);
    }

    /**
     * Trims then parses, e.g. " 12 " becomes 12; null, "" and "abc" all throw inside the try and
     * give 0.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onEvent(int type, Object... params) {
        // params[0] is cast to the bean for each type, so the caller must pass at least one
        // argument; other types are ignored.
        switch (type) {
            case 10001:
                ResurgenceCardBean cardBean = (ResurgenceCardBean) params[0];
                if(cardBean!=null){
                    // The count is turned into a string so updateCardCount can compare it with
                    // "0".
                    String countNum = String.valueOf(cardBean.getCount());
                    updateCardCount(countNum);
                }
                break;
            case 10002:
                UserAuthCheckBean data = (UserAuthCheckBean)params[0];
                if(data!=null){
                    // authStatus follows the status returned by the check and is then forwarded to
                    // the answer fragment.
                    authStatus = data.getStatus();
                    if(answerFragment!=null){
                        answerFragment.onAuthChecked(data);
                    }
                }
                break;
        }
    }

    public void onPagerReady(boolean isVisible, ViewPager viewPager, FragmentStatePagerAdapter adapter) {

    }

    public void onPagerAttached(boolean isVisible, ViewPager viewPager, FragmentPagerAdapter adapter) {

    }

    /**
     * Shows e.g. "复活卡 3"; only the exact string "0" picks the empty-card icon, any other text
     * picks the normal one.
     */
    public void updateCardCount(String cardNum) {
        tv_live_card.setText("复活卡 " + cardNum);
        if (cardNum.equals("0")) {
            updateCardIcon(false);
        } else {
            updateCardIcon(true);
        }
    }

    private void updateCardIcon(Boolean hasCard) {
        if (hasCard) {
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.icon_live_card)).into(iv_live_card);
        } else {
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.icon_live_card_zero)).into(iv_live_card);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // The index is shown as the card count, e.g. index 2 shows "复活卡 2" with the normal icon.
        updateCardCount(""+index);
    }

    @Override
    public void onTextReceived(String text) {
        // Same dialog as the share button, plus a share title built from the received text as the
        // amount earned.
        InviteShareDialog shareDialog = new InviteShareDialog();
        Bundle args = new Bundle();
        args.putString("title", "分享给好友");
        args.putString("inviteCode", inviteCode);
        args.putString("shareTitle", "我刚刚答题赚了"+text+"元，你也快来答题赚钱吧！");
        args.putString("shareLink", shareLink);
        args.putString("shareIcon", shareIcon);
        shareDialog.setArguments(args);
        shareDialog.show(getSupportFragmentManager(), "inviteShareDialog");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before any child sees the touch, so taps on the chat list, whose listener swallows
        // touches, still reach the helper that hides the keyboard when the press is outside the
        // focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            EditTextTouchHelper.hideKeyboardIfOutside(event, getCurrentFocus(), mContext);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then uses the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRestart() {
        // Tracing calls wrap super.onRestart, starting before it and ending after it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The app-state monitor is told before super.onStart, and the start trace ends after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
