/*
 * Broadcast receiver for JPush's SDK intents, branching on the action string. Registration stores
 * the registration id, reports it, and rebinds push for a logged-in user. A custom message is
 * tracked and, through dispatchMessage, rebroadcast in the app as a PushMessageBean. A tapped
 * notification becomes a bean that openNotification hands to an activity through the package's
 * ".xgnotification" action. Other actions are only logged or ignored.
 */
package com.quavivia.yingstock.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.jpush.bean.PushMessageBean;
import com.quavivia.yingstock.live.AppStackManager;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.analytics.AnalyticsBridge;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.lib.mvvm.util.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    public static final String CODE_2000 = "2000";
    public static final String CODE_3000 = "3000";
    public static final String CODE_2001 = "2001";
    public static final String CODE_4000 = "4000";
    public static final String CODE_5000 = "5000";
    public static final String CODE_5001 = "5001";
    public static final String CODE_6000 = "6000";
    public static final String CODE_7000 = "7000";
    public static final String CODE_7001 = "7001";
    public static final String CODE_7002 = "7002";
    public static final String CODE_8000 = "8000";
    public static final String CODE_8001 = "8001";
    public static final String CODE_7003 = "7003";
    public static final String CODE_7004 = "7004";


    private static final String LOG_TAG = "JIGUANG";

    /**
     * 推送广播的 Action
     */
    private static final String PUSH_BROADCAST_ACTION = "push_brodcast";
    /**
     * 页面
     */
    private static final String PUSH_PAGE_KEY = "push_page";
    /**
     * 推送的内容
     */
    private static final String PUSH_CONTENT_KEY = "push_content";

    /**
     * 极光注册 ID 的存储键
     */
    public static final String JPUSH_ID_KEY = "jpush_id";
    /**
     * broadcast 是否是极光推送
     */
    public static final String BROADCAST_IS_JPUSH_KEY = "brodcast_isjpush";
    private Notification notification;
    private PendingIntent pendingIntent;
    /**
     * Overwritten at the start of every onReceive, so these always reflect the most recent
     * broadcast.
     */
    private Context context;
    private Bundle extras;
    private NotificationChannel notificationChannel;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        this.extras = bundle;
        this.context = context;
        // Each branch matches one JPush SDK action string. An action not listed here is only
        // logged.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            // The registration id goes to the Sensors profile under "jgId", to an event report,
            // and to SpManager under JPUSH_ID_KEY.
            SensorsDataAPI.sharedInstance().profilePushId("jgId", regId);
            Logger.debug(LOG_TAG, "[MyReceiver] 接收Registration Id : " + regId);
            EventReporter.reportPushEvent("get_push_reg_id", regId, "jpush");
            SpManager.putString(JPUSH_ID_KEY, regId);

            // Binding is attempted here only for a logged-in user. For a guest the id is only
            // stored.
            if (UserManager.getInstance().isLoggedIn()) {
                PushManager.getInstance(this.context).bindPush(true);
            }

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            Logger.debug(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle) + ", pageName = " + context.getPackageName());

            EventReporter.report("receive_notify", bundle.getString("cn.jpush.android.MESSAGE"));

            // JSONObject.put drops a key whose value is null, so a missing title, id or message
            // just leaves that key out of the tracked event.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msg_title", bundle.getString("cn.jpush.android.TITLE"));
                jsonObject.put("msg_id", bundle.getString("cn.jpush.android.MSG_ID"));
                jsonObject.put("msg_content", bundle.getString("cn.jpush.android.MESSAGE"));
                AnalyticsBridge.getInstance().track("JpushReceivedNotification", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.debug(LOG_TAG, "app is start up = " + AppStackManager.getInstance().isProcessRunning(context, context.getPackageName()) + "  pack name = " + context.getPackageName());
            dispatchMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.debug(LOG_TAG, " JPushReceiver [MyReceiver] 用户点击打开了通知");
            Logger.debug(LOG_TAG, "app is start up = " + AppStackManager.getInstance().isProcessRunning(context, context.getPackageName()) + "  pack name = " + context.getPackageName());
            // A tap always leads to starting an activity, whether or not the app process was
            // already running.
            openNotification(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.debug(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);

            Logger.debug(LOG_TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);

        } else {
            Logger.debug(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Keys known to hold an int or a boolean use the matching getter so their value prints
        // correctly. Every other key is read with getString, which gives null for non-string
        // values.
        StringBuilder sb = new StringBuilder();
        // Any exception while iterating is caught, and whatever text was built up to that point is
        // returned.
        try {
            for (String key : bundle.keySet()) {
                if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else {
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void dispatchMessage(Context context, Bundle bundle) {
        // If the app process isn't running, the message is dropped before any parsing or tracking.
        if (!AppStackManager.getInstance().isProcessRunning(context, context.getPackageName()))
            return;


        PushMessageBean pushMessageBean = new PushMessageBean();

        pushMessageBean.setTitle(bundle.getString("cn.jpush.android.TITLE"));
        pushMessageBean.setContent(bundle.getString("cn.jpush.android.MESSAGE"));

        String bundleSource = bundle.getString("cn.jpush.android.EXTRA");
        pushMessageBean.setSource(bundleSource);
        pushMessageBean.setNotificationClick(false);
        pushMessageBean.setMsgId(bundle.getString("cn.jpush.android.MSG_ID"));
        // push_id stays empty when the extras are missing, invalid JSON, or lack the key.
        String pushKey = "";
        try {
            // A null extra becomes "", which JSONObject rejects with JSONException, so goto_page
            // and push_id stay unset.
            JSONObject jb = new JSONObject(bundleSource == null ? "" : bundleSource);
            String goto_page = jb.optString("goto_page");
            if (!TextUtils.isEmpty(goto_page)) {
                pushMessageBean.setGoto_page(goto_page);
            }
            pushKey = jb.optString("push_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Receipt is tracked for every message that passed the process check, including ones that
        // are not broadcast below.
        EventTracker.create()
                .event("AutoAppClick")
                .action("接收推送")
                .title(bundle.getString("cn.jpush.android.TITLE"))
                .content(bundle.getString("cn.jpush.android.MESSAGE"))
                .put("push_id", pushKey)
                .track();
        // Delivery needs both conditions. For example, with MainActivity alive but the app in the
        // background, the message is tracked but not broadcast.
        if (!AppStackManager.getInstance().isForeground() ||
                !AppStackManager.getInstance().hasActivity(MainActivity.class)) {

            return;
        }

        Intent intent = new Intent(PushConstants.PUSH_BROADCAST_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN, pushMessageBean);
        // Sets the class loader used to unparcel the bean from the extras.
        intent.setExtrasClassLoader(PushMessageBean.class.getClassLoader());
        context.sendBroadcast(intent);
    }

    private void openNotification(Context context, Bundle bundle) {
        PushMessageBean pushMessageBean = new PushMessageBean();
        // Taps use the notification title and alert keys, unlike custom messages, which use the
        // TITLE and MESSAGE keys.
        pushMessageBean.setTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        pushMessageBean.setContent(bundle.getString("cn.jpush.android.ALERT"));
        String bundleSource = bundle.getString("cn.jpush.android.EXTRA");
        pushMessageBean.setSource(bundleSource);
        pushMessageBean.setNotificationClick(true);
        pushMessageBean.setMsgId(bundle.getString("cn.jpush.android.MSG_ID"));
        try {
            JSONObject jb = new JSONObject(bundleSource == null ? "" : bundleSource);
            String goto_page = jb.optString("goto_page");
            if (!TextUtils.isEmpty(goto_page)) {
                pushMessageBean.setGoto_page(goto_page);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Implicit intent matched by the "<package>.xgnotification" action plus the default and
        // package-name categories, limited to this package. The target activity's filter must list
        // the action and both categories.
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".xgnotification");
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(context.getPackageName());
        intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN, pushMessageBean);
        intent.setExtrasClassLoader(PushMessageBean.class.getClassLoader());
        // NEW_TASK is required because a receiver's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
