/*
 * Holds callbacks that wait for a login result and fires them all at once. addCallback skips a
 * callback already held, compared by equals. notifyCallbacks pops every callback and passes each
 * the login state read at that moment, which leaves the stack empty.
 */
package com.quavivia.yingstock.xigua.helper;

import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.libs.core.common.manager.UserManager;

import java.util.Stack;

public class PendingCallbackQueue {
    private static PendingCallbackQueue instance;
    private Stack<BooleanCallback> callbacks  = new Stack<>();

    private PendingCallbackQueue(){

    }

    public static PendingCallbackQueue getInstance() {
        if (instance == null) {
            synchronized (PendingCallbackQueue.class) {
                if (instance == null) {
                    instance = new PendingCallbackQueue();
                }
            }
        }

        return instance;
    }

    public void addCallback(BooleanCallback callBack) {
        if (callbacks != null && !callbacks.contains(callBack)) {
            callbacks.push(callBack);
        }
    }

    /**
     * 发送通知,通知成功后清空堆栈
     */
    public void notifyCallbacks(){
        if (callbacks != null && !callbacks.empty()) {
            // A stack pops the last-added callback first, so callbacks run in reverse order of
            // adding. A callback added from inside onCallBack is popped in the same loop.
            while (!callbacks.isEmpty()) {
                BooleanCallback callback = callbacks.pop();
                if (callback != null) {
                    callback.onCallBack(UserManager.getInstance().isLogin());
                }
            }
        }
    }
}
