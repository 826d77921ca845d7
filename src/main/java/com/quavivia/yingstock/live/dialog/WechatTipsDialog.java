/*
 * Shows a prompt about binding WeChat, with a "later" choice and a "bind" choice, in a sheet that
 * ignores outside touches. "Later" dismisses the prompt. "Bind" only calls the listener set
 * through setListener and leaves the dialog open, so the caller can start its own flow and close
 * the dialog when it chooses. Both clicks and the fragment lifecycle hooks are reported to the
 * Sensors Data auto-track helper.
 */
package com.quavivia.yingstock.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavivia.yingstock.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 微信未绑定提示弹窗
 */
public class WechatTipsDialog extends DialogFragment {

    /**
     * Optional and package-visible. With no listener set, the bind button only records its click.
     */
    BindListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wechat_tips_layout);
        // A touch outside is ignored, so a choice has to be made through one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);

        dialog.findViewById(R.id.tv_do_later).setOnClickListener(this::onLaterClick);
        dialog.findViewById(R.id.tv_bind_wechat).setOnClickListener(this::onBindClick);
        return dialog;
    }

    private void onLaterClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does not dismiss; the listener is responsible for what happens next, including closing this
     * dialog.
     */
    private void onBindClick(View view) {
        if (listener != null) {
            listener.click();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(BindListener listener) {
        this.listener = listener;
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

    /**
     * Called with no arguments, so the implementer must already hold any state it needs to start
     * binding.
     */
    public interface BindListener {
        void click();
    }
}
