package com.raltarel.emchat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.util.EMLog;
import com.raltarel.emchat.listener.ChatMessageListener;
import com.raltarel.emchat.listener.ConnectionStateListener;
import com.raltarel.emchat.domain.EaseEmojicon;
import com.raltarel.emchat.domain.EaseUser;
import com.raltarel.emchat.domain.UserProfile;
import com.raltarel.emchat.model.EaseDingMessageHelper;
import com.raltarel.emchat.model.EaseNotifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * chat manager
 */
public final class ChatManager {
    private static final String TAG = "b";

    /**
     * Singleton; getInstance is synchronized so concurrent first calls still create a single
     * instance.
     */
    private static volatile ChatManager instance = null;

    private Context appContext = null;
    private boolean initialized = false;

    private EaseNotifier notifier = null;

    private EMMessageListener messageListener;
    private Class mainActivityClass;
    private List<ChatMessageListener> chatListeners = new ArrayList();

    private ChatManager() {
    }

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    private EmojiconProvider emojiconProvider;

    private UserProvider userProvider;
    private UserProfile userProfile;

    /**
     * Run this before login or any notifier use. It sets the context that initNotifier and
     * getProcessName rely on. A NotificationSettings set earlier is kept; defaults are installed
     * only when none was set. It always returns true.
     */
    public synchronized boolean init(Context context, Class _mainActivityClass) {
        mainActivityClass = _mainActivityClass;
        appContext = context;
        EMClient.getInstance().init(context, createOptions());
        EMClient.getInstance().setDebugMode(EmChatBuildConfig.DEBUG);

        // The notifier is created here, so getNotifier() returns null until init has run.
        initNotifier();
        if (notificationSettings == null) {
            notificationSettings = new DefaultNotificationSettings();
        }
        initialized = true;
        return true;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Groups and conversations are loaded and the message listener registered only after a
     * successful login. A failure is only logged.
     */
    public void login(final String userName, String pwd) {
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                ChatManager.getInstance().registerMessageListener();
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }

    /**
     * Unlike login, this loads no groups or conversations and registers no message listener.
     */
    public void loginWithCallback(String userName, String pwd, com.hyphenate.EMCallBack callback) {
        EMClient.getInstance().login(userName, pwd, callback);
    }

    /**
     * 退出登录
     */
    public void logout(final com.hyphenate.EMCallBack callback) {
        // Clears notifier state before the SDK logout. The true argument is the SDK's unbind-token
        // flag.
        ChatManager.getInstance().getNotifier().reset();
        EMClient.getInstance().logout(true, callback);
    }

    /**
     * Read once by EMClient init in init. Protected so a subclass can change the options.
     * Auto-login lets isLoggedIn report a previous session after a restart.
     */
    protected EMOptions createOptions() {
        Log.d(TAG, "init HuanXin Options");

        EMOptions options = new EMOptions();
        // 设置添加好友是否需要验证
        options.setAcceptInvitationAlways(false);
        // 设置是否需要已读回执
        options.setRequireAck(true);
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck(false);

        options.setAutoTransferMessageAttachments(true);

        options.setAutoDownloadThumbnail(true);
        options.setAutoLogin(true);

        return options;
    }

    void initNotifier() {
        notifier = createNotifier();
        notifier.init(appContext);
    }

    /**
     * Each call adds a new SDK listener with no check for duplicates, so repeated calls deliver
     * each connection event more than once.
     */
    public void addConnectionListener(final ConnectionStateListener connectionListener) {
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {

            @Override
            public void onDisconnected(int errorCode) {
                EMLog.d("global listener", "onDisconnect" + errorCode);
                if (connectionListener != null) {
                    connectionListener.onDisconnected(errorCode);
                }
            }

            @Override
            public void onConnected() {
                EMLog.d("global listener", "onConnected");
                if (connectionListener != null) {
                    connectionListener.onConnected();
                }
            }
        });
    }

    /**
     * Duplicates by equals are ignored, so a listener is called only once per event.
     */
    public void addChatListener(ChatMessageListener chatListener) {
        if (!chatListeners.contains(chatListener)) {
            chatListeners.add(chatListener);
        }
    }

    public void removeChatListener(ChatMessageListener chatListener) {
        if (chatListeners.contains(chatListener)) {
            chatListeners.remove(chatListener);
        }
    }

    /**
     * createMessageListener stores the listener in messageListener, so the SDK listener is added
     * at most once even across repeated logins.
     */
    public void registerMessageListener() {
        Log.d(TAG, "registerMessageListener");
        if (null == messageListener) {
            Log.d(TAG, "registerMessageListener init");
            EMClient.getInstance().chatManager().addMessageListener(createMessageListener());
        }
    }


