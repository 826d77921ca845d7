/*
 * Builds full-screen PopupWindows for answer states and rewards over the activity's decor view,
 * and dismisses them together on request. The popup's dismiss listener is what removes it from the
 * shared stack, so dismissal by any route (a button, an auto-close timer or dismissAll) keeps the
 * stack in step. Auto-closing answer popups rely on CountdownScheduler's tracked 3-second timer,
 * which is why dismissAll also cancels the scheduler. Button clicks dismiss the popup, may call
 * the LiveEventCallback, and report the click to Sensors Data.
 */
package com.quavivia.yingstock.live.helper;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Stack;

/**
 * Shows full-screen answer and reward popups over the activity's decor view. Reward popups are
 * kept on a stack so dismissAll can close them; answer popups are pushed only when they auto-close.
 */
public class PopupManager {

    private static PopupManager instance;
    /**
     * Holds each reward or auto-closing answer popup from its show until its dismiss listener removes it.
     */
    private Stack<PopupWindow> popupStack;

    private PopupManager() {
        popupStack = new Stack<>();
    }

    /**
     * Lazily creates the one shared instance, double-checking inside the lock.
     */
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

    /**
     * 压栈
     */
    private void pushPopup(PopupWindow popupWindow) {
        if (popupWindow == null) {
            return;
        }

        popupStack.push(popupWindow);
    }

    private void removePopup(PopupWindow popupWindow) {
        if (popupWindow == null) {
            return;
        }

        // An empty stack has nothing to remove, as after dismissAll has cleared it.
        if (popupStack.size() == 0) {
            return;
        }

        popupStack.remove(popupWindow);
    }

    /**
     *  弹出回答状态弹窗
     */
    public void showAnswerPopup(AppCompatActivity activity, int type, boolean needClose, LiveEventCallback callback) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_revive, null);
        ImageView imageView = contentView.findViewById(R.id.iv_gif);
        TextView tvTips = contentView.findViewById(R.id.tv_tips);
        tvTips.setVisibility(View.GONE);
        TextView tvOpen = contentView.findViewById(R.id.tv_open);

        try {
            // The type selects the animation: 1 revive, 2 fail, 3 success, 4 open gift box, which
            // also reveals the open button; any other type leaves iv_gif as laid out.
            if (type == 1) {
                Glide.with(activity).load(R.raw.gif_revive).into(imageView);
            } else if (type == 2) {
                Glide.with(activity).load(R.raw.gif_answer_fail_get_gift).into(imageView);
            } else if (type == 3) {
                Glide.with(activity).load(R.raw.gif_answer_success).into(imageView);
            } else if (type == 4) {
                Glide.with(activity).load(R.raw.gif_open_gift_box).into(imageView);
                tvOpen.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {

        }

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // With clipping off, the full-screen window is not clamped to the screen bounds.
        popupWindow.setClippingEnabled(false);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                removePopup(popupWindow);
            }
        });

        // The listener is attached for every type, but the open button is only made visible for
        // type 4.
        tvOpen.setOnClickListener(v -> onAnswerPopupClick(popupWindow, type, callback, v));

        // Without a decor view the popup is dropped unshown and never pushed.
        if (activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // Popups that don't auto-close are never pushed, so dismissAll cannot close them.
        if (!needClose) {
            return;
        }
        pushPopup(popupWindow);
        // After 3 seconds the timer dismisses the popup, and the dismiss listener removes it from
        // the stack; dismissAll cancels this timer through cancelAll.
        CountdownScheduler.getInstance().startTrackedDelayedTimer(activity, 3, new RankDialogListener() {
            @Override
            public void onFinish() {
                popupWindow.dismiss();
            }
        });
    }

    private static void onAnswerPopupClick(PopupWindow popupWindow, int type, LiveEventCallback callback, View v) {
        popupWindow.dismiss();
        // Only the open-gift-box popup, type 4, calls onStop.
        if (type == 4 && callback != null) {
            callback.onStop();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showAnswerPopupAutoClose(AppCompatActivity activity, int type, LiveEventCallback callback) {
        showAnswerPopup(activity, type, true, callback);
    }

    public void showRewardPopup(AppCompatActivity activity, int type, String gold, LiveEventCallback callback) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_success_get_money, null);
        ImageView ivIcon = contentView.findViewById(R.id.iv_icon);
        // These ids come from the com.alrevel.share R class, so the inflated layout must contain views
        // with those ids.
        TextView tvTips = contentView.findViewById(com.alrevel.share.R.id.tv_title);
        TextView tvDescription = contentView.findViewById(com.alrevel.share.R.id.tv_description);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        // Types outside 1 to 4 keep these empty texts and the default icon_live_hongbao image.
        String tip = "";
        String des = "";
        String confirm = "";
        int res = R.mipmap.icon_live_hongbao;

        if (type == 1) {
            tip = "请在答题结束后打开宝箱";
            des = "奖品正在赶来的路上…";
            confirm = "继续看直播";
        } else if (type == 2 ||type == 3) {
            // gold is inserted unformatted, so "8.8" gives 你获得了8.8元奖金.
            tip = "你获得了" + gold + "元奖金";
            des = "两小时内到账，请在钱包页查收哦";
            confirm = "分享炫耀";
        } else if (type == 4) {
            res = R.mipmap.icon_live_chidao;
            tip = "你迟到了";
            des = "游戏已开始，你无法加入本次游戏 但任然可以参与围观和讨论";
            confirm = "立即围观";
        }

        ivIcon.setImageResource(res);
        tvTips.setText(tip);
        tvDescription.setText(des);
        tvConfirm.setText(confirm);

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setClippingEnabled(false);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                removePopup(popupWindow);
            }
        });

        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> onClosePopupClick(popupWindow, v));
        tvConfirm.setOnClickListener(v -> onRewardPopupClick(popupWindow, callback, type, v));

        if (activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }

        // Unlike answer popups, reward popups are pushed whenever they are shown, and before
        // showing, so dismissAll can reach them.
        pushPopup(popupWindow);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private static void onClosePopupClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void onRewardPopupClick(PopupWindow popupWindow, LiveEventCallback callback, int type, View v) {
        popupWindow.dismiss();
        if (callback != null) {
            // Only reward types 2 and 3, whose button reads 分享炫耀, call onStart; the others just
            // dismiss.
            if (type  == 2 || type == 3) {
                callback.onStart();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void dismissAll() {
        // This cancels every CountdownScheduler timer, including the ticker and the delayed timer,
        // which have nothing to do with popups.
        CountdownScheduler.getInstance().cancelAll();

        if (popupStack != null && popupStack.size() > 0) {
            // Iterates over an array copy because each dismiss runs the listener that removes the
            // popup from popupStack, which would break iteration over the stack itself.
            for (PopupWindow popupWindow : popupStack.toArray(new PopupWindow[0])) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
            // Clears entries whose popups were no longer showing.
            popupStack.clear();
        }
    }

}
