/*
 * Turns room signalling events into Rx subjects and state holders that the UI subscribes to, and
 * sends teacher and assistant commands back to the room. The constructor fills the allowed
 * custom-event list and then calls initSubscriptions. That method creates every subject before it
 * subscribes to the room streams, so handlers can publish at once. Room events are parsed in two
 * places: the live property path and the cached-broadcast path. Both write the same state holders,
 * and initRoom reruns on each room-init event. destroy unsubscribes everything and completes every
 * subject. Outgoing custom messages must pass three checks: the allowed-type list, a length cap
 * and a rate limit backed by a static timestamp list.
 */
package com.baijiahulian.livecore.command;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.baijiahulian.livecore.R;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomContext;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.listener.ConnectionListener;
import com.baijiahulian.livecore.models.AnswerInfo;
import com.baijiahulian.livecore.models.AnswerOption;
import com.baijiahulian.livecore.models.AwardInfo;
import com.baijiahulian.livecore.models.imodels.ChatMessage;
import com.baijiahulian.livecore.models.CustomMessage;
import com.baijiahulian.livecore.models.JsonMessage;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.SpeakerEvent;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.imodels.RoomMessage;
import com.baijiahulian.livecore.models.link.PeerMessage;
import com.baijiahulian.livecore.models.roomresponse.AnswerSubmitRequest;
import com.baijiahulian.livecore.models.roomresponse.ClassEndMessage;
import com.baijiahulian.livecore.models.roomresponse.ClassOptions;
import com.baijiahulian.livecore.models.roomresponse.ClassStartMessage;
import com.baijiahulian.livecore.models.roomresponse.CountdownMessage;
import com.baijiahulian.livecore.models.roomresponse.LoginConflictMessage;
import com.baijiahulian.livecore.models.roomresponse.NoticeMessage;
import com.baijiahulian.livecore.models.roomresponse.OnlineCountMessage;
import com.baijiahulian.livecore.models.roomresponse.PollMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomCloseMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomNoticeMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomTimeMessage;
import com.baijiahulian.livecore.models.roomresponse.UserKickEvent;
import com.baijiahulian.livecore.models.roomresponse.UserLeaveEvent;
import com.baijiahulian.livecore.network.LiveSignalingClient;
import com.baijiahulian.livecore.network.SignalSender;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.CustomMessageTypes;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.JsonUtils;
import com.baijiahulian.livecore.utils.RxUtils;
import com.baijiahulian.livecore.utils.ValueHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;

/**
 * Holds the forbid, record and mic state for the room and exposes one subject or observable per
 * event kind. Field setup is spread across the constructor, initSubscriptions and initRoom, and
 * getters that read messageHandler or room options only give meaningful results after initRoom has
 * run.
 */
public class InteractionPresenter extends BaseController {

    /**
     * Send timestamps older than this many milliseconds (one minute) are dropped before each rate
     * check. An entry exactly 60000 ms old is kept, because removal uses a strict greater-than.
     */
    private final static long RATE_WINDOW_MS = 60 * 1000;
    /**
     * Burst window for isRateLimited: entries count as part of a burst only when they are strictly
     * less than 1000 ms older than the current send.
     */
    private final static long BURST_WINDOW_MS = 1000;
    /**
     * The first five recorded sends in the minute window always pass. After that, a send is
     * refused once more than five recorded sends fall inside the burst window.
     */
    private final static long BURST_LIMIT = 5;
    /**
     * When 60 timestamps sit inside the minute window, every further send is refused and is not
     * recorded. At most 60 sends are accepted in any rolling minute.
     */
    private final static long MAX_SEND_RECORDS = 60;

    /**
     * The field is static, so all InteractionPresenter instances in the process share one
     * rate-limit history. It is created lazily on the first isRateLimited call.
     */
    private static ArrayList<Long> sendTimestamps;

    //region subscriptions
    private Subscription networkSubscription, userInSubscription, userOutSubscription, debounceSubscription,
            propertySubscription, propertyDelaySubscription;
    /**
     * Each subscription here is unsubscribed in releaseSubscriptions. delayResetSubscription is
     * also replaced on every updateTimedState call.
     */
    private Subscription mergeSubscription, speakStatusSubscription, pollSubscription, timeoutSubscription,
            delayResetSubscription, roomInitSubscription, countdownSubscription;
    private Subscription pauseSubscription, resumeSubscription, pptSubscription, loginConflictSubscription;
    private Subscription speakerSubscription;
    private Subscription roomClosedSubscription;
    //endregion

    //region publishers
    private PublishSubject<UserLeaveEvent> userUpdateSubject;
    /**
     * The subjects below are created in initSubscriptions and completed in releaseSubscriptions.
     * Once completed, they deliver nothing further.
     */
    private PublishSubject<UserKickEvent> userOutSubject;
    private PublishSubject<Integer> onlineCountSubject;
    private PublishSubject<RoomMessage> roomMessageSubject;
    private PublishSubject<NoticeMessage> speakStatusSubject;
    /**
     * A ReplaySubject created with create() keeps every value it has emitted. A late subscriber
     * therefore receives the whole history of timed/untimed flags, not just the latest one.
     */
    private ReplaySubject<Boolean> timeoutSubject;
    private PublishSubject<PollMessage> pollSubject;
    private PublishSubject<CustomMessage> customMessageSubject;
    private PublishSubject<CustomMessage> sharedMessageSubject;
    private PublishSubject<Void> pauseSubject, resumeSubject, roomClosedSubject;
    private PublishSubject<PeerMessage> pptSubject;
    private PublishSubject<LoginConflictMessage> loginConflictSubject;
    private PublishSubject<Boolean> playMediaSubject, sharingSubject;
    private PublishSubject<SpeakerEvent> userTurnSubject;
    private PublishSubject<RoomInfoMessage> roomInfoSubject;
    //endregion

    // 抢答相关
    private PublishSubject<AnswerInfo> answerStartSubject;
    private PublishSubject<Boolean> answerEndSubject;
    /**
     * This replays every award, delayed ones included, to each new subscriber.
     */
    private ReplaySubject<AwardInfo> awardSubject;
    /**
     * Set by each answer_start message, replacing any question not yet answered. submitAnswer
     * reads it and clears it, so only one submit is possible per question.
     */
    private AnswerInfo currentAnswer;

