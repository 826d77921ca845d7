/*
 * Declares the room-level signaling contract. Void send methods push a request, command or
 * broadcast and return nothing, so any reply has to be read from one of the Observable methods,
 * each typed to a model class. Further methods cover the connection itself: ping start and stop,
 * pause, clear, reset, close and disconnect. There is also a ReplaySubject of message strings.
 * getUrl and disconnect have the same signatures as SignalingClient's public methods, so a
 * subclass of SignalingClient satisfies them by inheritance.
 */
package com.baijiahulian.livecore.network;

import com.baijiahulian.livecore.models.DocModel;
import com.baijiahulian.livecore.models.JsonMessage;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.MediaPublishRequest;
import com.baijiahulian.livecore.models.SpeakerEvent;
import com.baijiahulian.livecore.models.SpeakerNameEvent;
import com.baijiahulian.livecore.models.SurveyAnswerRequest;
import com.baijiahulian.livecore.models.UserMediaEvent;
import com.baijiahulian.livecore.models.link.CommandMessage;
import com.baijiahulian.livecore.models.link.LinkInfoCommand;
import com.baijiahulian.livecore.models.link.LocalLogCommand;
import com.baijiahulian.livecore.models.link.PeerMessage;
import com.baijiahulian.livecore.models.link.RuntimeInfoCommand;
import com.baijiahulian.livecore.models.roomresponse.ActiveUsersEvent;
import com.baijiahulian.livecore.models.roomresponse.AnswerSubmitRequest;
import com.baijiahulian.livecore.models.roomresponse.CallServiceMessage;
import com.baijiahulian.livecore.models.roomresponse.ClassEndMessage;
import com.baijiahulian.livecore.models.roomresponse.ClassOptions;
import com.baijiahulian.livecore.models.roomresponse.ClassStartMessage;
import com.baijiahulian.livecore.models.roomresponse.CountdownMessage;
import com.baijiahulian.livecore.models.roomresponse.DocAddModel;
import com.baijiahulian.livecore.models.roomresponse.DocDeleteModel;
import com.baijiahulian.livecore.models.roomresponse.DocListModel;
import com.baijiahulian.livecore.models.roomresponse.GiftMessage;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserMoreModel;
import com.baijiahulian.livecore.models.roomresponse.LinkTypeChangeMessage;
import com.baijiahulian.livecore.models.roomresponse.LoginConflictMessage;
import com.baijiahulian.livecore.models.roomresponse.MediaPublishResponse;
import com.baijiahulian.livecore.models.roomresponse.MediaSubscribeRequest;
import com.baijiahulian.livecore.models.roomresponse.MediaSubscribeResponse;
import com.baijiahulian.livecore.models.roomresponse.NoticeMessage;
import com.baijiahulian.livecore.models.roomresponse.OnlineCountMessage;
import com.baijiahulian.livecore.models.roomresponse.PageChangeModel;
import com.baijiahulian.livecore.models.roomresponse.PollMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomCloseMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomNoticeMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomStateEvent;
import com.baijiahulian.livecore.models.roomresponse.RoomTimeMessage;
import com.baijiahulian.livecore.models.roomresponse.ShapeDeleteMessage;
import com.baijiahulian.livecore.models.roomresponse.ShapeListMessage;
import com.baijiahulian.livecore.models.roomresponse.SpeakerChangeEvent;
import com.baijiahulian.livecore.models.roomresponse.SurveyAnswerCountMessage;
import com.baijiahulian.livecore.models.roomresponse.SurveyPrevResMessage;
import com.baijiahulian.livecore.models.roomresponse.SurveyReceiveMessage;
import com.baijiahulian.livecore.models.roomresponse.UserJoinEvent;
import com.baijiahulian.livecore.models.roomresponse.UserKickEvent;
import com.baijiahulian.livecore.models.roomresponse.UserLeaveEvent;
import com.baijiahulian.livecore.models.roomresponse.RoomMediaUpdate;
import com.baijiahulian.livecore.models.roomresponse.VideoResolutionChangeMessage;
import com.google.gson.JsonElement;

