/*
 * SignalSender turns room actions into JSON signaling messages and turns incoming messages back
 * into typed Rx streams over one websocket client inherited from SignalingClient. Each outgoing
 * message is built as a JsonObject with a message_type. It then passes through sendJsonWithParams,
 * which appends the shared extraParams, and then through sendSignal, which drops extra queued
 * copies of a login request before handing the text to the client. Incoming text arrives in
 * onTextMessage, which looks up the registration for its message_type in the inherited handlers
 * map, builds the model and calls the registered callback. It also replays the raw text on
 * messageSubject. Stream getters build their observable once and cache it in a field, so repeated
 * calls share one stream. A 30-second heartbeat runs only while the connection state is Connected.
 */
package com.baijiahulian.livecore.network;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.common.networkv2_ws.RetryInfo;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.message.BaseMessage;
import com.baijiahulian.livecore.models.ClassModeBroadcast;
import com.baijiahulian.livecore.models.DocModel;
import com.baijiahulian.livecore.models.AwardInfo;
import com.baijiahulian.livecore.models.JsonMessage;
import com.baijiahulian.livecore.models.LPSignalUserLoginModel;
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
import com.baijiahulian.livecore.models.roomresponse.LinkTypeChangeMessage;
import com.baijiahulian.livecore.models.roomresponse.LoginConflictMessage;
import com.baijiahulian.livecore.models.roomresponse.LoginResponse;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserMoreModel;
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
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.JsonUtils;
import com.baijiahulian.livecore.utils.LiveLog;
import com.baijiahulian.livecore.utils.ObservableUtils;
import com.baijiahulian.livecore.utils.RequestAction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;

public class SignalSender extends SignalingClient implements RoomEvents {

    /**
     * Heartbeat tick sink; when it is set, startHeartbeat pushes the wall-clock time of each
     * heartbeat into it after the heartbeat is sent.
     */
    private PublishSubject<Long> heartbeatTicks;

    /**
     * Receives the client on each onOpen, but only if this subject has been created.
     */
    private PublishSubject<BJWebSocketClient> connectedSubject;
    /**
     * Created lazily by getErrorSubject; onError pushes to it only after that, so errors before
     * the first getErrorSubject call reach no one.
     */
    private PublishSubject<BJWebSocketClient> errorSubject;
    /**
     * Raw text of every dispatched incoming message except login responses; it is a replay subject
     * so late subscribers still see recent traffic.
     */
    private ReplaySubject<String> messageSubject;
    /**
     * Key/value pairs merged into every JSON message sent through sendJsonWithParams, and
     * class_id/user_id for sendRawWithIds.
     */
    private HashMap<String, Object> extraParams;

    /**
     * Handle of the running heartbeat interval, kept so any state other than Connected can stop
     * it.
     */
    private Subscription heartbeatSubscription;

    /**
     * Names the client after this class's simple name, "SignalSender", and creates the replay
     * buffer for incoming messages.
     */
    public SignalSender() {
        String value = SignalSender.class.getSimpleName();
        setClientName(value);
        // Bounded to the last 100 messages: a subscriber arriving after 150 relayed messages
        // receives messages 51 to 150 first, then live ones.
        this.messageSubject = ReplaySubject.createWithSize(100);
    }

    /**
     * A null map is replaced by an empty one, so extraParams is non-null once this has been
     * called. A non-null map is kept by reference, so later changes the caller makes to it show up
     * in every later message.
     */
    public void setExtraParams(HashMap<String, Object> extraParams) {
        if (extraParams == null) this.extraParams = new HashMap<>();
        else this.extraParams = extraParams;
    }

    /**
     * Builds the login_req message. The speak state is sent as its type code, and the room id
     * travels as class_name. A nested "support" object carries the link type preferences, and the
     * user model is serialized to JSON and re-parsed so it nests as an object rather than a
     * string.
     */
    public void sendLogin(String roomId, LPConstants.LPSpeakState speakState, LPSignalUserLoginModel userModel, String accessToken, int linkType, int linkTypeConsistency, String partnerId) {
        JsonObject input = new JsonObject();
        input.addProperty("message_type", "login_req");
        input.addProperty("speak_state", speakState.getType());
        input.addProperty("token", accessToken);
        input.addProperty("class_name", roomId);
        input.addProperty("partner_id", partnerId);
        JsonObject support = new JsonObject();
        support.addProperty("points_decoder", 2);
        support.addProperty("teacher_preferred_link_type", linkType);
        support.addProperty("link_type_consistency", linkTypeConsistency);
        input.add("support", support);
        input.add("user", JsonUtils.parser.parse(JsonUtils.toJson(userModel)));
        sendJsonWithParams(input);
    }

    /**
     * Asks the server for the cached broadcast stored under the given key.
     */
    @Override
    public void sendBroadcastCacheReq(String key) {
        JsonObject input = new JsonObject();
        input.addProperty("message_type", "broadcast_cache_req");
        input.addProperty("key", key);
        sendJsonWithParams(input);
    }

    /**
     * Sends the bare heart_beat message; startHeartbeat calls this on each tick.
     */
    private void sendHeartbeat() {
        JsonObject input = new JsonObject();
        input.addProperty("message_type", "heart_beat");
        sendJsonWithParams(input);
    }

    /**
     * Requests the previous survey state; the question id is sent in the "number" field.
     */
    @Override
    public void sendSurveyPrevReq(String questionId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("message_type", "survey_prev_req");
        jsonObj.addProperty("number", questionId);
        sendJsonWithParams(jsonObj);
    }

