/*
 * Drives one launch into a live room and then serves as that room's shared context. enterRoom
 * posts room/enter, and onRoomEntered checks the answer. When a room signaling URL exists, it logs
 * into that server with SignalSender before moving on; otherwise it goes straight to chat.
 * loginChat logs into chat signaling and, on code 0, reports success to the LaunchCallback. With a
 * room server, the presenters are built before chat login, and the login itself is wrapped as a
 * ChatLoginTask that is sent only when a queue from createInitialTaskQueue runs it; every step
 * goes through reportStep, every failure through reportLaunchError, and quitRoom tears everything
 * down.
 */
package com.baijiahulian.livecore.context;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.livecore.command.ChatPresenter;
import com.baijiahulian.livecore.command.ActiveUserPresenter;
import com.baijiahulian.livecore.command.InteractionPresenter;
import com.baijiahulian.livecore.command.MediaPresenter;
import com.baijiahulian.livecore.command.UserListPresenter;
import com.baijiahulian.livecore.controllers.ChatController;
import com.baijiahulian.livecore.controllers.UserManager;
import com.baijiahulian.livecore.controllers.UserStateController;
import com.baijiahulian.livecore.launch.EnterRoomResult;
import com.baijiahulian.livecore.launch.LaunchCallback;
import com.baijiahulian.livecore.models.FilterRule;
import com.baijiahulian.livecore.models.LPSignalUserLoginModel;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.models.message.MessageResponse;
import com.baijiahulian.livecore.models.roomresponse.ClassEndMessage;
import com.baijiahulian.livecore.models.roomresponse.ClassStartMessage;
import com.baijiahulian.livecore.models.roomresponse.LinkTypeChangeMessage;
import com.baijiahulian.livecore.models.roomresponse.LinkTypeConfig;
import com.baijiahulian.livecore.models.roomresponse.LoginResponse;
import com.baijiahulian.livecore.models.roomresponse.OnlineCountMessage;
import com.baijiahulian.livecore.models.roomresponse.UserLeaveEvent;
import com.baijiahulian.livecore.network.HttpApi;
import com.baijiahulian.livecore.network.LiveSignalingClient;
import com.baijiahulian.livecore.network.MessageChannel;
import com.baijiahulian.livecore.network.RoomEvents;
import com.baijiahulian.livecore.network.SignalSender;
import com.baijiahulian.livecore.stats.StatsReporter;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.baijiahulian.livecore.utils.RxUtils;
import com.baijiahulian.livecore.wrapper.IMediaManager;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;
import com.baijiahulian.livecore.wrapper.media.PlayerManager;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * 一次进入房间：先请求 room/enter 取得当前用户和信令服务器地址，再依次登录房间信令和聊天信令，
 * 两个登录都返回 code 0 即进入成功。房间接口的地址取自系统属性 livecore.api.base。
 */
public class LiveRoomImpl implements LiveRoomHandle, LiveRoomContext {

    /**
     * 系统属性：房间 HTTP 接口的根地址（以 / 结尾）
     */
    public static final String API_BASE_PROPERTY = "livecore.api.base";

    /**
     * Steps: 1 before room/enter is sent, 2 when it answers, 3 when room login succeeds, 4 when
     * chat login succeeds. Without a room server step 3 is skipped, so the callback sees 1, 2 and
     * 4 of 4.
     */
    private static final int TOTAL_STEPS = 4;
    private static final String APP_VERSION = "1.0";

    private final Context context;
    private OnLiveRoomListener onLiveRoomListener;
    /**
     * 房间的 VM 在进入成功前就会报错：交给届时设置的监听，没有监听时丢弃
     */
    private final OnLiveRoomListener errorListener = new OnLiveRoomListener() {
        @Override
        public void onError(LPError error) {
            if (onLiveRoomListener != null) {
                onLiveRoomListener.onError(error);
            }
        }
    };
    /**
     * Replaced by each enterRoom or login call and nulled by quitRoom, after which progress and
     * errors go nowhere.
     */
    private LaunchCallback launchCallback;

