// Stand-in for the Hyphenate (Easemob) chat SDK: init, login and logout against no server; the session (user name) is kept in preferences when auto-login is on, and callbacks come on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.List;

public class EMClient {
    private static final String PREFS = "hyphenate_standin";
    private static final String KEY_USER = "current_user";
    /** The SDK's error code for an invalid user name or password. */
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;
    private static final int USER_NOT_LOGIN = 201;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private SharedPreferences prefs;
    private EMOptions options = new EMOptions();
    private String currentUser;
    private boolean connected;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        if (prefs != null) {
            return;
        }
        this.options = options != null ? options : new EMOptions();
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (this.options.getAutoLogin()) {
            currentUser = prefs.getString(KEY_USER, null);
            // The stored user counts as connected at once, with no server contact, where the SDK
            // must reach its server to restore the session.
            connected = currentUser != null;
        }
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    /**
     * Unlike the SDK, which checks the name and password with its server and calls back on a
     * worker thread, this stub accepts any non-empty pair and calls back on the main thread.
     */
    public void login(final String userName, String password, final EMCallBack callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null!");
        }
        if (TextUtils.isEmpty(userName)) {
            post(() -> callback.onError(INVALID_USER_NAME, "username is invalid"));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            post(() -> callback.onError(INVALID_PASSWORD, "password is invalid"));
            return;
        }
        synchronized (this) {
            currentUser = userName.toLowerCase();
            connected = true;
            if (prefs != null && options.getAutoLogin()) {
                prefs.edit().putString(KEY_USER, currentUser).apply();
            }
        }
        post(() -> {
            for (EMConnectionListener listener : listeners()) {
                listener.onConnected();
            }
            callback.onSuccess();
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        final boolean wasLoggedIn;
        synchronized (this) {
            wasLoggedIn = currentUser != null;
            currentUser = null;
            connected = false;
            if (prefs != null) {
                prefs.edit().remove(KEY_USER).apply();
            }
        }
        chatManager.clear();
        if (callback != null) {
            post(() -> {
                if (wasLoggedIn) {
                    callback.onSuccess();
                } else {
                    callback.onError(USER_NOT_LOGIN, "not logged in");
                }
            });
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        synchronized (connectionListeners) {
            if (listener != null && !connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        synchronized (connectionListeners) {
            connectionListeners.remove(listener);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    private List<EMConnectionListener> listeners() {
        synchronized (connectionListeners) {
            return new ArrayList<>(connectionListeners);
        }
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }
}
