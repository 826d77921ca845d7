package com.baijiahulian.livecore.network;

import com.baijiahulian.livecore.models.DocModel;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.JsonMessage;
import com.baijiahulian.livecore.models.MediaPublishRequest;
import com.baijiahulian.livecore.models.SpeakerNameEvent;
import com.baijiahulian.livecore.models.SpeakerEvent;
import com.baijiahulian.livecore.models.SurveyAnswer;
import com.baijiahulian.livecore.models.UserMediaEvent;
import com.baijiahulian.livecore.models.link.CommandMessage;
import com.baijiahulian.livecore.models.link.LinkInfoCommand;
import com.baijiahulian.livecore.models.link.LocalLogCommand;
import com.baijiahulian.livecore.models.link.PointerEvent;
import com.baijiahulian.livecore.models.link.RuntimeInfoCommand;
import com.baijiahulian.livecore.models.roomresponse.ActiveUsersEvent;
import com.baijiahulian.livecore.models.roomresponse.AnswerSubmitRequest;
import com.baijiahulian.livecore.models.roomresponse.CallServiceMessage;
import com.baijiahulian.livecore.models.roomresponse.ClassEndMessage;
import com.baijiahulian.livecore.models.roomresponse.ClassOptions;
import com.baijiahulian.livecore.models.roomresponse.ClassStartMessage;
import com.baijiahulian.livecore.models.roomresponse.GiftMessage;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserMoreModel;
import com.baijiahulian.livecore.models.roomresponse.LiveStateMessage;
import com.baijiahulian.livecore.models.roomresponse.NoticeMessage;
import com.baijiahulian.livecore.models.link.PeerMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomCloseMessage;
import com.baijiahulian.livecore.models.roomresponse.SurveyMessage;
import com.baijiahulian.livecore.models.roomresponse.SurveyPrevMessage;
import com.baijiahulian.livecore.models.roomresponse.ShapeDeleteMessage;
import com.baijiahulian.livecore.models.roomresponse.ShapeListMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomStateEvent;
import com.baijiahulian.livecore.models.roomresponse.UserJoinEvent;
import com.baijiahulian.livecore.models.roomresponse.PresenterChangeMessage;
import com.baijiahulian.livecore.models.roomresponse.PresenterClearMessage;
import com.baijiahulian.livecore.models.roomresponse.OnlineCountMessage;
import com.baijiahulian.livecore.models.roomresponse.UserKickEvent;
import com.baijiahulian.livecore.models.roomresponse.UserLeaveEvent;
import com.baijiahulian.livecore.models.roomresponse.RoomTimeMessage;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoSnapshot;
import com.baijiahulian.livecore.models.roomresponse.PollMessage;
import com.baijiahulian.livecore.models.roomresponse.CountdownMessage;
import com.baijiahulian.livecore.models.roomresponse.DocAddModel;
import com.baijiahulian.livecore.models.roomresponse.DocListModel;
import com.baijiahulian.livecore.models.roomresponse.LoginConflictMessage;
import com.baijiahulian.livecore.models.roomresponse.SpeakerChangeEvent;
import com.baijiahulian.livecore.models.roomresponse.LinkTypeChangeEvent;
import com.baijiahulian.livecore.models.roomresponse.MediaResolutionEvent;
import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.baijiahulian.livecore.models.roomresponse.PageChangeModel;
import com.baijiahulian.livecore.models.roomresponse.VideoChangeEvent;
import com.google.gson.JsonElement;

import java.util.HashMap;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * Room signaling contract. Observable members deliver room events; send members return nothing, so
 * delivery and failures are not reported to the caller.
 */
public interface RoomEvents {

    String getUrl();

    void close();

    void clearRoom();

    void startPing();

    void stopPing();

    void sendJsonString(String json);

    void sendRawJson(String json);

    /**
     * A ReplaySubject also hands new subscribers strings emitted before they subscribed.
     */
    ReplaySubject<String> observeMessageSubject();

    Observable<ActiveUsersEvent> observeRoomStatus();

    Observable<DocListModel> observeDocAllRes();

    Observable<ShapeListMessage> observeShapeAllRes();

    Observable<PageChangeModel> observePageChange();

    /**
     * observeUserIn and observeUserOut share UserJoinEvent, so the stream, not the item type,
     * tells the two events apart; the same holds for other streams sharing a type.
     */
    Observable<UserJoinEvent> observeUserIn();

    Observable<UserJoinEvent> observeUserOut();

    Observable<OnlineCountMessage> observeUserCountChange();

    Observable<RoomStateEvent> observeRoomState();

    Observable<RoomTimeMessage> observeCountdown();

    Observable<UserLeaveEvent> observeRollCall();

    Observable<SpeakerNameEvent> observeSpeakerChanges();

    Observable<RoomInfoSnapshot> observeRoomInfo();

    Observable<UserMediaEvent> observeUserUpdates();

    Observable<UserMediaEvent> observeOnlineUsers();

    Observable<RoomInfoMessage> observeRoomInfoEvent();