    private HttpApi httpApi;
    private EnterRoomResult enterRoomResult;
    private LPUserModel currentUser;
    private LPUserModel teacherUser;
    private SignalSender roomServer;
    private LiveSignalingClient chatServer;
    private MessageResponse loginModel;
    private String signature;
    /**
     * Taken from roomInfo.started at enter time, false when roomInfo is missing, and reset only by
     * clearRoomState.
     */
    private boolean live;

    private InteractionPresenter globalVM;
    private ChatPresenter chatVM;
    private UserListPresenter userListVM;
    private IMediaManager avManager;
    private MediaPresenter mediaVM;
    private ActiveUserPresenter speakQueueVM;
    /**
     * Starts as a default config so getRoomLinkConfig has a value before any change message
     * arrives; each link type change message then replaces it.
     */
    private LinkTypeConfig roomLinkConfig = new LinkTypeConfig();
    private Subscription linkConfigSubscription;
    private StatsReporter mediaReporter;
    /**
     * A PublishSubject keeps no value, so only observers subscribed before loginChat emits the TCP
     * code ever see it.
     */
    private final PublishSubject<Integer> roomInitSubject = PublishSubject.create();
    /**
     * These lists are handed out by reference through their getters; callers fill and read them in
     * place.
     */
    private final ArrayList<String> localLogs = new ArrayList<>();
    private final List<FilterRule> chatUsers = new ArrayList<>();
    private final List<String> failedPptUrls = new ArrayList<>();
    private String currentPptUrl;
    /**
     * Set only on the room-server path; it stays null when chat login is sent directly.
     */
    private ChatLoginTask chatLoginTask;

    /**
     * The three launch subscriptions are the first things quitRoom cancels.
     */
    private Subscription enterSubscription;
    private Subscription roomLoginSubscription;
    private Subscription loginSubscription;

    public LiveRoomImpl(Context context) {
        this.context = context;
    }