import java.util.HashMap;

import rx.Observable;
import rx.subjects.ReplaySubject;

public interface RoomEvents {

    String getUrl();

    void sendBroadcastCacheReq(String cacheKeyId);

    void sendSurveyPrevReq(String surveyId);

    void sendSurveyAnswer(SurveyAnswerRequest surveyAnswer);

    /**
     * Both this and sendRawJson take text that is already serialized JSON; the caller builds it.
     */
    void sendJsonString(String json);

    void sendRawJson(String json);

    void sendQuizReq(String quizId);

    /**
     * Sender and recipient are passed as plain user id strings, not user models.
     */
    void sendCommand(AnswerSubmitRequest model, String fromUserId, String toUserId);

    /**
     * The from and receives arguments are strings, as in the other command senders below.
     */
    void sendRuntimeInfoCommand(RuntimeInfoCommand command, String from, String receives);

    void sendLinkInfoCommand(LinkInfoCommand command, String from, String receives);

    void sendLocalLog(LocalLogCommand logCommand, String fromUserId, String toUserId);

    void sendCommandMessage(CommandMessage command, String from, String receives);

    void sendClassModeBroadcast(boolean enter);

    /**
     * Two long values; the units are not fixed by this signature.
     */
    void sendClassTime(long timeSpan, long timeTotal);

    void sendRemoteControlRes(String userId, boolean agree, boolean audio);

    void setPlayMode(int mode);

    void sendPresenterChangeTrigger(String shapeId);

    void sendStudentPaintSwitch(boolean bShowAuth, ClassOptions options);

    /**
     * awardContent maps string keys to Integer values, passed alongside a type and value pair.
     */
    void sendInteractionAward(String type, String value, HashMap<String, Integer> awardContent);

    void sendMessageForbid(LPUserModel forbidden, LPUserModel fromUser, long timeSpan);

    Observable<SurveyPrevResMessage> getSurveyPrevRes();

    Observable<SurveyReceiveMessage> getSurveyReceive();

    Observable<SurveyAnswerCountMessage> getSurveyAnswerCount();

    /**
     * An Observable of Void can only emit null items, so subscribers learn only that the event
     * happened.
     */
    Observable<Void> getSurveyCloseReceive();

    /**
     * Streams typed JsonMessage carry the raw JsonObject: SignalingClient.dispatchMessage skips
     * Gson for that class and stores the parsed object in its json field.
     */
    Observable<JsonMessage> getQuizStart();

    Observable<JsonMessage> getQuizEnd();

    Observable<JsonMessage> getQuizSolution();

    Observable<JsonMessage> getQuizRes();

    Observable<RoomInfoMessage> getPresenterClear();

    Observable<SpeakerNameEvent> observeSpeakerChanges();

    Observable<SpeakerEvent> getSpeakInviteReq();

    Observable<LinkTypeChangeMessage> getLinkTypeChange();

    Observable<ClassOptions> getStudentPaintSwitch();

    Observable<CallServiceMessage> getCallServiceRes();

    Observable<PollMessage> observeWhiteboard();

    Observable<MediaSubscribeResponse> observeRecordChanges();

    void sendMediaSubscribeReq(MediaSubscribeRequest mediaSubscribeRequest);

    void sendMediaUnpublish(String mediaType, String stream, String sessionId);

    Observable<MediaPublishResponse> observeVideoChanges();

    void sendMediaPublishReq(MediaPublishRequest event);

    Observable<ShapeDeleteMessage> observeDocumentAdd();

    Observable<ShapeListMessage> observeDocumentRemove();

    Observable<RoomStateEvent> observeDocumentChanges();

    Observable<ShapeListMessage> getShapeAllRes();

    Observable<RoomStateEvent> getShapeAdd();

