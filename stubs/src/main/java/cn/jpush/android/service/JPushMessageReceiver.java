// Stand-in for the JPush SDK: the receiver base that turns the SDK's broadcasts into callbacks (here: tag and alias results).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Turns only tag and alias result broadcasts into callbacks, each with error code 0, unlike the
 * JPush SDK, which also reports failures and calls onRegister, onMessage and the other callbacks;
 * nothing here calls them.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_TAGS = "tags";
    public static final String OPERATION_TAGS = "tags";
    public static final String OPERATION_ALIAS = "alias";
    public static final String EXTRA_ALIAS = "alias";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())
                && OPERATION_TAGS.equals(intent.getStringExtra(EXTRA_OPERATION))) {
            ArrayList<String> tags = intent.getStringArrayListExtra(EXTRA_TAGS);
            onTagOperatorResult(context, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0), 0,
                    tags == null ? new HashSet<String>() : new HashSet<>(tags)));
        } else if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())
                && OPERATION_ALIAS.equals(intent.getStringExtra(EXTRA_OPERATION))) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0), 0,
                    null, intent.getStringExtra(EXTRA_ALIAS)));
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
