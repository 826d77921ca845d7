/*
 * Passes room-server and global-server message streams to a RoomEventListener on the Android main
 * thread, and sends shape add and delete requests back to the room server. start subscribes to up
 * to five streams and keeps each Subscription in a field. The notice stream is subscribed only
 * when the speak-status subject is non-null. stop unsubscribes every field, so it releases only
 * what the most recent start assigned. The outgoing add and delete methods send only for users
 * whose type code is 0. The ClassroomController supplies the user models used for delete targets
 * and for the empty-list check.
 */
package com.baijiahulian.livecore.command;

import android.text.TextUtils;

import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.ClassroomController;
import com.baijiahulian.livecore.controllers.RoomEventController;
import com.baijiahulian.livecore.models.roomresponse.NoticeMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomStateEvent;
import com.baijiahulian.livecore.models.roomresponse.ShapeDeleteMessage;
import com.baijiahulian.livecore.models.roomresponse.ShapeListMessage;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.RxUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class ShapePresenter extends BaseController implements RoomEventController {

    private Subscription shapeListSubscription;

    private Subscription shapeClearSubscription;

    private Subscription noticeSubscription;

    private Subscription laserSubscription;

    private Subscription shapeSubscription;

    private RoomEventController.RoomEventListener listener;

    private ClassroomController classroomController;

    public ShapePresenter(RoomContext roomContext, ClassroomController classroomController, RoomEventController.RoomEventListener listener) {
        super(roomContext);
        this.listener = listener;
        this.classroomController = classroomController;
    }

    @Override
    public void start() {
        // Document-add messages are widened to RoomInfoMessage so they can merge with shape-add
        // events into one stream. The merged handler then decides by message type, not by source.
        Observable<RoomInfoMessage> observable = getContext().getRoomServer().observeDocumentAdd().map(new Func1<ShapeDeleteMessage, RoomInfoMessage>() {
            @Override
            public RoomInfoMessage call(ShapeDeleteMessage deleteMsg) {
                return deleteMsg;
            }
        });
        // onBackpressureBuffer(1000) holds up to 1000 events while the main thread lags; past that
        // RxJava signals an overflow error to the subscriber.
        shapeSubscription = getContext().getRoomServer().getShapeAdd().map(new Func1<RoomStateEvent, RoomInfoMessage>() {
            @Override
            public RoomInfoMessage call(RoomStateEvent addMsg) {
                return addMsg;
            }
        }).mergeWith(observable)
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<RoomInfoMessage>() {
                    @Override
                    public void onEvent(RoomInfoMessage msg) {
                        // The casts depend on the type string matching the concrete class:
                        // shape_add must be a RoomStateEvent and shape_del a ShapeDeleteMessage.
                        // Any other type is ignored.
                        if ("shape_add".equals(msg.getMessageType())) {
                            listener.onRoomStatus((RoomStateEvent) msg);
                            listener.onConnectionChanged(false);
                        } else if ("shape_del".equals(msg.getMessageType())) {
                            ShapeDeleteMessage deleteMsg = (ShapeDeleteMessage) msg;
                            // A null or empty shapeId, the form that release and onUserEventReply
                            // send, goes to onUserJoined. A non-empty id goes to onUserUpdated.
                            if (TextUtils.isEmpty(deleteMsg.shapeId)) {
                                listener.onUserJoined(deleteMsg);
                            } else {
                                listener.onUserUpdated(deleteMsg);
                            }
                        }
                    }
                });
        shapeListSubscription = getContext().getRoomServer().getShapeAllRes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<ShapeListMessage>() {
                    @Override
                    public void onEvent(ShapeListMessage listMsg) {
                        // A non-empty list is forwarded. For a null or empty list,
                        // onConnectionChanged(true) fires only when the classroom holds at most
                        // one user model, so with 0 or 1 models it fires and with 2 it does not.
                        if (listMsg.shapes != null && listMsg.shapes.size() > 0) {
                            listener.onUserRemoved(listMsg);
                        } else {
                            if (classroomController.getUserModels().size()<=1) {
                                listener.onConnectionChanged(true);
                            }
                        }
                    }
                });
        shapeClearSubscription = getContext().getRoomServer().observeDocumentRemove()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<ShapeListMessage>() {
                    @Override
                    public void onEvent(ShapeListMessage listMsg) {
                        // Removal lists that are null or empty are dropped without notifying the
                        // listener.
                        if (listMsg.shapes != null && listMsg.shapes.size() > 0) {
                            listener.onUserLeft(listMsg);
                        }
                    }
                });
        laserSubscription = getContext().getRoomServer().observeDocumentChanges()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<RoomStateEvent>() {
                    @Override
                    public void onEvent(RoomStateEvent laserMsg) {
                        // 修改字段表示是激光笔消息
                        laserMsg.shape.type = "laser";
                        // The received message is changed in place before it is passed on, so
                        // every laser event reaches the listener with the same type and id.
                        laserMsg.shape.id = "laser_shape";
                        listener.onRoomStatus(laserMsg);
                    }
                });
        PublishSubject<NoticeMessage> subject = this.getContext().getGlobalServer().getSpeakStatusSubject();
        // If the subject is null, no notice subscription is made.
        if (subject != null) {
            noticeSubscription = subject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActionSubscriber<NoticeMessage>() {
                        @Override
                        public void onEvent(NoticeMessage notice) {
                            listener.onNotice(notice);
                        }
                    });
        }
    }

    @Override
    public void stop() {
        // Every field is passed whether or not start assigned it.
        RxUtils.unsubscribe(shapeListSubscription);
        RxUtils.unsubscribe(shapeClearSubscription);
        RxUtils.unsubscribe(noticeSubscription);
        RxUtils.unsubscribe(laserSubscription);
        RxUtils.unsubscribe(shapeSubscription);
    }

    @Override
    public void onUserEvent(String userNumber, int eventState) {
        // Both arguments are forwarded unchanged to the room server.
        getContext().getRoomServer().sendShapeAllReq(userNumber, eventState);
    }

    @Override
    public void onRoomStateChanged( RoomStateEvent roomState) {
        // Only users whose type code is 0 may add shapes. Any other user returns without sending.
        if(getContext().getCurrentUser().getType().getType() != 0) {
            return;
        }
        this.getContext().getRoomServer().sendShapeAdd(roomState);
    }

    @Override
    public int getEventCount() {
        // The count is read from the context, not tracked here.
        return getContext().getSpeakingCount();
    }

    @Override
    public void release() {
        // The same type-0 rule as in onRoomStateChanged applies here.
        if(getContext().getCurrentUser().getType().getType() != 0) {
            return;
        }

        ShapeDeleteMessage result = new ShapeDeleteMessage();
        // The target is the user model at index getCount(), so getCount() must be a valid index
        // into getUserModels(), or get() throws.
        result.docId = classroomController.getUserModels().get(classroomController.getCount()).docId;
        result.page = classroomController.getUserModels().get(classroomController.getCount()).pageNo;
        // The shapeId is empty, the same form the incoming delete handler routes to onUserJoined.
        result.shapeId = "";
        this.getContext().getRoomServer().sendShapeDel(result);
    }

    @Override
    public void onUserEventReply(String userNumber, int eventState) {
        if(getContext().getCurrentUser().getType().getType() != 0) {
            return;
        }
        ShapeDeleteMessage result = new ShapeDeleteMessage();
        // userNumber is used as the document id and eventState as the page number, with an empty
        // shapeId as in release.
        result.docId = userNumber;
        result.page = eventState;
        result.shapeId = "";
        this.getContext().getRoomServer().sendShapeDel(result);
    }
}