    public void enterRoom(long roomId, int roomType, String userNumber, String userName, LPConstants.LPUserType userType,
                          String userAvatar, String sign, LaunchCallback callback) {
        // The callback and signature are stored before the base URL check so that even this
        // failure reaches the caller. An unset or empty property reports code -1 and sends
        // nothing.
        launchCallback = callback;
        signature = sign;
        String baseUrl = System.getProperty(API_BASE_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            reportLaunchError(new LPError(-1L, "live room server unavailable"));
            return;
        }
        reportStep(1);
        httpApi = HttpApi.create(context, baseUrl, APP_VERSION);
        // The result handler continues the launch; the error handler turns any throwable,
        // ApiException codes included, into a launch error.
        enterSubscription = httpApi.enterRoom(roomId, roomType, userNumber, userName, userType, userAvatar, sign)
                .subscribe(new Action1<EnterRoomResult>() {
                    @Override
                    public void call(EnterRoomResult result) {
                        onRoomEntered(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        reportLaunchError(toError(throwable));
                    }
                });
    }

    /**
     * Both login overloads only record the callback and report code -1 at once; no request is
     * made.
     */
    public void login(String userNumber, String userName, LaunchCallback callback) {
        launchCallback = callback;
        reportLaunchError(new LPError(-1L, "live room server unavailable"));
    }

    public void login(String roomNumber, String userName, LPConstants.LPUserType userType, String userAvatar, LaunchCallback callback) {
        launchCallback = callback;
        reportLaunchError(new LPError(-1L, "live room server unavailable"));
    }

    private void onRoomEntered(EnterRoomResult result) {
        // The user and a chat URL are required, while a missing room server is allowed and handled
        // below.
        if (result == null || result.user == null || result.chatServer == null || TextUtils.isEmpty(result.chatServer.url)) {
            reportLaunchError(new LPError(-1L, "room/enter returned no user or chat server"));
            return;
        }
        enterRoomResult = result;
        currentUser = result.user;
        live = result.roomInfo != null && result.roomInfo.started;
        reportStep(2);
        // Without a room server, chat login is sent directly and no presenters or media manager
        // are created, so their getters keep returning null.
        if (result.roomServer == null || TextUtils.isEmpty(result.roomServer.url)) {
            loginChat(result);
            return;
        }

        roomServer = new SignalSender();
        roomServer.setUrl(result.roomServer.url);
        // Keeps roomLinkConfig updated for the whole session, until quitRoom cancels this
        // subscription.
        linkConfigSubscription = roomServer.getLinkTypeChange().subscribe(new Action1<LinkTypeChangeMessage>() {
            @Override
            public void call(LinkTypeChangeMessage message) {
                roomLinkConfig = message;
            }
        });
        roomLoginSubscription = roomServer.getLoginRes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse response) {
                        // The handler drops its own subscription before anything else, so only the
                        // first login response drives the launch.
                        RxUtils.unsubscribe(roomLoginSubscription);
                        // A non-zero code ends the launch with that code, and chat login is never
                        // attempted.
                        if (response.code != 0) {
                            reportLaunchError(new LPError(response.code, "room login refused"));
                            return;
                        }
                        reportStep(3);
                        loginChat(enterRoomResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        reportLaunchError(toError(throwable));
                    }
                });
        // The room ID is sent as its decimal string and the link type as TCP's code 1.
        roomServer.sendLogin(String.valueOf(result.roomId), LPConstants.LPSpeakState.Free, toLoginModel(currentUser),
                result.token, LPConstants.LPLinkType.TCP.getType(), 0, result.partnerId);
    }

    /**
     * Copies the user's identity fields and always declares the Android end type, code 3.
     */
    private static LPSignalUserLoginModel toLoginModel(LPUserModel user) {
        LPSignalUserLoginModel model = new LPSignalUserLoginModel();
        model.userId = user.userId;
        model.number = user.number;
        model.name = user.name;
        model.avatar = user.avatar;
        model.type = user.type;
        model.endType = LPConstants.LPEndType.Android;
        model.group = user.group;
        return model;
    }

    private void loginChat(final EnterRoomResult result) {
        chatServer = new LiveSignalingClient();
        chatServer.setUrl(result.chatServer.url);
        // The response listener is attached before login is sent on either path below.
        loginSubscription = chatServer.observeLoginResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageResponse>() {
                    @Override
                    public void call(MessageResponse response) {
                        RxUtils.unsubscribe(loginSubscription);
                        if (response.code != 0) {
                            reportLaunchError(new LPError(response.code, "chat login refused"));
                            return;
                        }
                        loginModel = response;
                        // Marks the queued chat-login task finished; the task is null on the
                        // direct-chat path.
                        if (chatLoginTask != null) {
                            chatLoginTask.loggedIn();
                        }
                        reportStep(4);
                        if (launchCallback != null) {
                            launchCallback.onLaunchSuccess(LiveRoomImpl.this);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        reportLaunchError(toError(throwable));
                    }
                });
        // On the direct path no task queue exists, so the login goes out now.
        if (roomServer == null) {
            chatServer.login(String.valueOf(result.roomId), currentUser, result.partnerId);
            return;
        }
        // 房间的 VM 在聊天登录前建好：ChatPresenter 启动进入房间的任务队列，队列的任务即聊天登录
        chatLoginTask = new ChatLoginTask(result);
        globalVM = new InteractionPresenter(this);
        chatVM = new ChatPresenter(this);
        // 音视频：PlayerManager 建好推流和播放（播放订阅 getMediaPresenter()），再建发言队列
        avManager = new PlayerManager(context, this);
        // parseUserId turns a non-numeric ID into 0 before it reaches the media layer.
        avManager.start(parseUserId(currentUser.userId), toMediaServerInfo(result));
        // Makes sure mediaVM exists, whether or not start already created it, because
        // ActiveUserPresenter is given the field directly and would otherwise receive null.
        getMediaPresenter();
        speakQueueVM = new ActiveUserPresenter(this, mediaVM);
        speakQueueVM.initialize();
        // Must follow the creation of speakQueueVM, since getSpeakQueueVM simply returns that
        // field.
        userListVM = new UserListPresenter(this, globalVM, getSpeakQueueVM());
        // Emitted last, after every presenter exists.
        roomInitSubject.onNext(LPConstants.LPLinkType.TCP.getType());
    }

    /**
     * Any parse failure, including a null ID, gives 0: "123" gives 123, while "u12" or
     * "3000000000" gives 0.
     */
    private static int parseUserId(String userId) {
        try {
            return Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 媒体服务器：room/enter 不带 CDN 和下行服务器，推拉流都从 TCP 开始（同房间登录）
     */
    private static LPMediaServerInfoModel toMediaServerInfo(EnterRoomResult result) {
        // Empty collections are set instead of leaving these fields null.
        LPMediaServerInfoModel model = new LPMediaServerInfoModel();
        model.roomId = result.roomId;
        model.cdnDomains = new TreeMap<>();
        model.downLinkServerList = new ArrayList<>();
        model.upLinkType = LPConstants.LPLinkType.TCP;
        model.downLinkType = LPConstants.LPLinkType.TCP;
        return model;
    }

    /**
     * Queue task wrapping chat login: run sends the login, and finish is called only when a code-0
     * chat response arrives.
     */
    private class ChatLoginTask extends LPSDKTaskQueue.TaskItem {
        private final EnterRoomResult result;

        ChatLoginTask(EnterRoomResult result) {
            this.result = result;
        }

        @Override
        protected void run() {
            chatServer.login(String.valueOf(result.roomId), currentUser, result.partnerId);
        }

        void loggedIn() {
            finish(null);
        }
    }

    /**
     * An ApiException keeps its API code, e.g. code 403 with message m becomes LPError(403, m);
     * any other throwable becomes code -1 with its own message.
     */
    private static LPError toError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return new LPError(((ApiException) throwable).getCode(), throwable.getMessage());
        }
        return new LPError(-1L, throwable.getMessage());
    }

    private void reportStep(int step) {
        if (launchCallback != null) {
            launchCallback.onLaunchSteps(step, TOTAL_STEPS);
        }
    }

    private void reportLaunchError(LPError error) {
        if (launchCallback != null) {
            launchCallback.onLaunchError(error);
        }
    }

    @Override
    public Context getAndroidContext() {
        return context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Context getAppContext() {
        return context.getApplicationContext();
    }

    @Override
    public LPUserModel getCurrentUser() {
        return currentUser;
    }

    @Override
    public LPUserModel getTeacherUser() {
        return teacherUser;
    }

    @Override
    public void setTeacherUser(LPUserModel teacher) {
        this.teacherUser = teacher;
    }

    @Override
    public boolean isTeacherOrAssistant() {
        // False until room/enter has set currentUser.
        return currentUser != null && (currentUser.type == LPConstants.LPUserType.Teacher
                || currentUser.type == LPConstants.LPUserType.Assistant);
    }

    @Override
    public boolean canControlDocument() {
        return isTeacherOrAssistant();
    }

    @Override
    public RoomEvents getRoomEvents() {
        // Both room event getters return the same SignalSender; it is null without a room server
        // or after quitRoom.
        return roomServer;
    }

    @Override
    public RoomEvents getRoomServer() {
        return roomServer;
    }

    @Override
    public MessageChannel getChatServer() {
        return chatServer;
    }

    @Override
    public MessageResponse getLoginModel() {
        return loginModel;
    }

    @Override
    public EnterRoomResult getServerInfo() {
        // The full room/enter result; it is null until that call answers, and the launch info,
        // room info and partner config getters all read from it.
        return enterRoomResult;
    }

    @Override
    public EnterRoomResult.LaunchInfo getLaunchInfo() {
        return enterRoomResult == null ? null : enterRoomResult.launchInfo;
    }

    @Override
    public OnLiveRoomListener getErrorListener() {
        return errorListener;
    }

    @Override
    public InteractionPresenter getGlobalServer() {
        return globalVM;
    }

    @Override
    public IMediaManager getAVManager() {
        return avManager;
    }

    @Override
    public Observable<Integer> observeRoomInit() {
        return roomInitSubject;
    }

    @Override
    public int getSpeakingCount() {
        // 0 when no speak queue exists, as on the direct-chat path.
        return getSpeakQueueVM() == null ? 0 : getSpeakQueueVM().getUserList().size();
    }

    @Override
    public boolean isGroupLeader() {
        // True only for an assistant with a non-zero group: an Assistant in group 2 is a leader,
        // while a Teacher in group 2 or an Assistant in group 0 is not.
        return currentUser != null && currentUser.group != 0 && currentUser.type == LPConstants.LPUserType.Assistant;
    }

    @Override
    public EnterRoomResult.RoomInfo getRoomInfo() {
        return enterRoomResult == null ? null : enterRoomResult.roomInfo;
    }

    @Override
    public EnterRoomResult.PartnerConfig getPartnerConfig() {
        return enterRoomResult == null ? null : enterRoomResult.partnerConfig;
    }

    @Override
    public StatsReporter getMediaReporter() {
        // Created lazily; quitRoom releases it and nulls it, so a later call builds a new one.
        if (mediaReporter == null) {
            mediaReporter = new StatsReporter(context, this);
        }
        return mediaReporter;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public ArrayList<String> getLocalLogs() {
        return localLogs;
    }

    @Override
    public List<FilterRule> getChatUsers() {
        return chatUsers;
    }

    @Override
    public String getCurrentPptUrl() {
        return currentPptUrl;
    }

    @Override
    public List<String> getFailedPptUrls() {
        return failedPptUrls;
    }

    @Override
    public LPSDKTaskQueue createInitialTaskQueue(LPSDKTaskQueue.TaskQueueCallback callback) {
        // Each call makes a new queue; on the room-server path the same ChatLoginTask instance is
        // added to every queue created.
        LPSDKTaskQueue queue = new LPSDKTaskQueue(callback);
        if (chatLoginTask != null) {
            queue.addTask(chatLoginTask);
        }
        return queue;
    }

    @Override
    public HttpApi getHttpService() {
        return httpApi;
    }

    @Override
    public String getStatusText() {
        // Returns "true" or "false" from the live flag.
        return String.valueOf(live);
    }

    @Override
    public boolean isLive() {
        return live;
    }

    @Override
    public void clearRoomState() {
        // Clears only the live flag and the teacher; the current user and the connections are
        // untouched.
        live = false;
        teacherUser = null;
    }

    @Override
    public IMediaWrapper getPlayer() {
        // null before the media manager exists or after quitRoom.
        return avManager == null ? null : avManager.getPlayerWrapper();
    }

    @Override
    public UserStateController getSpeakQueueVM() {
        return speakQueueVM;
    }

    /**
     * 第一次取时建好：PlayerManager.start 建播放时就要用到
     */
    @Override
    public MediaPresenter getMediaPresenter() {
        // Stays null while there is no media manager, so it cannot be created before loginChat
        // builds one.
        if (mediaVM == null && avManager != null) {
            mediaVM = new MediaPresenter(this);
        }
        return mediaVM;
    }

    @Override
    public LinkTypeConfig getRoomLinkConfig() {
        return roomLinkConfig;
    }

    @Override
    public int getMediaForbidStatus() {
        // 0 when room info is missing.
        return getRoomInfo() == null ? 0 : getRoomInfo().mediaForbid;
    }

    @Override
    public UserManager getUserListVM() {
        return userListVM;
    }

    @Override
    public ChatController getChatVM() {
        return chatVM;
    }

    @Override
    public void setOnLiveRoomListener(OnLiveRoomListener listener) {
        // Takes effect at once for errorListener as well, since that listener reads this field at
        // each error.
        this.onLiveRoomListener = listener;
    }

    /**
     * 房间信令的事件流在进入成功后才有；之前订阅的得到空流
     */
    @Override
    public Observable<Void> getObservableOfClassStart() {
        // Observable.empty completes at once with no items; each start message is mapped to null
        // because Void carries no value.
        if (roomServer == null) return Observable.empty();
        return roomServer.getClassStart().map(new Func1<ClassStartMessage, Void>() {
            @Override
            public Void call(ClassStartMessage message) {
                return null;
            }
        });
    }

    @Override
    public Observable<Void> getObservableOfClassEnd() {
        if (roomServer == null) return Observable.empty();
        return roomServer.getClassEnd().map(new Func1<ClassEndMessage, Void>() {
            @Override
            public Void call(ClassEndMessage message) {
                return null;
            }
        });
    }

    @Override
    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        if (roomServer == null) return Observable.empty();
        // cast re-types each message as the interface; an element of another type ends the stream
        // with a ClassCastException.
        return roomServer.getLoginConflict().cast(ILoginConflictModel.class);
    }

    @Override
    public Observable<IUserInModel> getObservableOfUserIn() {
        if (roomServer == null) return Observable.empty();
        return roomServer.observeRollCall().cast(IUserInModel.class);
    }

    @Override
    public Observable<String> getObservableOfUserOut() {
        if (roomServer == null) return Observable.empty();
        // Maps each event to its user ID string.
        return roomServer.observeMediaStatus().map(new Func1<UserLeaveEvent, String>() {
            @Override
            public String call(UserLeaveEvent event) {
                return event.getUserId();
            }
        });
    }

    @Override
    public Observable<Integer> getObservableOfUserNumberChange() {
        if (roomServer == null) return Observable.empty();
        // Unwraps the count field of each online count message.
        return roomServer.getUserCountChange().map(new Func1<OnlineCountMessage, Integer>() {
            @Override
            public Integer call(OnlineCountMessage message) {
                return message.count;
            }
        });
    }

    @Override
    public void requestClassEnd() {
    }

    @Override
    public void quitRoom() {
        // The launch subscriptions go first, so a late login response no longer reaches the launch
        // handlers during teardown.
        RxUtils.unsubscribe(enterSubscription);
        RxUtils.unsubscribe(roomLoginSubscription);
        RxUtils.unsubscribe(loginSubscription);
        if (chatVM != null) {
            chatVM.clearMessages();
        }
        if (userListVM != null) {
            userListVM.clearUsers();
        }
        // The speak queue, which holds mediaVM, is destroyed before mediaVM and the media manager
        // are released.
        if (speakQueueVM != null) {
            speakQueueVM.destroy();
            speakQueueVM = null;
        }
        if (mediaVM != null) {
            mediaVM.release();
            mediaVM = null;
        }
        if (avManager != null) {
            avManager.release();
            avManager = null;
        }
        RxUtils.unsubscribe(linkConfigSubscription);
        // chatVM, userListVM and globalVM are cleared or destroyed but not nulled, so their
        // getters still return them after quitting.
        if (globalVM != null) {
            globalVM.destroy();
        }
        if (mediaReporter != null) {
            mediaReporter.release();
            mediaReporter = null;
        }
        // The signaling connections close last and are nulled, which makes the room event getters
        // return empty streams from then on.
        if (roomServer != null) {
            roomServer.disconnect();
            roomServer = null;
        }
        if (chatServer != null) {
            chatServer.disconnect();
            chatServer = null;
        }
        launchCallback = null;
        onLiveRoomListener = null;
    }
}
