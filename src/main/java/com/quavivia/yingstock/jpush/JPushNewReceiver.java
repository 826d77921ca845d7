/*
 * Receiver for JPush's callback-style API. Registration, custom message and notification-open
 * callbacks just defer to the base class. Tag, tag-check and alias operation results first go to
 * the PushOperationDispatcher singleton and then to super.
 */
package com.quavivia.yingstock.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushNewReceiver extends JPushMessageReceiver {

    public static final String CLASS_NAME = "com.quavivia.yingstock.jpush.JPushNewReceiver";

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    /**
     * The dispatcher is called before super, so its handling runs ahead of the base receiver's own
     * processing of the result.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationDispatcher.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationDispatcher.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationDispatcher.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
