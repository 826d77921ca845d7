/*
 * Hands each tag or alias request to the push SDK under a caller-chosen sequence number and
 * records it in a map keyed by that number. The SDK's answers come back through the three handle
 * methods, which all funnel into handleResult. handleResult finds the request by the same
 * sequence. On a retryable code it posts the same request back into dispatch with the same
 * sequence, so the map entry lives until a final outcome. A request must be dispatched before its
 * result arrives, or the result is only logged as unknown.
 */
package com.quavivia.yingstock.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.lib.mvvm.util.Logger;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Hands the app's push tag and alias operations to the push SDK, one pending operation per
 * sequence, and takes their results back from JPushNewReceiver: a busy or timed-out operation is
 * tried again a minute later, any other result ends it.
 */
public class PushOperationDispatcher {
    private static final String TAG = "PushOperationDispatcher";

    /**
     * Alias requests accept only ACTION_SET and ACTION_DELETE, while tag requests accept all
     * three; any other value is logged and dropped by dispatch.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /** Push SDK error codes worth a retry: operation timed out, too frequent. */
    private static final int ERROR_TIMEOUT = 6002;
    private static final int ERROR_BUSY = 6014;
    /**
     * 60 × 1000 = 60,000 ms. Every timed-out or busy result schedules one more attempt after this
     * delay, so a request that keeps failing that way is retried once a minute.
     */
    private static final long RETRY_DELAY_MS = 60 * 1000L;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PushOperationDispatcher instance;

    /**
     * Keyed by sequence. An entry is removed only on success, on a non-retryable error or on an
     * unsupported action. Dispatching again with a sequence already present replaces the earlier
     * bean.
     */
    private final SparseArray<TagAliasBean> pending = new SparseArray<>();
    /**
     * Bound to the main looper, so delayed retries always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        /**
         * Chooses the path in dispatch: when true only alias is read, otherwise only tags.
         */
        public boolean isAlias;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", tags=" + tags + ", alias=" + alias + ", isAlias=" + isAlias + "}";
        }
    }

    private PushOperationDispatcher() {
    }

    public static PushOperationDispatcher getInstance() {
        if (instance == null) {
            synchronized (PushOperationDispatcher.class) {
                if (instance == null) {
                    instance = new PushOperationDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * A null bean is ignored before context is touched. A non-null bean requires a non-null
     * context.
     */
    public void dispatch(Context context, int sequence, TagAliasBean bean) {
        if (bean == null) {
            Logger.warn(TAG, "dispatch without operation");
            return;
        }
        // The SDK call and any later retry are given the application context instead of the
        // caller's.
        Context appContext = context.getApplicationContext();
        // Recorded before the SDK call, so a result arriving for this sequence always finds its
        // request.
        pending.put(sequence, bean);
        Logger.debug(TAG, "dispatch sequence=" + sequence + " " + bean);
        if (bean.isAlias) {
            if (bean.action == ACTION_SET) {
                JPushInterface.setAlias(appContext, sequence, bean.alias);
            } else if (bean.action == ACTION_DELETE) {
                // Deleting an alias needs no alias value, only the sequence.
                JPushInterface.deleteAlias(appContext, sequence);
            } else {
                // Removed again so an unsupported action leaves no entry that a later result could
                // match.
                pending.remove(sequence);
                Logger.warn(TAG, "unsupported alias action " + bean.action);
            }
        } else {
            if (bean.action == ACTION_ADD) {
                JPushInterface.addTags(appContext, sequence, bean.tags);
            } else if (bean.action == ACTION_SET) {
                JPushInterface.setTags(appContext, sequence, bean.tags);
            } else if (bean.action == ACTION_DELETE) {
                JPushInterface.deleteTags(appContext, sequence, bean.tags);
            } else {
                pending.remove(sequence);
                Logger.warn(TAG, "unsupported tag action " + bean.action);
            }
        }
    }

    /**
     * The three result entry points differ only in the label used in the logs.
     */
    public void handleTagResult(Context context, JPushMessage message) {
        handleResult(context, message, "tags");
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        handleResult(context, message, "check tags");
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        handleResult(context, message, "alias");
    }

    /**
     * Example: sequence 5 returns 6014. The bean stays pending, and dispatch(5, bean) runs 60 s
     * later, sending the same SDK call again. A code of 0 or any other value removes the entry. A
     * sequence not in the map, never dispatched here or already finished, is only logged.
     */
    private void handleResult(final Context context, JPushMessage message, String what) {
        final int sequence = message.getSequence();
        final TagAliasBean bean = pending.get(sequence);
        if (bean == null) {
            Logger.debug(TAG, what + " result for unknown sequence " + sequence);
            return;
        }
        int errorCode = message.getErrorCode();
        if (errorCode == 0) {
            pending.remove(sequence);
            Logger.debug(TAG, what + " done, sequence=" + sequence + " " + bean);
        } else if (errorCode == ERROR_TIMEOUT || errorCode == ERROR_BUSY) {
            Logger.debug(TAG, what + " failed with " + errorCode + ", retrying sequence=" + sequence);
            // The runnable holds the application context, so a minute-long delay does not keep the
            // caller's context.
            final Context appContext = context.getApplicationContext();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatch(appContext, sequence, bean);
                }
            }, RETRY_DELAY_MS);
        } else {
            pending.remove(sequence);
            Logger.error(TAG, what + " failed with " + errorCode + ", sequence=" + sequence + " " + bean);
        }
    }
}
