/*
 * Builds the dialog's whole view tree in code: a white rounded column holding a title, a frame for
 * the message text or a custom view, and a row of two equal-width buttons, all set into a 280dp
 * window with a transparent background. Setters return this for chaining, and most have alias
 * names that forward to one implementation. The title and the buttons stay hidden until they are
 * given non-empty text.
 */
package com.libs.core.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示对话框：标题、内容（或自定义 View）和左右两个按钮。
 * 点按钮先关闭对话框，再回调按钮的监听；没有设置文字的按钮不显示。
 */
public class CommonDialog extends Dialog {

    protected final TextView titleView;
    protected final TextView messageView;
    protected final FrameLayout contentLayout;
    protected final TextView negativeButton;
    protected final TextView positiveButton;
    private final LinearLayout buttonLayout;
    /**
     * Read on every click, so changing it after the buttons are bound still takes effect.
     */
    private boolean autoDismiss = true;

    public CommonDialog(Context context) {
        // Passing theme 0 makes Dialog use the default dialog theme of the context.
        this(context, 0);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Android requires window features to be requested before any content is set, so this
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        int padding = dp(20);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentLayout = new FrameLayout(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        // messageView is the frame's only child at first. It stays visible even with empty text,
        // so its padding still takes space.
        contentLayout.addView(messageView);
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = createButton(context, Color.parseColor("#999999"));
        positiveButton = createButton(context, Color.parseColor("#E03C34"));
        // Width 0 with weight 1 splits the row evenly; when one button is GONE, the other takes
        // the full width.
        buttonLayout.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttonLayout.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttonLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The two-argument overload goes straight to Dialog, bypassing the one-argument override
        // below that redirects views into contentLayout.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // The transparent window background lets the rounded corners of the white shape show.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private TextView createButton(Context context, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 1.33, dp(20) = (int)(26.6 + 0.5) = 27 rather
        // than 26.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---------------- 标题与内容 ----------------

    public CommonDialog setTitle(String title) {
        // Java picks this String overload for String arguments; a CharSequence argument goes to
        // Dialog.setTitle and leaves titleView unchanged.
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setTitleText(String title) {
        return setTitle(title);
    }

    public CommonDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public CommonDialog setMessageText(CharSequence message) {
        return setMessage(message);
    }

    public CommonDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    /**
     * 用 view 代替文字内容
     */
    @Override
    public void setContentView(View view) {
        // If this is called before contentLayout is assigned, the view goes to the window as
        // usual.
        if (contentLayout == null) {
            super.setContentView(view);
            return;
        }
        // This also removes messageView, so later setMessage calls change a view that is no longer
        // shown.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    // ---------------- 按钮 ----------------

    public CommonDialog setNegativeButton(String text, View.OnClickListener listener) {
        bindButton(negativeButton, text, listener);
        return this;
    }

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        bindButton(positiveButton, text, listener);
        return this;
    }

    public CommonDialog setCancelButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public CommonDialog setConfirmButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CommonDialog setLeftButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public CommonDialog setRightButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    private void bindButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        // Empty text hides the button, but the listener is still attached.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed unless setAutoDismiss(false) was called.
                if (autoDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getNegativeButton() {
        return negativeButton;
    }

    public TextView getPositiveButton() {
        return positiveButton;
    }

    public TextView getCancelButton() {
        return negativeButton;
    }

    public TextView getConfirmButton() {
        return positiveButton;
    }

    public TextView getLeftButton() {
        return negativeButton;
    }

    public TextView getRightButton() {
        return positiveButton;
    }

    public TextView getNegativeView() {
        return negativeButton;
    }

    public TextView getPositiveView() {
        return positiveButton;
    }

    // ---------------- 显示 ----------------

    public Dialog getDialog() {
        return this;
    }

    public CommonDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        // Dismisses only while showing, so calling it on a closed dialog does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
