/*
 * Keeps the room's online user list by feeding a UserListManager from several server streams and
 * exposing an indexed view for a list UI. The constructor subscribes to paged user results,
 * assistants from the user-state controller, batched leave and update events, and speak-status
 * notices, then calls refreshUsers to request a first page. getUsersStream throttles the list
 * signal and, on each emission, copies students and assistants into two local lists that
 * getUserCount and getUserByIndex read, so counts and indices follow the last sync rather than the
 * manager directly. clearUsers stops the manager's worker, completes the signal and cancels the
 * subscriptions.
 */
package com.baijiahulian.livecore.command;

import com.baijiahulian.livecore.context.LPConstants.LPEndType;
import com.baijiahulian.livecore.context.LPConstants.LPUserState;
import com.baijiahulian.livecore.context.LPConstants.LPUserType;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.UserManager;
import com.baijiahulian.livecore.controllers.UserStateController;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.imodels.IActiveUser;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserMoreModel;
import com.baijiahulian.livecore.models.roomresponse.NoticeMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.baijiahulian.livecore.models.roomresponse.UserKickEvent;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class UserListPresenter extends BaseController implements UserManager {

    /**
     * Acts only as a trigger: the manager and the refresh timer push into it, and syncUsers
     * ignores the list it carries.
     */
    private PublishSubject<List<IUserModel>> userListSubject = PublishSubject.create();
    private UserListManager userListManager;
    /**
     * Page size passed to the server on each refresh.
     */
    private static int pageSize = 30;
    /**
     * Students copied from the manager on each sync; read by the count and index methods.
     */
    private List<LPUserModel> onlineUsers;
    /**
     * Assistants copied from the manager on each sync; they are listed ahead of students.
     */
    private List<LPUserModel> unlistedUsers;
    private Subscription userSubscription;
    private Subscription timerSubscription;
    private Subscription roomEventSubscription;
    private Subscription roomStateSubscription;
    private Subscription assistantSubscription;

    /**
     * userState may be null, in which case no assistants arrive from the state controller.
     */
    public UserListPresenter(RoomContext selfContext, InteractionPresenter interactionCommand, UserStateController userState) {
        super(selfContext);
        userListManager = new UserListManager(selfContext, userListSubject);
        onlineUsers = Collections.synchronizedList(new Vector<LPUserModel>());
        unlistedUsers = Collections.synchronizedList(new Vector<LPUserModel>());
        userSubscription = getContext().getRoomServer().observeUserMore()
                .flatMap(new Func1<LPResRoomUserMoreModel, Observable<? extends LPUserModel>>() {
                    @Override
                    public Observable<? extends LPUserModel> call(LPResRoomUserMoreModel lpResRoomUserMoreModel) {
                        return flattenUsers(lpResRoomUserMoreModel);
                    }

                    // Each server page is split into single users so the filter and setup below
                    // run per user.
                    public Observable<? extends LPUserModel> flattenUsers(LPResRoomUserMoreModel roomUserModelList) {
                        return Observable.from(roomUserModelList.userList);
                    }
                })
                .filter(new Func1<LPUserModel, Boolean>() {
                    @Override
                    public Boolean call(LPUserModel lpUserModel) {
                        return isVisibleUser(lpUserModel);
                    }

                    public Boolean isVisibleUser(LPUserModel userModel) {
                        // Only Online users other than the current one are added; the current user
                        // is counted separately by getUserCount.
                        boolean selfCheckResult = getContext().getCurrentUser().getUserId().equals(userModel.getUserId());
                        return (userModel.status == LPUserState.Online) && !selfCheckResult;
                    }
                })
                .doOnNext(new Action1<LPUserModel>() {
                    @Override
                    public void call(LPUserModel userModel) {
                        initUser(userModel);
                    }

                    public void initUser(LPUserModel userModel) {
                        // joinTime is set to when the user arrived here; a missing type becomes
                        // Visitor and a missing endType becomes PC_HTML.
                        userModel.joinTime = new Date();
                        if (userModel.type == null) {
                            userModel.type = LPUserType.Visitor;
                        }
                        if (userModel.endType == null) {
                            userModel.endType = LPEndType.PC_HTML;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LPUserModel>() {
                    @Override
                    public void call(LPUserModel userModel) {
                        addUser(userModel);
                    }

                    public void addUser(LPUserModel userModel) {
                        userListManager.addUser(userModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        reportError(throwable);
                    }

                    // Errors are only printed, and under the Rx contract the subscription ends
                    // after the first one.
                    public void reportError(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
        if (userState != null) {
            assistantSubscription = userState.getUserListStream()
                    .flatMap(new Func1<List<IActiveUser>, Observable<IActiveUser>>() {
                        @Override
                        public Observable<IActiveUser> call(List<IActiveUser> iActiveUsers) {
                            return toActiveUsers(iActiveUsers);
                        }

                        public Observable<IActiveUser> toActiveUsers(List<IActiveUser> activeUserList) {
                            return Observable.from(activeUserList);
                        }
                    })
                    .map(new Func1<IActiveUser, IUserModel>() {
                        @Override
                        public IUserModel call(IActiveUser iActiveUser) {
                            return toUser(iActiveUser);
                        }

                        public IUserModel toUser(IActiveUser activeUser) {
                            return activeUser.getUser();
                        }
                    })
                    .filter(new Func1<IUserModel, Boolean>() {
                        @Override
                        public Boolean call(IUserModel iUserModel) {
                            return isAssistant(iUserModel);
                        }

                        public Boolean isAssistant(IUserModel userModel) {
                            // Only users of type Assistant pass; the later cast assumes the
                            // controller supplies LPUserModel instances.
                            return userModel.getType() == LPUserType.Assistant;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EventSubscriber<IUserModel>() {
                        @Override
                        public void onNext(IUserModel iUserModel) {
                            addAssistant(iUserModel);
                        }

                        public void addAssistant(IUserModel userModel) {
                            userListManager.addUser((LPUserModel) userModel);
                        }
                    });
        }

        // Leave and update events are merged and gathered into one-second windows, empty windows
        // are dropped, and each batch is handled on the main thread. Example: three events within
        // one second arrive as a single list of three.
        roomEventSubscription = Observable.merge(interactionCommand.getUserOutSubject().onBackpressureBuffer(),
                interactionCommand.getUserUpdateObservable().onBackpressureBuffer())
                .onBackpressureBuffer()
                .buffer(1000, TimeUnit.MILLISECONDS)
                .filter(new Func1<List<RoomInfoMessage>, Boolean>() {
                    @Override
                    public Boolean call(List<RoomInfoMessage> iMessages) {
                        return hasEvents(iMessages);
                    }

                    public Boolean hasEvents(List<RoomInfoMessage> roomEvents) {
                        return roomEvents != null && roomEvents.size() > 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<List<RoomInfoMessage>>() {
                    @Override
                    public void onNext(List<RoomInfoMessage> roomInfoMessages) {
                        handleRoomEvents(roomInfoMessages);
                    }

                    public void handleRoomEvents(List<RoomInfoMessage> roomEvents) {
                        for (RoomInfoMessage event : roomEvents) {
                            // A kick event carries a full user, which is added, and becomes the
                            // context's teacher when it is of type Teacher.
                            if (event instanceof UserKickEvent) {
                                UserKickEvent kickEvent = (UserKickEvent) event;
                                if (kickEvent.getUser().getType() == LPUserType.Teacher) {
                                    getContext().setTeacherUser(kickEvent.getUser());
                                }
                                userListManager.addUser(kickEvent.user);
                                continue;
                            }
                            // Any other event is treated as a departure: a model holding only the
                            // user id is removed, and the teacher is cleared first when the ids
                            // match.
                            LPUserModel userModel = new LPUserModel();
                            userModel.userId = event.userId;
                            if (getContext().getTeacherUser() != null && userModel.userId.equals(getContext().getTeacherUser().getUserId())) {
                                getContext().setTeacherUser((LPUserModel) null);
                            }
                            userListManager.removeUser(userModel);
                        }
                    }
                });
        roomStateSubscription = interactionCommand.getSpeakStatusSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<NoticeMessage>() {
                    @Override
                    public void onNext(NoticeMessage ev) {
                        onRoomStateChanged(ev);
                    }

                    public void onRoomStateChanged(NoticeMessage speakEvent) {
                        // Any speak-status notice empties the list through the manager.
                        userListManager.clearUsers();
                    }
                });
        // Requests the first page at construction time.
        refreshUsers();
    }

    @Override
    public void clearUsers() {
        // The worker stops and the signal completes before the subscriptions are cancelled, so
        // getUsersStream subscribers finish; later emissions on the completed subject are dropped.
        userListManager.stopWorker();
        userListSubject.onCompleted();
        RxUtils.unsubscribe(userSubscription);
        RxUtils.unsubscribe(roomEventSubscription);
        RxUtils.unsubscribe(roomStateSubscription);
        RxUtils.unsubscribe(assistantSubscription);
        RxUtils.unsubscribe(timerSubscription);
    }

    @Override
    public void refreshUsers() {
        // Sends pageSize through setVideoMode, then two seconds later pushes an empty list to
        // trigger a sync.
        getContext().getRoomServer().setVideoMode(pageSize);
        timerSubscription = Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(new EventSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        onTimerTick(aLong);
                    }

                    public void onTimerTick(Long aLong) {
                        userListSubject.onNext(new ArrayList<IUserModel>());
                    }
                });
    }

    @Override
    public Observable<List<IUserModel>> getUsersStream() {
        // throttleLast passes at most one signal per second, the latest one; each subscriber to
        // the returned stream runs its own sync.
        return userListSubject.throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<IUserModel>>() {
                    @Override
                    public void call(List<IUserModel> iUserModels) {
                        syncUsers(iUserModels);
                    }

                    // Each sync refills both lists from the manager, replacing their previous
                    // contents.
                    public void syncUsers(List<IUserModel> allUsers) {
                        onlineUsers.clear();
                        onlineUsers.addAll(userListManager.getStudents());
                        unlistedUsers.clear();
                        unlistedUsers.addAll(userListManager.getAssistants());
                    }
                });
    }

    @Override
    public int getUserCount() {
        int count = 0;
        // The teacher is counted here only when one is set and the current user is not the
        // teacher, because otherwise the teacher row is the current user's own row below.
        if (getContext().getTeacherUser() != null && getContext().getCurrentUser().type != LPUserType.Teacher) {
            ++count;
        }
        if (getContext().getCurrentUser().status == LPUserState.Online) {
            ++count;
        }
        // Example: teacher set, current student Online, 2 assistants, 5 students gives 1 + 1 + 2 +
        // 5 = 9.
        return count + onlineUsers.size() + unlistedUsers.size();
    }

    @Override
    public IUserModel getUserByIndex(int i) {
        // Returns null past the end; the order is teacher (when counted), assistants, the current
        // user when Online, then students.
        if (i >= getUserCount()) {
            return null;
        }
        int unlistedCount = unlistedUsers.size();
        boolean selfSet = getContext().getTeacherUser() != null;
        boolean enabled = getContext().getCurrentUser().status == LPUserState.Online;
        // Worked case from the count example: index 0 is the teacher, 1 and 2 are assistants, 3
        // becomes 1 after subtracting 2 and returns the current user, and 4 becomes 2 and returns
        // onlineUsers.get(0).
        if (selfSet && getContext().getCurrentUser().type != LPUserType.Teacher) {
            if (i == 0) {
                return getContext().getTeacherUser();
            } else if (i - 1 < unlistedCount) {
                return unlistedUsers.get(i - 1);
            } else {
                i = i - unlistedCount;
                if (i - 1 == 0 && enabled) {
                    return getContext().getCurrentUser();
                }
                if (i - 1 == 0 && enabled) {
                    return onlineUsers.get(0);
                }
                if (enabled) {
                    return onlineUsers.get(i - 2);
                }
                return onlineUsers.get(i - 1);
            }
        } else {
            // Without a teacher row: with 1 assistant, the current user Online and 3 students,
            // index 0 is the assistant, 1 is the current user, and 4 becomes 3 and returns
            // onlineUsers.get(2).
            if (i < unlistedCount) {
                return unlistedUsers.get(i);
            } else {
                i = i - unlistedCount;
                if (i == 0 && enabled) {
                    return getContext().getCurrentUser();
                }
                if (i == 0 && !enabled) {
                    return onlineUsers.get(0);
                }
                if (enabled) {
                    return onlineUsers.get(i - 1);
                }
                return onlineUsers.get(i);
            }
        }
    }

    /**
     * Checks the teacher first when one is set, then assistants and students. Searches the
     * manager's lists, not the synced copies.
     */
    @Override
    public IUserModel getUserById(String userId) {
        if (getContext().getTeacherUser() != null && getContext().getTeacherUser().getUserId().equals(userId)) {
            return getContext().getTeacherUser();
        }
        for (LPUserModel assistant : userListManager.getAssistants()) {
            if (assistant.getUserId().equals(userId)) {
                return assistant;
            }
        }
        for (LPUserModel student : userListManager.getStudents()) {
            if (student.getUserId().equals(userId)) {
                return student;
            }
        }
        return null;
    }
}
