/*
 * Keeps the room's chat history in one in-memory list and relays chat through Rx subjects. The
 * constructor seeds the list from the login model and starts the room's initial task queue. That
 * queue retries failed tasks after a second and merges the login history again when it finishes.
 * The constructor also subscribes to the chat server's message stream and to the global and room
 * server signals. On the main thread, each incoming message is appended, emitted on
 * messageSubject, trimmed to maxMessages and then emitted as the whole list on listSubject. The
 * send methods run the same mute and role checks before handing text to the chat server, and
 * clearMessages completes the subjects and drops every subscription.
 */
package com.baijiahulian.livecore.command;

import android.os.Build;
import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.ChatController;
import com.baijiahulian.livecore.launch.EnterRoomResult;
import com.baijiahulian.livecore.models.ChatMessageModel;
import com.baijiahulian.livecore.models.FilterRule;
import com.baijiahulian.livecore.models.MessageData;
import com.baijiahulian.livecore.models.imodels.ChatMessage;
import com.baijiahulian.livecore.models.imodels.ChatUser;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.roomresponse.NoticeMessage;
import com.baijiahulian.livecore.utils.ActionSubscriber;
import com.baijiahulian.livecore.utils.EmojiParser;
import com.baijiahulian.livecore.utils.EventSubscriber;
import com.baijiahulian.livecore.utils.JsonUtils;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.baijiahulian.livecore.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class ChatPresenter extends BaseController implements ChatController {

    /**
     * Index 0 is the oldest entry: live messages are appended at the end and trimMessages removes
     * from the front. This same instance is passed to listSubject.onNext, so subscribers hold a
     * reference that later adds, trims and clears change.
     */
    private ArrayList<ChatMessage> messages;
    private PublishSubject<List<ChatMessage>> listSubject;
    private PublishSubject<ChatMessage> messageSubject;

    private EmojiParser wordFilter;
    private Subscription messageSubscription;
    private Subscription roomSubscription;
    private Subscription timerSubscription;
    private Subscription clearSubscription;
    private Subscription muteSubscription;

    /**
     * Written from the global server's timeout subject; while it is true, every send path reports
     * a mute error instead of sending.
     */
    private boolean muted = false;
    /**
     * Clamped to 100..1000 by setMessageLimit, and enforced only when a new message arrives.
     */
    private int maxMessages = 500;

    public ChatPresenter(RoomContext context) {
        super(context);
        messages = new ArrayList<>();
        // The order matters: initialize creates the subjects and wordFilter that the task-queue
        // callbacks and the subscriptions use, and messages must exist before initialize fills it.
        initialize();
        setupTaskQueue();
        subscribeEvents();
    }

    private void setupTaskQueue() {
        getContext().createInitialTaskQueue(new LPSDKTaskQueue.TaskQueueCallback() {
            @Override
            public boolean onTaskComplete(final LPSDKTaskQueue queue, LPSDKTaskQueue.TaskItem task) {
                // copy is true exactly when the task reported an error; that value is returned,
                // and when it is true a retry is scheduled one second later on the main thread.
                boolean copy = task.getError() != null;
                if (copy) {
                    timerSubscription = Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    queue.retry();
                                }
                            });
                }

                return copy;
            }

            @Override
            public void onQueueComplete(LPSDKTaskQueue queue) {
                // A null login model or a null messageList leaves temp null, and the loop start of
                // -1 then skips the loop.
                List<ChatMessageModel> temp = getContext().getLoginModel() == null ? null : getContext().getLoginModel().messageList;
                // This walks from last to first, so [a, b, c] in messageList is appended as c, b,
                // a. Entries already in the list are skipped.
                for (int i = temp == null ? -1 : temp.size() - 1; i >= 0; i--) {
                    ChatMessageModel msg = temp.get(i);
                    // contains compares with equals, so the messages that initialize already took
                    // from the same list are not added twice.
                    if (messages.contains(msg)) continue;
                    msg.setEmojiParser(wordFilter);
                    messages.add(msg);
                }
                // Emits even when nothing new was merged, so subscribers get the seeded history
                // once the queue finishes.
                listSubject.onNext(messages);
            }

            @Override
            public void onQueueStart(LPSDKTaskQueue queue) {
            }
        }).start();
    }

    private void initialize() {
        messageSubject = PublishSubject.create();
        listSubject = PublishSubject.create();
        // The parser is built from the context's chat users and is attached to every message this
        // class stores or receives.
        wordFilter = new EmojiParser(getContext().getChatUsers());
        if (getContext().getLoginModel() != null && getContext().getLoginModel().messageList != null) {
            List<ChatMessageModel> temp = getContext().getLoginModel().messageList;
            // Walks from last to first, like onQueueComplete, but without a duplicate check
            // because the list starts empty.
            for (int i = temp.size() - 1; i >= 0; i--) {
                ChatMessageModel msg = temp.get(i);
                msg.setEmojiParser(wordFilter);
                messages.add(msg);
            }
        }
    }

    private void subscribeEvents() {
        messageSubscription = getContext().getChatServer()
                .getMessageStream()
                .onBackpressureBuffer(1000L)
                .map(new Func1<ChatMessageModel, ChatMessage>() {
                    @Override
                    public ChatMessage call(ChatMessageModel msg) {
                        msg.setEmojiParser(wordFilter);
                        return msg;
                    }
                })
                .filter(new Func1<ChatMessage, Boolean>() {
                    @Override
                    public Boolean call(ChatMessage msg) {
                        // When chat is disabled, only messages whose needsChatEnabled is false
                        // pass.
                        return isChatEnabled() || !msg.needsChatEnabled();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<ChatMessage>() {
                    @Override
                    public void onEvent(ChatMessage msg) {
                        // Append, emit the single message, trim, then emit the list. For example,
                        // with a limit of 500 and 500 stored: the 501st is added and emitted, the
                        // oldest is removed, and a 500-item list is emitted.
                        messages.add(msg);
                        messageSubject.onNext(msg);
                        trimMessages();
                        listSubject.onNext(messages);
                    }
                });

        // There is no observeOn here, so muted is written on whichever thread the timeout subject
        // emits on.
        muteSubscription = getContext().getGlobalServer()
                .getTimeoutSubject()
                .subscribe(new EventSubscriber<Boolean>() {
                    @Override
                    public void onEvent(Boolean enabled) {
                        muted = enabled;
                    }
                });

        clearSubscription = getContext().getRoomServer()
                .observeVotes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NoticeMessage>() {
                    @Override
                    public void call(NoticeMessage noticeMessage) {
                        // Clears the stored list without emitting on listSubject, so
                        // getMessageCount returns 0 right away.
                        messages.clear();
                    }
                });

        roomSubscription = getContext().getGlobalServer()
                .getSpeakStatusSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NoticeMessage>() {
                    @Override
                    public void call(NoticeMessage noticeMessage) {
                        // Unlike the votes handler above, this clear is pushed to list
                        // subscribers.
                        messages.clear();
                        listSubject.onNext(messages);
                    }
                });
    }

    private void unsubscribeAll() {
        // The subjects are completed first; a completed PublishSubject ignores later onNext calls,
        // so after this nothing is emitted again.
        messageSubject.onCompleted();
        listSubject.onCompleted();
        RxUtils.unsubscribe(messageSubscription);
        RxUtils.unsubscribe(clearSubscription);
        RxUtils.unsubscribe(muteSubscription);
        RxUtils.unsubscribe(roomSubscription);
        RxUtils.unsubscribe(timerSubscription);
    }

    /**
     * 发送聊天消息
     *
     * @param message 消息内容
     */
    @Override
    public void sendMessageToAll(String message) {
        sendMessage(null, message);
    }

    @Override
    public void sendMessageToAllWithExtra(String message, int wordId, int ppt) {
        sendMessageWithExtra(null, message, wordId, ppt);
    }

    @Override
    public void sendPlainMessageToAll(String message) {
        sendPlainMessage(null, message);
    }

    @Override
    public void sendMessageToAllWithTag(String message, String tag) {
        sendMessageWithTag(null, message, tag);
    }

    @Override
    public void sendMessage(final IUserModel floatTo, String text) {
        // The checks stop at the first failure. Empty text returns silently. A personal mute, a
        // room-wide mute for a student or visitor, and a student writing privately to a student or
        // visitor each report LPError -19 through the error listener.
        if (TextUtils.isEmpty(text))
            return;
        if (muted) {
            getContext().getErrorListener().onError(new LPError(-19, "您已经被禁言了"));
            return;
        }
        if (getContext().getGlobalServer().isForbidAll() &&
                (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student || getContext().getCurrentUser().getType() == LPConstants.LPUserType.Visitor)) {
            getContext().getErrorListener().onError(new LPError(-19, "全体禁言已打开"));
            return;
        }
        if (floatTo != null) {
            if (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student &&
                    (floatTo.getType() == LPConstants.LPUserType.Student || floatTo.getType() == LPConstants.LPUserType.Visitor)) {
                getContext().getErrorListener().onError(new LPError(-19, "学生不能与学生私聊"));
                return;
            }
        }

        // A 200-char text keeps only its first 140 chars.
        if (text.length() > 140) {
            text = text.substring(0, 140);
        }

        // custom stays null unless buildExtraInfo matches a keyword; no tag is passed on this
        // path.
        HashMap<String, String> custom = buildExtraInfo(text);
        getContext().getChatServer().sendChatMessage(text, getContext().getCurrentUser(), floatTo, null, custom);
    }

    @Override
    public void sendMessageWithExtra(final IUserModel floatTo, String text, int wordId, int ppt) {
        // If either value is 0 this becomes sendMessage, with its empty check and 140-char cut;
        // otherwise the text goes to toRichContent without those two steps.
        if (wordId == 0 || ppt == 0) {
            sendMessage(floatTo, text);
            return;
        }
        if (muted) {
            getContext().getErrorListener().onError(new LPError(-19, "您已经被禁言了"));
            return;
        }
        if (getContext().getGlobalServer().isForbidAll() &&
                (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student || getContext().getCurrentUser().getType() == LPConstants.LPUserType.Visitor)) {
            getContext().getErrorListener().onError(new LPError(-19, "全体禁言已打开"));
            return;
        }
        if (floatTo != null) {
            if (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student &&
                    (floatTo.getType() == LPConstants.LPUserType.Student || floatTo.getType() == LPConstants.LPUserType.Visitor)) {
                getContext().getErrorListener().onError(new LPError(-19, "学生不能与学生私聊"));
                return;
            }
        }

        MessageData richData = wordFilter.toRichContent(text, wordId, ppt);
        getContext().getChatServer().sendChatMessageWithData(text, richData, getContext().getCurrentUser(), floatTo, null);
    }

    @Override
    public void sendPlainMessage(final IUserModel floatTo, String text) {
        if (TextUtils.isEmpty(text))
            return;
        if (muted) {
            getContext().getErrorListener().onError(new LPError(-19, "您已经被禁言了"));
            return;
        }
        if (getContext().getGlobalServer().isForbidAll() &&
                (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student || getContext().getCurrentUser().getType() == LPConstants.LPUserType.Visitor)) {
            getContext().getErrorListener().onError(new LPError(-19, "全体禁言已打开"));
            return;
        }
        if (floatTo != null) {
            if (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student &&
                    (floatTo.getType() == LPConstants.LPUserType.Student || floatTo.getType() == LPConstants.LPUserType.Visitor)) {
                getContext().getErrorListener().onError(new LPError(-19, "学生不能与学生私聊"));
                return;
            }
        }

        // Zeros for wordId and ppt. This path sends no device or link extras and does not
        // truncate.
        MessageData richData = wordFilter.toRichContent(text, 0, 0);
        getContext().getChatServer().sendChatMessageWithData(text, richData, getContext().getCurrentUser(), floatTo, null);
    }

    @Override
    public void sendMessageWithTag(final IUserModel floatTo, String text, String tag) {
        if (TextUtils.isEmpty(text))
            return;
        if (muted) {
            // Unlike the other send methods, a personal mute reports -15 here. The room-wide mute
            // below blocks only students and visitors.
            getContext().getErrorListener().onError(new LPError(-15, "您已经被禁言了"));
            return;
        }
        if (getContext().getGlobalServer().isForbidAll() &&
                (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student || getContext().getCurrentUser().getType() == LPConstants.LPUserType.Visitor)) {
            getContext().getErrorListener().onError(new LPError(-19, "全体禁言已打开"));
            return;
        }
        if (floatTo != null) {
            if (getContext().getCurrentUser().getType() == LPConstants.LPUserType.Student &&
                    (floatTo.getType() == LPConstants.LPUserType.Student || floatTo.getType() == LPConstants.LPUserType.Visitor)) {
                getContext().getErrorListener().onError(new LPError(-19, "学生不能与学生私聊"));
                return;
            }
        }

        // Same keyword-based extras as sendMessage, but with no 140-char cut, and the caller's tag
        // is forwarded.
        HashMap<String, String> custom = buildExtraInfo(text);
        getContext().getChatServer().sendChatMessage(text, getContext().getCurrentUser(), floatTo, tag, custom);
    }

    @Override
    public Observable<ChatMessage> getMessageStream() {
        return messageSubject;
    }

    @Override
    public void setMessageLimit(int count) {
        // For example, 50 becomes 100, 2000 becomes 1000 and 300 stays 300; the stored list is not
        // trimmed until the next incoming message.
        maxMessages = Math.max(100, Math.min(count, 1000));
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public ChatMessage getMessage(int index) {
        // Out-of-range indexes return null rather than throwing.
        if (index < 0 || index >= messages.size())
            return null;
        return messages.get(index);
    }

    @Override
    public Observable<List<ChatMessage>> getMessageListStream() {
        return listSubject;
    }

    @Override
    public List<ChatUser> getUserList() {
        // A new list is returned, so callers can add or remove entries without changing the
        // context's collection.
        return new ArrayList<>(getContext().getChatUsers());
    }

    @Override
    public void setFilterRules(List<FilterRule> filterRules) {
        // The rules go into the same parser that every stored and incoming message uses.
        if (wordFilter != null)
            wordFilter.addEmojis(filterRules);
    }

    @Override
    public boolean isChatEnabled() {
        EnterRoomResult.LaunchInfo launchInfo = getContext().getLaunchInfo();
        // Missing launch info counts as enabled; otherwise only enableChat equal to 1 enables
        // chat.
        return launchInfo == null || launchInfo.enableChat == 1;
    }

    // 根据消息内容附带课件或线路信息以及设备信息，无关消息返回null
    private HashMap<String, String> buildExtraInfo(String text) {
        HashMap<String, String> custom = null;
        try {
            // The first matching branch wins. 明白了 contains 白 but also 明白, so it matches neither
            // branch. 白卡 matches this branch before 卡 is checked. contains is case-sensitive, so
            // PPT in capitals does not match ppt.
            if ((text.contains("白") && !text.contains("明白")) ||
                    text.contains("漏") ||
                    text.contains("没了") ||
                    text.contains("看不") ||
                    text.contains("课件") ||
                    text.contains("文档") ||
                    text.contains("讲义") ||
                    text.contains("ppt")) {
                custom = new HashMap<>();
                custom.put("ppt_url", getContext().getCurrentPptUrl());
                // The failed URL list is stored as a JSON string because the map holds only
                // strings.
                custom.put("failed_ppt_urls", JsonUtils.toJson(getContext().getFailedPptUrls()));
                putDeviceInfo(custom);

            } else if ((text.contains("卡") && !text.contains("卡片") && !text.contains("不卡")) ||
                    text.contains("没声") ||
                    text.contains("听不") ||
                    text.contains("黑")) {
                custom = new HashMap<>();
                // link_info is added only when the global server has a message handler; device
                // info is added either way.
                LiveCommandHandler handler = getContext().getGlobalServer().getMessageHandler();
                if (handler != null) {
                    custom.put("link_info", JsonUtils.toJson(handler.getLinkInfo()));
                }
                putDeviceInfo(custom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return custom;
    }

    private void putDeviceInfo(HashMap<String, String> custom) {
        custom.put("brand", Build.BRAND);
        custom.put("model", Build.MODEL);
        custom.put("version", Build.VERSION.RELEASE);
    }

    @Override
    public void clearMessages() {
        // List subscribers receive onCompleted here, not an emission of the emptied list.
        unsubscribeAll();
        messages.clear();
    }

    private boolean trimMessages() {
        // Returns whether anything was removed.
        if (messages.size() <= maxMessages) {
            return false;
        } else {
            // Removes size minus maxMessages entries from the front: 503 entries with a limit of
            // 500 drops the three oldest.
            for (int i = messages.size() - maxMessages; i > 0; i--) {
                messages.remove(0);
            }
            return true;
        }
    }
}
