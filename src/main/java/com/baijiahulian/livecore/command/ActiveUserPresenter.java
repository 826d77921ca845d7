/*
 * Tracks which room users are speaking (have audio or video on) and which have pending speak
 * applications, and keeps RTC playback in line with both. Events from the room server, the global
 * server and the MediaPresenter update two shared lists, start or stop streams through the player
 * wrapper, and are re-emitted on PublishSubjects that the UI subscribes to. The lists and the
 * subscriptions exist from construction or initialize onward and are torn down by destroy. The
 * outgoing calls send speak requests and answers, remote media control, presenter changes and the
 * approved-number list back to the room server.
 */
package com.baijiahulian.livecore.command;

import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.UserStateController;
import com.baijiahulian.livecore.listener.ProgressListener;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.SpeakerNameEvent;
import com.baijiahulian.livecore.models.UserMediaEvent;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.imodels.ISpeakerChange;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.roomresponse.ActiveUsersEvent;
import com.baijiahulian.livecore.models.roomresponse.ClassOptions;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomActiveUserModel;
import com.baijiahulian.livecore.models.roomresponse.SpeakerChangeEvent;
import com.baijiahulian.livecore.models.roomresponse.UserJoinEvent;
import com.baijiahulian.livecore.models.roomresponse.UserKickEvent;
import com.baijiahulian.livecore.models.roomresponse.UserLeaveEvent;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.RxUtils;
import com.baijiahulian.livecore.utils.ValueHolder;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;
import com.baijiahulian.livecore.wrapper.media.LiveStreamWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Each handler that removes from a list while looping over it returns or breaks right after the
 * removal, so the iterator is never advanced past a structural change.
 */
public class ActiveUserPresenter extends BaseController implements UserStateController {

    /**
     * Source of the media, assistant and remote user event streams; the full room list is pushed
     * into its remote events.
     */
    private MediaPresenter contract;
    /**
     * Users that currently have audio or video on, rebuilt from every room status and edited by
     * the media, leave, kick and ban handlers.
     */
    private List<LPResRoomActiveUserModel> activeUsers;
    /**
     * Users whose speak application is pending: added on an apply request, removed on a deny, an
     * answer, or a ban event for them.
     */
    private List<LPUserModel> onlineUsers;

    /**
     * Set in initialize and set to null in destroy; every handler calls it without a null check,
     * so handlers must only run between those two calls.
     */
    private volatile IMediaWrapper mediaController;

    /**
     * Holds the current speaker id, seeded from each room status and updated on each speaker
     * broadcast.
     */
    private ValueHolder<String> currentSpeakerHolder;
    private List<String> approvedNumbers;//允许发言的学生

    /**
     * These four are created in subscribeEvents; the other five are created lazily by their
     * getters, and handlers skip emitting on them while they are still null.
     */
    private PublishSubject<List<IActiveUser>> activeUsersSubject;
    private PublishSubject<IActiveUser> userAddedSubject;
    private PublishSubject<IActiveUser> userRemovedSubject;
    private PublishSubject<IActiveUser> userUpdatedSubject;
    private PublishSubject<ISpeakerChange> speakerChangeSubject;
    private PublishSubject<IActiveUser> userLeftSubject;
    private PublishSubject<IActiveUser> userJoinedSubject;
    private PublishSubject<IActiveUser> speakerStoppedSubject;
    private PublishSubject<Boolean> permissionSubject;

    private Subscription mediaStateSubscription;
    private Subscription userExitSubscription;
    private Subscription speakerRevokeSubscription;
    private Subscription roomUsersSubscription;
    private Subscription countdownSubscription;
    private Subscription refreshSubscription;
    private Subscription mediaUpdateSubscription;
    private Subscription approvedNumbersSubscription;
    private Subscription teacherJoinSubscription;
    private Subscription userLeftSubscription;
    private Subscription userRemovedSubscription;
    private Subscription speakerNameSubscription;
    private Subscription bannedSubscription;
    private Subscription kickSubscription;