    //region state subjects
    private ValueHolder<LPConstants.LPPPTShowWay> showWayState = new ValueHolder<>(LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN);
    /**
     * Each holder starts with the value given here. The matching get…Observable methods expose it
     * through observe().
     */
    private ValueHolder<String> pageUrlState = new ValueHolder<>("");
    private ValueHolder<String> pageTitleState = new ValueHolder<>("");
    private ValueHolder<ChatMessage> currentUserState = new ValueHolder<>(null);

    /**
     * The four flags below are written by both the live and the cached property paths. They are
     * read by the is… getters and exposed by the get…Observable methods.
     */
    private ValueHolder<Boolean> forbidAllState = new ValueHolder<>(false);
    private ValueHolder<Boolean> forbidMicState = new ValueHolder<>(false);
    private ValueHolder<Boolean> cloudRecordState = new ValueHolder<>(false);
    private ValueHolder<Boolean> forbidRaiseHandState = new ValueHolder<>(false);
    //endregion

    private ConnectionListener countDownController;
    // mic forbid state of a student as told by the server; the cache copy is also adjusted by the speaker mode
    private boolean micForbidden;
    /**
     * Copied from micForbidden whenever a forbid_mic_change message reaches a student. Only
     * setSpeakerMode and the public setter change it independently.
     */
    private boolean micForbiddenCache;


    /**
     * Starts true, so isOnline reports online until the first connectivity event says otherwise.
     * It is an AtomicBoolean because the network callback writes it on the main thread.
     */
    private AtomicBoolean onlineFlag = new AtomicBoolean(true);// 是否在线

    /**
     * Null until the first initRoom call, and each later call releases and replaces it.
     * getCommandSubject and getMessageHandler depend on initRoom having run.
     */
    private LiveCommandHandler messageHandler;
    /**
     * Matched with contains, so CustomMessage equality decides whether a key is allowed. It holds
     * the default types plus any names from the room options.
     */
    private List<CustomMessage> allowedCustomEvents;
    /**
     * Stays 0 until initRoom finds room options. While it is 0, sendCustomMessage rejects any
     * content whose JSON text has at least one character. If later rooms lack options, the last
     * value read is kept.
     */
    private int maxMessageLength;
    /**
     * A single CustomMessage that obtainMessage overwrites on every call, used only for
     * allowed-list lookups.
     */
    private CustomMessage reusableMessage;
    /**
     * Set from room info in initRoom, then flipped by the class start and class end events.
     */
    private boolean classActive = false;

    /**
     * Requires a room context that already supplies the app context and room event streams,
     * because initSubscriptions subscribes to them immediately.
     */
    public InteractionPresenter(RoomContext roomContext) {
        super(roomContext);

        // Filled before initSubscriptions so the custom-event branches can match keys even before
        // initRoom adds the room-specific events.
        allowedCustomEvents = new ArrayList<>(CustomMessageTypes.getTypes());
        micForbidden = micForbiddenCache = false;

        // Must run last: the subscriptions it makes can call into the fields set above.
        initSubscriptions();
    }

    /**
     * Creates every subject first, so no handler ever publishes to a null subject. It then wires
     * each room stream to its handler. Network, kick and media handlers run on the main thread,
     * count and notice handlers on io, and the rest on the thread of their source stream.
     */
    public void initSubscriptions() {
        userUpdateSubject = PublishSubject.create();
        userOutSubject = PublishSubject.create();
        onlineCountSubject = PublishSubject.create();
        roomMessageSubject = PublishSubject.create();
        speakStatusSubject = PublishSubject.create();
        timeoutSubject = ReplaySubject.create();
        pollSubject = PublishSubject.create();
        customMessageSubject = PublishSubject.create();
        sharedMessageSubject = PublishSubject.create();
        pauseSubject = PublishSubject.create();
        resumeSubject = PublishSubject.create();
        pptSubject = PublishSubject.create();
        loginConflictSubject = PublishSubject.create();
        playMediaSubject = PublishSubject.create();
        sharingSubject = PublishSubject.create();
        userTurnSubject = PublishSubject.create();
        roomClosedSubject = PublishSubject.create();
        roomInfoSubject = PublishSubject.create();
        answerStartSubject = PublishSubject.create();
        answerEndSubject = PublishSubject.create();
        awardSubject = ReplaySubject.create();

        // If ReactiveNetwork rejects the context with IllegalArgumentException, no connectivity
        // updates arrive. onlineFlag then stays true.
        try {
            networkSubscription = com.github.pwittchen.reactivenetwork.library.ReactiveNetwork.observeNetworkConnectivity(getContext().getAppContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<com.github.pwittchen.reactivenetwork.library.Connectivity>() {
                        @Override
                        public void call(com.github.pwittchen.reactivenetwork.library.Connectivity state) {
                            // A connected state marks the device online. Mobile connections also
                            // report error code -2; Wi-Fi and other types report nothing.
                            if (state.getState() == NetworkInfo.State.CONNECTED) {
                                onlineFlag.set(true);
                                switch (state.getType()) {
                                    case ConnectivityManager.TYPE_MOBILE:
                                    case ConnectivityManager.TYPE_MOBILE_DUN:
                                        getContext().getErrorListener().onError(new LPError(-2));
                                        break;
                                }
                            } else {
                                // Any state other than CONNECTED marks the device offline. Only
                                // DISCONNECTED raises error -1, so intermediate states such as
                                // CONNECTING change the flag without any report.
                                onlineFlag.set(false);
                                if (state.getState() == NetworkInfo.State.DISCONNECTED) {
                                    getContext().getErrorListener().onError(new LPError(-1, "请检查手机网络是否连接"));
                                }
                            }
                        }
                    });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Pending kick events are buffered up to 1000 while the main thread is busy. If more pile
        // up, the buffer overflows with a backpressure error.
        userOutSubscription = getContext().getRoomEvents()
                .observeRollCall().onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<UserKickEvent>() {
                    @Override
                    public void onEvent(UserKickEvent event) {
                        // When the kick event's user is a teacher and a current user is known, a
                        // user_out UserLeaveEvent is built for the current user, with sessionId
                        // filled when room info exists. It goes to userUpdateSubject before the
                        // raw event reaches userOutSubject.
                        if (event.getUser().getType() == LPConstants.LPUserType.Teacher && getContext().getCurrentUser() != null) {
                            UserLeaveEvent userLeave = new UserLeaveEvent();
                            if (getContext().getRoomInfo() != null) {
                                userLeave.sessionId = getContext().getRoomInfo().sessionId;
                            }
                            userLeave.userId = getContext().getCurrentUser().userId;
                            userLeave.type = "user_out";
                            userUpdateSubject.onNext(userLeave);
                        }
                        userOutSubject.onNext(event);
                    }
                });

        userInSubscription = getContext().getRoomEvents()
                .observeMediaStatus().onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<UserLeaveEvent>() {
                    @Override
                    public void onEvent(UserLeaveEvent event) {
                        // A media-status event for the current user ends any running answer round
                        // first. The event itself is then forwarded to userUpdateSubject for
                        // everyone.
                        if (getContext().getCurrentUser() != null) {
                            if (getContext().getCurrentUser().getUserId().equals(event.userId)) {
                                answerEndSubject.onNext(true);
                            }
                        }

                        userUpdateSubject.onNext(event);
                    }
                });

