/*
 * Adds a Builder that collects dialog settings in fields and applies them to a new CommonDialog2
 * only in create, so the order of builder calls does not matter. Each create or build call makes a
 * separate dialog from the current fields, and the builder can be reused.
 */
package com.libs.core.common.dialog;

import android.content.Context;
import android.view.View;

/**
 * 用 Builder 设置的通用对话框
 */
public class CommonDialog2 extends CommonDialog {

    public CommonDialog2(Context context) {
        super(context);
    }

    /**
     * Most setters have alias names that store into the same field.
     */
    public static class Builder {

        private final Context context;
        private String title;
        /**
         * Defaults to true. When false, the title is never applied and stays hidden even if
         * setTitle was called.
         */
        private boolean showTitle = true;
        private CharSequence message;
        private View view;
        private String negativeText;
        private String positiveText;
        /**
         * Boxed so that null means not set, which keeps the color createButton gave the button.
         */
        private Integer negativeColor;
        private Integer positiveColor;
        private View.OnClickListener negativeListener;
        private View.OnClickListener positiveListener;
        private boolean cancelable = true;
        /**
         * null means not set, which leaves the dialog's default for touches outside.
         */
        private Boolean canceledOnTouchOutside;
        private boolean autoDismiss = true;
        /**
         * When false, create passes null negative text, which hides the left button so the
         * positive one fills the row.
         */
        private boolean doubleButton = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setContent(CharSequence content) {
            return setMessage(content);
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            return setNegativeText(text);
        }

        public Builder setNegativeTextColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder setNegativeColor(int color) {
            return setNegativeTextColor(color);
        }

        public Builder setNegativeListener(View.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeClickListener(View.OnClickListener listener) {
            return setNegativeListener(listener);
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            return setNegativeListener(listener);
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setPositiveColor(int color) {
            return setPositiveTextColor(color);
        }

        public Builder setPositiveListener(View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setOnPositiveClickListener(View.OnClickListener listener) {
            return setPositiveListener(listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        /**
         * 为 false 时点按钮不自动关闭对话框
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * 为 false 时只显示确定按钮
         */
        public Builder setDoubleButton(boolean doubleButton) {
            this.doubleButton = doubleButton;
            return this;
        }

        public CommonDialog2 create() {
            CommonDialog2 dialog = new CommonDialog2(context);
            dialog.setAutoDismiss(autoDismiss);
            if (showTitle) {
                // A null or empty title leaves titleView hidden.
                dialog.setTitle(title);
            }
            // A custom view takes precedence over the message; when both are set, the message is
            // ignored.
            if (view != null) {
                dialog.setContentView(view);
            } else {
                dialog.setMessage(message);
            }
            // Example: doubleButton false with negativeText "Cancel" calls setNegativeButton(null,
            // listener), which hides the button; its listener is attached but cannot be clicked.
            dialog.setNegativeButton(doubleButton ? negativeText : null, negativeListener);
            // With no positiveText the positive button is hidden too, so the dialog can end up
            // with no buttons at all.
            dialog.setPositiveButton(positiveText, positiveListener);
            if (negativeColor != null) {
                dialog.getNegativeButton().setTextColor(negativeColor);
            }
            if (positiveColor != null) {
                dialog.getPositiveButton().setTextColor(positiveColor);
            }
            // Cancelable is always applied and is true by default; canceled-on-touch-outside is
            // applied only when it was set explicitly.
            dialog.setCancelable(cancelable);
            if (canceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return dialog;
        }

        public CommonDialog2 build() {
            return create();
        }
    }
}