    /**
     * The whole answer request is serialized and nested under "survey_list".
     */
    @Override
    public void sendSurveyAnswer(SurveyAnswerRequest surveyAnswer) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("message_type", "survey_answer_send");
        JsonObject listJson = JsonUtils.toJsonObject(surveyAnswer);
        jsonObj.add("survey_list", listJson);
        sendJsonWithParams(jsonObj);
    }

    /**
     * Parses the text into a JsonObject so that, unlike sendRawJson, it gets every extraParams
     * entry merged in before sending.
     */
    @Override
    public void sendJsonString(String rawJson) {
        JsonObject jsonObject = JsonUtils.parseJsonObject(rawJson);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Skips JSON parsing and only appends class_id and user_id by string editing, for callers that
     * already hold serialized text.
     */
    @Override
    public void sendRawJson(String rawJson) {
        sendRawWithIds(rawJson);
    }

    /**
     * Central outgoing path for object messages: each extraParams entry is added to the message,
     * then the result is serialized and sent. Only String, Boolean, Integer and Long values are
     * added; values of any other type are skipped. Adding a key the message already has replaces
     * the caller's value, so with extraParams {"user_id":"u1"} any user_id set by the calling
     * method is sent as "u1".
     */
    public void sendJsonWithParams(JsonObject jsonObject) {
        try {
            if (extraParams != null) {
                for (String key : extraParams.keySet()) {
                    Object value = extraParams.get(key);
                    // String.valueOf on a value already known to be a String just passes it
                    // through; each branch casts so the matching Gson addProperty overload stores
                    // a JSON string, boolean or number.
                    if (value instanceof String)
                        jsonObject.addProperty(key, String.valueOf(value));
                    else if (value instanceof Boolean)
                        jsonObject.addProperty(key, (Boolean) value);
                    else if (value instanceof Integer)
                        jsonObject.addProperty(key, (Integer) value);
                    else if (value instanceof Long)
                        jsonObject.addProperty(key, (Long) value);
                }
            }
            // Any exception from building or sending is caught and logged, so a failed send never
            // reaches the caller.
            sendSignal(JsonUtils.toJson(jsonObject));
        } catch (Exception e) {
            // The message is dropped after logging; there is no retry at this level.
            LiveLog.error(e);
        }
    }

    /**
     * Requires rawJson to be a JSON object whose last character is its closing brace. With ids
     * "c1" and "u1", the text {"a":1} is sent as {"a":1,"class_id":"c1","user_id":"u1"}. When
     * extraParams is null, the text is sent unchanged.
     */
    private void sendRawWithIds(String rawJson) {
        try {
            if (extraParams != null) {
                // Missing keys become empty strings, so the appended fields are always present. A
                // string that throws, such as an empty one in substring, is caught below and
                // nothing is sent.
                String userId = extraParams.containsKey("user_id") ? extraParams.get("user_id").toString() : "";
                String classId = extraParams.containsKey("class_id") ? extraParams.get("class_id").toString() : "";
                // replace the closing brace with the class and user ids
                rawJson = rawJson.substring(0, rawJson.length() - 1) + ",\"class_id\":\"" + classId + "\",\"user_id\":\"" + userId + "\"}";
            }
            sendSignal(rawJson);
        } catch (Exception e) {
            LiveLog.error(e);
        }
    }

    /**
     * Requests quiz data; the id is sent under "user_number".
     */
    @Override
    public void sendQuizReq(String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "quiz_req");
        jsonObject.addProperty("user_number", userId);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Wraps the answer model under "data" with sender and recipient ids, as a command_send
     * message.
     */
    @Override
    public void sendCommand(AnswerSubmitRequest model, String fromUserId, String toUserId) {
        JsonObject data = JsonUtils.toJsonObject(model);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "command_send");
        jsonObject.add("data", data);
        jsonObject.addProperty("from", fromUserId);
        jsonObject.addProperty("to", toUserId);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Same command_send envelope as sendCommand, but the data is produced by serializing to text
     * and re-parsing into a JsonElement.
     */
    @Override
    public void sendRuntimeInfoCommand(RuntimeInfoCommand runtimeInfoCommand, String fromUserId, String toUserId) {
        JsonObject jsonObject = new JsonObject();
        JsonElement data = JsonUtils.parser.parse(JsonUtils.toJson(runtimeInfoCommand));
        jsonObject.addProperty("message_type", "command_send");
        jsonObject.addProperty("from", fromUserId);
        jsonObject.addProperty("to", toUserId);
        jsonObject.add("data", data);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Same command_send envelope carrying the link info command as "data".
     */
    @Override
    public void sendLinkInfoCommand(LinkInfoCommand linkInfoCommand, String fromUserId, String toUserId) {
        JsonObject jsonObject = new JsonObject();
        JsonElement data = JsonUtils.parser.parse(JsonUtils.toJson(linkInfoCommand));
        jsonObject.addProperty("message_type", "command_send");
        jsonObject.addProperty("from", fromUserId);
        jsonObject.addProperty("to", toUserId);
        jsonObject.add("data", data);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Same command_send envelope carrying the local log command as "data"; only field insertion
     * order differs from the other command senders.
     */
    @Override
    public void sendLocalLog(LocalLogCommand logCommand, String fromUserId, String toUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", JsonUtils.parser.parse(JsonUtils.toJson(logCommand)));
        jsonObject.addProperty("message_type", "command_send");
        jsonObject.addProperty("from", fromUserId);
        jsonObject.addProperty("to", toUserId);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Same command_send envelope carrying a generic command message as "data".
     */
    @Override
    public void sendCommandMessage(CommandMessage commandMessage, String fromUserId, String toUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", JsonUtils.parser.parse(JsonUtils.toJson(commandMessage)));
        jsonObject.addProperty("message_type", "command_send");
        jsonObject.addProperty("from", fromUserId);
        jsonObject.addProperty("to", toUserId);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Broadcasts the class mode with caching and delivery to all enabled: spoke mode true gives
     * value.mode 1, false gives 0, and value.enabled is always true.
     */
    @Override
    public void sendClassModeBroadcast(boolean spokeMode) {
        ClassModeBroadcast pojo = new ClassModeBroadcast();
        pojo.flags = new ClassModeBroadcast.ClassModeFlags();
        pojo.value = new ClassModeBroadcast.ClassModeValue();

        pojo.flags.cache = true;
        pojo.flags.all = true;
        pojo.value.enabled = true;
        pojo.value.mode = spokeMode ? 1 : 0;

        JsonObject jsonObject = JsonUtils.toJsonObject(pojo);
        jsonObject.addProperty("message_type", "broadcast_send");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Builds the value with Gson's lenient parser, which accepts the unquoted keys. For example,
     * start 100 and end 200 produce {"start":100,"end":200} under key "class_time".
     */
    @Override
    public void sendClassTime(long startTime, long endTime) {
        JsonObject rawJsonObj = new JsonObject();
        rawJsonObj.addProperty("message_type", "broadcast_send");
        rawJsonObj.addProperty("key", "class_time");
        JsonElement value = JsonUtils.parser.parse("{start: " + startTime + ", end: " + endTime + "}");
        rawJsonObj.add("value", value);
        sendJsonWithParams(rawJsonObj);
    }

    /**
     * Replies to a remote media control request with the user's resulting audio and video on/off
     * states.
     */
    @Override
    public void sendRemoteControlRes(String userId, boolean audioOn, boolean videoOn) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "media_remote_control_res");
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("audio_on", audioOn);
        jsonObject.addProperty("video_on", videoOn);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends a speak_invite_res whose "confirm" field is the given value.
     */
    @Override
    public void setPlayMode(int speak_state) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "speak_invite_res");
        jsonObject.addProperty("confirm", speak_state);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Announces the new presenter by id.
     */
    @Override
    public void sendPresenterChangeTrigger(String presenterId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "presenter_change_trigger");
        jsonObject.addProperty("presenter_id", presenterId);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Serializes the class options and adds the cache flag before sending them as a student paint
     * switch trigger.
     */
    @Override
    public void sendStudentPaintSwitch(boolean cache, ClassOptions options) {
        JsonObject jsonObject = JsonUtils.toJsonObject(options);
        jsonObject.addProperty("message_type", "student_paint_switch_trigger");
        jsonObject.addProperty("cache", cache);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends an interaction award broadcast, cached and sent to all. When both from and to are
     * empty (null or ""), the from, value.to and value.type fields are stripped, leaving only the
     * params map in value. stopPing relies on this with an empty map.
     */
    @Override
    public void sendInteractionAward(String from, String to, HashMap<String, Integer> award) {
        AwardInfo awardInfo = new AwardInfo();
        awardInfo.messageType = "broadcast_send";
        awardInfo.type = "interaction";
        awardInfo.from = from;
        awardInfo.value.to = to;
        awardInfo.value.type = "award";
        awardInfo.value.params = award;
        awardInfo.options.cache = true;
        awardInfo.options.all = true;
        JsonObject jsonObject = JsonUtils.toJsonObject(awardInfo);
        // The removals assume the serialized AwardInfo has a "value" object; from alone or to
        // alone being empty keeps all fields.
        if (TextUtils.isEmpty(from) && TextUtils.isEmpty(to)) {
            jsonObject.remove("from");
            jsonObject.getAsJsonObject("value").remove("to");
            jsonObject.getAsJsonObject("value").remove("type");
        }
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends a message_send_forbid_trigger carrying the two user models and the duration, built
     * through the PollMessage model.
     */
    @Override
    public void sendMessageForbid(LPUserModel from, LPUserModel to, long duration) {
        PollMessage pollMessage = new PollMessage();
        pollMessage.duration = duration;
        pollMessage.from = from;
        pollMessage.to = to;
        JsonObject jsonObject = JsonUtils.toJsonObject(pollMessage);
        jsonObject.addProperty("message_type", "message_send_forbid_trigger");
        sendJsonWithParams(jsonObject);
    }

    /**
     * The getters below share one pattern. The first call builds an observable from a
     * RequestAction given this client, the model class and the message_type string, and stores it
     * in a field. Later calls return that same instance. Getters without observeOn emit on
     * whatever thread the source emits on.
     */
    @Override
    public Observable<SurveyPrevResMessage> getSurveyPrevRes() {
        if (surveyPrevRes == null) {
            surveyPrevRes = ObservableUtils.fromEmitter(new RequestAction<>(this, SurveyPrevResMessage.class, "survey_prev_res"));
        }
        return surveyPrevRes;
    }

    /**
     * Cached stream of survey_receive messages as SurveyReceiveMessage.
     */
    @Override
    public Observable<SurveyReceiveMessage> getSurveyReceive() {
        if (surveyReceive == null) {
            surveyReceive = ObservableUtils.fromEmitter(new RequestAction<>(this, SurveyReceiveMessage.class, "survey_receive"));
        }
        return surveyReceive;
    }

    /**
     * Cached stream of survey_answer_count messages.
     */
    @Override
    public Observable<SurveyAnswerCountMessage> getSurveyAnswerCount() {
        if (surveyAnswerCount == null) {
            surveyAnswerCount = ObservableUtils.fromEmitter(new RequestAction<>(this, SurveyAnswerCountMessage.class, "survey_answer_count"));
        }
        return surveyAnswerCount;
    }

    /**
     * Emits one null Void per survey_close_receive message, because subscribers only need to know
     * that the survey closed.
     */
    @Override
    public Observable<Void> getSurveyCloseReceive() {
        if (surveyCloseReceive == null) {
            // just fire empty emissions
            surveyCloseReceive = ObservableUtils.fromEmitter(new RequestAction<>(this, JsonMessage.class, "survey_close_receive"))
                    .map(new Func1<JsonMessage, Void>() {
                        @Override
                        public Void call(JsonMessage jsonMessage) {
                            return null;
                        }
                    });
        }
        return surveyCloseReceive;
    }

    /**
     * Cached stream of quiz_start messages as raw JsonMessage wrappers; onTextMessage hands
     * JsonMessage registrations the parsed object without model mapping.
     */
    @Override
    public Observable<JsonMessage> getQuizStart() {
        if (quizStart == null) {
            quizStart = ObservableUtils.fromEmitter(new RequestAction<>(this, JsonMessage.class, "quiz_start"));
        }
        return quizStart;
    }

    /**
     * Cached stream of quiz_end messages as raw JSON.
     */
    @Override
    public Observable<JsonMessage> getQuizEnd() {
        if (quizEnd == null) {
            quizEnd = ObservableUtils.fromEmitter(new RequestAction<>(this, JsonMessage.class, "quiz_end"));
        }
        return quizEnd;
    }

    /**
     * Cached stream of quiz_solution messages as raw JSON.
     */
    @Override
    public Observable<JsonMessage> getQuizSolution() {
        if (quizSolution == null) {
            quizSolution = ObservableUtils.fromEmitter(new RequestAction<>(this, JsonMessage.class, "quiz_solution"));
        }
        return quizSolution;
    }

    /**
     * Cached stream of quiz_res messages as raw JSON.
     */
    @Override
    public Observable<JsonMessage> getQuizRes() {
        if (quizRes == null) {
            quizRes = ObservableUtils.fromEmitter(new RequestAction<>(this, JsonMessage.class, "quiz_res"));
        }
        return quizRes;
    }

    /**
     * Cached stream of presenter_clear messages mapped to RoomInfoMessage.
     */
    @Override
    public Observable<RoomInfoMessage> getPresenterClear() {
        if (presenterClear == null) {
            presenterClear = ObservableUtils.fromEmitter(new RequestAction<>(this, RoomInfoMessage.class, "presenter_clear"));
        }
        return presenterClear;
    }

    /**
     * Despite its name, this method streams presenter_change messages as SpeakerNameEvent; it
     * caches them in the presenterChange field.
     */
    @Override
    public Observable<SpeakerNameEvent> observeSpeakerChanges() {
        if (presenterChange == null) {
            presenterChange = ObservableUtils.fromEmitter(new RequestAction<>(this, SpeakerNameEvent.class, "presenter_change"));
        }
        return presenterChange;
    }

    /**
     * Cached stream of speak_invite_req messages.
     */
    @Override
    public Observable<SpeakerEvent> getSpeakInviteReq() {
        if (speakInviteReq == null) {
            speakInviteReq = ObservableUtils.fromEmitter(new RequestAction<>(this, SpeakerEvent.class, "speak_invite_req"));
        }
        return speakInviteReq;
    }

    /**
     * Cached stream of link_type_change messages.
     */
    @Override
    public Observable<LinkTypeChangeMessage> getLinkTypeChange() {
        if (linkTypeChange == null) {
            linkTypeChange = ObservableUtils.fromEmitter(new RequestAction<>(this, LinkTypeChangeMessage.class, "link_type_change"));
        }
        return linkTypeChange;
    }

    /**
     * Cached stream of student_paint_switch messages mapped to ClassOptions.
     */
    @Override
    public Observable<ClassOptions> getStudentPaintSwitch() {
        if (studentPaintSwitch == null) {
            studentPaintSwitch = ObservableUtils.fromEmitter(new RequestAction<>(this, ClassOptions.class, "student_paint_switch"));
        }
        return studentPaintSwitch;
    }

    /**
     * Cached stream of call_service_res messages.
     */
    @Override
    public Observable<CallServiceMessage> getCallServiceRes() {
        if (callServiceRes == null) {
            callServiceRes = ObservableUtils.fromEmitter(new RequestAction<>(this, CallServiceMessage.class, "call_service_res"));
        }
        return callServiceRes;
    }

    /**
     * Streams message_send_forbid messages as PollMessage; this is the receiving side of
     * sendMessageForbid's trigger.
     */
    @Override
    public Observable<PollMessage> observeWhiteboard() {
        if (messageSendForbid == null) {
            messageSendForbid = ObservableUtils.fromEmitter(new RequestAction<>(this, PollMessage.class, "message_send_forbid"));
        }
        return messageSendForbid;
    }

    /**
     * Streams media_subscribe_res messages, the replies to sendMediaSubscribeReq.
     */
    @Override
    public Observable<MediaSubscribeResponse> observeRecordChanges() {
        if (mediaSubscribeRes == null) {
            mediaSubscribeRes = ObservableUtils.fromEmitter(new RequestAction<>(this, MediaSubscribeResponse.class, "media_subscribe_res"));
        }
        return mediaSubscribeRes;
    }

    /**
     * Sets the type on the caller's object before serializing, so the passed request keeps
     * message_type "media_subscribe_req" afterwards.
     */
    @Override
    public void sendMediaSubscribeReq(MediaSubscribeRequest mediaSubscribeRequest) {
        mediaSubscribeRequest.messageType = "media_subscribe_req";
        JsonObject jsonObject = JsonUtils.toJsonObject(mediaSubscribeRequest);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends a media_unpublish routed to "master". The first parameter fills class_id and the
     * second fills user_id, and both can be replaced by same-named extraParams entries in
     * sendJsonWithParams.
     */
    @Override
    public void sendMediaUnpublish(String mediaType, String stream, String sessionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "media_unpublish");
        jsonObject.addProperty("class_id", mediaType);
        jsonObject.addProperty("user_id", stream);
        jsonObject.addProperty("session_id", sessionId);
        jsonObject.addProperty("route", "master");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Streams media_publish_res messages, the replies to sendMediaPublishReq.
     */
    @Override
    public Observable<MediaPublishResponse> observeVideoChanges() {
        if (mediaPublishRes == null) {
            mediaPublishRes = ObservableUtils.fromEmitter(new RequestAction<>(this, MediaPublishResponse.class, "media_publish_res"));
        }
        return mediaPublishRes;
    }

    /**
     * Mutates the caller's request: it sets the type, and an empty or null sdp becomes null so no
     * empty string is serialized.
     */
    @Override
    public void sendMediaPublishReq(MediaPublishRequest mediaPublishRequest) {
        mediaPublishRequest.messageType = "media_publish_req";
        if (TextUtils.isEmpty(mediaPublishRequest.sdp)) {
            mediaPublishRequest.sdp = null;
        }
        JsonObject jsonObject = JsonUtils.toJsonObject(mediaPublishRequest);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Streams shape_del messages as ShapeDeleteMessage, whatever the method name suggests.
     */
    @Override
    public Observable<ShapeDeleteMessage> observeDocumentAdd() {
        if (shapeDel == null) {
            shapeDel = ObservableUtils.fromEmitter(new RequestAction<>(this, ShapeDeleteMessage.class, "shape_del"));
        }
        return shapeDel;
    }

    /**
     * Streams shape_update messages as ShapeListMessage.
     */
    @Override
    public Observable<ShapeListMessage> observeDocumentRemove() {
        if (shapeUpdate == null) {
            shapeUpdate = ObservableUtils.fromEmitter(new RequestAction<>(this, ShapeListMessage.class, "shape_update"));
        }
        return shapeUpdate;
    }

    /**
     * Streams shape_laser messages as RoomStateEvent.
     */
    @Override
    public Observable<RoomStateEvent> observeDocumentChanges() {
        if (shapeLaser == null) {
            shapeLaser = ObservableUtils.fromEmitter(new RequestAction<>(this, RoomStateEvent.class, "shape_laser"));
        }
        return shapeLaser;
    }

    /**
     * Streams shape_all_res messages, the replies to sendShapeAllReq.
     */
    @Override
    public Observable<ShapeListMessage> getShapeAllRes() {
        if (shapeAllRes == null) {
            shapeAllRes = ObservableUtils.fromEmitter(new RequestAction<>(this, ShapeListMessage.class, "shape_all_res"));
        }
        return shapeAllRes;
    }

    /**
     * Streams shape_add messages as RoomStateEvent.
     */
    @Override
    public Observable<RoomStateEvent> getShapeAdd() {
        if (shapeAdd == null) {
            shapeAdd = ObservableUtils.fromEmitter(new RequestAction<>(this, RoomStateEvent.class, "shape_add"));
        }
        return shapeAdd;
    }

    /**
     * Streams media_remote_control messages as SpeakerChangeEvent.
     */
    @Override
    public Observable<SpeakerChangeEvent> observePublishStatus() {
        if (mediaRemoteControl == null) {
            mediaRemoteControl = ObservableUtils.fromEmitter(new RequestAction<>(this, SpeakerChangeEvent.class, "media_remote_control"));
        }
        return mediaRemoteControl;
    }

    /**
     * Streams media_remote_control_deny messages as SpeakerChangeEvent.
     */
    @Override
    public Observable<SpeakerChangeEvent> observeRequestStatus() {
        if (mediaRemoteControlDeny == null) {
            mediaRemoteControlDeny = ObservableUtils.fromEmitter(new RequestAction<>(this, SpeakerChangeEvent.class, "media_remote_control_deny"));
        }
        return mediaRemoteControlDeny;
    }

    /**
     * Serializes the event and tags it as a media_remote_control_trigger.
     */
    @Override
    public void sendMediaRemoteControl(SpeakerChangeEvent remoteControlModel) {
        JsonObject jsonObject = JsonUtils.toJsonObject(remoteControlModel);
        jsonObject.addProperty("message_type", "media_remote_control_trigger");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Requests all shapes for one page of a document; the first argument is sent as doc_id.
     */
    @Override
    public void sendShapeAllReq(String pptUrl, int currentPage) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "shape_all_req");
        jsonObject.addProperty("doc_id", pptUrl);
        jsonObject.addProperty("page", currentPage);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends a shape_add_trigger built from the serialized event.
     */
    @Override
    public void sendShapeAdd(RoomStateEvent roomStateEvent) {
        JsonObject jsonObject = JsonUtils.toJsonObject(roomStateEvent);
        jsonObject.addProperty("message_type", "shape_add_trigger");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends a shape_del_trigger built from the serialized delete message.
     */
    @Override
    public void sendShapeDel(ShapeDeleteMessage shapeDeleteMessage) {
        JsonObject jsonObject = JsonUtils.toJsonObject(shapeDeleteMessage);
        jsonObject.addProperty("message_type", "shape_del_trigger");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Cached gift_receive stream switched to the Android main thread, so subscribers can touch
     * views directly.
     */
    @Override
    public Observable<GiftMessage> getGiftReceive() {
        if (giftReceive == null) {
            giftReceive = ObservableUtils.fromEmitter(new RequestAction<>(this, GiftMessage.class, "gift_receive"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return giftReceive;
    }

    /**
     * Cached page_change stream delivered on the main thread.
     */
    @Override
    public Observable<PageChangeModel> getPageChange() {
        if (pageChange == null) {
            pageChange = ObservableUtils.fromEmitter(new RequestAction<>(this, PageChangeModel.class, "page_change"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return pageChange;
    }

    /**
     * Announces a page change for a document, with the same doc_id/page fields as sendShapeAllReq.
     */
    @Override
    public void sendPageChangeTrigger(String docId, int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "page_change_trigger");
        jsonObject.addProperty("doc_id", docId);
        jsonObject.addProperty("page", page);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Asks the server to delete a document by id.
     */
    @Override
    public void sendDocDelTrigger(String docId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "doc_del_trigger");
        jsonObject.addProperty("doc_id", docId);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Nests the serialized document under "doc" with its "id" field removed, so the message
     * carries every other field but no id.
     */
    @Override
    public void sendDocAddTrigger(DocModel docModel) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "doc_add_trigger");
        JsonObject obj = JsonUtils.toJsonObject(docModel);
        obj.remove("id");
        jsonObject.add("doc", obj);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends the notice content; the extra argument goes out under "link".
     */
    @Override
    public void sendNoticeChangeTrigger(String content, String extra) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "notice_change_trigger");
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("link", extra);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Streams user_active_res messages, the replies to the user_active_req sent by close().
     */
    @Override
    public Observable<ActiveUsersEvent> observeRoomStatus() {
        if (userActiveRes == null) {
            userActiveRes = ObservableUtils.fromEmitter(new RequestAction<>(this, ActiveUsersEvent.class, "user_active_res"));
        }
        return userActiveRes;
    }

    /**
     * Streams user_more_res messages on the main thread; they answer the user_more_req sent by
     * setVideoMode.
     */
    @Override
    public Observable<LPResRoomUserMoreModel> observeUserMore() {
        if (userMoreRes == null) {
            userMoreRes = ObservableUtils.fromEmitter(new RequestAction<>(this, LPResRoomUserMoreModel.class, "user_more_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return userMoreRes;
    }

    /**
     * Cached stream of user_count_change messages.
     */
    @Override
    public Observable<OnlineCountMessage> getUserCountChange() {
        if (userCountChange == null) {
            userCountChange = ObservableUtils.fromEmitter(new RequestAction<>(this, OnlineCountMessage.class, "user_count_change"));
        }
        return userCountChange;
    }

    /**
     * Streams media_publish_deny messages as UserMediaEvent.
     */
    @Override
    public Observable<UserMediaEvent> observeUserUpdates() {
        if (mediaPublishDeny == null) {
            mediaPublishDeny = ObservableUtils.fromEmitter(new RequestAction<>(this, UserMediaEvent.class, "media_publish_deny"));
        }
        return mediaPublishDeny;
    }

    /**
     * Streams media_republish_deny messages as UserMediaEvent.
     */
    @Override
    public Observable<UserMediaEvent> observeOnlineUsers() {
        if (mediaRepublishDeny == null) {
            mediaRepublishDeny = ObservableUtils.fromEmitter(new RequestAction<>(this, UserMediaEvent.class, "media_republish_deny"));
        }
        return mediaRepublishDeny;
    }

    /**
     * Streams video_resolution_change messages.
     */
    @Override
    public Observable<VideoResolutionChangeMessage> observeRoomInfo() {
        if (mediaResolutionChange == null) {
            mediaResolutionChange = ObservableUtils.fromEmitter(new RequestAction<>(this, VideoResolutionChangeMessage.class, "video_resolution_change"));
        }
        return mediaResolutionChange;
    }

    /**
     * Cached stream of media_update messages.
     */
    @Override
    public Observable<RoomMediaUpdate> observeMediaUpdate() {
        if (mediaUpdate == null) {
            mediaUpdate = ObservableUtils.fromEmitter(new RequestAction<>(this, RoomMediaUpdate.class, "media_update"));
        }
        return mediaUpdate;
    }

    /**
     * Streams user_in messages, mapped to UserKickEvent.
     */
    @Override
    public Observable<UserKickEvent> observeRollCall() {
        if (userIn == null) {
            userIn = ObservableUtils.fromEmitter(new RequestAction<>(this, UserKickEvent.class, "user_in"));
        }
        return userIn;
    }

    /**
     * Streams user_out messages on the main thread, mapped to UserLeaveEvent.
     */
    @Override
    public Observable<UserLeaveEvent> observeMediaStatus() {
        if (userOut == null) {
            userOut = ObservableUtils.fromEmitter(new RequestAction<>(this, UserLeaveEvent.class, "user_out"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return userOut;
    }

    /**
     * Sends user_state_req; the given id is sent under "user_number". Replies arrive on
     * observeCountdown.
     */
    @Override
    public void sendUserStateReq(String countDownId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "user_state_req");
        jsonObject.addProperty("user_number", countDownId);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sets the type on the caller's object before serializing, so the event keeps
     * "media_publish_trigger" afterwards.
     */
    @Override
    public void sendMediaPublishTrigger(UserMediaEvent lpSpeakRequestUser) {
        lpSpeakRequestUser.messageType = "media_publish_trigger";
        JsonObject jsonObject = JsonUtils.toJsonObject(lpSpeakRequestUser);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Like sendMediaPublishTrigger, but it stamps "media_republish_trigger" on the caller's
     * object.
     */
    @Override
    public void sendMediaRepublishTrigger(UserMediaEvent lpSpeakRequestUser) {
        lpSpeakRequestUser.messageType = "media_republish_trigger";
        JsonObject jsonObject = JsonUtils.toJsonObject(lpSpeakRequestUser);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Streams roll_call messages on the main thread as CountdownMessage.
     */
    @Override
    public Observable<CountdownMessage> observeAnswer() {
        if (rollCall == null) {
            rollCall = ObservableUtils.fromEmitter(new RequestAction<>(this, CountdownMessage.class, "roll_call"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return rollCall;
    }

    /**
     * Sends user_more_req; the argument becomes its "count" field.
     */
    @Override
    public void setVideoMode(int gridMode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "user_more_req");
        jsonObject.addProperty("count", gridMode);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends a bare roll_call_res message.
     */
    @Override
    public void pauseRoom() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "roll_call_res");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Ends the class in two steps, in this order. First it sends an award broadcast with empty
     * from/to, so those fields are stripped and only an empty params map goes out. Then it sends
     * class_end_trigger.
     */
    @Override
    public void stopPing() {
        sendInteractionAward("", "", new HashMap<String, Integer>());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "class_end_trigger");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Sends class_start_trigger with no other fields beyond extraParams.
     */
    @Override
    public void startPing() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "class_start_trigger");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Streams mock_clear_cache messages on the main thread as NoticeMessage.
     */
    @Override
    public Observable<NoticeMessage> observeVotes() {
        if (mockClearCache == null) {
            mockClearCache = ObservableUtils.fromEmitter(new RequestAction<>(this, NoticeMessage.class, "mock_clear_cache"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return mockClearCache;
    }

    /**
     * Streams command_receive messages on the main thread as PeerMessage; these are the incoming
     * counterpart of the command_send envelopes.
     */
    @Override
    public Observable<PeerMessage> observeVoteResults() {
        if (commandReceive == null) {
            commandReceive = ObservableUtils.fromEmitter(new RequestAction<>(this, PeerMessage.class, "command_receive"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return commandReceive;
    }

    /**
     * Cached speak_apply_res stream on the main thread.
     */
    @Override
    public Observable<SpeakerChangeEvent> getSpeakApplyRes() {
        if (speakApplyRes == null) {
            speakApplyRes = ObservableUtils.fromEmitter(new RequestAction<>(this, SpeakerChangeEvent.class, "speak_apply_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return speakApplyRes;
    }

    /**
     * The source is subscribed as soon as this is first called and forwarded into a
     * PublishSubject. Deny messages keep flowing into the subject even with no outside subscriber.
     * Each subscriber sees only messages that arrive after it subscribes.
     */
    @Override
    public Observable<UserJoinEvent> getSpeakApplyDeny() {
        if (this.speakApplyDenySubject == null) {
            speakApplyDenySubject = PublishSubject.create();
            ObservableUtils.fromEmitter(new RequestAction<>(this, UserJoinEvent.class, "speak_apply_deny"))
                    .subscribe(new Action1<UserJoinEvent>() {
                        @Override
                        public void call(UserJoinEvent mediaConferenceSpeakRequestFeedbackModel) {
                            ((PublishSubject<UserJoinEvent>) speakApplyDenySubject).onNext(mediaConferenceSpeakRequestFeedbackModel);
                        }
                    });
        }
        return this.speakApplyDenySubject;
    }

    /**
     * Same bridge as getSpeakApplyDeny for speak_apply_req: an eager internal subscription feeds a
     * PublishSubject that later subscribers share.
     */
    @Override
    public Observable<UserJoinEvent> getSpeakApplyReq() {
        if (this.speakApplyReqSubject == null) {
            speakApplyReqSubject = PublishSubject.create();
            ObservableUtils.fromEmitter(new RequestAction<>(this, UserJoinEvent.class, "speak_apply_req"))
                    .subscribe(new Action1<UserJoinEvent>() {
                        @Override
                        public void call(UserJoinEvent mediaConferenceSpeakRequestFeedbackModel) {
                            ((PublishSubject<UserJoinEvent>) speakApplyReqSubject).onNext(mediaConferenceSpeakRequestFeedbackModel);
                        }
                    });
        }
        return this.speakApplyReqSubject;
    }

    /**
     * Sends the applying user's serialized model as "from" in a speak_apply_req.
     */
    @Override
    public void sendSpeakApplyReq(LPUserModel mediaConferenceUser) {
        JsonObject input = new JsonObject();
        input.add("from", JsonUtils.parser.parse(JsonUtils.toJson(mediaConferenceUser)));
        input.addProperty("message_type", "speak_apply_req");
        sendJsonWithParams(input);
    }

    /**
     * Answers a speak application: permit sends speak_state 0 and refusal sends 1, together with
     * the user's model.
     */
    @Override
    public void sendSpeakApplyRes(LPUserModel mediaConferenceUser, boolean permit) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("user", JsonUtils.parser.parse(JsonUtils.toJson(mediaConferenceUser)));
        if (permit)
            jsonObject.addProperty("speak_state", 0);
        else
            jsonObject.addProperty("speak_state", 1);
        jsonObject.addProperty("message_type", "speak_apply_res");
        sendJsonWithParams(jsonObject);
    }

    /**
     * Whatever message_type the serialized gift model has, it is replaced by "gift_send".
     */
    @Override
    public void sendGift(GiftMessage giftSend) {
        JsonObject object = JsonUtils.toJsonObject(giftSend);
        object.remove("message_type");
        object.addProperty("message_type", "gift_send");
        sendJsonWithParams(object);
    }

    /**
     * Generic broadcast: the value goes out as given, and options are parsed leniently. For
     * example, cache true and all false give {"cache":true,"all":false}.
     */
    @Override
    public void sendBroadcast(String key, JsonElement value, boolean cache, boolean all) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", "broadcast_send");
        jsonObject.addProperty("key", key);
        jsonObject.add("value", value);
        JsonElement options = JsonUtils.parser.parse("{cache: " + cache + ", all: " + all + "}");
        jsonObject.add("options", options);
        sendJsonWithParams(jsonObject);
    }

    /**
     * Streams broadcast_cache_res messages as raw JSON on the main thread; they answer
     * sendBroadcastCacheReq.
     */
    @Override
    public Observable<JsonMessage> observeSpeakRequests() {
        if (broadcastCacheRes == null) {
            broadcastCacheRes = ObservableUtils.fromEmitter(new RequestAction<>(this, JsonMessage.class, "broadcast_cache_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return broadcastCacheRes;
    }

    /**
     * Streams broadcast_receive messages as raw JSON on the main thread.
     */
    @Override
    public Observable<JsonMessage> observeSpeakResponses() {
        if (broadcastReceive == null) {
            broadcastReceive = ObservableUtils.fromEmitter(new RequestAction<>(this, JsonMessage.class, "broadcast_receive"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return broadcastReceive;
    }

    /**
     * Streams user_state_res messages on the main thread as RoomTimeMessage; they answer
     * sendUserStateReq.
     */
    @Override
    public Observable<RoomTimeMessage> observeCountdown() {
        if (userStateRes == null) {
            userStateRes = ObservableUtils.fromEmitter(new RequestAction<>(this, RoomTimeMessage.class, "user_state_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return userStateRes;
    }

    /**
     * Cached stream of media_publish messages.
     */
    @Override
    public Observable<UserMediaEvent> getMediaPublish() {
        if (mediaPublish == null) {
            mediaPublish = ObservableUtils.fromEmitter(new RequestAction<>(this, UserMediaEvent.class, "media_publish"));
        }
        return mediaPublish;
    }

    /**
     * Cached stream of media_publish_mix messages.
     */
    @Override
    public Observable<UserMediaEvent> getMediaPublishMix() {
        if (mediaPublishMix == null) {
            mediaPublishMix = ObservableUtils.fromEmitter(new RequestAction<>(this, UserMediaEvent.class, "media_publish_mix"));
        }
        return mediaPublishMix;
    }

    /**
     * Not backed by any message type: each call returns an observable that completes immediately
     * without emitting.
     */
    @Override
    public Observable<NoticeMessage> observeVoteStatus() {
        return Observable.empty();
    }

    /**
     * Streams media_republish messages as UserMediaEvent.
     */
    @Override
    public Observable<UserMediaEvent> observeChatState() {
        if (mediaRepublish == null) {
            mediaRepublish = ObservableUtils.fromEmitter(new RequestAction<>(this, UserMediaEvent.class, "media_republish"));
        }
        return mediaRepublish;
    }

    /**
     * Streams login_res on the main thread; onTextMessage passes these to their callback but keeps
     * them out of messageSubject.
     */
    public Observable<LoginResponse> getLoginRes() {
        if (loginRes == null)
            loginRes = ObservableUtils.fromEmitter(new RequestAction<>(this, LoginResponse.class, "login_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        return loginRes;
    }

    /**
     * Cached login_conflict stream on the main thread.
     */
    @Override
    public Observable<LoginConflictMessage> getLoginConflict() {
        if (loginConflict == null) {
            loginConflict =
                    ObservableUtils.fromEmitter(new RequestAction<>(this, LoginConflictMessage.class, "login_conflict"))
                            .observeOn(AndroidSchedulers.mainThread());
        }
        return loginConflict;
    }

    /**
     * Streams doc_all_res on the main thread; these answer the doc_all_req sent by clearRoom.
     */
    @Override
    public Observable<DocListModel> getDocAllRes() {
        if (docAllRes == null) {
            docAllRes = ObservableUtils.fromEmitter(new RequestAction<>(this, DocListModel.class, "doc_all_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return docAllRes;
    }

    /**
     * Streams doc_add messages on the main thread as DocAddModel.
     */
    @Override
    public Observable<DocAddModel> observeQuestion() {
        if (docAdd == null) {
            docAdd = ObservableUtils.fromEmitter(new RequestAction<>(this, DocAddModel.class, "doc_add"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return docAdd;
    }

    /**
     * Streams doc_del messages on the main thread as DocDeleteModel.
     */
    @Override
    public Observable<DocDeleteModel> observeLottery() {
        if (docDel == null) {
            docDel = ObservableUtils.fromEmitter(new RequestAction<>(this, DocDeleteModel.class, "doc_del"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return docDel;
    }

    /**
     * Streams notice_res on the main thread; these answer the notice_req sent by resetRoom.
     */
    @Override
    public Observable<RoomNoticeMessage> getNoticeRes() {
        if (noticeRes == null) {
            noticeRes = ObservableUtils.fromEmitter(new RequestAction<>(this, RoomNoticeMessage.class, "notice_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return noticeRes;
    }

    /**
     * Cached notice_change stream on the main thread.
     */
    @Override
    public Observable<RoomNoticeMessage> getNoticeChange() {
        if (noticeChange == null) {
            noticeChange = ObservableUtils.fromEmitter(new RequestAction<>(this, RoomNoticeMessage.class, "notice_change"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return noticeChange;
    }

    /**
     * Cached class_start stream on the main thread.
     */
    @Override
    public Observable<ClassStartMessage> getClassStart() {
        if (classStart == null) {
            classStart = ObservableUtils.fromEmitter(new RequestAction<>(this, ClassStartMessage.class, "class_start"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return classStart;
    }

    /**
     * Cached class_end stream on the main thread.
     */
    @Override
    public Observable<ClassEndMessage> getClassEnd() {
        if (classEnd == null) {
            classEnd = ObservableUtils.fromEmitter(new RequestAction<>(this, ClassEndMessage.class, "class_end"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return classEnd;
    }

    /**
     * Streams class_switch messages as RoomCloseMessage without a thread switch.
     */
    @Override
    public Observable<RoomCloseMessage> observeVideoStatus() {
        if (classSwitch == null) {
            classSwitch = ObservableUtils.fromEmitter(new RequestAction<>(this, RoomCloseMessage.class, "class_switch"));
        }
        return classSwitch;
    }

    /**
     * Sends doc_all_req; the document list comes back on getDocAllRes.
     */
    @Override
    public void clearRoom() {
        JsonObject input = new JsonObject();
        input.addProperty("message_type", "doc_all_req");
        sendJsonWithParams(input);
    }

    /**
     * Sends notice_req; the reply comes back on getNoticeRes.
     */
    @Override
    public void resetRoom() {
        JsonObject input = new JsonObject();
        input.addProperty("message_type", "notice_req");
        sendJsonWithParams(input);
    }

    /**
     * Sends user_active_req and does not close the connection; disconnect does that.
     */
    @Override
    public void close() {
        JsonObject input = new JsonObject();
        input.addProperty("message_type", "user_active_req");
        sendJsonWithParams(input);
    }

    /**
     * The first heartbeat goes out 30 seconds after subscription, not immediately, and then every
     * 30 seconds. Ticks are moved to the main thread, and ticks that arrive while the main thread
     * is behind are dropped rather than queued.
     */
    private Subscription startHeartbeat() {
        return Observable.interval(30, TimeUnit.SECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber<Long>() {
            @Override
            public void onEvent(Long aLong) {
                sendHeartbeat();
                if (heartbeatTicks != null) {
                    heartbeatTicks.onNext(System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * The parent class handles the state change first. Then Connected starts a heartbeat and
     * stores its handle, and every other state stops the stored heartbeat if one exists.
     */
    @Override
    public void onStateChange(BJWebSocketClient client, BJWebSocketClient.State newState) {
        super.onStateChange(client, newState);
        if (newState == BJWebSocketClient.State.Connected) {
            heartbeatSubscription = startHeartbeat();
        } else if (heartbeatSubscription != null) {
            heartbeatSubscription.unsubscribe();
        }
    }

    /**
     * Every outgoing message ends here. The client's retry queue is scanned first, then the
     * message is sent.
     */
    public void sendSignal(String message) {
        // RetryInfo.getUrl holds the queued message text, so equality with the new message finds
        // queued copies of it. Only login messages are thinned: with three identical login_req
        // entries queued, the count reaches 2 and 3, and the second and third are removed.
        List<RetryInfo> retriesInQueue = client.getMessageQueue();
        Iterator<RetryInfo> iterator = retriesInQueue.iterator();
        int count = 0;
        // keep only the first queued copy of an identical login request
        while (iterator.hasNext()) {
            RetryInfo retry = iterator.next();
            String url = retry.getUrl();
            if (url.equals(message)) {
                if (message.contains("login_req")) {
                    if (++count > 1) {
                        iterator.remove();
                    }
                }
            }
        }
        // For login messages only the marker "login_req" is logged, so the body with its access
        // token stays out of the debug log.
        LiveLog.debug("send signal" + (message.contains("login_req") ? "login_req" : message));
        client.sendMessage(message);
    }

    /**
     * After the parent handles the retry, a retried login is moved to the front so it goes out
     * before other queued messages.
     */
    @Override
    public void onRetry(BJWebSocketClient client, RetryInfo retry) {
        super.onRetry(client, retry);
        // login requests go to the front of the queue
        if (retry.getUrl().contains("login_req")) {
            // Removing before inserting at index 0 keeps a single queue entry for this retry
            // instead of two.
            this.client.getMessageQueue().remove(retry);
            this.client.getMessageQueue().add(0, retry);
        }
    }

    /**
     * Exposes the 100-message replay of incoming traffic.
     */
    @Override
    public ReplaySubject<String> getMessageSubject() {
        return messageSubject;
    }

    /**
     * Dispatches one incoming frame by its message_type through the inherited handlers map. A
     * registration with no model class is ignored. JsonMessage registrations get the parsed object
     * as-is. Any other class is deserialized from the object. The callback, if set, runs before
     * the raw text is replayed.
     */
    @Override
    public void onTextMessage(BJWebSocketClient networkClient, String message) {
        JsonObject jsonObject = JsonUtils.parseJsonObject(message);
        String messageType = jsonObject.get("message_type").getAsString();
        MessageRegistration registration = handlers.get(messageType);
        if (registration != null) {
            Class clazz = registration.messageClass;
            if (clazz == null) return;
            BaseMessage baseMessage;
            if (JsonMessage.class.equals(clazz)) {
                baseMessage = new JsonMessage();
                ((JsonMessage) baseMessage).json = jsonObject;
            } else {
                baseMessage = (BaseMessage) JsonUtils.fromJson(jsonObject, clazz);
            }
            if (registration.callback != null) {
                registration.callback.onSuccess(baseMessage);
            }
            // Message types starting with "login_res" are delivered to their callback only and
            // never reach messageSubject subscribers.
            if (!messageType.startsWith("login_res")) {
                messageSubject.onNext(message);
            }
        } else {
            // Message types with no registration are logged as warnings with their JSON and
            // otherwise dropped.
            LiveLog.warn("已被取消订阅:" + JsonUtils.toJson(jsonObject));
        }
    }

    /**
     * Only the client is forwarded, not the Throwable. Nothing is emitted until getErrorSubject
     * has created the subject.
     */
    @Override
    public void onError(BJWebSocketClient networkClient, Throwable ex) {
        if (errorSubject != null) errorSubject.onNext(networkClient);
    }

    /**
     * The parent class handles the open first, then the connected subject, if created, receives
     * the client.
     */
    @Override
    public void onOpen(BJWebSocketClient networkClient) {
        super.onOpen(networkClient);
        if (connectedSubject != null) connectedSubject.onNext(networkClient);
    }

    @Override
    public void onClosed(BJWebSocketClient networkClient) {
        super.onClosed(networkClient);
    }

    /**
     * Creates the error subject on first use, so only errors after this call are observed.
     */
    public PublishSubject<BJWebSocketClient> getErrorSubject() {
        if (errorSubject == null) {
            errorSubject = PublishSubject.create();
        }
        return errorSubject;
    }

    /**
     * After the parent disconnects, each existing subject is completed. A completed subject
     * ignores later onNext calls, so this instance relays no further messages on them.
     */
    @Override
    public void disconnect() {
        super.disconnect();
        if (null != connectedSubject) connectedSubject.onCompleted();
        if (null != errorSubject) errorSubject.onCompleted();
        if (null != messageSubject) messageSubject.onCompleted();
    }

    /**
     * Cache fields for the lazily built incoming streams, one per message type. Each is null until
     * its getter runs once.
     */
    private Observable<CountdownMessage> rollCall;
    private Observable<JsonMessage> broadcastReceive;
    private Observable<JsonMessage> broadcastCacheRes;
    private Observable<RoomTimeMessage> userStateRes;
    private Observable<MediaPublishResponse> mediaPublishRes;
    private Observable<PageChangeModel> pageChange;
    private Observable<GiftMessage> giftReceive;
    private Observable<UserMediaEvent> mediaPublish;
    private Observable<UserMediaEvent> mediaPublishMix;
    private Observable<UserMediaEvent> mediaRepublish;
    private Observable<DocListModel> docAllRes;
    private Observable<DocAddModel> docAdd;
    private Observable<DocDeleteModel> docDel;
    private Observable<ShapeListMessage> shapeAllRes;
    private Observable<RoomStateEvent> shapeAdd;
    private Observable<ShapeDeleteMessage> shapeDel;
    private Observable<ShapeListMessage> shapeUpdate;
    private Observable<RoomStateEvent> shapeLaser;
    private Observable<UserMediaEvent> mediaRepublishDeny;
    private Observable<UserMediaEvent> mediaPublishDeny;
    private Observable<VideoResolutionChangeMessage> mediaResolutionChange;
    private Observable<RoomMediaUpdate> mediaUpdate;
    private Observable<LinkTypeChangeMessage> linkTypeChange;
    private Observable<CallServiceMessage> callServiceRes;
    private Observable<MediaSubscribeResponse> mediaSubscribeRes;
    private Observable<PollMessage> messageSendForbid;
    private Observable<ClassOptions> studentPaintSwitch;
    private Observable<SpeakerEvent> speakInviteReq;
    private Observable<ActiveUsersEvent> userActiveRes;
    private Observable<LPResRoomUserMoreModel> userMoreRes;
    private Observable<OnlineCountMessage> userCountChange;
    private Observable<UserKickEvent> userIn;
    private Observable<UserLeaveEvent> userOut;
    private Observable<PeerMessage> commandReceive;
    private Observable<UserJoinEvent> speakApplyReqSubject;
    private Observable<UserJoinEvent> speakApplyDenySubject;
    private Observable<SpeakerChangeEvent> speakApplyRes;
    private Observable<SpeakerChangeEvent> mediaRemoteControl;
    private Observable<SpeakerChangeEvent> mediaRemoteControlDeny;
    private Observable<LoginConflictMessage> loginConflict;
    private Observable<LoginResponse> loginRes;
    private Observable<NoticeMessage> mockClearCache;
    private Observable<RoomNoticeMessage> noticeRes;
    private Observable<RoomNoticeMessage> noticeChange;
    private Observable<ClassStartMessage> classStart;
    private Observable<ClassEndMessage> classEnd;
    private Observable<RoomCloseMessage> classSwitch;
    private Observable<SurveyPrevResMessage> surveyPrevRes;
    private Observable<SurveyReceiveMessage> surveyReceive;
    private Observable<SurveyAnswerCountMessage> surveyAnswerCount;
    private Observable<Void> surveyCloseReceive;
    private Observable<JsonMessage> quizStart;
    private Observable<JsonMessage> quizEnd;
    private Observable<JsonMessage> quizSolution;
    private Observable<JsonMessage> quizRes;
    private Observable<RoomInfoMessage> presenterClear;
    private Observable<SpeakerNameEvent> presenterChange;
}