    Observable<SpeakerChangeEvent> observePublishStatus();

    Observable<SpeakerChangeEvent> observeRequestStatus();

    void sendMediaRemoteControl(SpeakerChangeEvent remoteControlModel);

    /**
     * Takes a shape name and a page number.
     */
    void sendShapeAllReq(String shapeName, int pageNum);

    void sendShapeAdd(RoomStateEvent request);

    void sendShapeDel(ShapeDeleteMessage response);

    Observable<GiftMessage> getGiftReceive();

    Observable<PageChangeModel> getPageChange();

    /**
     * Documents are addressed by name and page number here, while sendDocAddTrigger takes a whole
     * DocModel.
     */
    void sendPageChangeTrigger(String docName, int pageNum);

    void sendDocDelTrigger(String docName);

    void sendDocAddTrigger(DocModel docModel);

    void sendNoticeChangeTrigger(String roomId, String url);

    Observable<ActiveUsersEvent> observeRoomStatus();

    Observable<LPResRoomUserMoreModel> observeUserMore();

    Observable<OnlineCountMessage> getUserCountChange();

    Observable<UserMediaEvent> observeUserUpdates();

    Observable<UserMediaEvent> observeOnlineUsers();

    Observable<VideoResolutionChangeMessage> observeRoomInfo();

    /**
     * "media_update"：发言用户的视频清晰度列表变化
     */
    Observable<RoomMediaUpdate> observeMediaUpdate();

    Observable<UserKickEvent> observeRollCall();

    Observable<UserLeaveEvent> observeMediaStatus();

    void sendUserStateReq(String user);

    void sendMediaPublishTrigger(UserMediaEvent user);

    void sendMediaRepublishTrigger(UserMediaEvent user);

    Observable<CountdownMessage> observeAnswer();

    void setVideoMode(int mode);

    void pauseRoom();

    void stopPing();

    void startPing();

    Observable<NoticeMessage> observeVotes();

    Observable<PeerMessage> observeVoteResults();

    Observable<SpeakerChangeEvent> getSpeakApplyRes();

    Observable<UserJoinEvent> getSpeakApplyDeny();

    Observable<UserJoinEvent> getSpeakApplyReq();

    void sendSpeakApplyReq(LPUserModel userModel);

    void sendSpeakApplyRes(LPUserModel toUser, boolean bAgree);

    void sendGift(GiftMessage giftSend);

    /**
     * Sends a named event with a JsonElement payload, so params can be any JSON value; the effect
     * of busyOnly and retry depends on the implementation.
     */
    void sendBroadcast(String event, JsonElement params, boolean busyOnly, boolean retry);

    Observable<JsonMessage> observeSpeakRequests();

    Observable<JsonMessage> observeSpeakResponses();

    Observable<RoomTimeMessage> observeCountdown();

    /**
     * Same UserMediaEvent type as the next method, so subscribers tell the two apart only by which
     * method they subscribed through.
     */
    Observable<UserMediaEvent> getMediaPublish();

    Observable<UserMediaEvent> getMediaPublishMix();

    Observable<NoticeMessage> observeVoteStatus();

    Observable<UserMediaEvent> observeChatState();

    Observable<LoginConflictMessage> getLoginConflict();

    Observable<DocListModel> getDocAllRes();

    Observable<DocAddModel> observeQuestion();

    Observable<DocDeleteModel> observeLottery();

    Observable<RoomNoticeMessage> getNoticeRes();

    Observable<RoomNoticeMessage> getNoticeChange();

    Observable<ClassStartMessage> getClassStart();

    Observable<ClassEndMessage> getClassEnd();

    Observable<RoomCloseMessage> observeVideoStatus();

    void clearRoom();

    void resetRoom();

    void close();

    /**
     * A ReplaySubject hands each new subscriber the strings already emitted before the live ones,
     * so late subscribers still see earlier messages.
     */
    ReplaySubject<String> getMessageSubject();

    void disconnect();
}
