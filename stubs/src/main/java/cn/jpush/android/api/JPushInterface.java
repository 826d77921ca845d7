// Stand-in for the JPush SDK: registers this device locally, keeps its tags and alias, and hands their results to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    /** The first init gives this install its registration id. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("registration_id")) {
            prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** Replaces the device's tags; the result goes to the app's receiver as a broadcast. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        storeTags(context, sequence, kept, kept);
    }

    /** Keeps the device's tags and reports the tags of this operation to the app's receiver. */
    private static void storeTags(Context context, int sequence, Set<String> kept, Set<String> reported) {
        prefs(context).edit().putStringSet("tags", kept).apply();
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, JPushMessageReceiver.OPERATION_TAGS)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putStringArrayListExtra(JPushMessageReceiver.EXTRA_TAGS, new ArrayList<>(reported));
        context.sendBroadcast(intent);
    }

    /** Adds to the device's tags; the added tags go to the app's receiver as a broadcast. */
    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(prefs(context).getStringSet("tags", new HashSet<String>()));
        Set<String> added = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        kept.addAll(added);
        storeTags(context, sequence, kept, added);
    }

    /** Removes from the device's tags; the removed tags go to the app's receiver as a broadcast. */
    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new HashSet<>(prefs(context).getStringSet("tags", new HashSet<String>()));
        Set<String> removed = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        kept.removeAll(removed);
        storeTags(context, sequence, kept, removed);
    }

    /** Sets the device's alias; the result goes to the app's receiver as a broadcast. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        sendAliasResult(context, sequence, null);
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, JPushMessageReceiver.OPERATION_ALIAS)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }

    /** 1 when the app may post notifications, 0 when not. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
