/*
 * Posts one status-bar notification for incoming chat messages. init must run first with a
 * context. onNewMesg counts the messages the ChatManager's settings allow and shows the last one's
 * sender and text, and reset clears both the count and the notification.
 */
package com.raltarel.emchat.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.raltarel.emchat.ChatManager;

import java.util.List;

/**
 * 新消息通知：收到消息时在通知栏提示，点开回到主页面
 */
public class EaseNotifier {
    /**
     * A single id, so each new notification replaces the previous one.
     */
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat_message";

    private Context appContext;
    private NotificationManager notificationManager;
    /**
     * Number of messages counted since the last reset, summed across calls.
     */
    private int notifyCount;

    public void init(Context context) {
        appContext = context;
        if (context != null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * 清除计数和通知栏里的消息通知
     */
    public synchronized void reset() {
        notifyCount = 0;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }

    public synchronized void onNewMesg(List<EMMessage> messages, Class mainActivityClass) {
        if (appContext == null || notificationManager == null || messages == null || messages.isEmpty()) {
            return;
        }
        ChatManager.NotificationSettings settings = ChatManager.getInstance().getNotificationSettings();
        EMMessage last = null;
        for (EMMessage message : messages) {
            // With no settings, every message is allowed.
            if (settings == null || settings.isMsgNotifyAllowed(message)) {
                notifyCount++;
                last = message;
            }
        }
        // Nothing is posted when the settings filter out every message.
        if (last == null) {
            return;
        }
        // Channels exist only from Android O on; creating the channel again with the same id adds
        // no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Non-text bodies show "[新消息]" instead of their content.
        String content = last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "[新消息]";
        // With notifyCount 3 and a last text of "hi", the line reads "3条新消息: hi"; a single message
        // shows just its text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(appContext.getApplicationInfo().icon)
                .setContentTitle(last.getFrom())
                .setContentText(notifyCount > 1 ? notifyCount + "条新消息: " + content : content)
                .setAutoCancel(true);
        if (mainActivityClass != null) {
            Intent intent = new Intent(appContext, mainActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT keeps one pending intent for this request code and updates it on
            // each post.
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}