        // Only the last count after five quiet seconds is forwarded. Example: counts 10, 11 and 12
        // arriving one second apart produce a single 12, emitted five seconds after the 12
        // arrived, on an io thread.
        debounceSubscription = getContext().getRoomEvents().getUserCountChange()
                .debounce(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ActionSubscriber<OnlineCountMessage>() {
                    @Override
                    public void onEvent(OnlineCountMessage event) {
                        onlineCountSubject.onNext(event.count);
                    }
                });

        // Live property changes arrive here with no observeOn, so state holders and subjects are
        // updated on the source stream's thread. The key is read from "key" and the payload from
        // "value".
        propertySubscription = getContext().getRoomEvents()
                .observeSpeakResponses()
                .subscribe(new Action1<JsonMessage>() {
                    @Override
                    public void call(JsonMessage message) {
                        String key = message.json.get("key").getAsString();
                        // Three steps: a plain empty-string value is skipped; an object value
                        // makes getAsString throw, which is caught so parsing continues. forbidAll
                        // is then read as an int where 1 means true, e.g. {"forbidAll":1} gives
                        // true. For {"forbidAll":true} the int read throws and the boolean read
                        // runs instead. A missing value returns through the null check.
                        if ("forbid_all_change".equals(key)) {
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                int forbid = message.json.get("value").getAsJsonObject().get("forbidAll").getAsInt();
                                forbidAllState.setValue(forbid == 1);
                            } catch (Exception e) {
                                try {
                                    if (message.json.get("value") == null) {
                                        return;
                                    }
                                    boolean forbid = message.json.get("value").getAsJsonObject().get("forbidAll").getAsBoolean();
                                    forbidAllState.setValue(forbid);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else if ("forbid_mic_change".equals(key)) {
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Teachers and assistants only get forbidMicState updated. Students
                            // also have micForbidden and its cache set. When the mic becomes
                            // forbidden while a link is active, stopIfNeeded is called on the live
                            // stream.
                            try {
                                int forbid = message.json.get("value").getAsJsonObject().get("forbid").getAsInt();
                                forbidMicState.setValue(forbid == 1);
                                if (getContext().isTeacherOrAssistant()) {
                                    return;
                                }
                                micForbidden = (forbid == 1);
                                micForbiddenCache = micForbidden;
                                if ((forbid == 1) && getContext().getAVManager().getLiveStream().isLinkActive()) {
                                    getContext().getAVManager().getLiveStream().stopIfNeeded();
                                }
                            } catch (Exception e) {
                                // Same effect as the integer branch, for a payload such as
                                // {"forbid":true}. setForbidMic sends this boolean form.
                                try {
                                    if (message.json.get("value") == null) {
                                        return;
                                    }
                                    boolean forbid = message.json.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                                    forbidMicState.setValue(forbid);
                                    if (getContext().isTeacherOrAssistant()) {
                                        return;
                                    }
                                    micForbidden = forbid;
                                    micForbiddenCache = forbid;
                                    if (forbid && getContext().getAVManager().getLiveStream().isLinkActive()) {
                                        getContext().getAVManager().getLiveStream().stopIfNeeded();
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else if ("cloud_record".equals(key)) {
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {
                                //do nothing
                            }

                            // status 1 means recording is on. A boolean status is handled by the
                            // fallback below.
                            try {
                                int status = message.json.get("value").getAsJsonObject().get("status").getAsInt();
                                cloudRecordState.setValue(status == 1);
                            } catch (Exception e) {
                                try {
                                    if (message.json.get("value") == null) {
                                        return;
                                    }
                                    boolean status = message.json.get("value").getAsJsonObject().get("status").getAsBoolean();
                                    cloudRecordState.setValue(status);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else if ("forbid_raise_hand_change".equals(key)) {
                            try {
                                int forbid = message.json.get("value").getAsJsonObject().get("forbid").getAsInt();
                                forbidRaiseHandState.setValue(forbid == 1);
                            } catch (Exception e) {
                                try {
                                    boolean forbid = message.json.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                                    forbidRaiseHandState.setValue(forbid);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } else if ("share_desktop".equals(key)) {
                            try {
                                boolean sharing = message.json.get("value").getAsJsonObject().get("sharing").getAsBoolean();
                                sharingSubject.onNext(sharing);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("play_media".equals(key)) {
                            try {
                                boolean playing = message.json.get("value").getAsJsonObject().get("playing").getAsBoolean();
                                playMediaSubject.onNext(playing);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("answer_start".equals(key)) {
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {

                            }
                            try {
                                JsonArray jsonArray = message.json.get("value").getAsJsonObject().get("options").getAsJsonArray();
                                currentAnswer = new AnswerInfo();
                                List<AnswerOption> answerOptions = new ArrayList<>();
                                for (JsonElement jsonElement : jsonArray) {
                                    AnswerOption answerOption = new AnswerOption();
                                    answerOption.isRight = jsonElement.getAsJsonObject().get("isRight").getAsBoolean();
                                    answerOption.text = jsonElement.getAsJsonObject().get("text").getAsString();
                                    answerOptions.add(answerOption);
                                }
                                currentAnswer.options = answerOptions;
                                currentAnswer.isJudgement = message.json.get("value").getAsJsonObject().get("isJudgement").getAsBoolean();
                                currentAnswer.countDownTime = message.json.get("value").getAsJsonObject().get("countDownTime").getAsLong();
                                currentAnswer.startCountDownTime = message.json.get("value").getAsJsonObject().get("startCountDownTime").getAsLong();
                                currentAnswer.userId = message.json.get("user_id").getAsString();
                                answerStartSubject.onNext(currentAnswer);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("answer_end".equals(key)) {
                            // Carries no payload. Subscribers get true, the same value sent when
                            // the current user's media status event arrives.
                            answerEndSubject.onNext(true);
                        } else if ("interaction".equals(key)) {
                            try {
                                // Only a value whose "type" is "award" is handled. Gson then maps
                                // the whole message JSON, not just "value", onto AwardInfo.
                                if ("award".equals(message.json.get("value").getAsJsonObject().get("type").getAsString())) {
                                    AwardInfo awardInfo = new Gson().fromJson(message.json, AwardInfo.class);
                                    awardSubject.onNext(awardInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other key is forwarded only if it matches an allowed custom
                            // event; unmatched keys are dropped silently. This path feeds
                            // customMessageSubject, while the cached-broadcast path feeds
                            // sharedMessageSubject.
                            try {
                                CustomMessage msg = new CustomMessage(key, message.json.get("value"));
                                // contains relies on CustomMessage equality, so the match rules
                                // (for example, how the "*" target of room-option entries
                                // compares) live in that class.
                                if (allowedCustomEvents.contains(msg)) {
                                    customMessageSubject.onNext(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        // Same keys as the path above but from the cached broadcasts the room sends back for the
        // requests made in initRoom, buffered up to 100. Awards here are published 3000 ms late
        // and marked delayed.
        propertyDelaySubscription = getContext().getRoomEvents()
                .observeSpeakRequests()
                .onBackpressureBuffer(100)
                .subscribe(new ActionSubscriber<JsonMessage>() {
                    @Override
                    public void onEvent(final JsonMessage message) {
                        String key = message.json.get("key").getAsString();
                        // Same parsing order as the live path. Here, though, the boolean fallback
                        // is not wrapped in its own try block.
                        if ("forbid_all_change".equals(key)) {
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {
                                //do nothing
                            }
                            try {
                                int forbid = message.json.get("value").getAsJsonObject().get("forbidAll").getAsInt();
                                forbidAllState.setValue(forbid == 1);
                            } catch (Exception e) {
                                if (message.json.get("value") == null) {
                                    return;
                                }
                                boolean forbid = message.json.get("value").getAsJsonObject().get("forbidAll").getAsBoolean();
                                forbidAllState.setValue(forbid);
                            }
                        } else if ("forbid_mic_change".equals(key)) {
                            // In this path the integer form updates only forbidMicState.
                            // micForbidden, its cache and the link stop are reached only when the
                            // value is a boolean.
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {
                                //do nothing
                            }
                            try {
                                int forbid = message.json.get("value").getAsJsonObject().get("forbid").getAsInt();
                                forbidMicState.setValue(forbid == 1);
                            } catch (Exception e) {
                                if (message.json.get("value") == null) {
                                    return;
                                }
                                boolean forbid = message.json.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                                forbidMicState.setValue(forbid);
                                if (getContext().isTeacherOrAssistant()) {
                                    return;
                                }
                                micForbidden = forbid;
                                micForbiddenCache = forbid;
                                if (forbid && getContext().getAVManager().getLiveStream().isLinkActive()) {
                                    getContext().getAVManager().getLiveStream().stopIfNeeded();
                                }
                            }
                        } else if ("cloud_record".equals(key)) {
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {
                                //do nothing
                            }
                            try {
                                int status = message.json.get("value").getAsJsonObject().get("status").getAsInt();
                                cloudRecordState.setValue(status == 1);
                            } catch (Exception e) {
                                if (message.json.get("value") == null) {
                                    return;
                                }
                                boolean status = message.json.get("value").getAsJsonObject().get("status").getAsBoolean();
                                cloudRecordState.setValue(status);
                            }
                        } else if ("forbid_raise_hand_change".equals(key)) {
                            // Unlike the live path, this one skips an empty-string value before
                            // trying the int and boolean reads.
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {
                                //do nothing
                            }
                            try {
                                int forbid = message.json.get("value").getAsJsonObject().get("forbid").getAsInt();
                                forbidRaiseHandState.setValue(forbid == 1);
                            } catch (Exception e) {
                                try {
                                    boolean forbid = message.json.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                                    forbidRaiseHandState.setValue(forbid);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } else if ("play_media".equals(key)) {
                            try {
                                if (TextUtils.isEmpty(message.json.get("value").getAsString())) {
                                    return;
                                }
                            } catch (Exception e) {
                                //do nothing
                            }
                            try {
                                boolean playing = message.json.get("value").getAsJsonObject().get("playing").getAsBoolean();
                                playMediaSubject.onNext(playing);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("interaction".equals(key)) {
                            try {
                                if ("award".equals(message.json.get("value").getAsJsonObject().get("type").getAsString())) {
                                    // Observable.timer without a scheduler runs on RxJava's
                                    // computation scheduler. Delayed awards therefore reach
                                    // awardSubject on that thread, parsed when the timer fires.
                                    Observable.timer(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            AwardInfo awardInfo = new Gson().fromJson(message.json, AwardInfo.class);
                                            awardInfo.delayed = true;
                                            awardSubject.onNext(awardInfo);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Cached custom events go to sharedMessageSubject, while live ones
                                // go to customMessageSubject. Subscribers can tell replayed state
                                // apart from new sends.
                                CustomMessage msg = new CustomMessage(key, message.json.get("value"));
                                if (allowedCustomEvents.contains(msg)) {
                                    sharedMessageSubject.onNext(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        // Notice changes and notice responses are merged into one stream and emitted on an io
        // thread through roomMessageSubject, so subscribers cannot tell which source a message
        // came from.
        mergeSubscription = getContext().getRoomEvents()
                .getNoticeChange()
                .mergeWith(getContext().getRoomEvents().getNoticeRes())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new EventSubscriber<RoomNoticeMessage>() {
                    @Override
                    public void onEvent(RoomNoticeMessage message) {
                        roomMessageSubject.onNext(message);
                    }
                });

        // Uses an unbounded backpressure buffer, so every event is eventually delivered however
        // slowly speakStatusSubject's subscribers consume.
        speakStatusSubscription = getContext().getRoomEvents()
                .observeVotes().onBackpressureBuffer()
                .subscribe(new Action1<NoticeMessage>() {
                    @Override
                    public void call(NoticeMessage noticeMessage) {
                        speakStatusSubject.onNext(noticeMessage);
                    }
                });

        pollSubscription = getContext().getRoomEvents()
                .observeWhiteboard()
                .subscribe(new EventSubscriber<PollMessage>() {
                    @Override
                    public void onEvent(PollMessage poll) {
                        // Only polls sent by the current user restart the timed state, using the
                        // poll's duration in seconds. Every poll is forwarded regardless.
                        if (poll.sender.equals(getContext().getCurrentUser())) {
                            updateTimedState(poll.duration);
                        }
                        pollSubject.onNext(poll);
                    }
                });

        timeoutSubscription = getContext().getRoomEvents()
                .observeCountdown()
                .subscribe(new EventSubscriber<RoomTimeMessage>() {
                    @Override
                    public void onEvent(RoomTimeMessage roomTime) {
                        // A message without a timer or timer state means untimed, so false is
                        // emitted directly. Otherwise the remaining seconds drive updateTimedState
                        // exactly as a poll duration would.
                        if (roomTime.timer == null || roomTime.timer.state == null) {
                            timeoutSubject.onNext(false);
                        } else {
                            updateTimedState(roomTime.timer.state.remainingSeconds);
                        }
                    }
                });

        // Every room-init emission reruns initRoom, including after reconnects, not only the first
        // one.
        roomInitSubscription = getContext().observeRoomInit()
                .subscribe(new EventSubscriber<Integer>() {
                    @Override
                    public void onEvent(Integer integer) {
                        initRoom();
                    }
                });

        countdownSubscription = getContext().getRoomEvents().observeAnswer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<CountdownMessage>() {
                    @Override
                    public void onEvent(final CountdownMessage countdown) {
                        // Without a controller set through setCountDownController, countdown
                        // events are dropped entirely.
                        if (countDownController == null) {
                            return;
                        }
                        // A one-shot timer calls onStart after countdown.seconds seconds. If the
                        // controller calls onDone first, for example 3 seconds into a 10-second
                        // countdown, the room is paused, the timer is cancelled, and onStart never
                        // runs.
                        final Subscription timer = Observable.timer(countdown.seconds, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new EventSubscriber<Long>() {
                                    @Override
                                    public void onEvent(Long aLong) {
                                        countDownController.onStart();
                                        // Drops this subscriber right after onStart so the timer
                                        // holds nothing afterwards.
                                        unsubscribe();
                                    }
                                });
                        countDownController.onResult(countdown.seconds, new ConnectionListener.Callback() {
                            @Override
                            public void onDone() {
                                getContext().getRoomEvents().pauseRoom();
                                RxUtils.unsubscribe(timer);
                            }
                        });
                    }
                });

        pauseSubscription = getContext().getRoomEvents()
                .getClassStart()
                .subscribe(new EventSubscriber<ClassStartMessage>() {
                    @Override
                    public void onEvent(ClassStartMessage message) {
                        // classActive becomes true and pauseSubject fires with a null item.
                        // Subscribers must not dereference the value.
                        classActive = true;
                        pauseSubject.onNext(null);
                    }
                });

        resumeSubscription = getContext().getRoomEvents()
                .getClassEnd()
                .subscribe(new EventSubscriber<ClassEndMessage>() {
                    @Override
                    public void onEvent(ClassEndMessage message) {
                        classActive = false;
                        // Only students have attached video and audio stopped at class end, and
                        // this happens before resumeSubject fires. This line needs a current user
                        // to exist.
                        if (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                            if (getContext().getAVManager().getLiveStream().isVideoAttached()) {
                                getContext().getAVManager().getLiveStream().stopVideo();
                            }
                            if (getContext().getAVManager().getLiveStream().isAudioAttached()) {
                                getContext().getAVManager().getLiveStream().stopAudio();
                            }
                        }
                        resumeSubject.onNext(null);
                    }
                });

        // Forwards each vote-result PeerMessage unchanged to pptSubject.
        pptSubscription = getContext().getRoomEvents()
                .observeVoteResults()
                .subscribe(new EventSubscriber<PeerMessage>() {
                    @Override
                    public void onEvent(PeerMessage message) {
                        pptSubject.onNext(message);
                    }
                });

        loginConflictSubscription = getContext().getRoomEvents()
                .getLoginConflict()
                .subscribe(new EventSubscriber<LoginConflictMessage>() {
                    // Teardown runs in this order: signalling disconnect, chat disconnect, AV
                    // release, error -12, and only then loginConflictSubject. The casts require
                    // the room events object to be a SignalSender and the chat server a
                    // LiveSignalingClient.
                    @Override
                    public void onEvent(LoginConflictMessage message) {
                        ((SignalSender) getContext().getRoomEvents()).disconnect();
                        ((LiveSignalingClient) getContext().getChatServer()).disconnect();
                        getContext().getAVManager().release();
                        getContext().getErrorListener().onError(new LPError(-12, "login conflict"));

                        loginConflictSubject.onNext(message);
                    }
                });

        speakerSubscription = getContext().getRoomEvents().getSpeakInviteReq()
                .subscribe(new EventSubscriber<SpeakerEvent>() {
                    @Override
                    public void onEvent(SpeakerEvent speakerEvent) {
                        // A speak invite is forwarded only while nobody is speaking. Invites that
                        // arrive while the speaking count is above zero are dropped, not queued.
                        if (getContext().getSpeakingCount() == 0) {
                            userTurnSubject.onNext(speakerEvent);
                        }
                    }
                });

        roomClosedSubscription = getContext().getRoomEvents().observeVideoStatus()
                .subscribe(new EventSubscriber<RoomCloseMessage>() {
                    @Override
                    public void onEvent(RoomCloseMessage roomCloseMessage) {
                        // Only live-room contexts react to room-close events; other contexts
                        // ignore them.
                        if (!(getContext() instanceof LiveRoomContext)) {
                            return;
                        }

                        long myRoomId = getContext().getServerInfo().roomId;
                        // The event is ignored only when it names a room, the context is live, and
                        // the name differs from this room's id. Example: our roomId is 123 and the
                        // event says "456" while live, so it is ignored. With an empty roomId, or
                        // when not live, "456" still closes this room.
                        if (!TextUtils.isEmpty(roomCloseMessage.roomId) && ((LiveRoomContext) getContext()).isLive() && !String.valueOf(myRoomId).equals(roomCloseMessage.roomId)) {
                            return;
                        }
                        ((LiveRoomContext) getContext()).clearRoomState();
                        ((SignalSender) getContext().getRoomEvents()).disconnect();
                        ((LiveSignalingClient) getContext().getChatServer()).disconnect();
                        roomClosedSubject.onNext(null);
                    }
                });
    }

    /**
     * Resets to the default types on every call, then appends one entry per comma-separated name
     * with target "*". Names are not trimmed, so "a, b" adds "a" and " b". Repeated names add
     * duplicate entries. Trailing commas add nothing, because String.split drops trailing empty
     * strings.
     */
    private void refreshCustomEvents() {
        allowedCustomEvents.clear();
        allowedCustomEvents.addAll(CustomMessageTypes.getTypes());

        if (getContext().getRoomInfo() != null && getContext().getRoomInfo().options != null) {
            if (!TextUtils.isEmpty(getContext().getRoomInfo().options.allowedEvents)) {
                String[] events = getContext().getRoomInfo().options.allowedEvents.split(",");
                for (String key : events) {
                    allowedCustomEvents.add(new CustomMessage(key, "*"));
                }
            }
        }
    }

    /**
     * Sends a broadcast-cache request for each fixed property key, then for every allowed custom
     * key. initRoom calls this before refreshCustomEvents, so the custom loop covers the list as
     * it stood before the refresh.
     */
    private void unregisterKeys() {
        getContext().getRoomEvents().sendBroadcastCacheReq("forbid_all_change");
        getContext().getRoomEvents().sendBroadcastCacheReq("cloud_record");
        getContext().getRoomEvents().sendBroadcastCacheReq("forbid_raise_hand_change");
        getContext().getRoomEvents().sendBroadcastCacheReq("play_media");
        getContext().getRoomEvents().sendBroadcastCacheReq("forbid_mic_change");
        getContext().getRoomEvents().sendBroadcastCacheReq("interaction");
        for (CustomMessage msg : allowedCustomEvents) {
            getContext().getRoomEvents().sendBroadcastCacheReq(msg.key);
        }
    }

    /**
     * Emits true for a positive duration and false otherwise, and always cancels a pending reset,
     * so the newest call wins. Example: 30 emits true now and false 30 seconds later on a new
     * thread, unless another call arrives first; 0 emits false at once.
     */
    private void updateTimedState(long duration) {
        boolean timed = duration > 0;
        timeoutSubject.onNext(timed);

        RxUtils.unsubscribe(delayResetSubscription);
        if (timed) {
            delayResetSubscription = Observable.timer(duration, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).subscribe(new EventSubscriber<Long>() {
                @Override
                public void onEvent(Long aLong) {
                    timeoutSubject.onNext(false);
                }
            });
        }
    }

    /**
     * The four is… getters unbox the holder values, which start as false, so they return false
     * until a property message arrives.
     */
    public boolean isForbidAll() {
        return forbidAllState.getValue();
    }

    public boolean isCloudRecording() {
        return cloudRecordState.getValue();
    }

    public boolean isForbidMic() {
        return forbidMicState.getValue();
    }

    public boolean isForbidRaiseHand() {
        return forbidRaiseHandState.getValue();
    }

    /**
     * Reflects the server's mic state for a student. Teachers and assistants never have it set
     * from messages, so it stays false for them unless the setter is used.
     */
    public boolean isMicForbidden() {
        return micForbidden;
    }

    public boolean isMicForbiddenCache() {
        return micForbiddenCache;
    }

    /**
     * Changes only the local flag; nothing is sent to the room.
     */
    public void setMicForbidden(boolean micForbidden) {
        this.micForbidden = micForbidden;
    }

    public void setMicForbiddenCache(boolean micForbiddenCache) {
        this.micForbiddenCache = micForbiddenCache;
    }

    /**
     * Releases everything this presenter owns. The subjects are completed, so the instance cannot
     * be used again.
     */
    @Override
    public void destroy() {
        releaseSubscriptions();
        if (messageHandler != null) {
            messageHandler.release();
        }
    }

    /**
     * Unsubscribing comes before completing, so no handler publishes into a completed subject.
     * Subscribers of each subject receive onCompleted, ReplaySubject subscribers after the
     * replayed history.
     */
    private void releaseSubscriptions() {
        RxUtils.unsubscribe(networkSubscription);
        RxUtils.unsubscribe(userInSubscription);
        RxUtils.unsubscribe(userOutSubscription);
        RxUtils.unsubscribe(propertySubscription);
        RxUtils.unsubscribe(propertyDelaySubscription);
        RxUtils.unsubscribe(debounceSubscription);
        RxUtils.unsubscribe(mergeSubscription);
        RxUtils.unsubscribe(speakStatusSubscription);
        RxUtils.unsubscribe(pollSubscription);
        RxUtils.unsubscribe(timeoutSubscription);
        RxUtils.unsubscribe(delayResetSubscription);
        RxUtils.unsubscribe(roomInitSubscription);
        RxUtils.unsubscribe(countdownSubscription);
        RxUtils.unsubscribe(pauseSubscription);
        RxUtils.unsubscribe(resumeSubscription);
        RxUtils.unsubscribe(pptSubscription);
        RxUtils.unsubscribe(loginConflictSubscription);
        RxUtils.unsubscribe(speakerSubscription);
        RxUtils.unsubscribe(roomClosedSubscription);

        userUpdateSubject.onCompleted();
        userOutSubject.onCompleted();
        onlineCountSubject.onCompleted();
        roomMessageSubject.onCompleted();
        speakStatusSubject.onCompleted();
        roomInfoSubject.onCompleted();
        pollSubject.onCompleted();
        timeoutSubject.onCompleted();
        customMessageSubject.onCompleted();
        sharedMessageSubject.onCompleted();
        pauseSubject.onCompleted();
        resumeSubject.onCompleted();
        pptSubject.onCompleted();
        loginConflictSubject.onCompleted();
        playMediaSubject.onCompleted();
        sharingSubject.onCompleted();
        userTurnSubject.onCompleted();
        roomClosedSubject.onCompleted();
        answerStartSubject.onCompleted();
        answerEndSubject.onCompleted();
        awardSubject.onCompleted();
    }

    /**
     * Runs on every room-init event, not only the first. Each run resends the user number,
     * re-registers custom keys, re-reads classActive and maxMessageLength, and replaces
     * messageHandler after releasing the previous one.
     */
    public void initRoom() {
        getContext().getRoomEvents().sendUserStateReq(getContext().getCurrentUser().getNumber());

        unregisterKeys();
        refreshCustomEvents();

        // Re-reads the started flag so classActive matches the room even if class start or end
        // events were missed before this init.
        classActive = getContext().getRoomInfo().started;
        // Teachers send the class time and switch student painting off. Assistants only switch
        // painting off.
        if (getContext().getCurrentUser().type == LPConstants.LPUserType.Teacher) {
            getContext().getRoomEvents().sendClassTime(getContext().getRoomInfo().startTime, getContext().getRoomInfo().endTime);
            getContext().getRoomEvents().sendStudentPaintSwitch(false, new ClassOptions());
        }
        if (getContext().getCurrentUser().type == LPConstants.LPUserType.Assistant) {
            getContext().getRoomEvents().sendStudentPaintSwitch(false, new ClassOptions());
        }
        // Every role other than teacher or assistant requests the quiz state for its user number.
        if (!getContext().isTeacherOrAssistant()) {
            getContext().getRoomEvents().sendQuizReq(getContext().getCurrentUser().getNumber());
        }

        if (getContext().getRoomInfo() != null && getContext().getRoomInfo().options != null) {
            maxMessageLength = getContext().getRoomInfo().options.maxMessageLength;
        }
        // The previous handler is released before being replaced, so repeated room inits never
        // leave two live handlers.
        if (messageHandler != null) {
            messageHandler.release();
        }
        messageHandler = new LiveCommandHandler(getContext());
    }

    /**
     * Resolves localized strings for the error messages built by the permission checks.
     */
    private Resources getAppResources() {
        return getContext().getAppContext().getResources();
    }

    /**
     * 用于判断是否有网络
     */
    boolean isOnline() {
        return onlineFlag.get();
    }

    /**
     * 提交答题答案
     */
    public boolean submitAnswer(List<String> index) {
        // Returns false for an empty selection or when no question is pending, and nothing is
        // sent.
        if (index.isEmpty()) {
            return false;
        }
        if (currentAnswer == null) {
            return false;
        }
        AnswerSubmitRequest request = new AnswerSubmitRequest();
        request.type = "submit_answer";
        request.userId = currentAnswer.userId;
        request.answers = new ArrayList<>();
        for (int i = 0; i < currentAnswer.options.size(); i++) {
            if (index.contains(String.valueOf(i + 1))) {
                currentAnswer.options.get(i).selected = true;
                request.answers.add(currentAnswer.options.get(i));
            } else {
                request.answers.add(currentAnswer.options.get(i));
            }
        }
        // Sent from the current user to the question's userId. currentAnswer is then cleared, so a
        // second submit returns false.
        getContext().getRoomEvents().sendCommand(request, getContext().getCurrentUser().getUserId(), currentAnswer.userId);
        currentAnswer = null;
        return true;
    }

    /**
     * 全体禁言/解除禁言
     */
    public void setForbidAll(boolean forbidAll) {
        if (getContext().isTeacherOrAssistant()) {
            JsonElement json = JsonUtils.parser.parse("{forbidAll:" + (forbidAll ? 1 : 0) + "}");
            getContext().getRoomEvents().sendBroadcast("forbid_all_change", json, true, true);
        } else {
            getContext().getErrorListener().onError(
                    new LPError(-13,
                            getAppResources().getString(
                                    R.string.lp_forbid_chat_hint,
                                    getAppResources().getString(R.string.lp_override_role_teacher_or_assistant))));
        }
    }

    /**
     * 老师或是助教能够执行全体禁举手操作
     */
    public void setForbidRaiseHand(boolean forbidRaiseHand) {
        if (getContext().isTeacherOrAssistant()) {
            JsonElement json = JsonUtils.parser.parse("{forbid:" + (forbidRaiseHand ? 1 : 0) + "}");
            getContext().getRoomEvents().sendBroadcast("forbid_raise_hand_change", json, true, true);
        } else {
            getContext().getErrorListener().onError(new LPError(-13));
        }
    }

    /**
     * 老师或助教可以发送该命令
     */
    public void setForbidMic(boolean forbidMic) {
        if ((getContext().getRoomInfo().roomType == LPConstants.LPRoomType.Single) || (getContext().getRoomInfo().roomType == LPConstants.LPRoomType.Multi)) {
            getContext().getErrorListener().onError(new LPError(-36, "静音功能被禁止"));
            return;
        }
        if (getContext().isTeacherOrAssistant()) {
            JsonElement json = JsonUtils.parser.parse("{forbid:" + forbidMic + "}");
            getContext().getRoomEvents().sendBroadcast("forbid_mic_change", json, true, true);
        } else {
            getContext().getErrorListener().onError(new LPError(-13));
        }
    }

    /**
     * 老师或助教发送该命令
     */
    public void setCloudRecord(boolean status) {
        if (getContext().isTeacherOrAssistant()) {
            getContext().getRoomEvents().sendClassModeBroadcast(status);
        } else {
            getContext().getErrorListener().onError(new LPError(-13,
                    getAppResources().getString(
                            R.string.lp_recorder_hint,
                            getAppResources().getString(R.string.lp_override_role_teacher_or_assistant),
                            getAppResources().getString(R.string.lp_override_cloud_record))));
        }
    }

    /**
     * 老师、助教或同组的组长可以禁言或取消禁言某个用户
     */
    public void sendToUser(IUserModel user, long duration) {
        if (getContext().isGroupLeader() && (user.getGroup() == getContext().getCurrentUser().getGroup())
                || getContext().isTeacherOrAssistant()) {
            getContext().getRoomEvents().sendMessageForbid(getContext().getCurrentUser(),
                    LPUserModel.newLPUserModel(user), duration);
        } else {
            getContext().getErrorListener().onError(new LPError(-13,
                    getAppResources().getString(
                            R.string.lp_forbid_chat_hint,
                            getAppResources().getString(R.string.lp_override_role_teacher_or_assistant))));
        }
    }

    public PublishSubject<CustomMessage> getCustomMessageSubject() {
        return customMessageSubject;
    }

    public PublishSubject<CustomMessage> getSharedMessageSubject() {
        return sharedMessageSubject;
    }

    public PublishSubject<PollMessage> getPollSubject() {
        return pollSubject;
    }

    /**
     * Returns the ReplaySubject itself, so a new subscriber first receives every earlier
     * timed/untimed value.
     */
    public ReplaySubject<Boolean> getTimeoutSubject() {
        return timeoutSubject;
    }

    public PublishSubject<Void> getPauseSubject() {
        return pauseSubject;
    }

    public PublishSubject<Void> getResumeSubject() {
        return resumeSubject;
    }

    public PublishSubject<Void> getRoomClosedSubject() {
        return roomClosedSubject;
    }

    public PublishSubject<PeerMessage> getPptSubject() {
        return pptSubject;
    }

    /**
     * The state observables come from ValueHolder.observe on the same holders that the is… getters
     * read.
     */
    public Observable<Boolean> getCloudRecordObservable() {
        return cloudRecordState.observe();
    }

    public Observable<Boolean> getForbidRaiseHandObservable() {
        return forbidRaiseHandState.observe();
    }

    public Observable<Boolean> getForbidAllObservable() {
        return forbidAllState.observe();
    }

    public Observable<Boolean> getForbidMicObservable() {
        return forbidMicState.observe();
    }

    public PublishSubject<UserKickEvent> getUserOutSubject() {
        return userOutSubject;
    }

    public Observable<UserLeaveEvent> getUserUpdateObservable() {
        return userUpdateSubject;
    }

    public PublishSubject<Integer> getOnlineCountSubject() {
        return onlineCountSubject;
    }

    public Observable<LPConstants.LPPPTShowWay> getShowWayObservable() {
        return showWayState.observe();
    }

    public Observable<String> getPageUrlObservable() {
        return pageUrlState.observe();
    }

    public Observable<String> getPageTitleObservable() {
        return pageTitleState.observe();
    }

    public Observable<ChatMessage> getCurrentUserObservable() {
        return currentUserState.observe();
    }

    /**
     * asObservable hides the subject, so callers cannot push values into it.
     */
    public Observable<Boolean> getSharingObservable() {
        return sharingSubject.asObservable();
    }

    public Observable<Boolean> getPlayMediaObservable() {
        return playMediaSubject.asObservable();
    }

    public PublishSubject<RoomMessage> getRoomMessageSubject() {
        return roomMessageSubject;
    }

    public PublishSubject<NoticeMessage> getSpeakStatusSubject() {
        return speakStatusSubject;
    }

    public PublishSubject<LoginConflictMessage> getLoginConflictSubject() {
        return loginConflictSubject;
    }

    public Observable<SpeakerEvent> getUserTurnObservable() {
        return userTurnSubject;
    }

    /**
     * Must be set before a countdown event arrives, or that countdown is ignored. Replacing it
     * affects only later events.
     */
    public void setCountDownController(ConnectionListener countDownController) {
        this.countDownController = countDownController;
    }

    public boolean isClassActive() {
        return classActive;
    }

    /**
     * Only while the mic is forbidden, the cache becomes mode != 1. Example: mode 1 clears it and
     * mode 2 sets it. When the mic is not forbidden the cache is left alone. The play mode is sent
     * to the room in every case.
     */
    public void setSpeakerMode(int mode) {
        if (isMicForbidden()) {
            setMicForbiddenCache(mode != 1 && isMicForbidden());
        }
        getContext().getRoomEvents().setPlayMode(mode);
    }

    /**
     * Dereferences messageHandler, which is null until initRoom has run.
     */
    public PublishSubject<String> getCommandSubject() {
        return messageHandler.getMessageSubject();
    }

    //region live course answer
    public PublishSubject<AnswerInfo> getAnswerStartSubject() {
        return answerStartSubject;
    }

    public PublishSubject<Boolean> getAnswerEndSubject() {
        return answerEndSubject;
    }

    public ReplaySubject<AwardInfo> getAwardSubject() {
        return awardSubject;
    }
    //endregion

    public LiveCommandHandler getMessageHandler() {
        return messageHandler;
    }

    /**
     * Checks run in order: allowed type (-25), JSON length over maxMessageLength (-32), rate limit
     * (-33). Returns null on success. The rate check comes last, so calls rejected for type or
     * length use no rate-limit slot. Example: with a cap of 200, content serialising to 250
     * characters returns -32.
     */
    public LPError sendCustomMessage(String type, Object content, boolean shouldCache) {
        CustomMessage msg = obtainMessage(type);
        if (!allowedCustomEvents.contains(msg)) {
            return LPError.getNewError(-25);
        }
        if (JsonUtils.toJson(content).length() > maxMessageLength) {
            return LPError.getNewError(-32);
        }
        if (isRateLimited()) {
            return LPError.getNewError(-33);
        }
        getContext().getRoomEvents().sendBroadcast(type, JsonUtils.toJsonObject(content), shouldCache, true);
        return null;
    }

    /**
     * Trace with sends at 0, 100, 200, 300 and 400 ms: each passes while fewer than five are
     * recorded. A sixth at 500 ms counts five inside the burst window; five is not above the
     * limit, so it passes and is recorded. A seventh at 600 ms counts six and is refused without
     * being recorded.
     */
    private synchronized boolean isRateLimited() {
        long timeStamp = System.currentTimeMillis();
        if (sendTimestamps == null) {
            sendTimestamps = new ArrayList<>();
        }
        //移除过期的记录
        Iterator<Long> it = sendTimestamps.iterator();
        while (it.hasNext()) {
            Long timestamp = it.next();
            if ((timeStamp - timestamp) > RATE_WINDOW_MS) {
                it.remove();
            }
        }
        //如果记录数量很少，直接保存本次发送的记录
        if (sendTimestamps.size() < BURST_LIMIT) {
            sendTimestamps.add(timeStamp);
            return false;
        }
        if (sendTimestamps.size() >= MAX_SEND_RECORDS) {
            return true;
        }
        // 检测突发的频繁操作
        long burstCount = 0;
        // Walks back from the newest entry and stops at the first one at least 1000 ms old. This
        // assumes timestamps were appended in rising order.
        for (int i = sendTimestamps.size() - 1; i >= 0; i--) {
            if (timeStamp - sendTimestamps.get(i) < BURST_WINDOW_MS) {
                burstCount++;
            } else {
                break;
            }
        }
        if (burstCount > BURST_LIMIT) {
            return true;
        }
        //保存本次发送的记录，用于限速
        sendTimestamps.add(timeStamp);
        return false;
    }

    /**
     * Returns the same shared object every time, with only key changed. Callers must use it
     * immediately and not keep it. Its target "*" is set once, the same target refreshCustomEvents
     * gives room-option entries.
     */
    private CustomMessage obtainMessage(String type) {
        if (reusableMessage == null) {
            reusableMessage = new CustomMessage();
            reusableMessage.target = "*";
        }
        reusableMessage.key = type;
        return reusableMessage;
    }

    /**
     * For an allowed type, sends a broadcast-cache request for that key and returns null.
     * Otherwise returns error -25 and sends nothing.
     */
    public LPError cancelCustomMessage(String type) {
        if (allowedCustomEvents.contains(obtainMessage(type))) {
            getContext().getRoomEvents().sendBroadcastCacheReq(type);
            return null;
        }
        return LPError.getNewError(-25);
    }
}