    /**
     * Creates only the lists, not the subjects or subscriptions, so initialize must be called
     * before any stream getter is used.
     */
    public ActiveUserPresenter(RoomContext context, MediaPresenter contract) {
        super(context);
        this.contract = contract;
        // Synchronized wrappers make single add and remove calls atomic, but the for-each loops
        // over them are not locked.
        activeUsers = Collections.synchronizedList(new Vector<LPResRoomActiveUserModel>());
        onlineUsers = Collections.synchronizedList(new Vector<LPUserModel>());
        approvedNumbers = new ArrayList<>();
    }

    public void initialize() {
        // Fetched before subscribing so the handlers below already have a player to call.
        mediaController = getContext().getAVManager().getPlayerWrapper();
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Always assigns fresh subjects, so a userAdded or userRemoved subject created earlier by
        // getSpeakStream or getAudioStream is replaced, and its subscribers get nothing more.
        activeUsersSubject = PublishSubject.create();
        userAddedSubject = PublishSubject.create();
        userRemovedSubject = PublishSubject.create();
        permissionSubject = PublishSubject.create();
        // Starts with a null speaker until a room status or speaker broadcast arrives.
        currentSpeakerHolder = new ValueHolder<>(null);

        //学生音视频变化监听
        mediaStateSubscription = contract.getMediaEvents()
                .onBackpressureBuffer(1000L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<UserMediaEvent>() {
                    // Matches the event's user against the active list by equals, applies one of
                    // several stream actions, and stops after the first match; an unmatched event
                    // with audio or video on adds a new speaker.
                    @Override
                    public void onEvent(UserMediaEvent mediaEvent) {
                        for (LPResRoomActiveUserModel activeUser : activeUsers) {
                            if (activeUser.getUser().equals(mediaEvent.getUser())) {
                                //关闭/开启 学生媒体流
                                String peer = activeUser.getUser().getUserId();
                                // A user with a video view is handled by whether video is still
                                // on; a user without one is handled by whether audio is still on.
                                if (mediaController.hasVideoView(peer)) {
                                    // Both off: the speaker is stopped, removed from the list and
                                    // reported as stopped.
                                    if (!mediaEvent.videoOn && !mediaEvent.audioOn) {
                                        //移除
                                        //rtc 停止流
                                        mediaController.stopVideo(mediaEvent.getUser().getUserId());
                                        // Safe inside the for-each only because the return that
                                        // closes the match follows before the next iteration.
                                        activeUsers.remove(activeUser);
                                        if (speakerStoppedSubject != null) {
                                            speakerStoppedSubject.onNext(mediaEvent);
                                        }
                                    } else if (!mediaEvent.videoOn) {
                                        //更新
                                        //关闭视频
                                        mediaController.stopVideo(activeUser.getUser().getUserId());
                                        activeUser.setMedia(mediaEvent);
                                        if (userUpdatedSubject != null) {
                                            userUpdatedSubject.onNext(activeUser);
                                        }
                                        mediaController.subscribeAudio(activeUser.getUser().getUserId());
                                    } else {
                                        //更新
                                        //开启视频
                                        activeUser.setMedia(mediaEvent);
                                        if (userUpdatedSubject != null) {
                                            userUpdatedSubject.onNext(activeUser);
                                        }
                                    }
                                } else {
                                    // No video view yet, so the audio flag decides between a
                                    // camera-only update, a full removal, or an audio update.
                                    if (!mediaEvent.audioOn) {
                                        if (mediaEvent.videoOn) {
                                            //更新
                                            //添加摄像头
                                            activeUser.setMedia(mediaEvent);
                                            if (userUpdatedSubject != null) {
                                                userUpdatedSubject.onNext(activeUser);
                                            }
                                        } else {
                                            //移除
                                            //停止
                                            mediaController.stopVideo(mediaEvent.getUser().getUserId());
                                            activeUsers.remove(activeUser);
                                            if (speakerStoppedSubject != null) {
                                                speakerStoppedSubject.onNext(mediaEvent);
                                            }
                                        }
                                    } else {
                                        //开启麦克风
                                        if (!activeUser.audioOn) {
                                            activeUser.setMedia(mediaEvent);
                                            mediaController.subscribeAudio(activeUser.getUser().getUserId());
                                            if (userUpdatedSubject != null) {
                                                userUpdatedSubject.onNext(activeUser);
                                            }
                                        } else {
                                            activeUser.setMedia(mediaEvent);
                                            if (userUpdatedSubject != null) {
                                                userUpdatedSubject.onNext(activeUser);
                                            }
                                        }
                                    }
                                }
                                return;
                            }
                        }
                        // An unknown user with both audio and video off is ignored; otherwise a
                        // new model is built from the event itself.
                        if (mediaEvent.audioOn || mediaEvent.videoOn) {
                            activeUsers.add(new LPResRoomActiveUserModel(mediaEvent));
                            if (mediaEvent.audioOn) {
                                mediaController.subscribeAudio(mediaEvent.getUser().getUserId());
                            }
                            if (userJoinedSubject != null) {
                                userJoinedSubject.onNext(mediaEvent);
                            }
                        }
                    }
                });

        //用户退出监听
        userExitSubscription = getContext().getRoomServer().observeUserUpdates().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserMediaEvent>() {
            // Removes the matching speaker from the active list without stopping its stream, and
            // reports the raw event as left whether or not the user was in the list.
            @Override
            public void call(UserMediaEvent userMediaEvent) {
                for (LPResRoomActiveUserModel activeUser : activeUsers) {
                    if (activeUser.getUser().equals(userMediaEvent.getUser())) {

                        activeUsers.remove(activeUser);
                        if (userLeftSubject != null) {
                            userLeftSubject.onNext(userMediaEvent);
                        }
                        return;
                    }
                }
                if (userLeftSubject != null) {
                    userLeftSubject.onNext(userMediaEvent);
                }
            }
        });