    Observable<MediaResolutionEvent> observeRecordChanges();

    Observable<UserMediaEvent> observeChatState();

    Observable<GiftMessage> observeGiftReceive();

    Observable<CallServiceMessage> observeCallServiceRes();

    Observable<ClassStartMessage> observeClassStart();

    Observable<ClassEndMessage> observeClassEnd();

    Observable<RoomCloseMessage> observeRoomClose();

    Observable<VideoChangeEvent> observeVideoStatus();

    Observable<VideoChangeEvent> observeVideoChanges();

    Observable<UserKickEvent> observeMediaStatus();

    Observable<SpeakerChangeEvent> observeSpeakerChange();

    Observable<SpeakerChangeEvent> observeSpeakerChangeRes();

    Observable<SpeakerEvent> observePublishStatus();

    Observable<RoomStateEvent> observeDocumentChanges();

    Observable<SpeakerChangeEvent> observeRequestStatus();

    /**
     * JsonMessage carries the raw JSON object; subscribers read the fields themselves.
     */
    Observable<JsonMessage> observeSpeakRequests();

    Observable<JsonMessage> observeSpeakResponses();

    Observable<LiveStateMessage> observeLiveState();

    Observable<ClassOptions> observeClassOptions();

    Observable<UserMediaEvent> observeMediaPublishMix();

    Observable<LPResRoomUserMoreModel> observeUserMore();

    Observable<LoginConflictMessage> observeLoginConflict();

    Observable<DocAddModel> observeDocAddRes();

    Observable<ShapeDeleteMessage> observeDocumentAdd();

    Observable<ShapeListMessage> observeDocumentRemove();

    Observable<PointerEvent> observeWhiteboard();

    Observable<PresenterChangeMessage> observePresenterChange();

    Observable<PresenterClearMessage> observePresenterClear();

    Observable<JsonMessage> observePresenterClearRaw();

    Observable<CountdownMessage> observeAnswer();

    Observable<PollMessage> observePoll();

    Observable<NoticeMessage> observeNoticeChange();

    Observable<NoticeMessage> observeNoticeRes();

    Observable<PeerMessage> observeVoteResults();

    Observable<SurveyMessage> observeSurveyReceive();

    Observable<SurveyPrevMessage> observeSurveyPrev();

    /**
     * Void items carry no payload; only the arrival of the event matters.
     */
    Observable<Void> observeSurveyClose();

    Observable<JsonMessage> observeQuizSolution();

    Observable<JsonMessage> observeQuizRes();

    Observable<UserMediaEvent> observeMediaPublish();

    Observable<JsonMessage> observeSpeakApply();

    void sendSurveyPrevReq(String surveyId);

    void sendQuizReq(String quizId);

    //send commands to others

    void sendSpeakerChange(SpeakerChangeEvent event);

    void sendLinkTypeChange(LinkTypeChangeEvent event);

    void sendRemoteControlRes(String userId, boolean agree, boolean audio);

    void sendMediaPublish(String userId, String state, String reason);

    void sendDocAddTrigger(DocModel docModel);

    void sendDocDelTrigger(String docName);

    void sendStudentPaintSwitch(boolean bShowAuth, ClassOptions options);

    void sendClassModeBroadcast(boolean enter);

    void sendBroadcast(String event, JsonElement params, boolean busyOnly, boolean retry);

    void sendShapeAllReq(String shapeName, int pageNum);

    void sendMediaRepublishTrigger(UserMediaEvent user);

    void sendMediaPublishTrigger(UserMediaEvent user);

    void sendUserStateReq(String user);

    void sendPageChangeTrigger(String docName, int pageNum);

    void sendNoticeChangeTrigger(String roomId, String url);

    void sendPresenterChangeTrigger(String shapeId);

    void sendBroadcastCacheReq(String cacheKeyId);

    void sendInteractionAward(String type, String value, HashMap<String, Integer> awardContent);

    void sendMediaPublishReq(MediaPublishRequest event);

    void sendSpeakApplyRes(LPUserModel toUser, boolean bAgree);

    void sendRuntimeInfoCommand(RuntimeInfoCommand command, String from, String receives);

    void sendMessageForbid(LPUserModel forbidden, LPUserModel fromUser, long timeSpan);

    void sendClassTime(long timeSpan, long timeTotal);

    void sendCommand(LocalLogCommand commands, String def, String receives);

    void sendLinkInfoCommand(LinkInfoCommand command, String from, String receives);

    void sendCommandMessage(CommandMessage command, String from, String receives);

    void sendSpeakApplyReq(LPUserModel userModel);

    void sendAnswerSubmit(AnswerSubmitRequest request, String from, String receive);

    void sendSurveyResult(SurveyPrevMessage answer);

    void sendSurveyAnswer(SurveyAnswer answer);

    void sendShapeAdd(RoomStateEvent request);

    void sendShapeDel(ShapeDeleteMessage response);

    void resetRoom();

    void pauseRoom();

    void setPlayMode(int mode);

    void setVideoMode(int mode);
}
