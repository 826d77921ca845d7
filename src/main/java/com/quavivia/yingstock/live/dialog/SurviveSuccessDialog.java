/*
 * Shows a success dialog that plays an animated image once and can be closed by pressing its OK
 * button, not by a touch outside. onCreateDialog inflates the layout and starts a Glide load of
 * the GIF drawable with disk caching turned off. When the drawable arrives, the target callback
 * sets its loop count to one, puts it in the image view and starts playback. The OK click and the
 * lifecycle hooks are reported to the Sensors Data auto-track helper.
 */
package com.quavivia.yingstock.live.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavivia.yingstock.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 复活成功弹窗
 */
public class SurviveSuccessDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionScaleDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_survive_suc_layout);
        // A touch outside does not dismiss the dialog, so the OK button is the way to close it by
        // touch.
        dialog.setCanceledOnTouchOutside(false);

        ImageView gif = dialog.findViewById(R.id.iv_gif);
        // With DiskCacheStrategy.NONE, the decoded GIF is not written to Glide's disk cache
        // between openings of the dialog.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide.with(this) ties the request to this fragment's lifecycle, so it is paused and
        // cleared along with the fragment. A custom target is used instead of into(ImageView) so
        // the drawable can be configured before it is displayed.
        Glide.with(this).load(R.drawable.gif_suc).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                // Only a GifDrawable is displayed. Any other drawable type leaves the image view
                // as the layout defines it.
                if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                    com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = (com.bumptech.glide.load.resource.gif.GifDrawable) resource;
                    // A loop count of 1 makes the animation play through once and then stop,
                    // instead of repeating.
                    gifDrawable.setLoopCount(1);//动画执行的次数
                    gif.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });

        // OK dismisses the dialog first and then records the click.
        dialog.findViewById(R.id.bt_ok).setOnClickListener(this::onOkClick);

        return dialog;
    }

    private void onOkClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
