/*
 * Shows a plain Dialog configured through a nested Builder, which holds a context, a content view
 * and a window gravity. onCreate installs the content view, clears the window background, sizes
 * the window to full width and content height with the chosen gravity, and loads an animated raw
 * resource into the view with id iv_gif using Glide. The builder's content view has to contain
 * that image view, and it is read when the dialog is first created, not when build is called.
 */
package com.quavivia.yingstock.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;

/**
 * 复活弹窗
 */
public class ReviveDialog extends Dialog {

    /**
     * build passes the builder itself to the dialog. Setter calls made after build, but before the
     * dialog is first shown, therefore still take effect.
     */
    public static class Builder {

        private Context context;
        private View contentView;
        /**
         * Defaults to 0, which onCreate treats as unset and replaces with centre gravity.
         */
        private int gravity;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public View getContentView() {
            return contentView;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public int getGravity() {
            return gravity;
        }

        public ReviveDialog build() {
            return new ReviveDialog(context, this);
        }

    }

    /**
     * Reached only through Builder.build, which is the way to obtain an instance from outside this
     * class.
     */
    private ReviveDialog(Context context, Builder b) {
        super(context);
        this.builder = b;
    }

    private ReviveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private ReviveDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (builder.getContentView() != null) {
            setContentView(builder.getContentView());
        }
        // The transparent background removes the default dialog frame, so only the content view's
        // own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Any positive value is used as given, for example Gravity.BOTTOM. Zero or a negative
        // value falls back to centre.
        if (builder.getGravity() > 0) {
            try {
                params.gravity = builder.getGravity();
            } catch (Exception e) {
                params.gravity = Gravity.CENTER;
            }
        } else {
            params.gravity = Gravity.CENTER;
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        ImageView imageView = findViewById(R.id.iv_gif);
        // Any exception raised while starting the load is caught, so the dialog still opens, with
        // the image view left as the layout defines it.
        try {
            Glide.with(getContext()).load(R.raw.gif_revive).into(imageView);
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
