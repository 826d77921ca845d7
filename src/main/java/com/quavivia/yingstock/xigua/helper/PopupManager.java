/*
 * Keeps a stack of PopupWindows that callers register, so that all of them can be closed at once.
 * push ignores null and remove takes out one entry without dismissing it. dismissAll dismisses
 * every entry that is showing and then empties the stack.
 */
package com.quavivia.yingstock.xigua.helper;

import android.widget.PopupWindow;

import java.util.Stack;

/**
 * 弹窗管理类
 */
public class PopupManager {

    private static PopupManager instance;

    private Stack<PopupWindow> windowStack;

    private PopupManager() {
        windowStack = new Stack<>();
    }

    public static PopupManager getInstance() {

        if (instance == null) {
            synchronized (PopupManager.class) {

                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }

        return instance;
    }


    public void push(PopupWindow window) {
        if (window == null) {
            return;
        }
        windowStack.push(window);
    }

    public void remove(PopupWindow window) {
        if (window == null || windowStack.size() == 0) {
            return;
        }
        // Removes the first entry equal to window; the window itself is left as it is.
        windowStack.remove(window);
    }

    /**
     * An exception thrown during dismissal is swallowed, and in that case clear is not reached and
     * the entries remain in the stack.
     */
    public void dismissAll() {
        try {
            if (windowStack.size() > 0) {
                for (PopupWindow w : windowStack) {
                    if (w != null && w.isShowing()) {
                        w.dismiss();
                    }
                }

                windowStack.clear();
            }
        } catch (Exception e) {
        }
    }

}
