/*
 * Hides and shows the soft keyboard through InputMethodManager, and copies plain text to the
 * clipboard. Hiding needs a window token, taken from the focused view, the decor view or a given
 * view. Showing targets the focused view, or toggles the keyboard when none has focus.
 * hideSoftInput, hideSoftKeyboard, hide and copyToClipboard are aliases.
 */
package com.libs.core.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘与剪贴板
 */
public class KeyboardUtils {

    /**
     * 收起软键盘。context 不是 Activity 或没有焦点控件时什么也不做。
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        // Without a focused view, the decor view still carries the window token, so hiding works
        // after focus is cleared. peekDecorView returns null if the window has no decor yet.
        if (focus == null) {
            focus = ((Activity) context).getWindow().peekDecorView();
        }
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 hides the keyboard no matter how it was shown.
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * 收起 view 所在窗口的软键盘（对话框里的输入框也适用）
     */
    public static void hideKeyboard(View view) {
        // The view's own token targets its window, so this overload reaches inputs in dialogs,
        // which the Activity overload cannot see.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context) {
        hideKeyboard(context);
    }

    public static void hideSoftKeyboard(Context context) {
        hideKeyboard(context);
    }

    public static void hide(Context context) {
        hideKeyboard(context);
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A non-Activity context has no focus to look up, so it always goes to the toggle
            // branch.
            View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
            if (focus != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
            } else {
                // toggleSoftInput flips the current state, so if the keyboard is already open this
                // call can close it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    public static void showKeyboardDelayed(final View view, long delayMillis) {
        // The delay lets the view be attached first, and focus is requested before showSoftInput,
        // which acts on the view taking input.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, delayMillis);
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null label is allowed, and null text is stored as "".
            cm.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        }
    }

    public static void copyToClipboard(Context context, String text) {
        copyText(context, text);
    }
}