    private EMMessageListener createMessageListener() {

        messageListener = new EMMessageListener() {

            // 收到消息
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                Log.d(TAG, "环信接收消息：");
                for (ChatMessageListener listener : chatListeners) {
                    listener.onMessagesReceived(messages);
                }
                // Chat listeners run before the notifier. The notifier receives the main activity
                // class passed to init.
                getNotifier().onNewMesg(messages, mainActivityClass);

            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                Log.d(TAG, "环信接收消息cmd：");
                // Each cmd message passes through the ding-ack helper before the chat listeners
                // see the batch. The cast assumes cmd callbacks carry an EMCmdMessageBody.
                for (EMMessage message : messages) {
                    EaseDingMessageHelper.get().handleAckMessage(message);
                    EMLog.d(TAG, "receive command message");
                    //get message body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMsgBody.action();//获取自定义action
                    String result = String.format("Command：action:%s,message:%s", action, message.toString());
                    EMLog.d(TAG, result);
                }

                for (ChatMessageListener listener : chatListeners) {
                    listener.onCmdMessagesReceived(messages);
                }
            }

            // 收到已读回执
            @Override
            public void onMessageRead(List<EMMessage> messages) {
                Log.d(TAG, "onMessageRead");
                for (ChatMessageListener listener : chatListeners) {
                    listener.onMessageRead(messages);
                }
            }

            // 收到已送达回执
            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                Log.d(TAG, "onMessageDelivered");
                for (ChatMessageListener listener : chatListeners) {
                    listener.onMessageDelivered(message);
                }
            }

            // 消息被撤回
            @Override
            public void onMessageRecalled(List<EMMessage> message) {
                Log.d(TAG, "onMessageRecalled");
                for (EMMessage msg : message) {
                    EMLog.d(TAG, "onMessageRecalled id : " + msg.getMsgId());
                }
                for (ChatMessageListener listener : chatListeners) {
                    listener.onMessageRecalled(message);
                }
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                EMLog.d(TAG, "onMessageChanged change:" + change);
                for (ChatMessageListener listener : chatListeners) {
                    listener.onMessageChanged(message, change);
                }
            }

        };
        return messageListener;
    }


    /**
     * get unread message count
     */
    @SuppressWarnings("deprecation")
    public int getUnreadMessageCount() {
        //如果用户没有登陆，未读消息数也为0
        if (!isLoggedIn()) {
            return 0;
        }

        // Sums unread counts over all conversations, e.g. 3 + 0 + 2 = 5, skipping null map values.
        int unreadCount = 0;
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        Iterator<String> keys = conversations.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            EMConversation value = conversations.get(key);
            if (null != value)
                unreadCount += value.getUnreadMsgCount();
        }
        return unreadCount;
    }

    /**
     * 一键已读所有会话
     **/
    public void markAllConversationsAsRead() {
        EMClient.getInstance().chatManager().markAllConversationsAsRead();
    }

    /**
     * Protected factory so a subclass can supply its own notifier; initNotifier calls it.
     */
    protected EaseNotifier createNotifier() {
        return new EaseNotifier();
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void setUserProfile(UserProfile user) {
        this.userProfile = user;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProvider(UserProvider userProvider) {
        this.userProvider = userProvider;
    }

    public UserProvider getUserProvider() {
        return userProvider;
    }

    /**
     * Null until init or setNotificationSettings runs. A value set before init is kept by it.
     */
    private NotificationSettings notificationSettings;

    public void setNotificationSettings(NotificationSettings settings) {
        this.notificationSettings = settings;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    /**
     * Returns the name of the running process with this pid, or null if none matches. An exception
     * for one process is swallowed and the scan continues.
     */
    private String getProcessName(int pid) {
        ActivityManager mActivityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = mActivityManager.getRunningAppProcesses();
        String procName = null;

        PackageManager packageManager = appContext.getPackageManager();
        for (ActivityManager.RunningAppProcessInfo process : procList) {
            try {
                if (process.pid == pid) {
                    ApplicationInfo info = packageManager
                            .getApplicationInfo(process.processName,
                                    PackageManager.GET_META_DATA);
                    packageManager.getApplicationLabel(info);
                    procName = process.processName;
                    break;
                }
            } catch (Exception e) {
            }
        }

        return procName;
    }

    public EmojiconProvider getEmojiconProvider() {
        return emojiconProvider;
    }

    public void setEmojiconProvider(EmojiconProvider provider) {
        this.emojiconProvider = provider;
    }

    /**
     * get global application context
     */
    public Context getContext() {
        return appContext;
    }

    /**
     * Default installed by init: allows notification, sound and vibration for every message and
     * reports the speaker as on.
     */
    protected class DefaultNotificationSettings implements NotificationSettings {

        @Override
        public boolean isMsgNotifyAllowed(EMMessage message) {
            return true;
        }

        @Override
        public boolean isMsgSoundAllowed(EMMessage message) {
            return true;
        }

        @Override
        public boolean isMsgVibrateAllowed(EMMessage message) {
            return true;
        }

        @Override
        public boolean isSpeakerOpened() {
            return true;
        }
    }

    public interface NotificationSettings {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    public interface EmojiconProvider {
        Map<String, Object> getEmojiconInfo();

        EaseEmojicon getEmojicon(String key);
    }

    /**
     * this function will be called to get user profile entity for UI display
     */
    public interface UserProvider {
        EaseUser getUser(String username);
    }


}