        //中止连麦消息监听
        speakerRevokeSubscription = getContext().getRoomServer().observeOnlineUsers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<UserMediaEvent>() {
                    // Same removal as the handler above, but a matched user is reported with the
                    // stored list model rather than with the incoming event.
                    @Override
                    public void onEvent(UserMediaEvent userMediaEvent) {
                        for (LPResRoomActiveUserModel activeUser : activeUsers) {
                            if (activeUser.getUser().equals(userMediaEvent.getUser())) {
                                activeUsers.remove(activeUser);
                                if (userLeftSubject != null) {
                                    userLeftSubject.onNext(activeUser);
                                }
                                return;
                            }
                        }
                        if (userLeftSubject != null) {
                            userLeftSubject.onNext(userMediaEvent);
                        }
                    }
                });

        // Applies the new media state to a matching speaker and stops its video, then reports the
        // update; events for users not in the list are ignored.
        mediaUpdateSubscription = contract.getAssistantEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<UserMediaEvent>() {
                    @Override
                    public void onEvent(UserMediaEvent userMediaEvent) {
                        for (LPResRoomActiveUserModel activeUser : activeUsers) {
                            if (activeUser.getUser().equals(userMediaEvent.getUser())) {
                                activeUser.setMedia(userMediaEvent);
                                mediaController.stopVideo(userMediaEvent.getUser().getUserId());
                                if (userUpdatedSubject != null) {
                                    userUpdatedSubject.onNext(activeUser);
                                }
                                break;
                            }
                        }
                    }
                });

        //踢人监听
        kickSubscription = getContext().getRoomServer().observeRollCall()
                .onBackpressureBuffer(1000L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<UserKickEvent>() {
                    // Matches speakers that share the event user's number but have a different
                    // user id, and stops and removes only the first such entry.
                    @Override
                    public void onEvent(UserKickEvent userKickEvent) {
                        for (LPResRoomActiveUserModel activeUser : activeUsers) {
                            if (!activeUser.getUser().getUserId().equals(userKickEvent.getUser().getUserId())
                                    && activeUser.getUser().getNumber().equals(userKickEvent.getUser().getNumber())) {
                                //rtc 停止流
                                mediaController.stopVideo(activeUser.getUser().userId);
                                activeUsers.remove(activeUser);
                                if (speakerStoppedSubject != null) {
                                    speakerStoppedSubject.onNext(activeUser);
                                }
                                break;
                            }
                        }
                    }
                });

        // Looks in the pending applications first; a match there is removed and reported as a
        // speaker change with speakState 1, and the early return means an active speaker with the
        // same id is left alone for this event.
        bannedSubscription = getContext().getRoomServer().observeMediaStatus()
                .onBackpressureBuffer(1000L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<UserLeaveEvent>() {
                    @Override
                    public void onEvent(UserLeaveEvent userBanEvent) {
                        Iterator<LPUserModel> it = onlineUsers.iterator();
                        while (it.hasNext()) {
                            LPUserModel model = it.next();
                            if (model.getUser().getUserId().equals(userBanEvent.getUserId())) {
                                it.remove();
                                if (speakerChangeSubject != null) {
                                    SpeakerChangeEvent event = new SpeakerChangeEvent();
                                    event.user = model;
                                    event.speakState = 1;
                                    speakerChangeSubject.onNext(event);
                                }
                                return;
                            }
                        }

                        // Only reached when no pending application matched: the speaker with the
                        // same user id has its stream stopped and is reported as stopped.
                        for (LPResRoomActiveUserModel activeUser : activeUsers) {
                            if (activeUser.getUser().userId.equals(userBanEvent.getUserId())) {
                                //rtc 停止流
                                mediaController.stopVideo(activeUser.getUser().userId);
                                activeUsers.remove(activeUser);
                                if (speakerStoppedSubject != null) {
                                    speakerStoppedSubject.onNext(activeUser);
                                }
                                break;
                            }
                        }
                    }
                });

        //活跃用户列表监听
        roomUsersSubscription = getContext().getRoomServer().observeRoomStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ActiveUsersEvent>() {
                    // Forwards every listed user's media model to the presenter's remote events
                    // before the local list is rebuilt.
                    @Override
                    public void call(ActiveUsersEvent activeUsersEvent) {
                        for (LPResRoomActiveUserModel activeUser : activeUsersEvent.activeUserList) {
                            contract.getRemoteEvents().onNext(activeUser.getMediaModel());
                        }
                    }
                })
                .doOnNext(new Action1<ActiveUsersEvent>() {
                    // Replaces the active list wholesale: all known streams are stopped first so
                    // none survive from the previous list.
                    @Override
                    public void call(ActiveUsersEvent event) {
                        for (LPResRoomActiveUserModel user : activeUsers) {
                            //停止音频流
                            mediaController.stopVideo(user.getUserId());
                        }
                        activeUsers.clear();
                        // A Teacher entry also becomes the room's teacher user, whether or not its
                        // audio or video is on.
                        for (LPResRoomActiveUserModel item : event.activeUserList) {
                            if (item.getType() == LPConstants.LPUserType.Teacher) {
                                getContext().setTeacherUser(item.getUser());
                            }
                            // Audio is subscribed for each listed user with audio on; video is not
                            // started here.
                            if (item.audioOn) {
                                //添加音频流 rtc
                                mediaController.subscribeAudio(item.getUserId());
                            }
                            // Only users with audio or video on enter the active list, so it can
                            // be shorter than the event's list.
                            if (item.audioOn || item.videoOn) {
                                activeUsers.add(item);
                            }
                        }
                    }
                })
                .map(new Func1<ActiveUsersEvent, List<IActiveUser>>() {
                    @Override
                    public List<IActiveUser> call(ActiveUsersEvent activeUsersEvent) {
                        // Uses setValueSilently here, whereas speaker broadcasts below use
                        // setValue.
                        currentSpeakerHolder.setValueSilently(activeUsersEvent.speakerId);
                        // This local shadows the field; the emitted list holds every user in the
                        // event, including users the active list skipped.
                        List<IActiveUser> activeUsers = new ArrayList<>();
                        activeUsers.addAll(activeUsersEvent.activeUserList);
                        return activeUsers;
                    }
                })
                .subscribe(new EventSubscriber<List<IActiveUser>>() {
                    @Override
                    public void onEvent(List<IActiveUser> iActiveUsers) {
                        activeUsersSubject.onNext(iActiveUsers);
                    }
                });

        // Records a speak application: the user is added only if no entry with the same user id
        // exists, but it is emitted on the add stream either way, so a repeated request is
        // announced twice.
        teacherJoinSubscription = getContext().getRoomServer().getSpeakApplyReq().map(new Func1<UserJoinEvent, IActiveUser>() {
            @Override
            public IActiveUser call(UserJoinEvent userJoinEvent) {
                for (LPUserModel user : onlineUsers) {
                    if (user.getUserId().equals(userJoinEvent.user.getUserId())) {
                        return userJoinEvent.user;
                    }
                }
                onlineUsers.add(userJoinEvent.user);
                return userJoinEvent.user;
            }
        }).subscribe(new EventSubscriber<IActiveUser>() {
            @Override
            public void onEvent(IActiveUser iActiveUser) {
                if (userAddedSubject != null) {
                    userAddedSubject.onNext(iActiveUser);
                }
            }
        });

        // Drops a denied applicant by equals rather than by user id, and emits the user on the
        // remove stream even when it was not listed.
        userLeftSubscription = getContext().getRoomServer().getSpeakApplyDeny().map(new Func1<UserJoinEvent, IActiveUser>() {
            @Override
            public IActiveUser call(UserJoinEvent userJoinEvent) {
                for (LPUserModel user : onlineUsers) {
                    if (user.equals(userJoinEvent.user)) {
                        onlineUsers.remove(userJoinEvent.user);
                        return userJoinEvent.user;
                    }
                }
                return userJoinEvent.user;
            }
        }).subscribe(new EventSubscriber<IActiveUser>() {
            @Override
            public void onEvent(IActiveUser iActiveUser) {
                if (userRemovedSubject != null) {
                    userRemovedSubject.onNext(iActiveUser);
                }
            }
        });

        // An answer to a speak application clears the applicant by user id and is passed on
        // unchanged as a speaker change.
        userRemovedSubscription = getContext().getRoomServer().getSpeakApplyRes().map(new Func1<SpeakerChangeEvent, ISpeakerChange>() {
            @Override
            public ISpeakerChange call(SpeakerChangeEvent event) {
                return event;
            }
        }).subscribe(new EventSubscriber<ISpeakerChange>() {
            @Override
            public void onEvent(ISpeakerChange iActiveUser) {
                for (LPUserModel user : onlineUsers) {
                    if (user.getUserId().equals(iActiveUser.getUser().getUserId())) {
                        onlineUsers.remove(user);
                        break;
                    }
                }
                if (speakerChangeSubject != null) {
                    speakerChangeSubject.onNext(iActiveUser);
                }
                // the answer concerns the current user: stop the apply countdown
                if (getContext().getCurrentUser().getUserId().equals(iActiveUser.getUser().getUserId())) {
                    // Unsubscribing means the countdown's completion callback never runs, so
                    // release and listener.onComplete are not triggered from here.
                    RxUtils.unsubscribe(countdownSubscription);
                }
            }
        });

        //当前老师允许连麦的学生列表
        approvedNumbersSubscription = getContext().getRoomServer().getStudentPaintSwitch().subscribe(new EventSubscriber<ClassOptions>() {
            // Not moved to the main thread, so the list is cleared and refilled on whatever thread
            // the room server emits on.
            @Override
            public void onEvent(ClassOptions classOptions) {
                // Cleared before refilling, so a null allowedNumbers leaves nobody approved.
                approvedNumbers.clear();
                if (classOptions.allowedNumbers != null) {
                    approvedNumbers.addAll(classOptions.allowedNumbers);
                }
                // Teachers and assistants update the list but receive no permission signal.
                if (getContext().isTeacherOrAssistant()) {
                    return;
                }
                // Emits whether the current user's number is in the freshly received list.
                permissionSubject.onNext(approvedNumbers.contains(getContext().getCurrentUser().getNumber()));
            }
        });

        //广播 连麦用户
        speakerNameSubscription = getContext().getRoomServer().observeSpeakerChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<SpeakerNameEvent>() {
                    // Each broadcast overwrites the speaker id read by getCurrentUserId and
                    // updateUser.
                    @Override
                    public void onEvent(SpeakerNameEvent speakerNameEvent) {
                        currentSpeakerHolder.setValue(speakerNameEvent.speakerId);
                    }
                });

        //刷新
        refreshSubscription = getContext().observeRoomInit().subscribe(new EventSubscriber<Integer>() {
            // Every room-init emission closes the room server connection through refresh.
            @Override
            public void onEvent(Integer integer) {
                refresh();
            }
        });
    }

    /**
     * Completes subjects before unsubscribing, so current subscribers see onCompleted; a countdown
     * still running is cancelled without completing.
     */
    private void releaseSubscriptions() {
        if (activeUsersSubject != null) {
            activeUsersSubject.onCompleted();
        }
        if (userAddedSubject != null) {
            userAddedSubject.onCompleted();
        }
        if (speakerChangeSubject != null) {
            speakerChangeSubject.onCompleted();
        }
        if (userRemovedSubject != null) {
            userRemovedSubject.onCompleted();
        }
        if (userLeftSubject != null) {
            userLeftSubject.onCompleted();
        }
        if (permissionSubject != null) {
            permissionSubject.onCompleted();
        }
        RxUtils.unsubscribe(countdownSubscription);
        RxUtils.unsubscribe(mediaStateSubscription);
        RxUtils.unsubscribe(userExitSubscription);
        RxUtils.unsubscribe(speakerRevokeSubscription);
        RxUtils.unsubscribe(roomUsersSubscription);
        RxUtils.unsubscribe(refreshSubscription);
        RxUtils.unsubscribe(approvedNumbersSubscription);
        RxUtils.unsubscribe(teacherJoinSubscription);
        RxUtils.unsubscribe(userLeftSubscription);
        RxUtils.unsubscribe(userRemovedSubscription);
        RxUtils.unsubscribe(speakerNameSubscription);
        RxUtils.unsubscribe(bannedSubscription);
        RxUtils.unsubscribe(kickSubscription);
        RxUtils.unsubscribe(mediaUpdateSubscription);
    }

    @Override
    public void destroy() {
        // Unsubscribing comes before the controller is nulled, so no handler runs against a null
        // controller afterwards.
        releaseSubscriptions();
        activeUsers.clear();
        mediaController = null;
    }

    /**
     * Returns null before initialize; the returned stream delivers on the main thread.
     */
    @Override
    public Observable<List<IActiveUser>> getUserListStream() {
        return activeUsersSubject.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void refresh() {
        // Closes the room server connection.
        getContext().getRoomServer().close();
    }

    //学生向老师请求连麦
    @Override
    public void setListener(final ProgressListener listener) {
        // Rejects the request when the current user is in a group other than 0, calling onComplete
        // and reporting error -22 with a message.
        if (getContext().getCurrentUser().getGroup() != 0) {
            if (listener != null) {
                listener.onComplete();
            }
            getContext().getErrorListener().onError(new LPError(-22L, "分组课程禁止举手"));
            return;
        }

        // A maxActiveUsers of -1 skips the limit; otherwise a full room, for example 6 speakers
        // with a maximum of 6, completes the listener and reports error -20.
        if (getContext().getRoomInfo().maxActiveUsers != -1 && activeUsers.size() >= getContext().getRoomInfo().maxActiveUsers) {
            if (listener != null) {
                listener.onComplete();
            }
            getContext().getErrorListener().onError(new LPError(-20L, "超出最大上麦人数"));
            return;
        }

        // When raising hands is forbidden, only onComplete and error -22 are delivered and no
        // request is sent.
        if (!getContext().getGlobalServer().isForbidRaiseHand()) {
            getContext().getRoomServer().sendSpeakApplyReq(getContext().getCurrentUser());
            // The countdown ticks every 100 ms for timeoutSeconds times 10 ticks: with 10 seconds
            // there are 100 ticks reporting progress 0, 100, up to 9900 out of 10000.
            final int timeoutSeconds = getContext().getRoomInfo().getSpeakApplyTimeout();
            // Cancels any previous countdown so only one is running per request.
            RxUtils.unsubscribe(countdownSubscription);
            countdownSubscription = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                    .take(timeoutSeconds * 10)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (listener != null) {
                                // Progress is in milliseconds; the last value is 100 ms short of
                                // the total because the first tick is at 0.
                                listener.onProgress(aLong.intValue() * 100, timeoutSeconds * 1000);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            e.printStackTrace();
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            // On timeout the request is withdrawn by sending a negative answer for
                            // the current user, then the listener is completed.
                            release();
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onComplete();
            }
            getContext().getErrorListener().onError(new LPError(-22L));
        }
    }

    //老师关闭学生发言
    @Override
    public void removeUserById(String number) {
        // The argument is compared to user ids; an empty value, the teacher's id, or an id with no
        // active speaker sends nothing.
        if (!TextUtils.isEmpty(number)) {
            if (getContext().getTeacherUser() != null && getContext().getTeacherUser().getUserId().equals(number)) {
                return;
            }
            SpeakerChangeEvent event = new SpeakerChangeEvent();
            LPResRoomActiveUserModel userModel = findActiveUser(number);
            if (userModel == null) {
                return;
            }
            event.user = userModel.getUser();
            event.audioOn = false;
            event.videoOn = false;
            // Asks the server to turn the speaker's audio and video off, with speakState 1.
            event.speakState = 1;
            getContext().getRoomServer().sendMediaRemoteControl(event);
        }
    }

    @Override
    public Observable<IActiveUser> getSpeakStream() {
        // subscribeEvents replaces this subject, so only streams taken after initialize receive
        // applications.
        if (userAddedSubject == null) {
            userAddedSubject = PublishSubject.create();
        }
        return userAddedSubject;
    }

    @Override
    public Observable<IActiveUser> getAudioStream() {
        if (userRemovedSubject == null) {
            userRemovedSubject = PublishSubject.create();
        }
        return userRemovedSubject;
    }

    /**
     * Accepts a pending applicant by user id; an id not in the pending list sends nothing.
     */
    @Override
    public void addUser(String from) {
        for (LPUserModel user : onlineUsers) {
            if (user.getUserId().equals(from)) {
                getContext().getRoomServer().sendSpeakApplyRes(user,true);
                break;
            }
        }
    }

    /**
     * Rejects a pending applicant by user id; an unknown id sends nothing.
     */
    @Override
    public void removeUser(String from) {
        for (LPUserModel user : onlineUsers) {
            if (user.getUserId().equals(from)) {
                getContext().getRoomServer().sendSpeakApplyRes(user,false);
                break;
            }
        }
    }

    /**
     * Stops the current user's countdown and sends a negative answer for that user, withdrawing
     * its own request.
     */
    @Override
    public void release() {
        // Stopping the countdown first keeps it from firing release again once its ticks run out.
        RxUtils.unsubscribe(countdownSubscription);
        getContext().getRoomServer().sendSpeakApplyRes(getContext().getCurrentUser(), false);
    }

    @Override
    public Observable<ISpeakerChange> getHandStream() {
        if (speakerChangeSubject == null) {
            speakerChangeSubject = PublishSubject.create();
        }
        return speakerChangeSubject;
    }

    /**
     * Lazily created, and the only lazily created stream here that is delivered on the main
     * thread.
     */
    @Override
    public Observable<IActiveUser> getJoinStream() {
        if (userJoinedSubject == null) {
            userJoinedSubject = PublishSubject.create();
        }
        return userJoinedSubject.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<IActiveUser> getVideoStream() {
        if (userUpdatedSubject == null) {
            userUpdatedSubject = PublishSubject.create();
        }
        return userUpdatedSubject;
    }

    @Override
    public Observable<IActiveUser> getKickStream() {
        if (speakerStoppedSubject == null) {
            speakerStoppedSubject = PublishSubject.create();
        }
        return speakerStoppedSubject;
    }

    @Override
    public Observable<IActiveUser> getLeaveStream() {
        if (userLeftSubject == null) {
            userLeftSubject = PublishSubject.create();
        }
        return userLeftSubject;
    }

    /**
     * The live stream must be a LiveStreamWrapper, otherwise the cast throws ClassCastException;
     * the mapping only widens each event to ISpeakerChange.
     */
    @Override
    public Observable<ISpeakerChange> getMuteStream() {
        return ((LiveStreamWrapper) getContext().getAVManager().getLiveStream()).getLinkStateSubject().map(new Func1<SpeakerChangeEvent, ISpeakerChange>() {
            @Override
            public ISpeakerChange call(SpeakerChangeEvent event) {
                return event;
            }
        });
    }

    @Override
    public Observable<ISpeakerChange> getBanStream() {
        // Same cast requirement as getMuteStream, on the wrapper's message subject.
        return ((LiveStreamWrapper) getContext().getAVManager().getLiveStream()).getMessageSubject().map(new Func1<SpeakerChangeEvent, ISpeakerChange>() {
            @Override
            public ISpeakerChange call(SpeakerChangeEvent event) {
                return event;
            }
        });
    }

    /**
     * Despite the parameter name, matches on user id and returns the first active speaker found,
     * or null.
     */
    private LPResRoomActiveUserModel findActiveUser(String userNumber) {
        for (LPResRoomActiveUserModel user : activeUsers) {
            if (user.getUser().getUserId().equals(userNumber)) {
                return user;
            }
        }
        return null;
    }

    @Override
    public void updateUser(String to) {
        // Only a teacher may trigger it, only for a non-empty id that differs from the current
        // speaker id, and only when speakerChangeAllowed is non-zero.
        if (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Teacher
                && !TextUtils.isEmpty(to) && !to.equals(getCurrentUserId())
                && getContext().getRoomInfo().speakerChangeAllowed != 0) {
            getContext().getRoomServer().sendPresenterChangeTrigger(to);
        }
    }

    @Override
    public List<IActiveUser> getUserList() {
        // A snapshot copy, so later list changes do not show in the returned list.
        return new ArrayList<>(activeUsers);
    }

    @Override
    public List<IUserModel> getUserModels() {
        return new ArrayList<>(onlineUsers);
    }

    @Override
    public List<String> getIdList() {
        // Returns the same list that the server handler refills and checkPermission edits, not a
        // copy.
        return approvedNumbers;
    }

    /**
     * Only teachers and assistants may change approvals; others get error -34.
     */
    @Override
    public LPError checkPermission(boolean isAllow, String userNumber) {
        if (!getContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-34L);
        }
        ClassOptions options = new ClassOptions();
        // Adding a number already present or removing one that is absent changes nothing and
        // returns error -35.
        if (isAllow && !approvedNumbers.contains(userNumber)) {
            approvedNumbers.add(userNumber);
        } else if (!isAllow && approvedNumbers.contains(userNumber)) {
            approvedNumbers.remove(userNumber);
        } else {
            return LPError.getNewError(-35L);
        }
        // The whole updated list is sent, not just the changed number, and null is returned on
        // success.
        options.allowedNumbers = approvedNumbers;
        getContext().getRoomServer().sendStudentPaintSwitch(true, options);
        return null;
    }

    @Override
    public String getCurrentUserId() {
        // Returns the speaker id held for the room, which stays null until a room status or
        // speaker broadcast sets it.
        return currentSpeakerHolder.getValue();
    }

    @Override
    public Observable<String> getNameStream() {
        // Emits speaker id changes made through the holder.
        return currentSpeakerHolder.observe();
    }

    @Override
    public PublishSubject<Boolean> getSignalSubject() {
        // Null before initialize; only emits for users who are neither teacher nor assistant.
        return permissionSubject;
    }

    @Override
    public boolean isReady() {
        // With no limit (-1) the room is never full; otherwise full once the active count reaches
        // the maximum, for example 4 speakers with a maximum of 4 gives true.
        if (getContext().getRoomInfo().maxActiveUsers == -1) {
            return false;
        }
        return activeUsers.size() >= getContext().getRoomInfo().maxActiveUsers;
    }
}
